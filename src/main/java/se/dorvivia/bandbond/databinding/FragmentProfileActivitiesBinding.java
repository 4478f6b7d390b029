/*
 * Gives final access to a RecyclerView, a SwipeRefreshLayout and a TextView of the profile
 * activities layout, and offers static factories that inflate R.layout.fragment_profile_activities
 * or bind to an already inflated root. Calls with no component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those hand the
 * layout id to ViewDataBinding to build the binding.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import se.dorvivia.bandbond.R;

/**
 * Holds the views of fragment_profile_activities that have an id.
 */
public abstract class FragmentProfileActivitiesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listActivities;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtNoActivities;

  /**
   * _root is the layout's root view, kept by ViewDataBinding; the three views are stored
   * unchanged.
   */
  protected FragmentProfileActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView listActivities, SwipeRefreshLayout swipeRefresh, TextView txtNoActivities) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listActivities = listActivities;
    this.swipeRefresh = swipeRefresh;
    this.txtNoActivities = txtNoActivities;
  }

  @NonNull
  public static FragmentProfileActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only lends layout parameters when attachToRoot is false, and a null root gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileActivitiesBinding>inflateInternal(inflater, R.layout.fragment_profile_activities, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentProfileActivitiesBinding>inflateInternal(inflater, R.layout.fragment_profile_activities, null, false, component);
  }

  public static FragmentProfileActivitiesBinding bind(@NonNull View view) {
    // For a view inflated without data binding; the layout id passed on names which binding to
    // build.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileActivitiesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProfileActivitiesBinding)bind(component, view, R.layout.fragment_profile_activities);
  }
}
