/*
 * Gives typed access to the seven id-bearing views in the fragment_community layout: a search box
 * with its clear button, spinner, results list and empty-state text, plus a tab layout and view
 * pager. The inflate overloads inflate that layout through ViewDataBinding.inflateInternal, and
 * the bind overloads wrap a view already inflated from it. Each method without a component
 * argument forwards DataBindingUtil.getDefaultComponent() to its deprecated twin.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import se.dorvivia.bandbond.R;

/**
 * This class holds all the view objects with ids in the layout file
 * so that they don't need to be looked up later.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentCommunityBinding extends ViewDataBinding {

  /**
   * Each field is final and is set once by the constructor from a view supplied by a subclass. Its
   * declared type must fit that view.
   */
  public final ImageView btnClearSearch;
  public final TabLayout exploreTabLayout;
  public final ViewPager2 exploreViewPager;
  public final RecyclerView searchList;
  public final ProgressBar searchSpinner;
  public final EditText searchText;
  public final TextView txtEmpty;
  /**
   * The views arrive in the alphabetical order of the fields, so a subclass must pass each one in
   * exactly this position. Two TextView-compatible slots would accept a swap without a compile
   * error.
   */
  protected FragmentCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClearSearch, TabLayout exploreTabLayout, ViewPager2 exploreViewPager,
      RecyclerView searchList, ProgressBar searchSpinner, EditText searchText, TextView txtEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClearSearch = btnClearSearch;
    this.exploreTabLayout = exploreTabLayout;
    this.exploreViewPager = exploreViewPager;
    this.searchList = searchList;
    this.searchSpinner = searchSpinner;
    this.searchText = searchText;
    this.txtEmpty = txtEmpty;
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Even when attachToRoot is false, root still gives the inflated view its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding is built, so the type argument has to be this class.
    return ViewDataBinding.<FragmentCommunityBinding>inflateInternal(inflater, R.layout.fragment_community, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<FragmentCommunityBinding>inflateInternal(inflater, R.layout.fragment_community, null, false, component);
  }

  public static FragmentCommunityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommunityBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing fragment_community as the layout id makes the returned binding match this cast.
    return (FragmentCommunityBinding)bind(component, view, R.layout.fragment_community);
  }
}
