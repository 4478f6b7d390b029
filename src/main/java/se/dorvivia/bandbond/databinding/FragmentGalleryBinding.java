/*
 * Declares the thirteen typed views of fragment_gallery, among them a media grid, a cropper, a
 * video preview, a selection spinner and action buttons, for a data-binding subclass to fill in.
 * Construction hands the binding component, root and local-field count to ViewDataBinding and
 * keeps every view in a final field. The inflate and bind methods all end in ViewDataBinding's
 * inflate or bind with the fragment_gallery layout id. The overloads without a component use the
 * default one from DataBindingUtil.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenchtose.nocropper.CropperView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import se.dorvivia.bandbond.R;
import se.dorvivia.bandbond.ui.utils.FocusView;

/**
 * Holds the views of fragment_gallery that have an id.
 */
public abstract class FragmentGalleryBinding extends ViewDataBinding {
  @NonNull
  public final Button btnActivate;

  @NonNull
  public final ExtendedFloatingActionButton btnContinue;

  @NonNull
  public final CropperView cropperView;

  @NonNull
  public final FocusView focusView;

  @NonNull
  public final RecyclerView galleryList;

  @NonNull
  public final ImageView iconPlay;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final FrameLayout previewWrapper;

  @NonNull
  public final Spinner selectionSpinner;

  @NonNull
  public final ImageView snapZoom;

  @NonNull
  public final TextView txtPermission;

  @NonNull
  public final VideoView videoPreview;

  /**
   * Each view is assigned exactly once, so every field can be read at any point after
   * construction; _localFieldCount is passed through unchanged for the base class to size its
   * observers.
   */
  protected FragmentGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnActivate, ExtendedFloatingActionButton btnContinue, CropperView cropperView, FocusView focusView, RecyclerView galleryList, ImageView iconPlay, ImageView imgClose, ProgressBar loadingSpinner, FrameLayout previewWrapper, Spinner selectionSpinner, ImageView snapZoom, TextView txtPermission, VideoView videoPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActivate = btnActivate;
    this.btnContinue = btnContinue;
    this.cropperView = cropperView;
    this.focusView = focusView;
    this.galleryList = galleryList;
    this.iconPlay = iconPlay;
    this.imgClose = imgClose;
    this.loadingSpinner = loadingSpinner;
    this.previewWrapper = previewWrapper;
    this.selectionSpinner = selectionSpinner;
    this.snapZoom = snapZoom;
    this.txtPermission = txtPermission;
    this.videoPreview = videoPreview;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_gallery into root, attaching only when attachToRoot is true, and returns
    // its binding typed as this class.
    return ViewDataBinding.<FragmentGalleryBinding>inflateInternal(inflater, R.layout.fragment_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the result is not attached and takes no layout params from a
    // parent.
    return ViewDataBinding.<FragmentGalleryBinding>inflateInternal(inflater, R.layout.fragment_gallery, null, false, component);
  }

  public static FragmentGalleryBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_gallery; the binding found for it is cast to this type.
    return (FragmentGalleryBinding)bind(component, view, R.layout.fragment_gallery);
  }
}
