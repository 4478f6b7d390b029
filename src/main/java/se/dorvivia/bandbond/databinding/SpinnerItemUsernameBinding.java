/*
 * Wraps a spinner_item_username layout whose root is itself a single TextView, so the binding
 * holds no child references and bind only checks and casts the view it is given.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import se.dorvivia.bandbond.R;

public final class SpinnerItemUsernameBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SpinnerItemUsernameBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the TextView itself rather than the parent; the parent only
    // supplies layout params, and addView attaches it on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.spinner_item_username, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemUsernameBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SpinnerItemUsernameBinding((TextView) rootView);
  }
}
