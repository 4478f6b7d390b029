/*
 * Abstract binding that exposes a divider, an image and a text view of
 * R.layout.list_item_notification as final fields. inflate goes through
 * ViewDataBinding.inflateInternal, and bind wraps an existing view of that layout; in both cases
 * the library returns its concrete subclass. Each non-deprecated overload supplies
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated counterpart.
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

public abstract class ListItemNotificationBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final TextView txtNotifications;

  protected ListItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView imgNotification, TextView txtNotifications) {
    // The views arrive already found by the subclass. _localFieldCount is handed to
    // ViewDataBinding, which keeps one slot per observed field.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.imgNotification = imgNotification;
    this.txtNotifications = txtNotifications;
  }

  @NonNull
  public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the row is added to root as part of inflation.
    return ViewDataBinding.<ListItemNotificationBinding>inflateInternal(inflater, R.layout.list_item_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row comes back detached and its root's XML layout
    // params are not applied.
    return ViewDataBinding.<ListItemNotificationBinding>inflateInternal(inflater, R.layout.list_item_notification, null, false, component);
  }

  public static ListItemNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast turns the library's ViewDataBinding result for the list_item_notification layout
    // into this type.
    return (ListItemNotificationBinding)bind(component, view, R.layout.list_item_notification);
  }
}
