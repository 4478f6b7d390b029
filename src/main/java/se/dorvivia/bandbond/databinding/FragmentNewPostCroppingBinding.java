/*
 * Declares the six id'd views of the post-cropping screen as public final fields, filled in by a
 * subclass constructor. These include a CropperView and a VideoView. Static inflate and bind
 * factories load the layout or attach to it and return it as this type. Overloads without a
 * component argument pass DataBindingUtil's default component on to the deprecated overloads,
 * which do the work through inflateInternal or ViewDataBinding.bind.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenchtose.nocropper.CropperView;

import se.dorvivia.bandbond.R;

/**
 * Holds the views of fragment_new_post_cropping that have an id.
 */
public abstract class FragmentNewPostCroppingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final CropperView cropperView;

  @NonNull
  public final ImageView iconPlay;

  @NonNull
  public final ImageView snapZoom;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final VideoView videoPreview;

  /**
   * Views arrive in the field order declared here, which is alphabetical by field name. The
   * subclass must match this order, for instance by passing its btnContinue slot first.
   */
  protected FragmentNewPostCroppingBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnContinue, CropperView cropperView, ImageView iconPlay, ImageView snapZoom, TextView txtCancel, VideoView videoPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.cropperView = cropperView;
    this.iconPlay = iconPlay;
    this.snapZoom = snapZoom;
    this.txtCancel = txtCancel;
    this.videoPreview = videoPreview;
  }

  @NonNull
  public static FragmentNewPostCroppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewPostCroppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which layout is inflated. With attachToRoot true, the
    // inflated tree is added to root.
    return ViewDataBinding.<FragmentNewPostCroppingBinding>inflateInternal(inflater, R.layout.fragment_new_post_cropping, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewPostCroppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewPostCroppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewPostCroppingBinding>inflateInternal(inflater, R.layout.fragment_new_post_cropping, null, false, component);
  }

  public static FragmentNewPostCroppingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewPostCroppingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_new_post_cropping, since bind looks up
    // the binding by that layout id.
    return (FragmentNewPostCroppingBinding)bind(component, view, R.layout.fragment_new_post_cropping);
  }
}
