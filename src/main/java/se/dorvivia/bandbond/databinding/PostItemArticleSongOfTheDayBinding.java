/*
 * Declares typed fields for the song-of-the-day article post layout. Five included sub-layouts are
 * each held as their own binding: content, header, social bar, event row link and tags. There are
 * also a TabLayout indicator, a SimpleDraweeView for the media type image and a floating play
 * button. The fields are final and set only through the protected constructor, which a concrete
 * subclass calls after locating the views. Callers get an instance through the inflate or bind
 * overloads, which pass the layout id post_item_article_song_of_the_day to ViewDataBinding; the
 * overloads without a component use the default component.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import se.dorvivia.bandbond.R;

public abstract class PostItemArticleSongOfTheDayBinding extends ViewDataBinding {
  /**
   * Included layouts are exposed as their own bindings, so the views inside them are reached
   * through these fields rather than directly.
   */
  @NonNull
  public final IncludablePostTextContentBinding articleContent;

  @NonNull
  public final IncludablePostHeaderBinding articleHeader;

  @NonNull
  public final IncludablePostSocialBarBinding articleSocial;

  @NonNull
  public final TabLayout circleIndicator;

  @NonNull
  public final SimpleDraweeView mediaTypeImageView;

  @NonNull
  public final FloatingActionButton playButton;

  @NonNull
  public final IncludablePostRowLinkBinding postEventHeader;

  @NonNull
  public final IncludableItemTagsBinding tags;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the views in the
   * layout, so a subclass must pass the included bindings and views in exactly this order.
   */
  protected PostItemArticleSongOfTheDayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludablePostTextContentBinding articleContent,
      IncludablePostHeaderBinding articleHeader, IncludablePostSocialBarBinding articleSocial,
      TabLayout circleIndicator, SimpleDraweeView mediaTypeImageView,
      FloatingActionButton playButton, IncludablePostRowLinkBinding postEventHeader,
      IncludableItemTagsBinding tags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleContent = articleContent;
    this.articleHeader = articleHeader;
    this.articleSocial = articleSocial;
    this.circleIndicator = circleIndicator;
    this.mediaTypeImageView = mediaTypeImageView;
    this.playButton = playButton;
    this.postEventHeader = postEventHeader;
    this.tags = tags;
  }

  @NonNull
  public static PostItemArticleSongOfTheDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the component set on DataBindingUtil, which is null when no default component has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostItemArticleSongOfTheDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; when root is null nothing
    // can be attached.
    return ViewDataBinding.<PostItemArticleSongOfTheDayBinding>inflateInternal(inflater, R.layout.post_item_article_song_of_the_day, root, attachToRoot, component);
  }

  @NonNull
  public static PostItemArticleSongOfTheDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostItemArticleSongOfTheDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PostItemArticleSongOfTheDayBinding>inflateInternal(inflater, R.layout.post_item_article_song_of_the_day, null, false, component);
  }

  public static PostItemArticleSongOfTheDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostItemArticleSongOfTheDayBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PostItemArticleSongOfTheDayBinding)bind(component, view, R.layout.post_item_article_song_of_the_day);
  }
}
