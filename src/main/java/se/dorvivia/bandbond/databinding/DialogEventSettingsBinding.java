/*
 * Holds the views of the dialog_event_settings layout using plain view binding: three CardView
 * buttons and one TextView under a ConstraintLayout root. Both inflate overloads inflate the
 * layout and pass the resulting root to bind. bind looks up each required view by ID in a fixed
 * order and builds the object only when all four are found; otherwise it throws a
 * NullPointerException that names the missing resource. The root must be a ConstraintLayout,
 * because bind casts it to that type.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.dorvivia.bandbond.R;

public final class DialogEventSettingsBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnEventClose;

  @NonNull
  public final CardView btnEventNotifications;

  @NonNull
  public final TextView btnEventNotificationsText;

  @NonNull
  public final CardView btnEventUnSave;

  private DialogEventSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnEventClose, @NonNull CardView btnEventNotifications,
      @NonNull TextView btnEventNotificationsText, @NonNull CardView btnEventUnSave) {
    this.rootView = rootView;
    this.btnEventClose = btnEventClose;
    this.btnEventNotifications = btnEventNotifications;
    this.btnEventNotificationsText = btnEventNotificationsText;
    this.btnEventUnSave = btnEventUnSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEventSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout is inflated detached, and its root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEventSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; attaching is done by hand below. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_event_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEventSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a failed lookup breaks out with id still set to the ID it was looking for,
    // so one error path serves all four views. For example, if btnEventNotifications is absent, id
    // equals R.id.btnEventNotifications when control reaches the message.
    missingId: {
      id = R.id.btnEventClose;
      CardView btnEventClose = ViewBindings.findChildViewById(rootView, id);
      if (btnEventClose == null) {
        break missingId;
      }

      id = R.id.btnEventNotifications;
      CardView btnEventNotifications = ViewBindings.findChildViewById(rootView, id);
      if (btnEventNotifications == null) {
        break missingId;
      }

      id = R.id.btnEventNotificationsText;
      TextView btnEventNotificationsText = ViewBindings.findChildViewById(rootView, id);
      if (btnEventNotificationsText == null) {
        break missingId;
      }

      id = R.id.btnEventUnSave;
      CardView btnEventUnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnEventUnSave == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new DialogEventSettingsBinding((ConstraintLayout) rootView, btnEventClose,
          btnEventNotifications, btnEventNotificationsText, btnEventUnSave);
    }
    // Turns the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
