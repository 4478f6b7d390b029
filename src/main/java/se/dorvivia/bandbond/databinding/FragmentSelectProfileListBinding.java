/*
 * Binds R.layout.fragment_select_profile_list, whose only exposed view is a RecyclerView held in a
 * final non-null field. Static inflate and bind factories create the binding from the layout or
 * from a root view of it. Every overload without a component forwards
 * DataBindingUtil.getDefaultComponent() to its component-taking form, which calls
 * ViewDataBinding.inflateInternal or bind. The abstract class receives its view from a concrete
 * subclass through the protected constructor.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import se.dorvivia.bandbond.R;

public abstract class FragmentSelectProfileListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView profileRecyclerView;

  /**
   * The RecyclerView is handed in already found; this constructor only stores it.
   */
  protected FragmentSelectProfileListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView profileRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileRecyclerView = profileRecyclerView;
  }

  @NonNull
  public static FragmentSelectProfileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Gives root only for layout params when attachToRoot is false; with true the view is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the variant without the component parameter instead.
   */
  @Deprecated
  @NonNull
  public static FragmentSelectProfileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectProfileListBinding>inflateInternal(inflater, R.layout.fragment_select_profile_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectProfileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the variant without the component parameter instead.
   */
  @Deprecated
  @NonNull
  public static FragmentSelectProfileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflated view is left unattached for the caller to place.
    return ViewDataBinding.<FragmentSelectProfileListBinding>inflateInternal(inflater, R.layout.fragment_select_profile_list, null, false, component);
  }

  public static FragmentSelectProfileListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the variant without the component parameter instead.
   */
  @Deprecated
  public static FragmentSelectProfileListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding by R.layout.fragment_select_profile_list means a view from any other layout is
    // rejected.
    return (FragmentSelectProfileListBinding)bind(component, view, R.layout.fragment_select_profile_list);
  }
}
