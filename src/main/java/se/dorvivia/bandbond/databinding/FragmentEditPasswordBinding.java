/*
 * Gives typed access to the views in the fragment_edit_password layout and to the
 * EditPasswordViewModel bound into it. Callers get an instance from an inflate overload, which
 * inflates R.layout.fragment_edit_password, or from bind, which wraps a view already inflated from
 * that layout. In both cases the concrete subclass builds the object and supplies the eight views,
 * which are fixed once construction ends. The view model is kept in mViewModel, which is written
 * only through the abstract setViewModel and read back through getViewModel.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import se.dorvivia.bandbond.R;
import se.dorvivia.bandbond.ui.main.personalprofile.edituser.EditPasswordViewModel;

/**
 * Holds the views of fragment_edit_password that have an id, and the EditPasswordViewModel their
 * fields are bound to.
 */
public abstract class FragmentEditPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TextInputEditText edtTxtCurrentPassword;

  @NonNull
  public final TextInputLayout edtTxtCurrentPasswordInput;

  @NonNull
  public final TextInputEditText edtTxtNewPassword;

  @NonNull
  public final TextInputLayout edtTxtNewPasswordInput;

  @NonNull
  public final TextInputEditText edtTxtRepeatNewPassword;

  @NonNull
  public final TextInputLayout edtTxtRepeatNewPasswordInput;

  @NonNull
  public final ProgressBar smallLoadingSpinner;

  @Bindable
  protected EditPasswordViewModel mViewModel;

  /**
   * The views come in the order the subclass casts them out of its bindings array: the button,
   * then an edit text and its layout for the current, new and repeated password, then the spinner.
   * _localFieldCount is the number of watched observable slots.
   */
  protected FragmentEditPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnContinue, TextInputEditText edtTxtCurrentPassword, TextInputLayout edtTxtCurrentPasswordInput, TextInputEditText edtTxtNewPassword, TextInputLayout edtTxtNewPasswordInput, TextInputEditText edtTxtRepeatNewPassword, TextInputLayout edtTxtRepeatNewPasswordInput, ProgressBar smallLoadingSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.edtTxtCurrentPassword = edtTxtCurrentPassword;
    this.edtTxtCurrentPasswordInput = edtTxtCurrentPasswordInput;
    this.edtTxtNewPassword = edtTxtNewPassword;
    this.edtTxtNewPasswordInput = edtTxtNewPasswordInput;
    this.edtTxtRepeatNewPassword = edtTxtRepeatNewPassword;
    this.edtTxtRepeatNewPasswordInput = edtTxtRepeatNewPasswordInput;
    this.smallLoadingSpinner = smallLoadingSpinner;
  }

  public abstract void setViewModel(@Nullable EditPasswordViewModel viewModel);

  @Nullable
  public EditPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true, the inflated root is added to
    // root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditPasswordBinding>inflateInternal(inflater, R.layout.fragment_edit_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null, so the root is not attached and the layout_* attributes of the layout's
    // root element are not applied until a caller adds it to a parent.
    return ViewDataBinding.<FragmentEditPasswordBinding>inflateInternal(inflater, R.layout.fragment_edit_password, null, false, component);
  }

  public static FragmentEditPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding around a view already inflated from fragment_edit_password instead of
    // inflating a new one.
    return (FragmentEditPasswordBinding)bind(component, view, R.layout.fragment_edit_password);
  }
}
