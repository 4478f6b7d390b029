/*
 * Binds the fragment_festival_onboarding layout to a typed holder of its root and a single
 * ComposeView. inflate produces the view tree and passes its root to bind; bind searches below
 * that root for festivalOnboardingComposeView and either builds the binding through the private
 * constructor or throws a NullPointerException naming the id. A returned binding therefore never
 * has a null field.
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

public final class FragmentFestivalOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView festivalOnboardingComposeView;

  private FragmentFestivalOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView festivalOnboardingComposeView) {
    this.rootView = rootView;
    this.festivalOnboardingComposeView = festivalOnboardingComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFestivalOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater drops the root element's layout_ width, height and margin
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFestivalOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the inflated root itself, not parent, so bind
    // receives the right view; attaching happens by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_festival_onboarding, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView is called on
    // null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFestivalOnboardingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.festivalOnboardingComposeView;
      // Returns null when no descendant of rootView has this id, which leads to the throw below.
      ComposeView festivalOnboardingComposeView = ViewBindings.findChildViewById(rootView, id);
      if (festivalOnboardingComposeView == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException unless the layout root is a ConstraintLayout.
      return new FragmentFestivalOnboardingBinding((ConstraintLayout) rootView,
          festivalOnboardingComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
