/*
 * Binds the flash news post layout, exposing its ConstraintLayout root, a flash icon ImageView and
 * a news TextView. The inflate overloads create post_item_flash and always pass the result to
 * bind, which looks up the icon and then the text by id. The first lookup that finds nothing ends
 * the labeled block and is reported as a NullPointerException naming that id's resource, so a
 * layout missing both views reports only icFlash.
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

public final class PostItemFlashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icFlash;

  @NonNull
  public final TextView txtFlashNews;

  private PostItemFlashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icFlash,
      @NonNull TextView txtFlashNews) {
    this.rootView = rootView;
    this.icFlash = icFlash;
    this.txtFlashNews = txtFlashNews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostItemFlashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostItemFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets parent supply layout parameters, while
    // attachToParent below decides whether the view is added.
    View root = inflater.inflate(R.layout.post_item_flash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostItemFlashBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.icFlash;
      // The generic lookup casts to ImageView on assignment, so a view of another type with this
      // id throws ClassCastException instead of being reported missing.
      ImageView icFlash = ViewBindings.findChildViewById(rootView, id);
      if (icFlash == null) {
        break missingId;
      }

      id = R.id.txtFlashNews;
      TextView txtFlashNews = ViewBindings.findChildViewById(rootView, id);
      if (txtFlashNews == null) {
        break missingId;
      }

      return new PostItemFlashBinding((ConstraintLayout) rootView, icFlash, txtFlashNews);
    }
    // Reached only through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
