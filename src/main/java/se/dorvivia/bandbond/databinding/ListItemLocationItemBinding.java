/*
 * Holds four views of a list row under a ConstraintLayout root: an end divider, a nested
 * ConstraintLayout called foreground, an image and a label. inflate creates
 * R.layout.list_item_location_item and passes the result to bind. bind fetches the views in a
 * fixed order and stops at the first absent one, throwing a NullPointerException that names it.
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

public final class ListItemLocationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View endDivider;

  /**
   * A second ConstraintLayout, found under the root by id and kept apart from rootView.
   */
  @NonNull
  public final ConstraintLayout foreground;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView label;

  private ListItemLocationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View endDivider, @NonNull ConstraintLayout foreground, @NonNull ImageView img,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.endDivider = endDivider;
    this.foreground = foreground;
    this.img = img;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the row itself. The row is attached by
    // hand when attachToParent is set.
    View root = inflater.inflate(R.layout.list_item_location_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLocationItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. For example, if img and label are
      // both missing, the exception names img because that lookup breaks first.
      id = R.id.endDivider;
      View endDivider = ViewBindings.findChildViewById(rootView, id);
      if (endDivider == null) {
        break missingId;
      }

      id = R.id.foreground;
      ConstraintLayout foreground = ViewBindings.findChildViewById(rootView, id);
      if (foreground == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root is cast to ConstraintLayout, so a
      // layout with another root type fails here.
      return new ListItemLocationItemBinding((ConstraintLayout) rootView, endDivider, foreground,
          img, label);
    }
    // Converts the integer id held at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
