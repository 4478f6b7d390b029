/*
 * Data-binding base for the detailed text post layout. It exposes a scroll view, a title header, a
 * more button, two barriers, view4, and the bindings of the included header, social bar, tags,
 * text content, and comment list and input sections. Instances come only from the static inflate
 * and bind methods, which pass the layout id to ViewDataBinding to get a concrete subclass.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.dorvivia.bandbond.R;

public abstract class FragmentDetailedTextPostBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView btnMore;

  /**
   * Included sections are held as their own bindings, so their child views are reached through
   * these objects rather than as fields here.
   */
  @NonNull
  public final IncludableCommentInputBinding commentInputLayout;

  @NonNull
  public final IncludableCommentListBinding commentListLayout;

  @NonNull
  public final IncludablePostTextContentBinding content;

  @NonNull
  public final Barrier postBarrier;

  @NonNull
  public final IncludablePostHeaderBinding postHeader;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final IncludablePostSocialBarBinding socialBar;

  @NonNull
  public final IncludableItemTagsBinding tags;

  @NonNull
  public final TextView txtTitleHeader;

  @NonNull
  public final View view4;

  /**
   * Only subclasses call this; each view argument is stored as given, and the first three
   * arguments go to ViewDataBinding.
   */
  protected FragmentDetailedTextPostBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, ImageView btnMore,
      IncludableCommentInputBinding commentInputLayout,
      IncludableCommentListBinding commentListLayout, IncludablePostTextContentBinding content,
      Barrier postBarrier, IncludablePostHeaderBinding postHeader, NestedScrollView scrollView,
      IncludablePostSocialBarBinding socialBar, IncludableItemTagsBinding tags,
      TextView txtTitleHeader, View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.btnMore = btnMore;
    this.commentInputLayout = commentInputLayout;
    this.commentListLayout = commentListLayout;
    this.content = content;
    this.postBarrier = postBarrier;
    this.postHeader = postHeader;
    this.scrollView = scrollView;
    this.socialBar = socialBar;
    this.tags = tags;
    this.txtTitleHeader = txtTitleHeader;
    this.view4 = view4;
  }

  @NonNull
  public static FragmentDetailedTextPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the default component makes this path the same as calling the deprecated overload
    // with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailedTextPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates fragment_detailed_text_post under parent and returns the binding
    // tied to its root.
    return ViewDataBinding.<FragmentDetailedTextPostBinding>inflateInternal(inflater, R.layout.fragment_detailed_text_post, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentDetailedTextPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailedTextPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root has no parent layout params and is not attached.
    return ViewDataBinding.<FragmentDetailedTextPostBinding>inflateInternal(inflater, R.layout.fragment_detailed_text_post, null, false, component);
  }

  @NonNull
  public static FragmentDetailedTextPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailedTextPostBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the library bind returns the base ViewDataBinding type.
    return (FragmentDetailedTextPostBinding)bind(component, view, R.layout.fragment_detailed_text_post);
  }
}
