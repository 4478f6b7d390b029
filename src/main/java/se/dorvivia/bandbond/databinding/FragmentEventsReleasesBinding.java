/*
 * Plain view binding for the releases layout: bind finds the two radio buttons, their radio group,
 * the list, the loading spinner and the empty-text view under a given root by id. Lookups run in a
 * fixed order and stop at the first view not found, which is then reported by name in a
 * NullPointerException. The inflate methods create the layout and pass its root to bind, and
 * getRoot returns that root as a ConstraintLayout.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

import se.dorvivia.bandbond.R;

/**
 * Final with a private constructor, so bind is the only way to build one.
 */
public final class FragmentEventsReleasesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialRadioButton btnAllBandsRelease;

  @NonNull
  public final MaterialRadioButton btnMyBondsRelease;

  @NonNull
  public final RecyclerView listReleases;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final RadioGroup releaseRadioGrp;

  @NonNull
  public final TextView txtEmpty;

  private FragmentEventsReleasesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialRadioButton btnAllBandsRelease,
      @NonNull MaterialRadioButton btnMyBondsRelease, @NonNull RecyclerView listReleases,
      @NonNull ProgressBar loadingSpinner, @NonNull RadioGroup releaseRadioGrp,
      @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.btnAllBandsRelease = btnAllBandsRelease;
    this.btnMyBondsRelease = btnMyBondsRelease;
    this.listReleases = listReleases;
    this.loadingSpinner = loadingSpinner;
    this.releaseRadioGrp = releaseRadioGrp;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsReleasesBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsReleasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attaching, so the parent's layout params still apply before
    // the manual addView; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_events_releases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsReleasesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the missing view; e.g. if
    // btnMyBondsRelease is not found, the listReleases through txtEmpty lookups are skipped and
    // that id is reported.
    missingId: {
      id = R.id.btnAllBandsRelease;
      // findChildViewById searches the root's children and their descendants, not the root view
      // itself.
      MaterialRadioButton btnAllBandsRelease = ViewBindings.findChildViewById(rootView, id);
      if (btnAllBandsRelease == null) {
        break missingId;
      }

      id = R.id.btnMyBondsRelease;
      MaterialRadioButton btnMyBondsRelease = ViewBindings.findChildViewById(rootView, id);
      if (btnMyBondsRelease == null) {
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

      // The group is looked up on its own; bind does not check that the two buttons sit inside it.
      id = R.id.releaseRadioGrp;
      RadioGroup releaseRadioGrp = ViewBindings.findChildViewById(rootView, id);
      if (releaseRadioGrp == null) {
        break missingId;
      }

      id = R.id.txtEmpty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // Assumes the layout's root is a ConstraintLayout; any other root throws ClassCastException.
      return new FragmentEventsReleasesBinding((ConstraintLayout) rootView, btnAllBandsRelease,
          btnMyBondsRelease, listReleases, loadingSpinner, releaseRadioGrp, txtEmpty);
    }
    // Turns the id into its resource name, such as se.dorvivia.bandbond:id/txtEmpty, for the message.
    // The failure is reported as an unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
