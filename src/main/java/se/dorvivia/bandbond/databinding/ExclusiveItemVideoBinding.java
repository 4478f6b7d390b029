/*
 * Gives data-binding access to the views of the exclusive_item_video layout. These are a thumbnail
 * with a play icon and a logo, a gradient overlay, band name, title, content and duration texts, a
 * ConstraintLayout Barrier, a plain View and an optional included social bar binding. Static
 * inflate and bind methods create instances through ViewDataBinding, using either the default
 * component or one from the caller. The protected constructor only stores the views it is given;
 * socialBar is the one field allowed to be null.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.dorvivia.bandbond.R;

public abstract class ExclusiveItemVideoBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier, a helper that positions other views and shows no content.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Typed as plain View, so only generic View methods apply.
   */
  @NonNull
  public final View gradient;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgThumbnail;

  @NonNull
  public final ImageView logoBandbond;

  /**
   * Nested binding for an included layout; it may be null, so callers must check it before
   * reaching its views.
   */
  @Nullable
  public final IncludablePostSocialBarBinding socialBar;

  @NonNull
  public final TextView txtBandName;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtPostTitle;

  /**
   * Another plain View reference, with no widget-specific API.
   */
  @NonNull
  public final View view3;

  /**
   * Eleven views arrive in field order; the creating code must pass them in exactly this order.
   */
  protected ExclusiveItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, View gradient, ImageView imgPlay, ImageView imgThumbnail,
      ImageView logoBandbond, IncludablePostSocialBarBinding socialBar, TextView txtBandName,
      TextView txtContent, TextView txtDuration, TextView txtPostTitle, View view3) {
    // ViewDataBinding is set up with the component, root and local field count before any view
    // field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.gradient = gradient;
    this.imgPlay = imgPlay;
    this.imgThumbnail = imgThumbnail;
    this.logoBandbond = logoBandbond;
    this.socialBar = socialBar;
    this.txtBandName = txtBandName;
    this.txtContent = txtContent;
    this.txtDuration = txtDuration;
    this.txtPostTitle = txtPostTitle;
    this.view3 = view3;
  }

  @NonNull
  public static ExclusiveItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.exclusive_item_video, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ExclusiveItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates exclusive_item_video and returns the library-created binding, attached to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ExclusiveItemVideoBinding>inflateInternal(inflater, R.layout.exclusive_item_video, root, attachToRoot, component);
  }

  @NonNull
  public static ExclusiveItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.exclusive_item_video, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ExclusiveItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the caller adds the root to a list or
    // container itself.
    return ViewDataBinding.<ExclusiveItemVideoBinding>inflateInternal(inflater, R.layout.exclusive_item_video, null, false, component);
  }

  /**
   * Binds a view that was already inflated, using the default component.
   */
  public static ExclusiveItemVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ExclusiveItemVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is exclusive_item_video.
    return (ExclusiveItemVideoBinding)bind(component, view, R.layout.exclusive_item_video);
  }
}
