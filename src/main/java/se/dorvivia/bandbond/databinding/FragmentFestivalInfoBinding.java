/*
 * Binds the fragment_festival_info layout, whose only looked-up view is a ComposeView, to a typed
 * binding. inflate builds the tree and hands its root to bind, which finds infoComposeView by id
 * or throws a NullPointerException naming the missing id. The private constructor is reached only
 * through bind, so a returned binding always has both the root and the ComposeView set.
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

public final class FragmentFestivalInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView infoComposeView;

  private FragmentFestivalInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView infoComposeView) {
    this.rootView = rootView;
    this.infoComposeView = infoComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFestivalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFestivalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the call returns the new root instead of parent; when attaching is
    // asked for, the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_festival_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFestivalInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With one lookup, the break can only be taken for infoComposeView, so the message always
    // names that id.
    missingId: {
      id = R.id.infoComposeView;
      ComposeView infoComposeView = ViewBindings.findChildViewById(rootView, id);
      if (infoComposeView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root fails here with
      // a ClassCastException.
      return new FragmentFestivalInfoBinding((ConstraintLayout) rootView, infoComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
