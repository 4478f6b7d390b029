/*
 * Abstract binding over a row of R.layout.list_item_other that exposes seven views: a click area,
 * a bottom divider, a ConstraintLayout foreground, three images and one text view. Subclasses pass
 * the looked-up views to the protected constructor, which stores them in final fields. The static
 * inflate and bind methods hand the layout id to ViewDataBinding, which builds or attaches the
 * concrete binding. When no component is given, the default component is filled in.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.dorvivia.bandbond.R;

public abstract class ListItemOtherBinding extends ViewDataBinding {
  @NonNull
  public final View clickAreaAdd;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ConstraintLayout foreground;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final ImageView imgVerified;

  @NonNull
  public final TextView txtLabelOne;

  /**
   * Views must be passed in the declared order, because each is assigned one to one to the field
   * of the same name. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ListItemOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View clickAreaAdd, View dividerBottom, ConstraintLayout foreground, ImageView imgAdd,
      ImageView imgProfile, ImageView imgVerified, TextView txtLabelOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickAreaAdd = clickAreaAdd;
    this.dividerBottom = dividerBottom;
    this.foreground = foreground;
    this.imgAdd = imgAdd;
    this.imgProfile = imgProfile;
    this.imgVerified = imgVerified;
    this.txtLabelOne = txtLabelOne;
  }

  @NonNull
  public static ListItemOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil currently holds, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemOtherBinding>inflateInternal(inflater, R.layout.list_item_other, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so XML layout params on the row root are not applied until
    // the caller adds the row somewhere.
    return ViewDataBinding.<ListItemOtherBinding>inflateInternal(inflater, R.layout.list_item_other, null, false, component);
  }

  public static ListItemOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemOtherBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this view and layout id, and the result is
    // cast to ListItemOtherBinding.
    return (ListItemOtherBinding)bind(component, view, R.layout.list_item_other);
  }
}
