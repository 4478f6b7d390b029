/*
 * Exposes a ProgressBar, a RecyclerView and a TextView from R.layout.fragment_shallow_profile_list
 * as final non-null fields, assigned once by the protected constructor. Static factories either
 * inflate the layout or bind to a root view already inflated from it. The factories without a
 * component look up DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * component-taking variants, which call ViewDataBinding.inflateInternal or bind. A concrete
 * subclass is expected to find the views and pass them in.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import se.dorvivia.bandbond.R;

public abstract class FragmentShallowProfileListBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final RecyclerView profileRecyclerView;

  @NonNull
  public final TextView txtNoData;

  /**
   * Views are stored by position, so arguments must follow the declared parameter order.
   */
  protected FragmentShallowProfileListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar loadingSpinner, RecyclerView profileRecyclerView,
      TextView txtNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingSpinner = loadingSpinner;
    this.profileRecyclerView = profileRecyclerView;
    this.txtNoData = txtNoData;
  }

  @NonNull
  public static FragmentShallowProfileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot true also adds the inflated view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the variant without the component parameter instead.
   */
  @Deprecated
  @NonNull
  public static FragmentShallowProfileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShallowProfileListBinding>inflateInternal(inflater, R.layout.fragment_shallow_profile_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShallowProfileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the variant without the component parameter instead.
   */
  @Deprecated
  @NonNull
  public static FragmentShallowProfileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving attachment to whoever receives the binding.
    return ViewDataBinding.<FragmentShallowProfileListBinding>inflateInternal(inflater, R.layout.fragment_shallow_profile_list, null, false, component);
  }

  public static FragmentShallowProfileListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the variant without the component parameter instead.
   */
  @Deprecated
  public static FragmentShallowProfileListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only a root view from R.layout.fragment_shallow_profile_list can be bound, since the layout
    // id selects this class.
    return (FragmentShallowProfileListBinding)bind(component, view, R.layout.fragment_shallow_profile_list);
  }
}
