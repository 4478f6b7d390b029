/*
 * Gives typed access to the two id-bearing views of the fragment_confirmation_remove_account
 * layout, a remove-account button and an information text. The inflate overloads inflate that
 * layout through ViewDataBinding.inflateInternal, optionally into a parent. The bind overloads
 * wrap a view inflated from it earlier. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated versions.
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

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import se.dorvivia.bandbond.R;

/**
 * This class holds all the view objects with ids in the layout file
 * so that they don't need to be looked up later.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentConfirmationRemoveAccountBinding extends ViewDataBinding {

  /**
   * Both fields are final and are set once in the constructor. Their types must match the views in
   * the layout that a subclass passes in.
   */
  public final ExtendedFloatingActionButton btnRemoveAccount;
  public final TextView txtRemoveAccInfo;
  /**
   * A subclass supplies the button first and the text second, matching the field order.
   */
  protected FragmentConfirmationRemoveAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExtendedFloatingActionButton btnRemoveAccount,
      TextView txtRemoveAccInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemoveAccount = btnRemoveAccount;
    this.txtRemoveAccInfo = txtRemoveAccInfo;
  }

  @NonNull
  public static FragmentConfirmationRemoveAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Even when attachToRoot is false, root still provides layout parameters for the inflated
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmationRemoveAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id determines which binding class is created, so the type argument names this
    // class.
    return ViewDataBinding.<FragmentConfirmationRemoveAccountBinding>inflateInternal(inflater, R.layout.fragment_confirmation_remove_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfirmationRemoveAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmationRemoveAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates without a parent and never attaches, so no container layout parameters are
    // applied.
    return ViewDataBinding.<FragmentConfirmationRemoveAccountBinding>inflateInternal(inflater, R.layout.fragment_confirmation_remove_account, null, false, component);
  }

  public static FragmentConfirmationRemoveAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfirmationRemoveAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id argument selects the binding for this layout, so the cast matches what comes
    // back.
    return (FragmentConfirmationRemoveAccountBinding)bind(component, view, R.layout.fragment_confirmation_remove_account);
  }
}
