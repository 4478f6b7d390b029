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

/**
 * View binding for fragment_muted_profiles. It keeps no rebind state and looks its one child up
 * once, in bind().
 */
public final class FragmentMutedProfilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView mutedComposeView;

  private FragmentMutedProfilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView mutedComposeView) {
    this.rootView = rootView;
    this.mutedComposeView = mutedComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMutedProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMutedProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that bind() receives the layout root. Passing
    // true would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.fragment_muted_profiles, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMutedProfilesBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this labeled block to the error path below.
    missingId: {
      id = R.id.mutedComposeView;
      ComposeView mutedComposeView = ViewBindings.findChildViewById(rootView, id);
      if (mutedComposeView == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other root fails this cast.
      return new FragmentMutedProfilesBinding((ConstraintLayout) rootView, mutedComposeView);
    }
    // The resource name has the form "package:id/entry", so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
