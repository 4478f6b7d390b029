/*
 * Binding base for the activity_main layout. It keeps a reference to each view in the layout that
 * has an id, set once in the constructor, and offers static inflate and bind methods that go
 * through the data-binding runtime. The non-deprecated overloads pass DataBindingUtil's default
 * component, and the deprecated ones take a component explicitly. playerView is itself a binding,
 * for a layout included in activity_main.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import se.dorvivia.bandbond.R;

/**
 * Holds the views of activity_main that have an id; ActivityMainBindingImpl supplies them.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView festivalIcon;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final ViewPreviewPlayerBinding playerView;

  /**
   * The subclass passes in views it has already found, and this constructor only stores them, so
   * each field stays fixed for the life of the binding.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, ImageView festivalIcon, FragmentContainerView navHostFragment, BottomNavigationView navView, ViewPreviewPlayerBinding playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.festivalIcon = festivalIcon;
    this.navHostFragment = navHostFragment;
    this.navView = navView;
    this.playerView = playerView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflation, so with attachToRoot true the inflated
    // layout is added to root.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view comes back unattached.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps the view to a binding through the activity_main layout id and casts the result to this
    // type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
