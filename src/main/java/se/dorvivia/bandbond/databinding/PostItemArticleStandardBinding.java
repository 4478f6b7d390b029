/*
 * Declares typed view fields for the standard article post layout. Six included sub-layouts are
 * held as their own bindings: text content, header, social bar, link, event row link and tags.
 * There are also a ViewPager2 with a TabLayout indicator and a TextView for the post date. A
 * concrete subclass fills the final fields through the protected constructor. Callers get an
 * instance through the inflate and bind overloads, which pass the layout id
 * post_item_article_standard to ViewDataBinding; overloads without a component supply
 * DataBindingUtil's default component, and those that take one are deprecated.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import se.dorvivia.bandbond.R;

public abstract class PostItemArticleStandardBinding extends ViewDataBinding {
  @NonNull
  public final IncludablePostTextContentBinding articleContent;

  @NonNull
  public final IncludablePostHeaderBinding articleHeader;

  @NonNull
  public final IncludablePostSocialBarBinding articleSocial;

  /**
   * Held apart from viewPager; nothing in this class connects the indicator to the pager, so
   * keeping tabs and pages in step is up to callers.
   */
  @NonNull
  public final TabLayout circleIndicator;

  @NonNull
  public final IncludableLinkBinding linkPost;

  @NonNull
  public final IncludablePostRowLinkBinding postEventHeader;

  @NonNull
  public final IncludableItemTagsBinding tags;

  @NonNull
  public final TextView txtPostDate;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters follow the alphabetical order of the field names, so a subclass passing them by
   * position must keep exactly this order.
   */
  protected PostItemArticleStandardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludablePostTextContentBinding articleContent,
      IncludablePostHeaderBinding articleHeader, IncludablePostSocialBarBinding articleSocial,
      TabLayout circleIndicator, IncludableLinkBinding linkPost,
      IncludablePostRowLinkBinding postEventHeader, IncludableItemTagsBinding tags,
      TextView txtPostDate, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleContent = articleContent;
    this.articleHeader = articleHeader;
    this.articleSocial = articleSocial;
    this.circleIndicator = circleIndicator;
    this.linkPost = linkPost;
    this.postEventHeader = postEventHeader;
    this.tags = tags;
    this.txtPostDate = txtPostDate;
    this.viewPager = viewPager;
  }

  @NonNull
  public static PostItemArticleStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this is the overload to use unless a specific
    // DataBindingComponent is needed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostItemArticleStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PostItemArticleStandardBinding>inflateInternal(inflater, R.layout.post_item_article_standard, root, attachToRoot, component);
  }

  @NonNull
  public static PostItemArticleStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostItemArticleStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and the view is not attached.
    return ViewDataBinding.<PostItemArticleStandardBinding>inflateInternal(inflater, R.layout.post_item_article_standard, null, false, component);
  }

  public static PostItemArticleStandardBinding bind(@NonNull View view) {
    // view is expected to be the root of a post_item_article_standard layout, because that layout
    // id is fixed when delegating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostItemArticleStandardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PostItemArticleStandardBinding)bind(component, view, R.layout.post_item_article_standard);
  }
}
