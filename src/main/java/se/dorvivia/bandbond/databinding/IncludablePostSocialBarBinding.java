/*
 * Holds direct references to the views of the includable_post_social_bar layout: the comment, like
 * and share buttons, their count labels, a divider view and a divider text. A caller gets an
 * instance in one of two ways: it inflates through one of the two inflate overloads, which both
 * end in bind, or it passes an already inflated root straight to bind. bind looks up each child by
 * ID in a fixed order and stops at the first one it cannot find. It then throws a
 * NullPointerException that names that ID's resource.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.dorvivia.bandbond.R;

public final class IncludablePostSocialBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountDivider;

  @NonNull
  public final ImageView btnPostComment;

  @NonNull
  public final ImageView btnPostLike;

  @NonNull
  public final ImageView btnPostShare;

  @NonNull
  public final View dividerSocialBar;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of looking up
   * a child with this ID.
   */
  @NonNull
  public final ConstraintLayout socialBarContainer;

  @NonNull
  public final TextView txtPostCommentAmount;

  @NonNull
  public final TextView txtPostLikesAmount;

  private IncludablePostSocialBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountDivider, @NonNull ImageView btnPostComment,
      @NonNull ImageView btnPostLike, @NonNull ImageView btnPostShare,
      @NonNull View dividerSocialBar, @NonNull ConstraintLayout socialBarContainer,
      @NonNull TextView txtPostCommentAmount, @NonNull TextView txtPostLikesAmount) {
    this.rootView = rootView;
    this.amountDivider = amountDivider;
    this.btnPostComment = btnPostComment;
    this.btnPostLike = btnPostLike;
    this.btnPostShare = btnPostShare;
    this.dividerSocialBar = dividerSocialBar;
    this.socialBarContainer = socialBarContainer;
    this.txtPostCommentAmount = txtPostCommentAmount;
    this.txtPostLikesAmount = txtPostLikesAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludablePostSocialBarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root unattached and without parent layout params, so the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludablePostSocialBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that inflate returns the layout's own root rather than parent;
    // parent only supplies layout params here, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.includable_post_social_bar, parent, false);
    if (attachToParent) {
      // Passing attachToParent true requires a non-null parent, since parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludablePostSocialBarBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return, so control falls
    // through to the throw after it.
    missingId: {
      id = R.id.amountDivider;
      TextView amountDivider = ViewBindings.findChildViewById(rootView, id);
      if (amountDivider == null) {
        break missingId;
      }

      id = R.id.btnPostComment;
      ImageView btnPostComment = ViewBindings.findChildViewById(rootView, id);
      if (btnPostComment == null) {
        break missingId;
      }

      id = R.id.btnPostLike;
      ImageView btnPostLike = ViewBindings.findChildViewById(rootView, id);
      if (btnPostLike == null) {
        break missingId;
      }

      id = R.id.btnPostShare;
      ImageView btnPostShare = ViewBindings.findChildViewById(rootView, id);
      if (btnPostShare == null) {
        break missingId;
      }

      id = R.id.divider_social_bar;
      View dividerSocialBar = ViewBindings.findChildViewById(rootView, id);
      if (dividerSocialBar == null) {
        break missingId;
      }

      // No lookup is done for this view: the root is cast directly, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout socialBarContainer = (ConstraintLayout) rootView;

      id = R.id.txtPostCommentAmount;
      TextView txtPostCommentAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtPostCommentAmount == null) {
        break missingId;
      }

      id = R.id.txtPostLikesAmount;
      TextView txtPostLikesAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtPostLikesAmount == null) {
        break missingId;
      }

      // Reached only when all seven ID lookups found a view.
      return new IncludablePostSocialBarBinding((ConstraintLayout) rootView, amountDivider,
          btnPostComment, btnPostLike, btnPostShare, dividerSocialBar, socialBarContainer,
          txtPostCommentAmount, txtPostLikesAmount);
    }
    // Turns the numeric ID back into its full package:type/name form, so a missing like button is
    // reported by a name ending in id/btnPostLike.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
