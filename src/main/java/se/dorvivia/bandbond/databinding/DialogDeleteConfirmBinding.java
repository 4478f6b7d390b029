/*
 * Wraps the delete-confirmation dialog layout, which has three buttons (cancel, unfollow band,
 * unfollow members) and two text views. inflate loads the layout and always passes its root to
 * bind. bind looks up the five views in a fixed order and stops at the first one missing,
 * reporting that view's resource name. A binding is therefore only built when all five views
 * exist.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.dorvivia.bandbond.R;

public final class DialogDeleteConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnUnfollowBand;

  @NonNull
  public final Button btnUnfollowMembers;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUnfollow;

  private DialogDeleteConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnUnfollowBand, @NonNull Button btnUnfollowMembers,
      @NonNull TextView txtTitle, @NonNull TextView txtUnfollow) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUnfollowBand = btnUnfollowBand;
    this.btnUnfollowMembers = btnUnfollowMembers;
    this.txtTitle = txtTitle;
    this.txtUnfollow = txtUnfollow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller adds the root, for example as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so bind receives the layout root itself; attaching is done
    // separately. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_delete_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps to one shared error path, with id left at the view that failed. For
    // example, if both unfollow buttons are found but txtTitle is not, id is R.id.txtTitle, the
    // buttons already found are discarded, and the message names txtTitle.
    missingId: {
      // Lookups run in this order, so when several views are missing the error names the first
      // absent one in this sequence.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnUnfollowBand;
      Button btnUnfollowBand = ViewBindings.findChildViewById(rootView, id);
      if (btnUnfollowBand == null) {
        break missingId;
      }

      id = R.id.btnUnfollowMembers;
      Button btnUnfollowMembers = ViewBindings.findChildViewById(rootView, id);
      if (btnUnfollowMembers == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtUnfollow;
      TextView txtUnfollow = ViewBindings.findChildViewById(rootView, id);
      if (txtUnfollow == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogDeleteConfirmBinding((ConstraintLayout) rootView, btnCancel, btnUnfollowBand,
          btnUnfollowMembers, txtTitle, txtUnfollow);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
