/*
 * Declares the data-binding type for fragment_exclusive_list, exposing its list, its
 * pull-to-refresh container and its empty-state text as final fields. Every inflate and bind
 * overload ends in a ViewDataBinding call keyed by R.layout.fragment_exclusive_list, which builds
 * the concrete subclass. The overloads that take no component supply DataBindingUtil's default one
 * and forward to the deprecated variants.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import se.dorvivia.bandbond.R;

public abstract class FragmentExclusiveListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtListEmpty;

  /**
   * Reached only from the subclass that data binding builds; _bindingComponent, _root and
   * _localFieldCount are passed unchanged to ViewDataBinding.
   */
  protected FragmentExclusiveListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView listView, SwipeRefreshLayout swipeRefresh,
      TextView txtListEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.swipeRefresh = swipeRefresh;
    this.txtListEmpty = txtListEmpty;
  }

  @NonNull
  public static FragmentExclusiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in DataBindingUtil.getDefaultComponent(), which is null unless the app has set one,
    // and forwards to the four-argument form.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExclusiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The library inflates the layout with the given parent and attach flag, then binds the
    // result.
    return ViewDataBinding.<FragmentExclusiveListBinding>inflateInternal(inflater, R.layout.fragment_exclusive_list, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentExclusiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExclusiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the new tree stands alone until the caller
    // adds it somewhere.
    return ViewDataBinding.<FragmentExclusiveListBinding>inflateInternal(inflater, R.layout.fragment_exclusive_list, null, false, component);
  }

  @NonNull
  public static FragmentExclusiveListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExclusiveListBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id; the cast narrows its ViewDataBinding
    // return type to this class.
    return (FragmentExclusiveListBinding)bind(component, view, R.layout.fragment_exclusive_list);
  }
}
