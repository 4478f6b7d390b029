/*
 * Declares typed handles for the id-carrying views of the sign-in layout and a slot for its view
 * model. It also offers static factories that either inflate fragment_sign_in or attach to a view
 * that is already inflated. A concrete subclass fills the final fields through the protected
 * constructor and implements setViewModel. getViewModel returns whatever is in mViewModel. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_sign_in, so the
 * layout is fixed here.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputLayout;

import se.dorvivia.bandbond.R;
import se.dorvivia.bandbond.ui.login.usersignin.SignInViewModel;

/**
 * Holds the views of fragment_sign_in that have an id, and the SignInViewModel their email and
 * password fields are bound to.
 */
public abstract class FragmentSignInBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final LoginButton btnFacebookSignIn;

  @NonNull
  public final View dividerEmail;

  @NonNull
  public final View dividerPassword;

  @NonNull
  public final EditText edtTxtEmail;

  @NonNull
  public final TextInputLayout edtTxtEmailInput;

  @NonNull
  public final EditText edtTxtPassword;

  @NonNull
  public final TextInputLayout edtTxtPasswordInput;

  @NonNull
  public final ConstraintLayout login;

  @NonNull
  public final ProgressBar loginSpinner;

  @NonNull
  public final TextView txtResetPassword;

  @NonNull
  public final TextView txtSignInWith;

  @NonNull
  public final TextView txtSignUp;

  @Bindable
  protected SignInViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass will watch. The view
   * arguments are stored as given and never checked, so the subclass must pass them in this exact
   * order.
   */
  protected FragmentSignInBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnContinue, LoginButton btnFacebookSignIn, View dividerEmail, View dividerPassword, EditText edtTxtEmail, TextInputLayout edtTxtEmailInput, EditText edtTxtPassword, TextInputLayout edtTxtPasswordInput, ConstraintLayout login, ProgressBar loginSpinner, TextView txtResetPassword, TextView txtSignInWith, TextView txtSignUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.btnFacebookSignIn = btnFacebookSignIn;
    this.dividerEmail = dividerEmail;
    this.dividerPassword = dividerPassword;
    this.edtTxtEmail = edtTxtEmail;
    this.edtTxtEmailInput = edtTxtEmailInput;
    this.edtTxtPassword = edtTxtPassword;
    this.edtTxtPasswordInput = edtTxtPasswordInput;
    this.login = login;
    this.loginSpinner = loginSpinner;
    this.txtResetPassword = txtResetPassword;
    this.txtSignInWith = txtSignInWith;
    this.txtSignUp = txtSignUp;
  }

  /**
   * Abstract, so how a new model is stored and re-bound is up to the concrete binding. Null is
   * allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable SignInViewModel viewModel);

  @Nullable
  public SignInViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which stays null unless one was registered
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, R.layout.fragment_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false. The root therefore gets no layout params
    // from a container and must be added by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, R.layout.fragment_sign_in, null, false, component);
  }

  public static FragmentSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignInBinding bind(@NonNull View view, @Nullable Object component) {
    // bind finds or creates the binding for the fragment_sign_in layout id on this view. The cast
    // only holds for a view inflated from that layout.
    return (FragmentSignInBinding)bind(component, view, R.layout.fragment_sign_in);
  }
}
