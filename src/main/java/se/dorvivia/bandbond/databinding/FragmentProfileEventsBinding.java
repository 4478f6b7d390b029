/*
 * Exposes the RecyclerView and TextView of the profile events layout as final fields, and supplies
 * static factories that inflate R.layout.fragment_profile_events or bind to a root already
 * inflated from it. Overloads without a component add DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated ones, which pass the layout id to ViewDataBinding.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import se.dorvivia.bandbond.R;

/**
 * Holds the views of fragment_profile_events that have an id.
 */
public abstract class FragmentProfileEventsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bandEventList;

  @NonNull
  public final TextView txtNoEvents;

  /**
   * Assigns both views once. The remaining arguments go to ViewDataBinding, which keeps _root as
   * the binding's root view.
   */
  protected FragmentProfileEventsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView bandEventList, TextView txtNoEvents) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bandEventList = bandEventList;
    this.txtNoEvents = txtNoEvents;
  }

  @NonNull
  public static FragmentProfileEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree joins root immediately;
    // otherwise root only lends layout parameters.
    return ViewDataBinding.<FragmentProfileEventsBinding>inflateInternal(inflater, R.layout.fragment_profile_events, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileEventsBinding>inflateInternal(inflater, R.layout.fragment_profile_events, null, false, component);
  }

  public static FragmentProfileEventsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileEventsBinding bind(@NonNull View view, @Nullable Object component) {
    // component may be null; the layout id selects the binding class that the cast expects.
    return (FragmentProfileEventsBinding)bind(component, view, R.layout.fragment_profile_events);
  }
}
