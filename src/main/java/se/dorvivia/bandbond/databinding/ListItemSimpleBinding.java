/*
 * Abstract binding for R.layout.list_item_simple that holds four views: a bottom divider, two
 * images and a name text view. The protected constructor stores views found by a subclass. The
 * static inflate and bind methods route the layout id through ViewDataBinding, which returns the
 * concrete subclass. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.dorvivia.bandbond.R;

public abstract class ListItemSimpleBinding extends ViewDataBinding {
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgLinkIcon;

  @NonNull
  public final TextView txtName;

  /**
   * ListItemSimpleBindingImpl calls this with a local field count of 0 and with views taken from
   * slots 4, 3, 1 and 2 of its mapped array.
   */
  protected ListItemSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerBottom, ImageView imgArrow, ImageView imgLinkIcon, TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerBottom = dividerBottom;
    this.imgArrow = imgArrow;
    this.imgLinkIcon = imgLinkIcon;
    this.txtName = txtName;
  }

  @NonNull
  public static ListItemSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, inflation adds the row to root; if false, root only shapes the
    // layout params.
    return ViewDataBinding.<ListItemSimpleBinding>inflateInternal(inflater, R.layout.list_item_simple, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemSimpleBinding>inflateInternal(inflater, R.layout.list_item_simple, null, false, component);
  }

  public static ListItemSimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSimpleBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's ViewDataBinding result. The view must come from list_item_simple for the
    // layout id to match.
    return (ListItemSimpleBinding)bind(component, view, R.layout.list_item_simple);
  }
}
