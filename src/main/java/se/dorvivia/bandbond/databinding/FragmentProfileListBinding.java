/*
 * Holds the views of R.layout.fragment_profile_list (a LinearLayout, a ProgressBar, a RecyclerView
 * and a TextView) as final non-null fields that are set once in the protected constructor by a
 * concrete subclass. The static inflate and bind factories build a binding either from the layout
 * resource or from an existing root view. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the component-taking ones, so all paths meet in
 * inflateInternal or bind.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import se.dorvivia.bandbond.R;

public abstract class FragmentProfileListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout indexColumn;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final RecyclerView profileRecyclerList;

  @NonNull
  public final TextView txtListEmpty;

  /**
   * The views arrive already located by the subclass; their order here must match the parameter
   * order, since each is assigned by position.
   */
  protected FragmentProfileListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout indexColumn, ProgressBar loadingSpinner, RecyclerView profileRecyclerList,
      TextView txtListEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indexColumn = indexColumn;
    this.loadingSpinner = loadingSpinner;
    this.profileRecyclerList = profileRecyclerList;
    this.txtListEmpty = txtListEmpty;
  }

  @NonNull
  public static FragmentProfileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root is allowed; attachToRoot decides whether the new view is added to root or only
    // given its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the variant without the component parameter instead.
   */
  @Deprecated
  @NonNull
  public static FragmentProfileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileListBinding>inflateInternal(inflater, R.layout.fragment_profile_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the variant without the component parameter instead.
   */
  @Deprecated
  @NonNull
  public static FragmentProfileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller is responsible for attaching the returned root view.
    return ViewDataBinding.<FragmentProfileListBinding>inflateInternal(inflater, R.layout.fragment_profile_list, null, false, component);
  }

  public static FragmentProfileListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the variant without the component parameter instead.
   */
  @Deprecated
  public static FragmentProfileListBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails unless view is the root inflated from R.layout.fragment_profile_list, because the
    // layout id picks the binding class.
    return (FragmentProfileListBinding)bind(component, view, R.layout.fragment_profile_list);
  }
}
