/*
 * Binds the includable_small_info_bar layout, which has two icons and a text label, so callers can
 * reach them without repeated lookups. The inflate overloads inflate the layout and pass its root
 * to bind. bind can also be used on a root that is already inflated. It resolves infoIcon,
 * smallInfoIcon and smallInfoText in that order. The first one that is missing stops the method
 * with a NullPointerException naming that ID.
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

public final class IncludableSmallInfoBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ImageView smallInfoIcon;

  @NonNull
  public final TextView smallInfoText;

  private IncludableSmallInfoBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView infoIcon, @NonNull ImageView smallInfoIcon,
      @NonNull TextView smallInfoText) {
    this.rootView = rootView;
    this.infoIcon = infoIcon;
    this.smallInfoIcon = smallInfoIcon;
    this.smallInfoText = smallInfoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludableSmallInfoBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so its layout params come only from the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludableSmallInfoBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, is used only for layout params; attaching is done separately below
    // so that inflate returns the layout root.
    View root = inflater.inflate(R.layout.includable_small_info_bar, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludableSmallInfoBarBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks to the throw below, and id keeps the ID that failed.
    missingId: {
      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.smallInfoIcon;
      ImageView smallInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (smallInfoIcon == null) {
        break missingId;
      }

      id = R.id.smallInfoText;
      TextView smallInfoText = ViewBindings.findChildViewById(rootView, id);
      if (smallInfoText == null) {
        break missingId;
      }

      // Reached only when all three icon and text lookups succeed; the root must be a
      // ConstraintLayout or the cast fails.
      return new IncludableSmallInfoBarBinding((ConstraintLayout) rootView, infoIcon, smallInfoIcon,
          smallInfoText);
    }
    // Looks up the resource name of the failed ID so the message names the view, for example one
    // ending in id/smallInfoText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
