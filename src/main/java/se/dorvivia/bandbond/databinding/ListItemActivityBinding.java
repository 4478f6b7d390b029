/*
 * Declares the data binding for the list_item_activity layout: two images, a post image, date and
 * message labels, and an underline view, exposed as final fields. The class is abstract. Its
 * static inflate and bind methods return instances made by ViewDataBinding for
 * R.layout.list_item_activity. The overloads that take no component look up DataBindingUtil's
 * default component and then forward to the deprecated overloads that take one explicitly.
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

public abstract class ListItemActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgActivityBadge;

  @NonNull
  public final ImageView imgActivityProfile;

  @NonNull
  public final ImageView postImage;

  @NonNull
  public final TextView txtActivityDate;

  @NonNull
  public final TextView txtActivityMessage;

  @NonNull
  public final View underline;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sets how many observed local fields
   * the binding tracks; the view arguments fill the public fields one to one.
   */
  protected ListItemActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgActivityBadge, ImageView imgActivityProfile, ImageView postImage,
      TextView txtActivityDate, TextView txtActivityMessage, View underline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgActivityBadge = imgActivityBadge;
    this.imgActivityProfile = imgActivityProfile;
    this.postImage = postImage;
    this.txtActivityDate = txtActivityDate;
    this.txtActivityMessage = txtActivityMessage;
    this.underline = underline;
  }

  @NonNull
  public static ListItemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards, so this and the four-argument overload differ
    // only in where the component comes from.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates list_item_activity under root, attaching it when attachToRoot is
    // true, and returns the binding created for that layout.
    return ViewDataBinding.<ListItemActivityBinding>inflateInternal(inflater, R.layout.list_item_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is unattached and its layout params come only from the
    // layout file.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with false, so the returned root is not attached anywhere.
    return ViewDataBinding.<ListItemActivityBinding>inflateInternal(inflater, R.layout.list_item_activity, null, false, component);
  }

  public static ListItemActivityBinding bind(@NonNull View view) {
    // Unlike the inflate methods, this carries no @NonNull, so callers should not assume a
    // non-null result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against list_item_activity; the cast assumes the result was
    // built for this layout.
    return (ListItemActivityBinding)bind(component, view, R.layout.list_item_activity);
  }
}
