/*
 * Binds the dialog_update_profile_images layout with view binding: Cancel, Remove and Update
 * Buttons plus a title TextView under a ConstraintLayout root. inflate produces the root view and
 * hands it to bind. bind checks the four IDs in turn and either returns a fully populated instance
 * or throws naming the first missing view. getRoot returns the root that bind received.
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

public final class DialogUpdateProfileImagesBinding implements ViewBinding {
  /**
   * The root that bind received, kept private; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnRemove;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final TextView txtTitle;

  private DialogUpdateProfileImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnRemove, @NonNull Button btnUpdate,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRemove = btnRemove;
    this.btnUpdate = btnUpdate;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateProfileImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns a detached layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateProfileImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout's own root as the return value; when
    // attachToParent is true, parent is required for addView.
    View root = inflater.inflate(R.layout.dialog_update_profile_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateProfileImagesBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the constructor call with id still set to the failing view, so
    // the shared error code after the block reports it.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      Button btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; it fails with ClassCastException if the root is
      // not a ConstraintLayout.
      return new DialogUpdateProfileImagesBinding((ConstraintLayout) rootView, btnCancel, btnRemove,
          btnUpdate, txtTitle);
    }
    // Resolves the missing ID to its name, e.g. a missing btnRemove reports the resource name for
    // R.id.btnRemove.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
