/*
 * Data-binding class for the grid_item_profile layout with ten public final fields. These are a
 * nested binding for an included interaction bar, two ConstraintLayout Groups, image and text
 * views, and a plain View. Static inflate and bind overloads pass R.layout.grid_item_profile to
 * ViewDataBinding. Where no component is given, they fill in
 * DataBindingUtil.getDefaultComponent().
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.dorvivia.bandbond.R;

public abstract class GridItemProfileBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a view, so the included bar's child views are reached through its
   * own fields.
   */
  @NonNull
  public final IncludableGridItemInteractionBarBinding gridInteraction;

  @NonNull
  public final Group grpQuote;

  @NonNull
  public final Group grpTxtArtistName;

  @NonNull
  public final ImageView imgPlayIcon;

  @NonNull
  public final ImageView postImage;

  @NonNull
  public final TextView txtArtistName;

  @NonNull
  public final TextView txtQuote;

  @NonNull
  public final TextView txtQuoteMarkerBotRight;

  @NonNull
  public final TextView txtQuoteMarkerTopLeft;

  @NonNull
  public final View view;

  /**
   * Parameters follow the alphabetical field order, which differs from the slot order in the
   * subclass's bindings array, so the subclass maps each slot to its parameter one by one.
   */
  protected GridItemProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludableGridItemInteractionBarBinding gridInteraction, Group grpQuote, Group grpTxtArtistName,
      ImageView imgPlayIcon, ImageView postImage, TextView txtArtistName, TextView txtQuote,
      TextView txtQuoteMarkerBotRight, TextView txtQuoteMarkerTopLeft, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridInteraction = gridInteraction;
    this.grpQuote = grpQuote;
    this.grpTxtArtistName = grpTxtArtistName;
    this.imgPlayIcon = imgPlayIcon;
    this.postImage = postImage;
    this.txtArtistName = txtArtistName;
    this.txtQuote = txtQuote;
    this.txtQuoteMarkerBotRight = txtQuoteMarkerBotRight;
    this.txtQuoteMarkerTopLeft = txtQuoteMarkerTopLeft;
    this.view = view;
  }

  @NonNull
  public static GridItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates grid_item_profile under the given parent; attachToRoot decides whether the new view
    // is added to root.
    return ViewDataBinding.<GridItemProfileBinding>inflateInternal(inflater, R.layout.grid_item_profile, root, attachToRoot, component);
  }

  @NonNull
  public static GridItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the returned
    // root.
    return ViewDataBinding.<GridItemProfileBinding>inflateInternal(inflater, R.layout.grid_item_profile, null, false, component);
  }

  public static GridItemProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GridItemProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout resource tells ViewDataBinding which binding to build for this view, and the
    // result is cast to this type.
    return (GridItemProfileBinding)bind(component, view, R.layout.grid_item_profile);
  }
}
