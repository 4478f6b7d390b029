/*
 * Wraps the interaction-bar layout. inflate builds the view tree from
 * R.layout.includable_grid_item_interaction_bar and hands its root to bind. bind looks up the two
 * text views by id and returns an instance that holds them together with the ConstraintLayout
 * root. If a child id is missing, bind throws instead of returning a partial object, so every
 * public field is non-null once an instance exists.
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

public final class IncludableGridItemInteractionBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtSmallComment;

  @NonNull
  public final TextView txtSmallLikes;

  private IncludableGridItemInteractionBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtSmallComment, @NonNull TextView txtSmallLikes) {
    this.rootView = rootView;
    this.txtSmallComment = txtSmallComment;
    this.txtSmallLikes = txtSmallLikes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludableGridItemInteractionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludableGridItemInteractionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params while the add happens
    // separately below; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.includable_grid_item_interaction_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludableGridItemInteractionBarBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.txtSmallComment;
      TextView txtSmallComment = ViewBindings.findChildViewById(rootView, id);
      if (txtSmallComment == null) {
        break missingId;
      }

      id = R.id.txtSmallLikes;
      TextView txtSmallLikes = ViewBindings.findChildViewById(rootView, id);
      if (txtSmallLikes == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new IncludableGridItemInteractionBarBinding((ConstraintLayout) rootView,
          txtSmallComment, txtSmallLikes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
