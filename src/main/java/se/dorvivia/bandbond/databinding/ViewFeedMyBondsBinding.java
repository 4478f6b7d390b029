/*
 * Wraps a view_feed_my_bonds layout whose RelativeLayout root contains one required button.
 * inflate produces the tree, and bind resolves myBondsSummaryButton under the root. bind returns
 * the binding, or throws a NullPointerException naming the id when the button is absent.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.dorvivia.bandbond.R;

public final class ViewFeedMyBondsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button myBondsSummaryButton;

  private ViewFeedMyBondsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button myBondsSummaryButton) {
    this.rootView = rootView;
    this.myBondsSummaryButton = myBondsSummaryButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedMyBondsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedMyBondsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the call return the RelativeLayout root. A parent is attached by
    // hand afterwards and must then be non-null.
    View root = inflater.inflate(R.layout.view_feed_my_bonds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedMyBondsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.myBondsSummaryButton;
      Button myBondsSummaryButton = ViewBindings.findChildViewById(rootView, id);
      if (myBondsSummaryButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. The lookup above searches only
      // the root's descendants, so the button cannot be the root itself.
      return new ViewFeedMyBondsBinding((RelativeLayout) rootView, myBondsSummaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
