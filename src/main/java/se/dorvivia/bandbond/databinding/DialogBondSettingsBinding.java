/*
 * Declares the views of the bond settings dialog layout for data binding: a card, a divider, a
 * close card and five text options. Because the class is abstract, the instances returned here
 * come from ViewDataBinding, keyed by R.layout.dialog_bond_settings. The overloads that take no
 * component fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads
 * that accept one. The inflate paths end in inflateInternal, and the bind paths end in the shared
 * bind.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.dorvivia.bandbond.R;

public abstract class DialogBondSettingsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final View dividerEmail;

  @NonNull
  public final CardView postOptionClose;

  @NonNull
  public final TextView settingsMute;

  @NonNull
  public final TextView settingsName;

  @NonNull
  public final TextView settingsReport;

  @NonNull
  public final TextView settingsTags;

  @NonNull
  public final TextView settingsUnfollow;

  /**
   * _localFieldCount passes through to ViewDataBinding as the number of observable fields to
   * track, and each view argument is stored unchanged in its public field.
   */
  protected DialogBondSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, View dividerEmail, CardView postOptionClose, TextView settingsMute,
      TextView settingsName, TextView settingsReport, TextView settingsTags,
      TextView settingsUnfollow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.dividerEmail = dividerEmail;
    this.postOptionClose = postOptionClose;
    this.settingsMute = settingsMute;
    this.settingsName = settingsName;
    this.settingsReport = settingsReport;
    this.settingsTags = settingsTags;
    this.settingsUnfollow = settingsUnfollow;
  }

  @NonNull
  public static DialogBondSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one; the parent and attach flag pass
    // through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBondSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding rather than the view, so
    // attachToRoot does not change the return type.
    return ViewDataBinding.<DialogBondSettingsBinding>inflateInternal(inflater, R.layout.dialog_bond_settings, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBondSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form also goes through the default component before reaching the deprecated
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBondSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach: the view is inflated without layout params from a parent and
    // is not added anywhere.
    return ViewDataBinding.<DialogBondSettingsBinding>inflateInternal(inflater, R.layout.dialog_bond_settings, null, false, component);
  }

  @NonNull
  public static DialogBondSettingsBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBondSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the shared bind returns a general ViewDataBinding. The layout id
    // tells it which binding to build for the view.
    return (DialogBondSettingsBinding)bind(component, view, R.layout.dialog_bond_settings);
  }
}
