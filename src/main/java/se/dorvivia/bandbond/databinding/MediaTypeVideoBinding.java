/*
 * Holds typed references to the views of the media_type_video layout: a PlayerView, a
 * SimpleDraweeView, a ProgressBar, a Slider, a TextView, three ImageViews and a plain View. It
 * also provides the static factories that return a binding for that layout. This abstract class
 * only stores the views. MediaTypeVideoBindingImpl finds them in the tree and passes them to the
 * constructor. inflate overloads go through ViewDataBinding.inflateInternal and bind overloads go
 * through ViewDataBinding.bind. Overloads that take no component use DataBindingUtil's default
 * one.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.slider.Slider;

import se.dorvivia.bandbond.R;

public abstract class MediaTypeVideoBinding extends ViewDataBinding {

    public final ImageView btnFullScreen;

    public final ImageView btnPlayVideo;

    public final ImageView btnVolumeController;

    public final View controllerBackground;

    public final PlayerView mediaTypeTextureView;

    public final SimpleDraweeView mediaTypeThumbnailView;

    public final ProgressBar mediaTypeVideoBuffer;

    public final TextView txtSeekTimer;

    public final Slider videoSlider;

    /**
     * MediaTypeVideoBindingImpl passes its slots in this parameter order. Three parameters share
     * the ImageView type, so swapping them would still compile but would wire the wrong views.
     */
    protected MediaTypeVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnFullScreen,
                                    ImageView btnPlayVideo, ImageView btnVolumeController, View controllerBackground, PlayerView mediaTypeTextureView, SimpleDraweeView mediaTypeThumbnailView, ProgressBar mediaTypeVideoBuffer, TextView txtSeekTimer, Slider videoSlider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFullScreen = btnFullScreen;
        this.btnPlayVideo = btnPlayVideo;
        this.btnVolumeController = btnVolumeController;
        this.controllerBackground = controllerBackground;
        this.mediaTypeTextureView = mediaTypeTextureView;
        this.mediaTypeThumbnailView = mediaTypeThumbnailView;
        this.mediaTypeVideoBuffer = mediaTypeVideoBuffer;
        this.txtSeekTimer = txtSeekTimer;
        this.videoSlider = videoSlider;
    }

    /**
     * Uses the default component and hands root and attachToRoot through unchanged to the
     * deprecated overload.
     */
    public static MediaTypeVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MediaTypeVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                Object component) {
        return (MediaTypeVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.media_type_video, root, attachToRoot, component);
    }

    public static MediaTypeVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MediaTypeVideoBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root to a
        // container itself.
        return (MediaTypeVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.media_type_video, null, false, component);
    }

    public static MediaTypeVideoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MediaTypeVideoBinding bind(View view, Object component) {
        // Returns the binding for a view already inflated from media_type_video instead of
        // inflating a new one.
        return (MediaTypeVideoBinding) ViewDataBinding.bind(component, view, R.layout.media_type_video);
    }
}
