/*
 * Wraps the detailed lineup layout, whose ConstraintLayout root holds one ComposeView, and gives
 * callers typed access to both. inflate builds the layout and hands its root to bind, which finds
 * the ComposeView by id and throws a NullPointerException naming that id if it is absent.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.dorvivia.bandbond.R;

public final class FragmentDetailedLineupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView detailedLineupComposeView;

  private FragmentDetailedLineupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView detailedLineupComposeView) {
    this.rootView = rootView;
    this.detailedLineupComposeView = detailedLineupComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailedLineupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailedLineupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only on request; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_detailed_lineup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailedLineupBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets the one failed lookup fall through to the shared error code below.
    missingId: {
      id = R.id.detailedLineupComposeView;
      ComposeView detailedLineupComposeView = ViewBindings.findChildViewById(rootView, id);
      if (detailedLineupComposeView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new FragmentDetailedLineupBinding((ConstraintLayout) rootView,
          detailedLineupComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
