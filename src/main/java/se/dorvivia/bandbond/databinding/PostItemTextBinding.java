/*
 * Wraps an inflated post_item_text layout, holding its date TextView and five nested bindings, one
 * for each included sub-layout. inflate builds the view tree and hands the root to bind. bind
 * looks up each child by id, binds every included child through that type's own bind method, and
 * returns a fully populated instance. If any required view is absent, bind throws instead, naming
 * the first id it could not find. All fields are final and set once, so a binding reflects the
 * tree as it stood when bind ran.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.dorvivia.bandbond.R;

public final class PostItemTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each nested binding wraps the child view found under the matching id and exposes that
   * sub-layout's own views, so callers reach them through two levels, such as postHeader then a
   * field of it.
   */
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

  private PostItemTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludablePostRowLinkBinding postEventHeader,
      @NonNull IncludablePostHeaderBinding postHeader,
      @NonNull IncludablePostSocialBarBinding socialBar, @NonNull IncludableItemTagsBinding tags,
      @NonNull IncludablePostTextContentBinding txtContent, @NonNull TextView txtPostDate) {
    this.rootView = rootView;
    this.postEventHeader = postEventHeader;
    this.postHeader = postHeader;
    this.socialBar = socialBar;
    this.tags = tags;
    this.txtContent = txtContent;
    this.txtPostDate = txtPostDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to build layout params from, so the root's
    // layout attributes go unused until the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, which is the view
    // bind expects; the parent still supplies layout params. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.post_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostItemTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup jumps out of this labelled block to the throw below, with id still holding
    // the missing view's id; reaching the return means all six were found. Lookups run in a fixed
    // order, so when several views are missing, only the earliest one is reported, beginning with
    // postEventHeader.
    missingId: {
      id = R.id.postEventHeader;
      View postEventHeader = ViewBindings.findChildViewById(rootView, id);
      if (postEventHeader == null) {
        break missingId;
      }
      IncludablePostRowLinkBinding binding_postEventHeader = IncludablePostRowLinkBinding.bind(postEventHeader);

      id = R.id.postHeader;
      View postHeader = ViewBindings.findChildViewById(rootView, id);
      if (postHeader == null) {
        break missingId;
      }
      IncludablePostHeaderBinding binding_postHeader = IncludablePostHeaderBinding.bind(postHeader);

      id = R.id.socialBar;
      View socialBar = ViewBindings.findChildViewById(rootView, id);
      if (socialBar == null) {
        break missingId;
      }
      IncludablePostSocialBarBinding binding_socialBar = IncludablePostSocialBarBinding.bind(socialBar);

      id = R.id.tags;
      View tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }
      IncludableItemTagsBinding binding_tags = IncludableItemTagsBinding.bind(tags);

      id = R.id.txtContent;
      View txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }
      IncludablePostTextContentBinding binding_txtContent = IncludablePostTextContentBinding.bind(txtContent);

      id = R.id.txtPostDate;
      TextView txtPostDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPostDate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a root of another type fails
      // here with ClassCastException.
      return new PostItemTextBinding((ConstraintLayout) rootView, binding_postEventHeader,
          binding_postHeader, binding_socialBar, binding_tags, binding_txtContent, txtPostDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
