/*
 * Holds the two views of the events layout, a TabLayout and a ViewPager2, as public fields, and
 * declares no bindable variables. Every static factory inflates or binds R.layout.fragment_events
 * through ViewDataBinding, and the overloads without a component forward DataBindingUtil's default
 * component.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import se.dorvivia.bandbond.R;

public abstract class FragmentEventsBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout eventsTabLayout;

  @NonNull
  public final ViewPager2 eventsViewAdapter;

  /**
   * Only stores the two views; the superclass keeps the root, the component and the observed-field
   * count.
   */
  protected FragmentEventsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout eventsTabLayout, ViewPager2 eventsViewAdapter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventsTabLayout = eventsTabLayout;
    this.eventsViewAdapter = eventsViewAdapter;
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root, which then must be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEventsBinding>inflateInternal(inflater, R.layout.fragment_events, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the root is returned detached, without a parent's layout params.
    return ViewDataBinding.<FragmentEventsBinding>inflateInternal(inflater, R.layout.fragment_events, null, false, component);
  }

  @NonNull
  public static FragmentEventsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEventsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated fragment_events layout.
    return (FragmentEventsBinding)bind(component, view, R.layout.fragment_events);
  }
}
