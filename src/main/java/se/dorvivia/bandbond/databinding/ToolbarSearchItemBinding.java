/*
 * Wraps a toolbar_search_item layout whose ConstraintLayout root holds one required avatar
 * ImageView. inflate builds the tree and passes its root to bind. bind looks up imgUserAvatar
 * beneath the root and returns the binding, or throws a NullPointerException naming the missing
 * id.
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

public final class ToolbarSearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgUserAvatar;

  private ToolbarSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgUserAvatar) {
    this.rootView = rootView;
    this.imgUserAvatar = imgUserAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs.
    // Attaching happens afterwards through addView, so attachToParent true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.toolbar_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSearchItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block to the throw; the return inside is reached only once
    // the avatar is found.
    missingId: {
      id = R.id.imgUserAvatar;
      ImageView imgUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgUserAvatar == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws.
      return new ToolbarSearchItemBinding((ConstraintLayout) rootView, imgUserAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
