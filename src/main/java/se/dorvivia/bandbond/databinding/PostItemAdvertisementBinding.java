/*
 * Wraps the root ConstraintLayout of the post_item_advertisement layout. The layout exposes no
 * child views, so the binding only hands back its root. Both inflate overloads funnel into bind,
 * which does the null check and the cast.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import se.dorvivia.bandbond.R;

public final class PostItemAdvertisementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PostItemAdvertisementBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostItemAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostItemAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but never attaches here, so parent can shape the layout parameters;
    // when attachToParent is true the view is added afterwards, and a null parent then throws
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.post_item_advertisement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostItemAdvertisementBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout; any other view type makes this cast throw
    // ClassCastException.
    return new PostItemAdvertisementBinding((ConstraintLayout) rootView);
  }
}
