/*
 * Binds the list_item_band_profile_event_release layout to final fields that are found once by id.
 * These are the release image, the arrow icon, and the album and release-date text views with
 * their headers. inflate turns the layout into views and calls bind, which checks the six required
 * children in order. The binding is built only if all six exist; otherwise bind throws, naming the
 * first absent id. getRoot yields the top ConstraintLayout.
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

public final class ListItemBandProfileEventReleaseBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the public fields are children inside this layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView releaseDateHeader;

  @NonNull
  public final ImageView releaseImage;

  @NonNull
  public final TextView txtAlbumHeader;

  @NonNull
  public final TextView txtAlbumName;

  @NonNull
  public final TextView txtReleaseDate;

  /**
   * Only bind calls this, so every field holds a view that was found and is non-null.
   */
  private ListItemBandProfileEventReleaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgArrow, @NonNull TextView releaseDateHeader,
      @NonNull ImageView releaseImage, @NonNull TextView txtAlbumHeader,
      @NonNull TextView txtAlbumName, @NonNull TextView txtReleaseDate) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.releaseDateHeader = releaseDateHeader;
    this.releaseImage = releaseImage;
    this.txtAlbumHeader = txtAlbumHeader;
    this.txtAlbumName = txtAlbumName;
    this.txtReleaseDate = txtReleaseDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBandProfileEventReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the row detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBandProfileEventReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then attaches by hand, so bind receives the row itself rather
    // than the parent. Calling this with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_band_profile_event_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBandProfileEventReleaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labelled block: a null lookup jumps past the return to the error path, and id keeps the
    // value that failed.
    missingId: {
      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.releaseDateHeader;
      TextView releaseDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (releaseDateHeader == null) {
        break missingId;
      }

      id = R.id.releaseImage;
      ImageView releaseImage = ViewBindings.findChildViewById(rootView, id);
      if (releaseImage == null) {
        break missingId;
      }

      id = R.id.txtAlbumHeader;
      TextView txtAlbumHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtAlbumHeader == null) {
        break missingId;
      }

      id = R.id.txtAlbumName;
      TextView txtAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (txtAlbumName == null) {
        break missingId;
      }

      id = R.id.txtReleaseDate;
      TextView txtReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (txtReleaseDate == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ListItemBandProfileEventReleaseBinding((ConstraintLayout) rootView, imgArrow,
          releaseDateHeader, releaseImage, txtAlbumHeader, txtAlbumName, txtReleaseDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying its resource name, never as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
