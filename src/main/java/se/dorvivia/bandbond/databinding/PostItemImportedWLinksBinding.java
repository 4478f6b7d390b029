/*
 * Abstract data-binding base for the post_item_imported_w_links layout. It exposes a card
 * container, a nested link-image binding, header and text-content bindings, and a date text. Every
 * static inflate and bind overload routes through ViewDataBinding with this layout's id. Overloads
 * that take no component fill in DataBindingUtil's default one. The constructor only stores the
 * references a subclass passes it.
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

public abstract class PostItemImportedWLinksBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final IncludableLinkImageBinding includedLinkImage;

  @NonNull
  public final IncludablePostHeaderBinding postHeader;

  @NonNull
  public final IncludablePostTextContentBinding txtContent;

  @NonNull
  public final TextView txtPostDate;

  /**
   * _localFieldCount tells ViewDataBinding how many observed objects to track; the implementing
   * subclass supplies its own count.
   */
  protected PostItemImportedWLinksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardContainer, IncludableLinkImageBinding includedLinkImage,
      IncludablePostHeaderBinding postHeader, IncludablePostTextContentBinding txtContent,
      TextView txtPostDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.includedLinkImage = includedLinkImage;
    this.postHeader = postHeader;
    this.txtContent = txtContent;
    this.txtPostDate = txtPostDate;
  }

  @NonNull
  public static PostItemImportedWLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which stays null unless
    // DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostItemImportedWLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only if attachToRoot is true,
    // and returns the binding created for the inflated view.
    return ViewDataBinding.<PostItemImportedWLinksBinding>inflateInternal(inflater, R.layout.post_item_imported_w_links, root, attachToRoot, component);
  }

  @NonNull
  public static PostItemImportedWLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostItemImportedWLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the result is a detached view tree whose root has no resolved
    // layout params.
    return ViewDataBinding.<PostItemImportedWLinksBinding>inflateInternal(inflater, R.layout.post_item_imported_w_links, null, false, component);
  }

  @NonNull
  public static PostItemImportedWLinksBinding bind(@NonNull View view) {
    // Binds to an existing view, which must have been inflated from this layout for the cast in
    // the next overload to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostItemImportedWLinksBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind checks the view against this layout id and returns the concrete
    // subclass, which is why the cast to this base type succeeds.
    return (PostItemImportedWLinksBinding)bind(component, view, R.layout.post_item_imported_w_links);
  }
}
