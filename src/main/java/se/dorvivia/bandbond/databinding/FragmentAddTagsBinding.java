/*
 * Gives typed access to each view with an id in the fragment_add_tags layout, so callers read
 * fields instead of searching the view tree. The inflate methods inflate that layout through
 * ViewDataBinding.inflateInternal, and the bind methods wrap a view that was already inflated from
 * it. The overloads without a component parameter pass DataBindingUtil.getDefaultComponent() on to
 * the deprecated overloads. A concrete subclass finds the views and hands them to the protected
 * constructor, which only stores them.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import se.dorvivia.bandbond.R;

/**
 * This class holds all the view objects with ids in the layout file
 * so that they don't need to be looked up later.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentAddTagsBinding extends ViewDataBinding {

  /**
   * Each view field is final and is set exactly once, in the constructor. Its declared type must
   * match the view in the layout, because the subclass casts into it.
   */
  public final ImageView btnClearSearch;
  public final ExtendedFloatingActionButton btnContinue;
  public final ComposeView composeTagList;
  public final ProgressBar loadingSpinner;
  public final RecyclerView profileRecyclerView;
  public final EditText searchText;
  public final TextView txtBandTag;
  public final TextView txtEmpty;
  /**
   * The view arguments follow the alphabetical order of the fields, not their order in the layout,
   * so a subclass must pass each view in exactly this position.
   */
  protected FragmentAddTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClearSearch, ExtendedFloatingActionButton btnContinue,
      ComposeView composeTagList, ProgressBar loadingSpinner, RecyclerView profileRecyclerView,
      EditText searchText, TextView txtBandTag, TextView txtEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClearSearch = btnClearSearch;
    this.btnContinue = btnContinue;
    this.composeTagList = composeTagList;
    this.loadingSpinner = loadingSpinner;
    this.profileRecyclerView = profileRecyclerView;
    this.searchText = searchText;
    this.txtBandTag = txtBandTag;
    this.txtEmpty = txtEmpty;
  }

  @NonNull
  public static FragmentAddTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Even when attachToRoot is false, root still supplies layout parameters to the inflated view,
    // as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding class comes back, so the generic type argument has to name
    // this class.
    return ViewDataBinding.<FragmentAddTagsBinding>inflateInternal(inflater, R.layout.fragment_add_tags, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates without a parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<FragmentAddTagsBinding>inflateInternal(inflater, R.layout.fragment_add_tags, null, false, component);
  }

  public static FragmentAddTagsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddTagsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects the binding for fragment_add_tags, which makes the cast to
    // this type hold.
    return (FragmentAddTagsBinding)bind(component, view, R.layout.fragment_add_tags);
  }
}
