/*
 * Plain view binding, without variables or observers, for the my-events layout: bind looks up the
 * list, the loading spinner and the empty-text view under a given root by id. It throws a
 * NullPointerException naming the first view it cannot find. Both inflate methods create the
 * layout and hand its root to bind.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.dorvivia.bandbond.R;

/**
 * Final with a private constructor, so instances come only from bind, directly or through inflate.
 */
public final class FragmentEventsMyEventsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listMyEvents;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final TextView txtEmpty;

  private FragmentEventsMyEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listMyEvents, @NonNull ProgressBar loadingSpinner,
      @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.listMyEvents = listMyEvents;
    this.loadingSpinner = loadingSpinner;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsMyEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsMyEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the parent's layout params still apply,
    // then adds the view by hand; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_events_my_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsMyEventsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still naming that view; e.g. if loadingSpinner is
    // missing, id is R.id.loadingSpinner and the txtEmpty lookup is skipped.
    missingId: {
      id = R.id.listMyEvents;
      RecyclerView listMyEvents = ViewBindings.findChildViewById(rootView, id);
      if (listMyEvents == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.txtEmpty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // Assumes the layout's root is a ConstraintLayout; any other root throws ClassCastException.
      return new FragmentEventsMyEventsBinding((ConstraintLayout) rootView, listMyEvents,
          loadingSpinner, txtEmpty);
    }
    // Reached only through a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
