/*
 * Declares the data-binding type for the link-image layout, R.layout.includable_link_image, with
 * nine view fields; IncludableLinkImageBindingImpl extends it and tracks the pending-binding
 * state. Every inflate path ends in ViewDataBinding.inflateInternal with this layout id. bind goes
 * through ViewDataBinding.bind with the same id. The overloads without a component argument fill
 * it in from DataBindingUtil.getDefaultComponent().
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.dorvivia.bandbond.R;

public abstract class IncludableLinkImageBinding extends ViewDataBinding {
  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final ImageView imgLinkMedia;

  @NonNull
  public final ImageView linkArrow;

  @NonNull
  public final ImageView linkImage;

  @NonNull
  public final ConstraintLayout linkImageBackground;

  @NonNull
  public final View linkTextBackground;

  @NonNull
  public final Group titleContainer;

  @NonNull
  public final LinearLayout txtContainer;

  @NonNull
  public final TextView txtLinkDomain;

  /**
   * Only subclasses call this. _localFieldCount tells ViewDataBinding how many observable fields
   * to track, and the views arrive already found and cast by the subclass.
   */
  protected IncludableLinkImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView articleTitle, ImageView imgLinkMedia, ImageView linkArrow, ImageView linkImage,
      ConstraintLayout linkImageBackground, View linkTextBackground, Group titleContainer,
      LinearLayout txtContainer, TextView txtLinkDomain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleTitle = articleTitle;
    this.imgLinkMedia = imgLinkMedia;
    this.linkArrow = linkArrow;
    this.linkImage = linkImage;
    this.linkImageBackground = linkImageBackground;
    this.linkTextBackground = linkTextBackground;
    this.titleContainer = titleContainer;
    this.txtContainer = txtContainer;
    this.txtLinkDomain = txtLinkDomain;
  }

  @NonNull
  public static IncludableLinkImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludableLinkImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, this path does no addView of its own; attaching is passed
    // on through attachToRoot.
    return ViewDataBinding.<IncludableLinkImageBinding>inflateInternal(inflater, R.layout.includable_link_image, root, attachToRoot, component);
  }

  @NonNull
  public static IncludableLinkImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludableLinkImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root view is detached on return.
    return ViewDataBinding.<IncludableLinkImageBinding>inflateInternal(inflater, R.layout.includable_link_image, null, false, component);
  }

  @NonNull
  public static IncludableLinkImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludableLinkImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the view came from; the cast narrows its
    // ViewDataBinding result to this type.
    return (IncludableLinkImageBinding)bind(component, view, R.layout.includable_link_image);
  }
}
