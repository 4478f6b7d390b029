/*
 * Holds the notification settings screen's seven id'd views as public final fields set through a
 * protected constructor, among them its settings RecyclerView and loading ProgressBar. The static
 * inflate overloads load fragment_notifications, with or without a parent. The bind overloads wrap
 * a view already inflated from it. Each overload lacking a component argument forwards
 * DataBindingUtil's default component to its deprecated twin, which calls into ViewDataBinding.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import se.dorvivia.bandbond.R;

/**
 * Holds the views of fragment_notifications that have an id.
 */
public abstract class FragmentNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ImageView imgEventNotification;

  @NonNull
  public final RecyclerView listSettings;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final TextView txtCustomSettings;

  @NonNull
  public final TextView txtEventsNotifications;

  @NonNull
  public final TextView txtMainNotif;

  /**
   * The parameter order, from btnContinue first to txtMainNotif last, must match what the subclass
   * passes. Swapping two of the three TextViews would compile but wire the wrong view to each
   * field.
   */
  protected FragmentNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnContinue, ImageView imgEventNotification, RecyclerView listSettings, ProgressBar loadingSpinner, TextView txtCustomSettings, TextView txtEventsNotifications, TextView txtMainNotif) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.imgEventNotification = imgEventNotification;
    this.listSettings = listSettings;
    this.loadingSpinner = loadingSpinner;
    this.txtCustomSettings = txtCustomSettings;
    this.txtEventsNotifications = txtEventsNotifications;
    this.txtMainNotif = txtMainNotif;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With false, root is used only
    // to supply layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationsBinding>inflateInternal(inflater, R.layout.fragment_notifications, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the result detached, and its root keeps no layout parameters
    // from a parent.
    return ViewDataBinding.<FragmentNotificationsBinding>inflateInternal(inflater, R.layout.fragment_notifications, null, false, component);
  }

  /**
   * Assumes the view came from fragment_notifications, since the cast in the two-argument overload
   * relies on that.
   */
  public static FragmentNotificationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNotificationsBinding)bind(component, view, R.layout.fragment_notifications);
  }
}
