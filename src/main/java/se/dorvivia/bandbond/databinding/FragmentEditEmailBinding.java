/*
 * Gives typed access to the views in the fragment_edit_email layout and to the EditUserViewModel
 * bound into it. Callers get an instance from an inflate overload, which inflates
 * R.layout.fragment_edit_email, or from bind, which wraps a view already inflated from that
 * layout. In both cases the concrete subclass builds the object, and the view fields are fixed
 * once construction ends. The view model is kept in mViewModel, which is written only through the
 * abstract setViewModel and read back through getViewModel.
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
import se.dorvivia.bandbond.ui.main.personalprofile.edituser.EditUserViewModel;

/**
 * Holds the views of fragment_edit_email that have an id, and the EditUserViewModel their fields
 * are bound to.
 */
public abstract class FragmentEditEmailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TextInputEditText edtTxtEmail;

  @NonNull
  public final TextInputLayout edtTxtEmailInput;

  @NonNull
  public final TextInputEditText edtTxtPassword;

  @NonNull
  public final TextInputLayout edtTxtPasswordInput;

  @NonNull
  public final ProgressBar smallLoadingSpinner;

  @Bindable
  protected EditUserViewModel mViewModel;

  /**
   * The view arguments come in the order the subclass casts them out of its bindings array, and
   * _localFieldCount is the number of observable slots the subclass watches.
   */
  protected FragmentEditEmailBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnContinue, TextInputEditText edtTxtEmail, TextInputLayout edtTxtEmailInput, TextInputEditText edtTxtPassword, TextInputLayout edtTxtPasswordInput, ProgressBar smallLoadingSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.edtTxtEmail = edtTxtEmail;
    this.edtTxtEmailInput = edtTxtEmailInput;
    this.edtTxtPassword = edtTxtPassword;
    this.edtTxtPasswordInput = edtTxtPasswordInput;
    this.smallLoadingSpinner = smallLoadingSpinner;
  }

  public abstract void setViewModel(@Nullable EditUserViewModel viewModel);

  @Nullable
  public EditUserViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true, the inflated root is added to
    // root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditEmailBinding>inflateInternal(inflater, R.layout.fragment_edit_email, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null, so the root is not attached and the layout_* attributes of the layout's
    // root element are not applied until a caller adds it to a parent.
    return ViewDataBinding.<FragmentEditEmailBinding>inflateInternal(inflater, R.layout.fragment_edit_email, null, false, component);
  }

  public static FragmentEditEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding around a view already inflated from fragment_edit_email instead of
    // inflating a new one.
    return (FragmentEditEmailBinding)bind(component, view, R.layout.fragment_edit_email);
  }
}
