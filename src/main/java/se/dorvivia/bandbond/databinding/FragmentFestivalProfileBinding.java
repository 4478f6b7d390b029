/*
 * Binds the fragment_festival_profile layout to a typed holder with the root ConstraintLayout and
 * one ComposeView. inflate creates the tree and passes its root to bind, which looks up
 * festivalProfileCompose and hands both views to the private constructor, or else throws a
 * NullPointerException that names the missing id. Because bind is the only caller of the
 * constructor, both fields are always set.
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

public final class FragmentFestivalProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView festivalProfileCompose;

  private FragmentFestivalProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView festivalProfileCompose) {
    this.rootView = rootView;
    this.festivalProfileCompose = festivalProfileCompose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFestivalProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFestivalProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than parent; the next lines
    // attach it only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_festival_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFestivalProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // There is only one lookup, so a failure here always reports festivalProfileCompose.
    missingId: {
      id = R.id.festivalProfileCompose;
      ComposeView festivalProfileCompose = ViewBindings.findChildViewById(rootView, id);
      if (festivalProfileCompose == null) {
        break missingId;
      }

      // Requires the root view to be a ConstraintLayout; otherwise the cast throws a
      // ClassCastException.
      return new FragmentFestivalProfileBinding((ConstraintLayout) rootView,
          festivalProfileCompose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException whose message carries the full resource name produced on
    // the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
