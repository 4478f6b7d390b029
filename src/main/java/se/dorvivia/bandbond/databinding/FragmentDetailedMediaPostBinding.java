/*
 * Declares the data-binding type for the detailed media post layout: public fields for its views
 * and for the bindings of its included sections, such as the post header, social bar, tags, text
 * content, link, and comment list and input. The class is abstract, and instances come only from
 * the static inflate and bind methods, which hand the layout id to ViewDataBinding to get the
 * concrete subclass. Each overload without a component argument forwards to a deprecated overload
 * with DataBindingUtil.getDefaultComponent(), so all paths meet in the same two library calls.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import se.dorvivia.bandbond.R;

public abstract class FragmentDetailedMediaPostBinding extends ViewDataBinding {
  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final TabLayout circleIndicator;

  /**
   * Included sections are held as their own binding objects, so their child views are reached one
   * level down through these fields rather than directly here.
   */
  @NonNull
  public final IncludableCommentInputBinding commentInputLayout;

  @NonNull
  public final IncludableCommentListBinding commentListLayout;

  @NonNull
  public final IncludablePostTextContentBinding content;

  @NonNull
  public final Barrier imgBarrier;

  @NonNull
  public final ImageView imgLinkMedia;

  @NonNull
  public final IncludableLinkBinding link;

  @NonNull
  public final ImageView linkArrow;

  @NonNull
  public final ImageView linkImage;

  @NonNull
  public final TextView linkSource;

  @NonNull
  public final ViewPager2 multimediaViewPager;

  @NonNull
  public final FloatingActionButton playButton;

  @NonNull
  public final IncludablePostHeaderBinding postHeader;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final IncludablePostSocialBarBinding socialBar;

  @NonNull
  public final IncludableItemTagsBinding tags;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView txtTitleHeader;

  /**
   * Only subclasses call this; _localFieldCount is the number of observed fields the subclass
   * tracks, and it goes to ViewDataBinding together with the root and component.
   */
  protected FragmentDetailedMediaPostBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView articleTitle, Barrier barrier, ImageView btnMore,
      TabLayout circleIndicator, IncludableCommentInputBinding commentInputLayout,
      IncludableCommentListBinding commentListLayout, IncludablePostTextContentBinding content,
      Barrier imgBarrier, ImageView imgLinkMedia, IncludableLinkBinding link,
      ImageView linkArrow, ImageView linkImage, TextView linkSource,
      ViewPager2 multimediaViewPager, FloatingActionButton playButton,
      IncludablePostHeaderBinding postHeader, NestedScrollView scrollView,
      IncludablePostSocialBarBinding socialBar, IncludableItemTagsBinding tags,
      ConstraintLayout titleContainer, TextView txtTitleHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleTitle = articleTitle;
    this.barrier = barrier;
    this.btnMore = btnMore;
    this.circleIndicator = circleIndicator;
    this.commentInputLayout = commentInputLayout;
    this.commentListLayout = commentListLayout;
    this.content = content;
    this.imgBarrier = imgBarrier;
    this.imgLinkMedia = imgLinkMedia;
    this.link = link;
    this.linkArrow = linkArrow;
    this.linkImage = linkImage;
    this.linkSource = linkSource;
    this.multimediaViewPager = multimediaViewPager;
    this.playButton = playButton;
    this.postHeader = postHeader;
    this.scrollView = scrollView;
    this.socialBar = socialBar;
    this.tags = tags;
    this.titleContainer = titleContainer;
    this.txtTitleHeader = txtTitleHeader;
  }

  /**
   * Uses whatever default component was set through DataBindingUtil, which is null unless the app
   * set one.
   */
  @NonNull
  public static FragmentDetailedMediaPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailedMediaPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates fragment_detailed_media_post, adds it to parent when attachToParent
    // is true, and returns the binding tied to its root.
    return ViewDataBinding.<FragmentDetailedMediaPostBinding>inflateInternal(inflater, R.layout.fragment_detailed_media_post, parent, attachToParent, component);
  }

  /**
   * With no parent, the root gets no parent layout params and is left detached.
   */
  @NonNull
  public static FragmentDetailedMediaPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailedMediaPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailedMediaPostBinding>inflateInternal(inflater, R.layout.fragment_detailed_media_post, null, false, component);
  }

  @NonNull
  public static FragmentDetailedMediaPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailedMediaPostBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library bind looks up the binding for this layout id and returns the base
    // ViewDataBinding type, so the result is cast here.
    return (FragmentDetailedMediaPostBinding)bind(component, view, R.layout.fragment_detailed_media_post);
  }
}
