/*
 * Gives typed access to the views in the fragment_edit_profile_name layout, among them a save
 * button, a user-name edit text with its layout, a spinner and a counter text, along with the
 * EditUserViewModel bound into them. Callers get an instance from an inflate overload, which
 * inflates R.layout.fragment_edit_profile_name, or from bind, which wraps a view already built
 * from that layout. In both cases a concrete subclass builds the object, and the view fields are
 * fixed once construction ends. mViewModel is written only through the abstract setViewModel and
 * read back through getViewModel.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import se.dorvivia.bandbond.R;
import se.dorvivia.bandbond.ui.main.personalprofile.edituser.EditUserViewModel;

/**
 * Holds the views of fragment_edit_profile_name that have an id, and the EditUserViewModel their
 * fields are bound to.
 */
public abstract class FragmentEditProfileNameBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSaveProfileName;

  @NonNull
  public final TextInputEditText edtTxtUserName;

  @NonNull
  public final TextInputLayout edtTxtUserNameInput;

  @NonNull
  public final ProgressBar smallLoadingSpinner;

  @NonNull
  public final TextView txtCounter;

  @Bindable
  protected EditUserViewModel mViewModel;

  /**
   * The views come in the order a subclass casts them out of its bindings array, and
   * _localFieldCount is the number of observable slots that subclass watches.
   */
  protected FragmentEditProfileNameBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSaveProfileName, TextInputEditText edtTxtUserName, TextInputLayout edtTxtUserNameInput, ProgressBar smallLoadingSpinner, TextView txtCounter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveProfileName = btnSaveProfileName;
    this.edtTxtUserName = edtTxtUserName;
    this.edtTxtUserNameInput = edtTxtUserNameInput;
    this.smallLoadingSpinner = smallLoadingSpinner;
    this.txtCounter = txtCounter;
  }

  public abstract void setViewModel(@Nullable EditUserViewModel viewModel);

  @Nullable
  public EditUserViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditProfileNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true, the inflated root is added to
    // root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditProfileNameBinding>inflateInternal(inflater, R.layout.fragment_edit_profile_name, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditProfileNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null, so the root is not attached and the layout_* attributes of the layout's
    // root element are not applied until a caller adds it to a parent.
    return ViewDataBinding.<FragmentEditProfileNameBinding>inflateInternal(inflater, R.layout.fragment_edit_profile_name, null, false, component);
  }

  public static FragmentEditProfileNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditProfileNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding around a view already inflated from fragment_edit_profile_name instead of
    // inflating a new one.
    return (FragmentEditProfileNameBinding)bind(component, view, R.layout.fragment_edit_profile_name);
  }
}
