/*
 * Exposes five landing-page views as public final fields and offers static factories that either
 * inflate the layout or bind a view that is already inflated. Each inflate overload without a
 * component supplies DataBindingUtil's default component and forwards to a deprecated overload.
 * That overload calls inflateInternal with the landing page layout id. The bind pair works the
 * same way through ViewDataBinding.bind, and a concrete subclass supplies the views through the
 * protected constructor.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.dorvivia.bandbond.R;

/**
 * Holds the views of fragment_landing_page that have an id.
 */
public abstract class FragmentLandingPageBinding extends ViewDataBinding {
  @NonNull
  public final View clickViewLogin;

  @NonNull
  public final View clickViewPP;

  @NonNull
  public final View clickViewToS;

  @NonNull
  public final Button festivalButton;

  @NonNull
  public final Button letsGoButton;

  /**
   * Fields take their arguments in the order declared here, so a subclass must pass the views in
   * exactly this order. Because three of them are plain Views, a swap would still compile but wire
   * the wrong view. _localFieldCount tells the base class how many observable fields to track.
   */
  protected FragmentLandingPageBinding(Object _bindingComponent, View _root, int _localFieldCount, View clickViewLogin, View clickViewPP, View clickViewToS, Button festivalButton, Button letsGoButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickViewLogin = clickViewLogin;
    this.clickViewPP = clickViewPP;
    this.clickViewToS = clickViewToS;
    this.festivalButton = festivalButton;
    this.letsGoButton = letsGoButton;
  }

  @NonNull
  public static FragmentLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLandingPageBinding>inflateInternal(inflater, R.layout.fragment_landing_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the result is attached nowhere and its root gets no layout
    // parameters from a parent.
    return ViewDataBinding.<FragmentLandingPageBinding>inflateInternal(inflater, R.layout.fragment_landing_page, null, false, component);
  }

  public static FragmentLandingPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLandingPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLandingPageBinding)bind(component, view, R.layout.fragment_landing_page);
  }
}
