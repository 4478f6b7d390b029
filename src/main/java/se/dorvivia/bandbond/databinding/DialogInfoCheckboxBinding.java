/*
 * Wraps the dialog_info_checkbox layout with view binding and exposes three TextViews that sit
 * under a ConstraintLayout root. Each inflate overload ends in bind, which finds txtHeaderBand,
 * then txtHeaderTag, then txtInfoBand. If any of them is missing, bind stops at that view and
 * throws instead of returning a partly filled object. Because every field is final and checked, a
 * returned instance always holds non-null views.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.dorvivia.bandbond.R;

public final class DialogInfoCheckboxBinding implements ViewBinding {
  /**
   * Returned by getRoot; the field stays private so only the typed getter exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtHeaderBand;

  @NonNull
  public final TextView txtHeaderTag;

  @NonNull
  public final TextView txtInfoBand;

  private DialogInfoCheckboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtHeaderBand, @NonNull TextView txtHeaderTag,
      @NonNull TextView txtInfoBand) {
    this.rootView = rootView;
    this.txtHeaderBand = txtHeaderBand;
    this.txtHeaderTag = txtHeaderTag;
    this.txtInfoBand = txtInfoBand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for building a detached view, for example to pass to a dialog as its content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce the correct layout params; attachment happens separately,
    // and a null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_info_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoCheckboxBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id naming it, and the shared code after the
    // block reports that ID.
    missingId: {
      id = R.id.txtHeaderBand;
      TextView txtHeaderBand = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderBand == null) {
        break missingId;
      }

      id = R.id.txtHeaderTag;
      TextView txtHeaderTag = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTag == null) {
        break missingId;
      }

      id = R.id.txtInfoBand;
      TextView txtInfoBand = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoBand == null) {
        break missingId;
      }

      // All three views were found; the cast assumes the layout's root element is a
      // ConstraintLayout.
      return new DialogInfoCheckboxBinding((ConstraintLayout) rootView, txtHeaderBand, txtHeaderTag,
          txtInfoBand);
    }
    // Converts the integer ID to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
