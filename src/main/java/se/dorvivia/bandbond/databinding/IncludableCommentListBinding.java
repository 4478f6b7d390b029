/*
 * View binding for the includable_comment_list layout that exposes a RecyclerView, a TextView and
 * the root ConstraintLayout. inflate inflates without attaching, adds the view to the parent on
 * request, and then calls bind. bind looks up the two child views by id and throws a
 * NullPointerException naming the first one that is missing.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.dorvivia.bandbond.R;

public final class IncludableCommentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView commentList;

  /**
   * The root itself, so this field and getRoot() hold the same object.
   */
  @NonNull
  public final ConstraintLayout commentListContainer;

  @NonNull
  public final TextView txtComment;

  private IncludableCommentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView commentList, @NonNull ConstraintLayout commentListContainer,
      @NonNull TextView txtComment) {
    this.rootView = rootView;
    this.commentList = commentList;
    this.commentListContainer = commentListContainer;
    this.txtComment = txtComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludableCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludableCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind expects; with
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.includable_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludableCommentListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing
    int id;
    missingId: {
      id = R.id.commentList;
      RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      // The container is not looked up: the root view is cast to ConstraintLayout and used
      // directly, so this step cannot fail with a missing id.
      ConstraintLayout commentListContainer = (ConstraintLayout) rootView;

      id = R.id.txtComment;
      TextView txtComment = ViewBindings.findChildViewById(rootView, id);
      if (txtComment == null) {
        break missingId;
      }

      // The first and third arguments are the same root view.
      return new IncludableCommentListBinding((ConstraintLayout) rootView, commentList,
          commentListContainer, txtComment);
    }
    // getResourceName gives the full name of the id that was not found, in the form
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
