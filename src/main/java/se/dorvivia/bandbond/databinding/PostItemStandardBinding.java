/*
 * Abstract data-binding base for the post_item_standard layout. It holds a tab indicator and a
 * pager, a date text, and six nested bindings for included layouts: event header row, header,
 * link, social bar, tags and text content. All inflate and bind overloads delegate to
 * ViewDataBinding with the layout id, using DataBindingUtil's default component when none is
 * passed. The constructor stores the supplied references in final fields.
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

public abstract class PostItemStandardBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout circleIndicator;

  @NonNull
  public final IncludablePostRowLinkBinding postEventHeader;

  @NonNull
  public final IncludablePostHeaderBinding postHeader;

  @NonNull
  public final IncludableLinkBinding postLink;

  @NonNull
  public final IncludablePostSocialBarBinding socialBar;

  @NonNull
  public final IncludableItemTagsBinding tags;

  @NonNull
  public final IncludablePostTextContentBinding txtContent;

  @NonNull
  public final TextView txtPostDate;

  @NonNull
  public final ViewPager2 viewPager;

  protected PostItemStandardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout circleIndicator, IncludablePostRowLinkBinding postEventHeader,
      IncludablePostHeaderBinding postHeader, IncludableLinkBinding postLink,
      IncludablePostSocialBarBinding socialBar, IncludableItemTagsBinding tags,
      IncludablePostTextContentBinding txtContent, TextView txtPostDate, ViewPager2 viewPager) {
    // _localFieldCount sizes the base class's table of observed objects; the standard subclass
    // passes 0 because it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.circleIndicator = circleIndicator;
    this.postEventHeader = postEventHeader;
    this.postHeader = postHeader;
    this.postLink = postLink;
    this.socialBar = socialBar;
    this.tags = tags;
    this.txtContent = txtContent;
    this.txtPostDate = txtPostDate;
    this.viewPager = viewPager;
  }

  @NonNull
  public static PostItemStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostItemStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates post_item_standard into root, attaching only if asked, and returns
    // the binding created for the new view tree.
    return ViewDataBinding.<PostItemStandardBinding>inflateInternal(inflater, R.layout.post_item_standard, root, attachToRoot, component);
  }

  @NonNull
  public static PostItemStandardBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant: the returned binding's root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostItemStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attach false means the caller must add getRoot() to a parent
    // itself.
    return ViewDataBinding.<PostItemStandardBinding>inflateInternal(inflater, R.layout.post_item_standard, null, false, component);
  }

  @NonNull
  public static PostItemStandardBinding bind(@NonNull View view) {
    // Binds to a view inflated from post_item_standard; a view from another layout fails the check
    // inside ViewDataBinding.bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostItemStandardBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the concrete subclass registered for this layout id, so the cast to this
    // abstract type holds.
    return (PostItemStandardBinding)bind(component, view, R.layout.post_item_standard);
  }
}
