/*
 * Binds the post-header layout, R.layout.includable_post_header, to its options button, two images
 * and two text views under a ConstraintLayout root. Both inflate overloads end in bind, which
 * checks the five views in declaration order and throws at the first missing one. A returned
 * object therefore never holds a null field. The fields are final, so the references found at bind
 * time stay fixed.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.dorvivia.bandbond.R;

public final class IncludablePostHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton headerMoreOptions;

  @NonNull
  public final ImageView imgPostHeaderIcon;

  @NonNull
  public final ImageView imgVerified;

  @NonNull
  public final TextView txtHeaderSubtitle;

  @NonNull
  public final TextView txtHeaderTitle;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private IncludablePostHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton headerMoreOptions, @NonNull ImageView imgPostHeaderIcon,
      @NonNull ImageView imgVerified, @NonNull TextView txtHeaderSubtitle,
      @NonNull TextView txtHeaderTitle) {
    this.rootView = rootView;
    this.headerMoreOptions = headerMoreOptions;
    this.imgPostHeaderIcon = imgPostHeaderIcon;
    this.imgVerified = imgVerified;
    this.txtHeaderSubtitle = txtHeaderSubtitle;
    this.txtHeaderTitle = txtHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludablePostHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the view comes back unattached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludablePostHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.includable_post_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludablePostHeaderBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error can name the missing one.
    int id;
    missingId: {
      // The options control is assigned as an ImageButton, so a view with this id but an
      // incompatible class fails with ClassCastException instead of the missing-view error.
      id = R.id.headerMoreOptions;
      ImageButton headerMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (headerMoreOptions == null) {
        break missingId;
      }

      id = R.id.imgPostHeaderIcon;
      ImageView imgPostHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPostHeaderIcon == null) {
        break missingId;
      }

      id = R.id.imgVerified;
      ImageView imgVerified = ViewBindings.findChildViewById(rootView, id);
      if (imgVerified == null) {
        break missingId;
      }

      id = R.id.txtHeaderSubtitle;
      TextView txtHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.txtHeaderTitle;
      TextView txtHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. For example, if imgVerified were absent,
      // control would leave at the third check and this line would not run.
      return new IncludablePostHeaderBinding((ConstraintLayout) rootView, headerMoreOptions,
          imgPostHeaderIcon, imgVerified, txtHeaderSubtitle, txtHeaderTitle);
    }
    // The message uses the resource name rather than the raw integer, so it is readable in a crash
    // log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
