/*
 * Binds the three views of a row (a progress bar, an error text and a retry button) with no data
 * binding variables. inflate builds the layout and then calls bind. bind looks each view up by id
 * and throws if any is absent. The resulting object only keeps references, and getRoot returns the
 * ConstraintLayout root.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.dorvivia.bandbond.R;

public final class ListItemLoadStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLoadStateRetry;

  @NonNull
  public final TextView errorMessageLoadState;

  @NonNull
  public final ProgressBar progressLoadState;

  private ListItemLoadStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLoadStateRetry, @NonNull TextView errorMessageLoadState,
      @NonNull ProgressBar progressLoadState) {
    this.rootView = rootView;
    this.btnLoadStateRetry = btnLoadStateRetry;
    this.errorMessageLoadState = errorMessageLoadState;
    this.progressLoadState = progressLoadState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLoadStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the root in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLoadStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the inflated root, not the parent, is returned. The
    // parent is still used for layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.list_item_load_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLoadStateBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so after a break, id names the first missing view
      // in this order. For example, if both the message and the progress bar are absent, the
      // message's id is reported.
      id = R.id.btnLoadStateRetry;
      Button btnLoadStateRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadStateRetry == null) {
        break missingId;
      }

      id = R.id.errorMessageLoadState;
      TextView errorMessageLoadState = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageLoadState == null) {
        break missingId;
      }

      id = R.id.progressLoadState;
      ProgressBar progressLoadState = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadState == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ListItemLoadStateBinding((ConstraintLayout) rootView, btnLoadStateRetry,
          errorMessageLoadState, progressLoadState);
    }
    // getResourceName turns the integer id into its package:type/name form, so the exception names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
