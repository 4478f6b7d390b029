/*
 * Gives typed access to the location settings layout by finding each of its seven id'd child views
 * under a ConstraintLayout root. inflate builds the view tree and hands the root to bind. bind
 * looks up the views one by one and either returns a binding holding all of them or throws, naming
 * the first id it could not find. The binding only keeps references to the views.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.dorvivia.bandbond.R;

/**
 * View binding of fragment_location_settings: the root and each view with an id.
 */
public final class FragmentLocationSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClearSearch;

  @NonNull
  public final Button btnDetectLocation;

  @NonNull
  public final Button btnTrackLocation;

  @NonNull
  public final Group grpNoTracking;

  @NonNull
  public final RecyclerView listLocations;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final TextView txtNoLocations;

  private FragmentLocationSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClearSearch, @NonNull Button btnDetectLocation, @NonNull Button btnTrackLocation, @NonNull Group grpNoTracking, @NonNull RecyclerView listLocations, @NonNull EditText searchBar, @NonNull TextView txtNoLocations) {
    this.rootView = rootView;
    this.btnClearSearch = btnClearSearch;
    this.btnDetectLocation = btnDetectLocation;
    this.btnTrackLocation = btnTrackLocation;
    this.grpNoTracking = grpNoTracking;
    this.listLocations = listLocations;
    this.searchBar = searchBar;
    this.txtNoLocations = txtNoLocations;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's own layout parameters are dropped and the result is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the returned view is
    // the layout root that bind expects rather than the parent. It is then added by hand. If
    // attachToParent is true and parent is null, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_location_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so when a null result breaks out of the
    // labelled block, id names the missing view. The lookups stop at the first miss.
    missingId: {
      id = R.id.btnClearSearch;
      ImageView btnClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSearch == null) {
        break missingId;
      }

      id = R.id.btnDetectLocation;
      Button btnDetectLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnDetectLocation == null) {
        break missingId;
      }

      id = R.id.btnTrackLocation;
      Button btnTrackLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnTrackLocation == null) {
        break missingId;
      }

      id = R.id.grpNoTracking;
      Group grpNoTracking = ViewBindings.findChildViewById(rootView, id);
      if (grpNoTracking == null) {
        break missingId;
      }

      id = R.id.listLocations;
      RecyclerView listLocations = ViewBindings.findChildViewById(rootView, id);
      if (listLocations == null) {
        break missingId;
      }

      id = R.id.searchBar;
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.txtNoLocations;
      TextView txtNoLocations = ViewBindings.findChildViewById(rootView, id);
      if (txtNoLocations == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new FragmentLocationSettingsBinding((ConstraintLayout) rootView, btnClearSearch, btnDetectLocation, btnTrackLocation, grpNoTracking, listLocations, searchBar, txtNoLocations);
    }
    // getResourceName turns the numeric id into a readable resource name for the message. For
    // example, it names btnTrackLocation when the third lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
