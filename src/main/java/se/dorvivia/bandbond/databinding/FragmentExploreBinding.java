/*
 * Builds a typed holder of fragment_explore's views, either by inflating the layout or by wrapping
 * a root that was already inflated. bind looks up six child views by id in a fixed order and fails
 * on the first one absent, naming its resource. inflate always goes through bind, so both paths
 * run the same checks.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import se.dorvivia.bandbond.R;

/**
 * View binding of fragment_explore: the root and each view with an id.
 */
public final class FragmentExploreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClearSearch;

  @NonNull
  public final TabLayout exploreTabLayout;

  @NonNull
  public final ViewPager2 exploreViewPager;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final TextView txtEmpty;

  private FragmentExploreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClearSearch, @NonNull TabLayout exploreTabLayout, @NonNull ViewPager2 exploreViewPager, @NonNull RecyclerView searchList, @NonNull EditText searchText, @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.btnClearSearch = btnClearSearch;
    this.exploreTabLayout = exploreTabLayout;
    this.exploreViewPager = exploreViewPager;
    this.searchList = searchList;
    this.searchText = searchText;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so no layout params from a parent are applied
    // to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent so its layout params apply, but never attaches here; addView
    // does that, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out while id still holds the missing view's
    // id. For example, if searchList is absent, id is left as R.id.searchList and the exception
    // names that resource.
    missingId: {
      id = R.id.btnClearSearch;
      ImageView btnClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSearch == null) {
        break missingId;
      }

      id = R.id.exploreTabLayout;
      TabLayout exploreTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (exploreTabLayout == null) {
        break missingId;
      }

      id = R.id.exploreViewPager;
      ViewPager2 exploreViewPager = ViewBindings.findChildViewById(rootView, id);
      if (exploreViewPager == null) {
        break missingId;
      }

      id = R.id.searchList;
      RecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.searchText;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.txtEmpty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException
      // here, after all children were found.
      return new FragmentExploreBinding((ConstraintLayout) rootView, btnClearSearch, exploreTabLayout, exploreViewPager, searchList, searchText, txtEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
