/*
 * Declares the data-binding type for fragment_exclusive: four public view fields plus static
 * inflate and bind methods that route to ViewDataBinding, which inflates the layout and picks the
 * concrete subclass registered for this layout id. The class is abstract, so instances come only
 * from those factory calls. The overloads without a component fill in DataBindingUtil's default
 * component and delegate to the deprecated overloads that take one.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import se.dorvivia.bandbond.R;

public abstract class FragmentExclusiveBinding extends ViewDataBinding {
  @NonNull
  public final View bg;

  @NonNull
  public final RecyclerView exclusiveList;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Protected, for the concrete subclass; the first three arguments go unchanged to
   * ViewDataBinding and the rest are stored as the view fields.
   */
  protected FragmentExclusiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bg, RecyclerView exclusiveList, ProgressBar loadingSpinner,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.exclusiveList = exclusiveList;
    this.loadingSpinner = loadingSpinner;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentExclusiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // getDefaultComponent returns null unless the app has set a default component, and the null is
    // passed along as is.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExclusiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is handed straight to the library call rather than being applied by hand, as
    // it is in the view-binding classes.
    return ViewDataBinding.<FragmentExclusiveBinding>inflateInternal(inflater, R.layout.fragment_exclusive, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentExclusiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExclusiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentExclusiveBinding>inflateInternal(inflater, R.layout.fragment_exclusive, null, false, component);
  }

  @NonNull
  public static FragmentExclusiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExclusiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns a ViewDataBinding, so the cast is needed; it looks the subclass up
    // by R.layout.fragment_exclusive, and view is expected to be the root of a tree inflated from
    // that layout.
    return (FragmentExclusiveBinding)bind(component, view, R.layout.fragment_exclusive);
  }
}
