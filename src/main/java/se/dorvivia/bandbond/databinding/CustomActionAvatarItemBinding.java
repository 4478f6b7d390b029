/*
 * Wraps the custom action avatar layout. inflate loads the layout and always passes its root to
 * bind. bind looks up the avatar image and the badge image by id and keeps both with the root. It
 * stops at the first missing view and throws with that view's resource name, so a binding is only
 * returned when both views exist.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.dorvivia.bandbond.R;

public final class CustomActionAvatarItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgUserAvatar;

  @NonNull
  public final ImageView imgUserAvatarBadge;

  private CustomActionAvatarItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgUserAvatar, @NonNull ImageView imgUserAvatarBadge) {
    this.rootView = rootView;
    this.imgUserAvatar = imgUserAvatar;
    this.imgUserAvatarBadge = imgUserAvatarBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActionAvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the root to a parent
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActionAvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that bind receives the layout's own root rather than
    // the parent, then attaches by hand if asked. With attachToParent true and a null parent,
    // addView throws.
    View root = inflater.inflate(R.layout.custom_action_avatar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActionAvatarItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to a single error path, and id still holds the last id tried.
    // For example, if the avatar is found but the badge is not, id is R.id.imgUserAvatarBadge when
    // the block exits, and the message names that view.
    missingId: {
      id = R.id.imgUserAvatar;
      ImageView imgUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgUserAvatar == null) {
        break missingId;
      }

      id = R.id.imgUserAvatarBadge;
      ImageView imgUserAvatarBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgUserAvatarBadge == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CustomActionAvatarItemBinding((ConstraintLayout) rootView, imgUserAvatar,
          imgUserAvatarBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
