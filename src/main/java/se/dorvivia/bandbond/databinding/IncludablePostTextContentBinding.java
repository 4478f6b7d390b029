/*
 * Binds the includable_post_text_content layout: a header, the post text, a "more" label and a
 * separate click area view, all direct references that are found once. Either inflate overload
 * inflates the layout and hands its root to bind. bind finds the four children by ID in a fixed
 * order and throws at the first missing one, naming its resource. The root must be a
 * ConstraintLayout, since the constructor call casts it.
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

public final class IncludablePostTextContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View clickAreaPostMore;

  @NonNull
  public final TextView contentHeader;

  @NonNull
  public final TextView postMore;

  @NonNull
  public final TextView postText;

  private IncludablePostTextContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View clickAreaPostMore, @NonNull TextView contentHeader,
      @NonNull TextView postMore, @NonNull TextView postText) {
    this.rootView = rootView;
    this.clickAreaPostMore = clickAreaPostMore;
    this.contentHeader = contentHeader;
    this.postMore = postMore;
    this.postText = postText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludablePostTextContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no parent layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludablePostTextContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout's root; a non-null parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.includable_post_text_content, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludablePostTextContentBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block and reaches the throw, with id still holding the
    // missing view's ID.
    missingId: {
      id = R.id.clickAreaPostMore;
      View clickAreaPostMore = ViewBindings.findChildViewById(rootView, id);
      if (clickAreaPostMore == null) {
        break missingId;
      }

      id = R.id.contentHeader;
      TextView contentHeader = ViewBindings.findChildViewById(rootView, id);
      if (contentHeader == null) {
        break missingId;
      }

      id = R.id.postMore;
      TextView postMore = ViewBindings.findChildViewById(rootView, id);
      if (postMore == null) {
        break missingId;
      }

      id = R.id.postText;
      TextView postText = ViewBindings.findChildViewById(rootView, id);
      if (postText == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new IncludablePostTextContentBinding((ConstraintLayout) rootView, clickAreaPostMore,
          contentHeader, postMore, postText);
    }
    // Converts the failed ID into its resource name for the message, for example one ending in
    // id/postMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
