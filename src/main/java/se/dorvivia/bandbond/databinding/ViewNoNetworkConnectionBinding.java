/*
 * Wraps a view_no_network_connection layout whose ConstraintLayout root holds an ImageView,
 * imageView4, and a TextView, txtNoNetwork. inflate creates the tree and passes its root to bind,
 * which must find both children by id, checking the image first and the text second. bind returns
 * a binding holding both, or throws naming the first id it could not find.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.dorvivia.bandbond.R;

public final class ViewNoNetworkConnectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView txtNoNetwork;

  private ViewNoNetworkConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView4, @NonNull TextView txtNoNetwork) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.txtNoNetwork = txtNoNetwork;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoNetworkConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoNetworkConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the call yields the layout root, not the parent. attachToParent
    // true then adds the root through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_no_network_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoNetworkConnectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Breaking out leaves id on the view that failed, for example R.id.txtNoNetwork when the image
    // was found but the text was not. The lines after the block turn that id into a resource name
    // for the error.
    missingId: {
      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.txtNoNetwork;
      TextView txtNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (txtNoNetwork == null) {
        break missingId;
      }

      return new ViewNoNetworkConnectionBinding((ConstraintLayout) rootView, imageView4,
          txtNoNetwork);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
