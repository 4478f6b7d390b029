/*
 * Data-binding class for the fragment_video_playback layout that exposes its two buttons as public
 * final fields. Each static factory ends in one of two ViewDataBinding calls. The inflate
 * overloads call inflateInternal with the layout resource, and the bind overloads call
 * ViewDataBinding.bind with the same resource. Overloads without a component argument fill it in
 * from DataBindingUtil.getDefaultComponent().
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.dorvivia.bandbond.R;

public abstract class FragmentVideoPlaybackBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAutoPlayCell;

  @NonNull
  public final Button btnNeverAutoPlay;

  /**
   * A subclass passes the button views it has already located; the binding component, root and
   * local field count go straight to ViewDataBinding.
   */
  protected FragmentVideoPlaybackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAutoPlayCell, Button btnNeverAutoPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAutoPlayCell = btnAutoPlayCell;
    this.btnNeverAutoPlay = btnNeverAutoPlay;
  }

  @NonNull
  public static FragmentVideoPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentVideoPlaybackBinding>inflateInternal(inflater, R.layout.fragment_video_playback, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, inflated without parent
    // layout parameters.
    return ViewDataBinding.<FragmentVideoPlaybackBinding>inflateInternal(inflater, R.layout.fragment_video_playback, null, false, component);
  }

  public static FragmentVideoPlaybackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoPlaybackBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout resource tells ViewDataBinding which binding to build for the view, and the
    // result is cast to this type.
    return (FragmentVideoPlaybackBinding)bind(component, view, R.layout.fragment_video_playback);
  }
}
