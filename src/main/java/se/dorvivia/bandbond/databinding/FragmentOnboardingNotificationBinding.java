/*
 * Exposes the id-bearing views of the notification onboarding layout as final fields, and offers
 * static factories that either inflate R.layout.fragment_onboarding_notification or attach to a
 * root view already inflated from it. Each convenience overload forwards to a deprecated one with
 * DataBindingUtil.getDefaultComponent(). The deprecated ones hand the layout id to
 * ViewDataBinding, which creates the matching binding instance. The fields are assigned once in
 * the constructor and never change.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.dorvivia.bandbond.R;

/**
 * Holds the views of fragment_onboarding_notification that have an id.
 */
public abstract class FragmentOnboardingNotificationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final TextView txtGoToNotificationSettings;

  /**
   * Stores each view as given. The first three arguments pass unchanged to ViewDataBinding, which
   * sizes its table of observed fields from _localFieldCount.
   */
  protected FragmentOnboardingNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnContinue, ProgressBar loadingSpinner, TextView txtGoToNotificationSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.loadingSpinner = loadingSpinner;
    this.txtGoToNotificationSettings = txtGoToNotificationSettings;
  }

  @NonNull
  public static FragmentOnboardingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned root view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOnboardingNotificationBinding>inflateInternal(inflater, R.layout.fragment_onboarding_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboardingNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the root view gets no layout parameters until it is added to a
    // container.
    return ViewDataBinding.<FragmentOnboardingNotificationBinding>inflateInternal(inflater, R.layout.fragment_onboarding_notification, null, false, component);
  }

  public static FragmentOnboardingNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnboardingNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOnboardingNotificationBinding)bind(component, view, R.layout.fragment_onboarding_notification);
  }
}
