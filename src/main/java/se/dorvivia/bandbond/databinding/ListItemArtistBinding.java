/*
 * Declares the data binding for list_item_artist: a foreground container, a profile image, labels,
 * a verified icon, an add icon, a click area for add, a bottom divider and a guideline. The class
 * is abstract and only holds these views as final fields, which its protected constructor fills.
 * Its static inflate and bind methods return the binding that ViewDataBinding builds for
 * R.layout.list_item_artist. The overloads without a component use DataBindingUtil's default
 * component and forward to the deprecated overloads with an explicit one.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.dorvivia.bandbond.R;

public abstract class ListItemArtistBinding extends ViewDataBinding {
  @NonNull
  public final View clickAreaAdd;

  @NonNull
  public final View dividerBottom;

  /**
   * A ConstraintLayout inside the item, distinct from the item's root view.
   */
  @NonNull
  public final ConstraintLayout foreground;

  /**
   * Exposed like the other views even though a Guideline only positions its neighbours.
   */
  @NonNull
  public final Guideline guidelineText;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final ImageView imgVerified;

  @NonNull
  public final TextView txtBand;

  @NonNull
  public final TextView txtLabelOne;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged; the nine views are stored in the
   * fields of the same name, in parameter order.
   */
  protected ListItemArtistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View clickAreaAdd, View dividerBottom, ConstraintLayout foreground,
      Guideline guidelineText, ImageView imgAdd, ImageView imgProfile, ImageView imgVerified,
      TextView txtBand, TextView txtLabelOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickAreaAdd = clickAreaAdd;
    this.dividerBottom = dividerBottom;
    this.foreground = foreground;
    this.guidelineText = guidelineText;
    this.imgAdd = imgAdd;
    this.imgProfile = imgProfile;
    this.imgVerified = imgVerified;
    this.txtBand = txtBand;
    this.txtLabelOne = txtLabelOne;
  }

  @NonNull
  public static ListItemArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates, so both three-argument and four-argument calls
    // end in inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates list_item_artist under root, attaching only when attachToRoot is true, and returns
    // the binding made for that layout.
    return ViewDataBinding.<ListItemArtistBinding>inflateInternal(inflater, R.layout.list_item_artist, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemArtistBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is unattached, and its layout params come only from the layout
    // file.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the caller must add the returned root to a container.
    return ViewDataBinding.<ListItemArtistBinding>inflateInternal(inflater, R.layout.list_item_artist, null, false, component);
  }

  public static ListItemArtistBinding bind(@NonNull View view) {
    // Has no @NonNull, so unlike the inflate overloads a null result is not excluded by its
    // signature.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemArtistBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view to list_item_artist, casting the returned binding to this
    // type.
    return (ListItemArtistBinding)bind(component, view, R.layout.list_item_artist);
  }
}
