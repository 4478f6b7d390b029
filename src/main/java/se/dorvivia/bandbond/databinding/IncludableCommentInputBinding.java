/*
 * View binding for the includable_comment_input layout, holding nine child views and the root
 * ConstraintLayout. inflate builds the view tree without attaching it, adds it to the parent on
 * request, and then calls bind. bind looks up each required view by id in a fixed order and
 * constructs the binding only when all nine are found. If one is missing, it throws a
 * NullPointerException naming the first id that failed, and later views are not checked.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.dorvivia.bandbond.R;

public final class IncludableCommentInputBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, so callers get the root typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCancelEdit;

  @NonNull
  public final ImageView btnSendComment;

  @NonNull
  public final EditText edtTxtCommentInput;

  @NonNull
  public final Group grpAnonCommenter;

  @NonNull
  public final Group grpComment;

  @NonNull
  public final ImageView imgUserAvatar;

  @NonNull
  public final TextView txtAnonCommenter;

  @NonNull
  public final TextView txtLinkSignUp;

  @NonNull
  public final TextView txtUsername;

  private IncludableCommentInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCancelEdit, @NonNull ImageView btnSendComment,
      @NonNull EditText edtTxtCommentInput, @NonNull Group grpAnonCommenter,
      @NonNull Group grpComment, @NonNull ImageView imgUserAvatar,
      @NonNull TextView txtAnonCommenter, @NonNull TextView txtLinkSignUp,
      @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.btnCancelEdit = btnCancelEdit;
    this.btnSendComment = btnSendComment;
    this.edtTxtCommentInput = edtTxtCommentInput;
    this.grpAnonCommenter = grpAnonCommenter;
    this.grpComment = grpComment;
    this.imgUserAvatar = imgUserAvatar;
    this.txtAnonCommenter = txtAnonCommenter;
    this.txtLinkSignUp = txtLinkSignUp;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludableCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated without parent layout parameters and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludableCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // the parent, which is the view bind needs; attaching happens separately below.
    View root = inflater.inflate(R.layout.includable_comment_input, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludableCommentInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that was
      // not found.
      id = R.id.btnCancelEdit;
      // findChildViewById searches the descendants of rootView for this id and yields null when
      // none matches.
      ImageView btnCancelEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelEdit == null) {
        break missingId;
      }

      id = R.id.btnSendComment;
      ImageView btnSendComment = ViewBindings.findChildViewById(rootView, id);
      if (btnSendComment == null) {
        break missingId;
      }

      id = R.id.edtTxtCommentInput;
      EditText edtTxtCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtCommentInput == null) {
        break missingId;
      }

      id = R.id.grpAnonCommenter;
      Group grpAnonCommenter = ViewBindings.findChildViewById(rootView, id);
      if (grpAnonCommenter == null) {
        break missingId;
      }

      id = R.id.grpComment;
      Group grpComment = ViewBindings.findChildViewById(rootView, id);
      if (grpComment == null) {
        break missingId;
      }

      id = R.id.imgUserAvatar;
      ImageView imgUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgUserAvatar == null) {
        break missingId;
      }

      id = R.id.txtAnonCommenter;
      TextView txtAnonCommenter = ViewBindings.findChildViewById(rootView, id);
      if (txtAnonCommenter == null) {
        break missingId;
      }

      id = R.id.txtLinkSignUp;
      TextView txtLinkSignUp = ViewBindings.findChildViewById(rootView, id);
      if (txtLinkSignUp == null) {
        break missingId;
      }

      id = R.id.txtUsername;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; rootView is cast to ConstraintLayout, so the
      // layout's root must be one.
      return new IncludableCommentInputBinding((ConstraintLayout) rootView, btnCancelEdit,
          btnSendComment, edtTxtCommentInput, grpAnonCommenter, grpComment, imgUserAvatar,
          txtAnonCommenter, txtLinkSignUp, txtUsername);
    }
    // getResourceName turns the int id into its full name, in the form package:id/name, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never returned half-filled: a layout lacking a required view fails here at
    // bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
