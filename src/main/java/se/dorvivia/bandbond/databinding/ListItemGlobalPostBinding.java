/*
 * Abstract holder for the nine views of a post row, each exposed as a final field set once in the
 * constructor. The static inflate methods build the row from R.layout.list_item_global_post
 * through ViewDataBinding.inflateInternal, and the library chooses the concrete subclass. The bind
 * methods wrap a view that was already inflated from that layout. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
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

public abstract class ListItemGlobalPostBinding extends ViewDataBinding {
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgPost;

  @NonNull
  public final ImageView imgSocialIcon;

  @NonNull
  public final ImageView imgVerified;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final TextView txtBandName;

  @NonNull
  public final TextView txtPost;

  @NonNull
  public final TextView txtPostDate;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks and goes straight to
   * ViewDataBinding. The views arrive already found by the subclass.
   */
  protected ListItemGlobalPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerBottom, ImageView imgAdd, ImageView imgPost, ImageView imgSocialIcon,
      ImageView imgVerified, ImageView imgVideo, TextView txtBandName, TextView txtPost,
      TextView txtPostDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerBottom = dividerBottom;
    this.imgAdd = imgAdd;
    this.imgPost = imgPost;
    this.imgSocialIcon = imgSocialIcon;
    this.imgVerified = imgVerified;
    this.imgVideo = imgVideo;
    this.txtBandName = txtBandName;
    this.txtPost = txtPost;
    this.txtPostDate = txtPostDate;
  }

  @NonNull
  public static ListItemGlobalPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the row comes back
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemGlobalPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemGlobalPostBinding>inflateInternal(inflater, R.layout.list_item_global_post, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemGlobalPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemGlobalPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater does not apply the layout attributes declared on the
    // row's root in the XML.
    return ViewDataBinding.<ListItemGlobalPostBinding>inflateInternal(inflater, R.layout.list_item_global_post, null, false, component);
  }

  public static ListItemGlobalPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemGlobalPostBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for this view and layout id, and the cast narrows its
    // ViewDataBinding result to this type.
    return (ListItemGlobalPostBinding)bind(component, view, R.layout.list_item_global_post);
  }
}
