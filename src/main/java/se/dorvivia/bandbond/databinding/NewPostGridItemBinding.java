/*
 * Gives typed access to three image views of the new_post_grid_item layout: a thumbnail, a play
 * icon and a remove icon. Every inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id, and both bind overloads end in the framework's bind with the same id, so a view can
 * be bound while it is inflated or afterwards. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and the ones taking an explicit component are marked
 * deprecated. The class is abstract, so the returned instance is always a subclass that the data
 * binding framework builds for this layout.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.dorvivia.bandbond.R;

public abstract class NewPostGridItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPlayIcon;

  @NonNull
  public final ImageView imgRemove;

  @NonNull
  public final ImageView imgThumbnail;

  /**
   * Stores the three image views after the superclass has recorded the binding component, the root
   * view and the number of observed local fields given in _localFieldCount.
   */
  protected NewPostGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgPlayIcon, ImageView imgRemove, ImageView imgThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPlayIcon = imgPlayIcon;
    this.imgRemove = imgRemove;
    this.imgThumbnail = imgThumbnail;
  }

  @NonNull
  public static NewPostGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewPostGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflater can still use root to build the new view's layout
    // parameters, but it does not add the view to root.
    return ViewDataBinding.<NewPostGridItemBinding>inflateInternal(inflater, R.layout.new_post_grid_item, root, attachToRoot, component);
  }

  @NonNull
  public static NewPostGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewPostGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewPostGridItemBinding>inflateInternal(inflater, R.layout.new_post_grid_item, null, false, component);
  }

  public static NewPostGridItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewPostGridItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the framework which layout's binding to build for view, and the result
    // is cast to this type.
    return (NewPostGridItemBinding)bind(component, view, R.layout.new_post_grid_item);
  }
}
