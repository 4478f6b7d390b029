/*
 * Binds the fragment_events_shows layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which looks up fifteen views by id and passes them, with the root, to the
 * private constructor. bind either returns a binding with every field set or throws a
 * NullPointerException naming the first id it could not find, so callers never get a partly filled
 * binding. All fields are final and set once, so a binding stays tied to the one view tree it was
 * built from, and inflating again needs a new binding.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import se.dorvivia.bandbond.R;

public final class FragmentEventsShowsBinding implements ViewBinding {
  /**
   * The inflated layout root; it is private and reached only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialRadioButton btnAllBandsRelease;

  @NonNull
  public final MaterialRadioButton btnAllLocations;

  /**
   * Typed as a LinearLayout rather than a Button, so bind throws a ClassCastException on
   * assignment if the layout gives this id to another kind of view.
   */
  @NonNull
  public final LinearLayout btnEditLocations;

  @NonNull
  public final MaterialRadioButton btnMyBondsRelease;

  @NonNull
  public final MaterialRadioButton btnMyLocations;

  @NonNull
  public final Button btnTrackingSettings;

  @NonNull
  public final ImageView editImage;

  /**
   * A ConstraintLayout Group holds no child views; it refers to other views by id, and visibility
   * set on it applies to all of them together.
   */
  @NonNull
  public final Group grpNoLocations;

  @NonNull
  public final RecyclerView listReleases;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final RadioGroup showRadioGrpBands;

  @NonNull
  public final RadioGroup showRadioGrpLocation;

  @NonNull
  public final MaterialTextView txtEditYourLocation;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final TextView txtNoTracking;

  private FragmentEventsShowsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialRadioButton btnAllBandsRelease, @NonNull MaterialRadioButton btnAllLocations,
      @NonNull LinearLayout btnEditLocations, @NonNull MaterialRadioButton btnMyBondsRelease,
      @NonNull MaterialRadioButton btnMyLocations, @NonNull Button btnTrackingSettings,
      @NonNull ImageView editImage, @NonNull Group grpNoLocations,
      @NonNull RecyclerView listReleases, @NonNull ProgressBar loadingSpinner,
      @NonNull RadioGroup showRadioGrpBands, @NonNull RadioGroup showRadioGrpLocation,
      @NonNull MaterialTextView txtEditYourLocation, @NonNull TextView txtEmpty,
      @NonNull TextView txtNoTracking) {
    this.rootView = rootView;
    this.btnAllBandsRelease = btnAllBandsRelease;
    this.btnAllLocations = btnAllLocations;
    this.btnEditLocations = btnEditLocations;
    this.btnMyBondsRelease = btnMyBondsRelease;
    this.btnMyLocations = btnMyLocations;
    this.btnTrackingSettings = btnTrackingSettings;
    this.editImage = editImage;
    this.grpNoLocations = grpNoLocations;
    this.listReleases = listReleases;
    this.loadingSpinner = loadingSpinner;
    this.showRadioGrpBands = showRadioGrpBands;
    this.showRadioGrpLocation = showRadioGrpLocation;
    this.txtEditYourLocation = txtEditYourLocation;
    this.txtEmpty = txtEmpty;
    this.txtNoTracking = txtNoTracking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching; without a parent the inflater drops the layout_
   * width, height and margin attributes of the root element.
   */
  @NonNull
  public static FragmentEventsShowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsShowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here: with true the inflater would return the parent instead of the new
    // root, and bind would then search the wrong view. Adding the root by hand below keeps root
    // pointing at the inflated layout.
    View root = inflater.inflate(R.layout.fragment_events_shows, parent, false);
    // Requires a non-null parent when attachToParent is true; with a null parent this line throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsShowsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // break missingId skips the return and falls through to the throw below, with id still holding
    // the lookup that failed. Example: if listReleases is absent, the eight lookups before it
    // succeed, id equals R.id.listReleases when the break runs, and the message names that id. The
    // order of lookups only decides which missing id is reported first.
    missingId: {
      id = R.id.btnAllBandsRelease;
      // findChildViewById searches the children of rootView and their descendants but not rootView
      // itself, and returns null when no view has the id; the result is cast to the declared type
      // on assignment.
      MaterialRadioButton btnAllBandsRelease = ViewBindings.findChildViewById(rootView, id);
      if (btnAllBandsRelease == null) {
        break missingId;
      }

      id = R.id.btnAllLocations;
      MaterialRadioButton btnAllLocations = ViewBindings.findChildViewById(rootView, id);
      if (btnAllLocations == null) {
        break missingId;
      }

      id = R.id.btnEditLocations;
      LinearLayout btnEditLocations = ViewBindings.findChildViewById(rootView, id);
      if (btnEditLocations == null) {
        break missingId;
      }

      id = R.id.btnMyBondsRelease;
      MaterialRadioButton btnMyBondsRelease = ViewBindings.findChildViewById(rootView, id);
      if (btnMyBondsRelease == null) {
        break missingId;
      }

      id = R.id.btnMyLocations;
      MaterialRadioButton btnMyLocations = ViewBindings.findChildViewById(rootView, id);
      if (btnMyLocations == null) {
        break missingId;
      }

      id = R.id.btnTrackingSettings;
      Button btnTrackingSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnTrackingSettings == null) {
        break missingId;
      }

      id = R.id.editImage;
      ImageView editImage = ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.grpNoLocations;
      Group grpNoLocations = ViewBindings.findChildViewById(rootView, id);
      if (grpNoLocations == null) {
        break missingId;
      }

      id = R.id.listReleases;
      RecyclerView listReleases = ViewBindings.findChildViewById(rootView, id);
      if (listReleases == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.showRadioGrpBands;
      RadioGroup showRadioGrpBands = ViewBindings.findChildViewById(rootView, id);
      if (showRadioGrpBands == null) {
        break missingId;
      }

      id = R.id.showRadioGrpLocation;
      RadioGroup showRadioGrpLocation = ViewBindings.findChildViewById(rootView, id);
      if (showRadioGrpLocation == null) {
        break missingId;
      }

      id = R.id.txtEditYourLocation;
      MaterialTextView txtEditYourLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtEditYourLocation == null) {
        break missingId;
      }

      id = R.id.txtEmpty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txtNoTracking;
      TextView txtNoTracking = ViewBindings.findChildViewById(rootView, id);
      if (txtNoTracking == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; passing any other view to bind
      // fails here with a ClassCastException, after all fifteen lookups have succeeded.
      return new FragmentEventsShowsBinding((ConstraintLayout) rootView, btnAllBandsRelease,
          btnAllLocations, btnEditLocations, btnMyBondsRelease, btnMyLocations, btnTrackingSettings,
          editImage, grpNoLocations, listReleases, loadingSpinner, showRadioGrpBands,
          showRadioGrpLocation, txtEditYourLocation, txtEmpty, txtNoTracking);
    }
    // Turns the numeric id into its full name, in the form se.dorvivia.bandbond:id/txtEmpty, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so a caller that wants to handle a
    // missing view has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
