/*
 * Declares typed references to the views of the dialog_post_preview layout for data binding. These
 * are a card, a post image, a TextureView for video, content and date texts, a progress bar and an
 * included post header binding. Static inflate and bind methods obtain instances through
 * ViewDataBinding. DialogPostPreviewBindingImpl is the concrete subclass that locates the views
 * and passes them to the protected constructor. postHeader is the only nullable field, because
 * that subclass passes null when the header view is absent.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.dorvivia.bandbond.R;

public abstract class DialogPostPreviewBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgPost;

  /**
   * Nested binding for an included header layout; it is null when the header view is absent, so
   * callers must check it before use.
   */
  @Nullable
  public final IncludablePostHeaderBinding postHeader;

  @NonNull
  public final ProgressBar progressLoadState;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtPostDate;

  /**
   * A TextureView, which shows a content stream such as video inside the normal view hierarchy.
   */
  @NonNull
  public final TextureView video;

  /**
   * DialogPostPreviewBindingImpl calls this with views picked out of its bindings array in this
   * parameter order.
   */
  protected DialogPostPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView imgPost, IncludablePostHeaderBinding postHeader,
      ProgressBar progressLoadState, TextView txtContent, TextView txtPostDate, TextureView video) {
    // Local field count is forwarded to ViewDataBinding; DialogPostPreviewBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imgPost = imgPost;
    this.postHeader = postHeader;
    this.progressLoadState = progressLoadState;
    this.txtContent = txtContent;
    this.txtPostDate = txtPostDate;
    this.video = video;
  }

  @NonNull
  public static DialogPostPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_post_preview, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogPostPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_post_preview and returns the binding the data binding library builds for it.
    return ViewDataBinding.<DialogPostPreviewBinding>inflateInternal(inflater, R.layout.dialog_post_preview, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPostPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_post_preview, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogPostPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attach false, so the caller must add the root to a container.
    return ViewDataBinding.<DialogPostPreviewBinding>inflateInternal(inflater, R.layout.dialog_post_preview, null, false, component);
  }

  /**
   * Wraps an already inflated dialog_post_preview view, using the default component.
   */
  public static DialogPostPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogPostPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_post_preview.
    return (DialogPostPreviewBinding)bind(component, view, R.layout.dialog_post_preview);
  }
}
