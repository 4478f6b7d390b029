/*
 * Wraps R.layout.fragment_profile_settings, keeping its TextView btnSignOut, ProgressBar,
 * RecyclerView and TextView txtAppVersion as final non-null fields. Static inflate and bind
 * methods create the binding from the layout or from an inflated root view. The overloads without
 * a component supply DataBindingUtil.getDefaultComponent() and delegate to the overloads that take
 * one. A concrete subclass passes the located views to the protected constructor.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import se.dorvivia.bandbond.R;

public abstract class FragmentProfileSettingsBinding extends ViewDataBinding {
  /**
   * Declared as a TextView, not a Button, so only TextView members are reachable here without a
   * cast.
   */
  @NonNull
  public final TextView btnSignOut;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final RecyclerView settingsList;

  @NonNull
  public final TextView txtAppVersion;

  /**
   * Fields are final, so they point at the same views for the lifetime of the binding.
   */
  protected FragmentProfileSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSignOut, ProgressBar loadingSpinner,
      RecyclerView settingsList, TextView txtAppVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignOut = btnSignOut;
    this.loadingSpinner = loadingSpinner;
    this.settingsList = settingsList;
    this.txtAppVersion = txtAppVersion;
  }

  @NonNull
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the variant without the component parameter instead.
   */
  @Deprecated
  @NonNull
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both parent-taking overloads end here; a null component falls back to no custom binding
    // component.
    return ViewDataBinding.<FragmentProfileSettingsBinding>inflateInternal(inflater, R.layout.fragment_profile_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the variant without the component parameter instead.
   */
  @Deprecated
  @NonNull
  public static FragmentProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to inflating with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentProfileSettingsBinding>inflateInternal(inflater, R.layout.fragment_profile_settings, null, false, component);
  }

  public static FragmentProfileSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the variant without the component parameter instead.
   */
  @Deprecated
  public static FragmentProfileSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.fragment_profile_settings; the cast relies on that layout
    // id mapping to this class.
    return (FragmentProfileSettingsBinding)bind(component, view, R.layout.fragment_profile_settings);
  }
}
