/*
 * Data-binding class for the grid_item_explore layout. It holds eight public final fields: image
 * views, text views, a ConstraintLayout Group, and a nested binding for an included interaction
 * bar. Its static inflate and bind overloads pass R.layout.grid_item_explore to ViewDataBinding.
 * Where no binding component is given, they use DataBindingUtil.getDefaultComponent().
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

public abstract class GridItemExploreBinding extends ViewDataBinding {
  @NonNull
  public final Group grpQuote;

  @NonNull
  public final ImageView imgPlayIcon;

  /**
   * This field is a binding of its own rather than a view, so the included bar's child views are
   * reached through its fields; the subclass creates it from the included layout's root.
   */
  @NonNull
  public final IncludableGridItemInteractionBarBinding includedSmallInteraction;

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

  /**
   * Parameters after _localFieldCount follow the fields in alphabetical order, and the subclass
   * fills each one from its bindings array by slot number, not by this order.
   */
  protected GridItemExploreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group grpQuote, ImageView imgPlayIcon, IncludableGridItemInteractionBarBinding includedSmallInteraction,
      ImageView postImage, TextView txtArtistName, TextView txtQuote, TextView txtQuoteMarkerBotRight,
      TextView txtQuoteMarkerTopLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grpQuote = grpQuote;
    this.imgPlayIcon = imgPlayIcon;
    this.includedSmallInteraction = includedSmallInteraction;
    this.postImage = postImage;
    this.txtArtistName = txtArtistName;
    this.txtQuote = txtQuote;
    this.txtQuoteMarkerBotRight = txtQuoteMarkerBotRight;
    this.txtQuoteMarkerTopLeft = txtQuoteMarkerTopLeft;
  }

  @NonNull
  public static GridItemExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridItemExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates grid_item_explore under the given parent; attachToRoot decides whether the new view
    // is added to root or root is only used for layout parameters.
    return ViewDataBinding.<GridItemExploreBinding>inflateInternal(inflater, R.layout.grid_item_explore, root, attachToRoot, component);
  }

  @NonNull
  public static GridItemExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridItemExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view tree itself.
    return ViewDataBinding.<GridItemExploreBinding>inflateInternal(inflater, R.layout.grid_item_explore, null, false, component);
  }

  public static GridItemExploreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GridItemExploreBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout resource tells ViewDataBinding which binding to create for this view, and the
    // result is cast to this type.
    return (GridItemExploreBinding)bind(component, view, R.layout.grid_item_explore);
  }
}
