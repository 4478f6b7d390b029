/*
 * Data-binding class for the grid_item_gallery layout, exposing an ImageView, a plain View and a
 * duration TextView as public final fields. The inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.grid_item_gallery. The bind overloads reach
 * ViewDataBinding.bind with the same resource. DataBindingUtil.getDefaultComponent() is used when
 * no component is passed.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.dorvivia.bandbond.R;

public abstract class GridItemGalleryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView galleryImage;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View limitBackground;

  @NonNull
  public final TextView txtDuration;

  protected GridItemGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView galleryImage, View limitBackground, TextView txtDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.galleryImage = galleryImage;
    this.limitBackground = limitBackground;
    this.txtDuration = txtDuration;
  }

  @NonNull
  public static GridItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<GridItemGalleryBinding>inflateInternal(inflater, R.layout.grid_item_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static GridItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root is detached.
    return ViewDataBinding.<GridItemGalleryBinding>inflateInternal(inflater, R.layout.grid_item_gallery, null, false, component);
  }

  public static GridItemGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GridItemGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout resource selects which binding ViewDataBinding builds for the view, and the
    // result is cast to this type.
    return (GridItemGalleryBinding)bind(component, view, R.layout.grid_item_gallery);
  }
}
