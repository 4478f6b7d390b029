/*
 * Binds the fragment_festivals layout to a typed holder of its root and the ComposeView
 * festivalsComposeView. inflate builds the view tree and hands its root to bind; bind finds the
 * ComposeView by id and constructs the binding, or throws a NullPointerException naming the id if
 * it is absent. The constructor is private, so every binding comes from bind with both fields set.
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

public final class FragmentFestivalsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView festivalsComposeView;

  private FragmentFestivalsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView festivalsComposeView) {
    this.rootView = rootView;
    this.festivalsComposeView = festivalsComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFestivalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFestivalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflater returns the new root and not parent; attaching is
    // then done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_festivals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFestivalsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With one lookup, a break here always means festivalsComposeView was missing.
    missingId: {
      id = R.id.festivalsComposeView;
      ComposeView festivalsComposeView = ViewBindings.findChildViewById(rootView, id);
      if (festivalsComposeView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout and throws a ClassCastException
      // for any other root.
      return new FragmentFestivalsBinding((ConstraintLayout) rootView, festivalsComposeView);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
