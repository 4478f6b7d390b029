/*
 * Wraps a view_preview_player layout whose ConstraintLayout root has ten required children: two
 * TextViews for song and band name, two ProgressBars, three ImageViews and three plain Views.
 * inflate builds the tree and passes its root to bind. bind resolves the children by id in the
 * order the fields are declared and builds the binding only when every one exists. Otherwise the
 * first missing id is reported in a NullPointerException.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.dorvivia.bandbond.R;

public final class ViewPreviewPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so bind checks just that something exists under this id; callers get no
   * widget-specific methods on it.
   */
  @NonNull
  public final View clickAreaSpotify;

  @NonNull
  public final ImageView closePlayer;

  /**
   * Also a plain View. Its class is never checked, only its presence beneath the root.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgSpotify;

  @NonNull
  public final TextView playerBandName;

  @NonNull
  public final ProgressBar playerBuffer;

  @NonNull
  public final ImageView playerController;

  @NonNull
  public final View playerControllerClickArea;

  @NonNull
  public final ProgressBar playerProgressBar;

  @NonNull
  public final TextView playerSongName;

  private ViewPreviewPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View clickAreaSpotify, @NonNull ImageView closePlayer, @NonNull View divider,
      @NonNull ImageView imgSpotify, @NonNull TextView playerBandName,
      @NonNull ProgressBar playerBuffer, @NonNull ImageView playerController,
      @NonNull View playerControllerClickArea, @NonNull ProgressBar playerProgressBar,
      @NonNull TextView playerSongName) {
    this.rootView = rootView;
    this.clickAreaSpotify = clickAreaSpotify;
    this.closePlayer = closePlayer;
    this.divider = divider;
    this.imgSpotify = imgSpotify;
    this.playerBandName = playerBandName;
    this.playerBuffer = playerBuffer;
    this.playerController = playerController;
    this.playerControllerClickArea = playerControllerClickArea;
    this.playerProgressBar = playerProgressBar;
    this.playerSongName = playerSongName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPreviewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPreviewPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the ConstraintLayout root itself for bind. attachToParent true
    // then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_preview_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPreviewPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The ten lookups run in field order, and each null jumps straight past the return. For
    // example, with playerBuffer and playerSongName both absent, id holds R.id.playerBuffer and
    // only that name appears in the error.
    missingId: {
      id = R.id.clickAreaSpotify;
      View clickAreaSpotify = ViewBindings.findChildViewById(rootView, id);
      if (clickAreaSpotify == null) {
        break missingId;
      }

      id = R.id.closePlayer;
      ImageView closePlayer = ViewBindings.findChildViewById(rootView, id);
      if (closePlayer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgSpotify;
      ImageView imgSpotify = ViewBindings.findChildViewById(rootView, id);
      if (imgSpotify == null) {
        break missingId;
      }

      id = R.id.playerBandName;
      TextView playerBandName = ViewBindings.findChildViewById(rootView, id);
      if (playerBandName == null) {
        break missingId;
      }

      id = R.id.playerBuffer;
      // findChildViewById is generic, so ProgressBar is inferred from this assignment. A view of
      // another class under this id fails with ClassCastException on this line, not at the
      // constructor.
      ProgressBar playerBuffer = ViewBindings.findChildViewById(rootView, id);
      if (playerBuffer == null) {
        break missingId;
      }

      id = R.id.playerController;
      ImageView playerController = ViewBindings.findChildViewById(rootView, id);
      if (playerController == null) {
        break missingId;
      }

      id = R.id.playerControllerClickArea;
      View playerControllerClickArea = ViewBindings.findChildViewById(rootView, id);
      if (playerControllerClickArea == null) {
        break missingId;
      }

      id = R.id.playerProgressBar;
      ProgressBar playerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (playerProgressBar == null) {
        break missingId;
      }

      id = R.id.playerSongName;
      TextView playerSongName = ViewBindings.findChildViewById(rootView, id);
      if (playerSongName == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. Every child passed here has already been checked for
      // null, so the constructor stores them without further checks.
      return new ViewPreviewPlayerBinding((ConstraintLayout) rootView, clickAreaSpotify, closePlayer,
          divider, imgSpotify, playerBandName, playerBuffer, playerController,
          playerControllerClickArea, playerProgressBar, playerSongName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
