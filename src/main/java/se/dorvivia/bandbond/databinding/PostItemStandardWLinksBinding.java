/*
 * Abstract data-binding base for post_item_standard_w_links. It holds a card container with a
 * nested link-image binding, plus bindings for the event header row, header, social bar, tags and
 * text content, and a date text. The inflate overloads build that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to an existing view. Each uses
 * DataBindingUtil's default component unless one is given. The constructor only stores the
 * references it is passed.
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

import com.google.android.material.card.MaterialCardView;

import se.dorvivia.bandbond.R;

public abstract class PostItemStandardWLinksBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final IncludableLinkImageBinding incLinkImage;

  @NonNull
  public final IncludablePostRowLinkBinding postEventHeader;

  @NonNull
  public final IncludablePostHeaderBinding postHeader;

  @NonNull
  public final IncludablePostSocialBarBinding socialBar;

  @NonNull
  public final IncludableItemTagsBinding tags;

  @NonNull
  public final IncludablePostTextContentBinding txtContent;

  @NonNull
  public final TextView txtPostDate;

  protected PostItemStandardWLinksBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardContainer,
      IncludableLinkImageBinding incLinkImage, IncludablePostRowLinkBinding postEventHeader,
      IncludablePostHeaderBinding postHeader, IncludablePostSocialBarBinding socialBar,
      IncludableItemTagsBinding tags, IncludablePostTextContentBinding txtContent,
      TextView txtPostDate) {
    // The base class uses _localFieldCount to size its table of observed objects; the subclass
    // passes 1 for the link-image binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.incLinkImage = incLinkImage;
    this.postEventHeader = postEventHeader;
    this.postHeader = postHeader;
    this.socialBar = socialBar;
    this.tags = tags;
    this.txtContent = txtContent;
    this.txtPostDate = txtPostDate;
  }

  @NonNull
  public static PostItemStandardWLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null until DataBindingUtil.setDefaultComponent has been
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostItemStandardWLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates post_item_standard_w_links into root, attaching only when attachToRoot is true, and
    // returns the binding for the new tree.
    return ViewDataBinding.<PostItemStandardWLinksBinding>inflateInternal(inflater, R.layout.post_item_standard_w_links, root, attachToRoot, component);
  }

  @NonNull
  public static PostItemStandardWLinksBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root is detached, and the caller must add getRoot() somewhere
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostItemStandardWLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false makes this the same as the parentless overload, apart from the
    // explicit component.
    return ViewDataBinding.<PostItemStandardWLinksBinding>inflateInternal(inflater, R.layout.post_item_standard_w_links, null, false, component);
  }

  @NonNull
  public static PostItemStandardWLinksBinding bind(@NonNull View view) {
    // The view must come from post_item_standard_w_links, because ViewDataBinding.bind checks it
    // against this layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostItemStandardWLinksBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the concrete subclass for this layout, so the downcast to this
    // abstract type holds.
    return (PostItemStandardWLinksBinding)bind(component, view, R.layout.post_item_standard_w_links);
  }
}
