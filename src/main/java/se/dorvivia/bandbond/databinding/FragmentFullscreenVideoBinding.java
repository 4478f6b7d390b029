/*
 * Declares the typed views of fragment_fullscreen_video, a player view with its play, volume,
 * seek-time, slider and buffer controls, for a data-binding subclass to fill in. Its static
 * inflate and bind methods all end in ViewDataBinding's own inflate or bind with this layout id.
 * The overloads without a component pass the default component from DataBindingUtil.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.slider.Slider;

import se.dorvivia.bandbond.R;

/**
 * Holds the views of fragment_fullscreen_video that have an id.
 */
public abstract class FragmentFullscreenVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnPlayVideo;

  @NonNull
  public final ImageView btnVolumeController;

  @NonNull
  public final View controllerBackground;

  @NonNull
  public final ProgressBar mediaTypeVideoBuffer;

  @NonNull
  public final View parent;

  @NonNull
  public final TextView txtSeekTimer;

  @NonNull
  public final PlayerView videoArea;

  @NonNull
  public final Slider videoSlider;

  /**
   * Each view is stored once; _localFieldCount tells the base class how many observable fields the
   * subclass will track.
   */
  protected FragmentFullscreenVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnPlayVideo, ImageView btnVolumeController, View controllerBackground, ProgressBar mediaTypeVideoBuffer, View parent, TextView txtSeekTimer, PlayerView videoArea, Slider videoSlider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlayVideo = btnPlayVideo;
    this.btnVolumeController = btnVolumeController;
    this.controllerBackground = controllerBackground;
    this.mediaTypeVideoBuffer = mediaTypeVideoBuffer;
    this.parent = parent;
    this.txtSeekTimer = txtSeekTimer;
    this.videoArea = videoArea;
    this.videoSlider = videoSlider;
  }

  @NonNull
  public static FragmentFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching only when attachToRoot is true, and returns the
    // binding created for it.
    return ViewDataBinding.<FragmentFullscreenVideoBinding>inflateInternal(inflater, R.layout.fragment_fullscreen_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<FragmentFullscreenVideoBinding>inflateInternal(inflater, R.layout.fragment_fullscreen_video, null, false, component);
  }

  public static FragmentFullscreenVideoBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFullscreenVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this view under the layout id and casts it, so the view must be the
    // root of fragment_fullscreen_video.
    return (FragmentFullscreenVideoBinding)bind(component, view, R.layout.fragment_fullscreen_video);
  }
}
