/*
 * Binds the link-card layout, R.layout.includable_link, to seven typed child views plus its
 * ConstraintLayout root. inflate creates the views, optionally attaches them, and then calls bind.
 * bind performs the lookups in the order the fields are declared and builds the object only after
 * all seven succeed. All fields are final, so the view references found at bind time stay the same
 * for the object's life.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import se.dorvivia.bandbond.R;

public final class IncludableLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDeleteLink;

  @NonNull
  public final LinearLayout grpLinkImage;

  @NonNull
  public final MaterialCardView linkCard;

  @NonNull
  public final ImageView linkImage;

  @NonNull
  public final ProgressBar smallLoadingSpinner;

  @NonNull
  public final TextView txtLinkHeader;

  @NonNull
  public final TextView txtLinkSubHeader;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private IncludableLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDeleteLink, @NonNull LinearLayout grpLinkImage,
      @NonNull MaterialCardView linkCard, @NonNull ImageView linkImage,
      @NonNull ProgressBar smallLoadingSpinner, @NonNull TextView txtLinkHeader,
      @NonNull TextView txtLinkSubHeader) {
    this.rootView = rootView;
    this.btnDeleteLink = btnDeleteLink;
    this.grpLinkImage = grpLinkImage;
    this.linkCard = linkCard;
    this.linkImage = linkImage;
    this.smallLoadingSpinner = smallLoadingSpinner;
    this.txtLinkHeader = txtLinkHeader;
    this.txtLinkSubHeader = txtLinkSubHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludableLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always given false and the add is done here, so whether the view ends up
   * attached depends only on attachToParent. The binding is returned either way, never the parent.
   */
  @NonNull
  public static IncludableLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.includable_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludableLinkBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error can name the missing one.
    int id;
    // Each step stores the id before the lookup, so leaving the block early leaves id naming the
    // absent view. With btnDeleteLink and grpLinkImage present but linkCard absent, the exception
    // names linkCard and the later four ids are never searched.
    missingId: {
      id = R.id.btnDeleteLink;
      ImageView btnDeleteLink = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteLink == null) {
        break missingId;
      }

      id = R.id.grpLinkImage;
      LinearLayout grpLinkImage = ViewBindings.findChildViewById(rootView, id);
      if (grpLinkImage == null) {
        break missingId;
      }

      id = R.id.linkCard;
      MaterialCardView linkCard = ViewBindings.findChildViewById(rootView, id);
      if (linkCard == null) {
        break missingId;
      }

      id = R.id.linkImage;
      ImageView linkImage = ViewBindings.findChildViewById(rootView, id);
      if (linkImage == null) {
        break missingId;
      }

      id = R.id.smallLoadingSpinner;
      ProgressBar smallLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (smallLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.txtLinkHeader;
      TextView txtLinkHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtLinkHeader == null) {
        break missingId;
      }

      id = R.id.txtLinkSubHeader;
      TextView txtLinkSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtLinkSubHeader == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null; the root cast still needs a
      // ConstraintLayout.
      return new IncludableLinkBinding((ConstraintLayout) rootView, btnDeleteLink, grpLinkImage,
          linkCard, linkImage, smallLoadingSpinner, txtLinkHeader, txtLinkSubHeader);
    }
    // getResourceName turns the failed integer id into its package-qualified name for the message,
    // and it throws Resources.NotFoundException if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
