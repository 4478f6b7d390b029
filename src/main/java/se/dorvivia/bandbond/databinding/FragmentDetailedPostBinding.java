/*
 * Data-binding base for the detailed post layout, whose only view reference is loadingSpinner, a
 * ProgressBar. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which hand the layout id to
 * ViewDataBinding.inflateInternal or bind to create the concrete binding.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.dorvivia.bandbond.R;

public abstract class FragmentDetailedPostBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loadingSpinner;

  /**
   * Only subclasses call this; the root, component and field count go to ViewDataBinding, and the
   * spinner is stored as given.
   */
  protected FragmentDetailedPostBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar loadingSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingSpinner = loadingSpinner;
  }

  @NonNull
  public static FragmentDetailedPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailedPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailedPostBinding>inflateInternal(inflater, R.layout.fragment_detailed_post, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentDetailedPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailedPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root gets no parent layout params and stays detached.
    return ViewDataBinding.<FragmentDetailedPostBinding>inflateInternal(inflater, R.layout.fragment_detailed_post, null, false, component);
  }

  @NonNull
  public static FragmentDetailedPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailedPostBinding bind(@NonNull View view, @Nullable Object component) {
    // The library bind returns the base ViewDataBinding, so the result is cast to this layout's
    // type.
    return (FragmentDetailedPostBinding)bind(component, view, R.layout.fragment_detailed_post);
  }
}
