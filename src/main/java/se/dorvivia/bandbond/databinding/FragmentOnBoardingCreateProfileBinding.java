/*
 * Gives typed access to the create-profile onboarding layout. inflate builds the view tree and
 * passes its root to bind, which finds the two buttons and wraps them with the root in a new
 * binding. If either button is missing, bind throws NullPointerException naming the missing id
 * instead of returning a partial binding.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.dorvivia.bandbond.R;

/**
 * View binding of fragment_on_boarding_create_profile: the root and each view with an id.
 */
public final class FragmentOnBoardingCreateProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnLater;

  private FragmentOnBoardingCreateProfileBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnContinue, @NonNull Button btnLater) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnLater = btnLater;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingCreateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingCreateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root comes back for bind. When attachToParent is
    // true, the root is added by hand, and a null parent then throws.
    View root = inflater.inflate(R.layout.fragment_on_boarding_create_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingCreateProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that was not
      // found. For example, it holds btnLater when only the second lookup fails.
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnLater;
      Button btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      return new FragmentOnBoardingCreateProfileBinding((ConstraintLayout) rootView, btnContinue, btnLater);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
