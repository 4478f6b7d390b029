/*
 * Binds the post-row-link layout, R.layout.includable_post_row_link, to two plain Views, a logo
 * image and a header text under a ConstraintLayout root. inflate creates the view tree and hands
 * its root to bind. bind looks up the four children in order and returns an instance only when all
 * of them exist. border and iconBackground are typed as View, so a view of any class with those
 * ids satisfies the lookup.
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

public final class IncludablePostRowLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final View iconBackground;

  @NonNull
  public final ImageView imgEventLinkLogo;

  @NonNull
  public final TextView txtEventLinkHeader;

  /**
   * Private, so every instance passes through bind's checks first.
   */
  private IncludablePostRowLinkBinding(@NonNull ConstraintLayout rootView, @NonNull View border,
      @NonNull View iconBackground, @NonNull ImageView imgEventLinkLogo,
      @NonNull TextView txtEventLinkHeader) {
    this.rootView = rootView;
    this.border = border;
    this.iconBackground = iconBackground;
    this.imgEventLinkLogo = imgEventLinkLogo;
    this.txtEventLinkHeader = txtEventLinkHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludablePostRowLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludablePostRowLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the inflated root layout params from it even when the root is not
    // attached.
    View root = inflater.inflate(R.layout.includable_post_row_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludablePostRowLinkBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error can name the missing one.
    int id;
    // id is reassigned before each lookup, so the exception after the block names the view that
    // failed. If border and iconBackground exist but imgEventLinkLogo does not, the message names
    // imgEventLinkLogo and txtEventLinkHeader is never searched.
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.iconBackground;
      View iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      id = R.id.imgEventLinkLogo;
      ImageView imgEventLinkLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgEventLinkLogo == null) {
        break missingId;
      }

      id = R.id.txtEventLinkHeader;
      TextView txtEventLinkHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtEventLinkHeader == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check; a root of a different class throws
      // ClassCastException even after all four views were found.
      return new IncludablePostRowLinkBinding((ConstraintLayout) rootView, border, iconBackground,
          imgEventLinkLogo, txtEventLinkHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
