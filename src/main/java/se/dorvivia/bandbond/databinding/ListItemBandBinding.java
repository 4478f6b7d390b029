/*
 * Gives typed, non-null references to the views of the list_item_band layout, so callers avoid
 * repeated id lookups. Either inflate overload builds the view tree from that layout and hands it
 * to bind. bind finds each required child by id, wraps the included player controller in its own
 * IncludablePlayerControllerBinding, and creates the instance only when every view is present. A
 * missing view stops binding with an exception that names the absent id. getRoot returns the top
 * ConstraintLayout so the row can be placed in a list or parent.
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

public final class ListItemBandBinding implements ViewBinding {
  /**
   * Private behind getRoot, which is the ViewBinding entry point for the row's top view; every
   * other field is a child inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View clickAreaAdd;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ConstraintLayout foreground;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final ImageView imgVerified;

  /**
   * Nested binding for the included player controller layout; its child views are reached through
   * this object rather than through this class.
   */
  @NonNull
  public final IncludablePlayerControllerBinding playerController;

  @NonNull
  public final TextView txtLabelOne;

  /**
   * Private so that only bind creates instances, and bind calls it only after all eight child
   * lookups have succeeded.
   */
  private ListItemBandBinding(@NonNull ConstraintLayout rootView, @NonNull View clickAreaAdd,
      @NonNull View dividerBottom, @NonNull ConstraintLayout foreground, @NonNull ImageView imgAdd,
      @NonNull ImageView imgProfile, @NonNull ImageView imgVerified,
      @NonNull IncludablePlayerControllerBinding playerController,
      @NonNull TextView txtLabelOne) {
    this.rootView = rootView;
    this.clickAreaAdd = clickAreaAdd;
    this.dividerBottom = dividerBottom;
    this.foreground = foreground;
    this.imgAdd = imgAdd;
    this.imgProfile = imgProfile;
    this.imgVerified = imgVerified;
    this.playerController = playerController;
    this.txtLabelOne = txtLabelOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's XML layout params are not resolved against a container, and the
    // view stays detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached and added by hand, so root is always the row view itself;
    // passing true to inflate would make it return the parent instead. If attachToParent is true
    // but parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.list_item_band, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block to the throw below, with id still holding
    // the id that failed. Success returns from inside, so when several views are missing the
    // lookup order decides which one is reported; for example, if imgAdd and imgProfile are both
    // absent, imgAdd is named.
    missingId: {
      id = R.id.clickAreaAdd;
      View clickAreaAdd = ViewBindings.findChildViewById(rootView, id);
      if (clickAreaAdd == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.foreground;
      ConstraintLayout foreground = ViewBindings.findChildViewById(rootView, id);
      if (foreground == null) {
        break missingId;
      }

      id = R.id.imgAdd;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.imgVerified;
      ImageView imgVerified = ViewBindings.findChildViewById(rootView, id);
      if (imgVerified == null) {
        break missingId;
      }

      id = R.id.playerController;
      View playerController = ViewBindings.findChildViewById(rootView, id);
      if (playerController == null) {
        break missingId;
      }
      // Binding the included view checks that layout's own required children and can fail there as
      // well.
      IncludablePlayerControllerBinding binding_playerController = IncludablePlayerControllerBinding.bind(playerController);

      id = R.id.txtLabelOne;
      TextView txtLabelOne = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelOne == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ListItemBandBinding((ConstraintLayout) rootView, clickAreaAdd, dividerBottom,
          foreground, imgAdd, imgProfile, imgVerified, binding_playerController, txtLabelOne);
    }
    // Converts the numeric id into its package:type/name resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
