/*
 * Exposes typed references to the views of R.layout.fragment_sign_up and holds the SignUpViewModel
 * those views are bound to. The constructor receives every view as an argument and stores it in a
 * final field, so the references stay fixed for the life of the binding. Each static factory ends
 * in ViewDataBinding.inflateInternal or bind with the same layout id, and uses
 * DataBindingUtil.getDefaultComponent() when the caller gives no component. A subclass supplies
 * setViewModel and writes mViewModel, which getViewModel only reads back.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import se.dorvivia.bandbond.R;
import se.dorvivia.bandbond.ui.login.usersignup.SignUpViewModel;

/**
 * Abstract so that a concrete subclass can implement setViewModel and keep the dirty-flag state
 * that decides which views to refresh.
 */
public abstract class FragmentSignUpBinding extends ViewDataBinding {
  @NonNull
  public final ExtendedFloatingActionButton btnCreateAccount;

  @NonNull
  public final LoginButton btnFacebookSignIn;

  @NonNull
  public final ExtendedFloatingActionButton btnLogin;

  @NonNull
  public final Button btnLoginOpenMail;

  @NonNull
  public final CheckBox chkBoxAccessKey;

  /**
   * The dividers are typed as plain View, so callers can use only View methods on them, such as
   * changing visibility.
   */
  @NonNull
  public final View dividerAuth;

  @NonNull
  public final View dividerEmail;

  @NonNull
  public final View dividerPassword;

  @NonNull
  public final View dividerRepeatPassword;

  @NonNull
  public final View dividerUserName;

  @NonNull
  public final EditText edtTxtAuth;

  @NonNull
  public final TextInputLayout edtTxtAuthInput;

  @NonNull
  public final EditText edtTxtEmail;

  @NonNull
  public final TextInputLayout edtTxtEmailInput;

  @NonNull
  public final EditText edtTxtPassword;

  @NonNull
  public final TextInputLayout edtTxtPasswordInput;

  @NonNull
  public final EditText edtTxtRepeatPassword;

  @NonNull
  public final TextInputLayout edtTxtRepeatPasswordInput;

  @NonNull
  public final EditText edtTxtUserName;

  @NonNull
  public final TextInputLayout edtTxtUserNameInput;

  /**
   * ConstraintLayout Group views apply their visibility to the views they reference, so toggling
   * one of these shows or hides a whole section of the form at once.
   */
  @NonNull
  public final Group groupSignUpExternal;

  @NonNull
  public final Group groupVerifyEmail;

  @NonNull
  public final Group grpAuth;

  @NonNull
  public final Group grpEmail;

  @NonNull
  public final Group grpPassword;

  @NonNull
  public final Group grpRepeatPassword;

  @NonNull
  public final Group grpUserName;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final TextView txtCountDownTimerResend;

  @NonNull
  public final TextView txtResendVerificationEmail;

  @NonNull
  public final TextView txtSignUpWith;

  @NonNull
  public final TextView txtVerifyEmailDescription;

  @NonNull
  public final TextView txtVerifyYourEmail;

  @Bindable
  protected SignUpViewModel mViewModel;

  /**
   * The view parameters arrive in a fixed order, and the subclass must pass its casts from the
   * mapped bindings array in that same order. If two arguments of the same type are swapped, the
   * code still compiles but the fields point at the wrong views. _localFieldCount tells the base
   * class how many observable slots to reserve.
   */
  protected FragmentSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExtendedFloatingActionButton btnCreateAccount, LoginButton btnFacebookSignIn,
      ExtendedFloatingActionButton btnLogin, Button btnLoginOpenMail, CheckBox chkBoxAccessKey,
      View dividerAuth, View dividerEmail, View dividerPassword, View dividerRepeatPassword,
      View dividerUserName, EditText edtTxtAuth, TextInputLayout edtTxtAuthInput,
      EditText edtTxtEmail, TextInputLayout edtTxtEmailInput, EditText edtTxtPassword,
      TextInputLayout edtTxtPasswordInput, EditText edtTxtRepeatPassword,
      TextInputLayout edtTxtRepeatPasswordInput, EditText edtTxtUserName,
      TextInputLayout edtTxtUserNameInput, Group groupSignUpExternal, Group groupVerifyEmail,
      Group grpAuth, Group grpEmail, Group grpPassword, Group grpRepeatPassword, Group grpUserName,
      ProgressBar loadingSpinner, TextView txtCountDownTimerResend,
      TextView txtResendVerificationEmail, TextView txtSignUpWith, TextView txtVerifyEmailDescription,
      TextView txtVerifyYourEmail) {
    // The base class records the component and root view before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateAccount = btnCreateAccount;
    this.btnFacebookSignIn = btnFacebookSignIn;
    this.btnLogin = btnLogin;
    this.btnLoginOpenMail = btnLoginOpenMail;
    this.chkBoxAccessKey = chkBoxAccessKey;
    this.dividerAuth = dividerAuth;
    this.dividerEmail = dividerEmail;
    this.dividerPassword = dividerPassword;
    this.dividerRepeatPassword = dividerRepeatPassword;
    this.dividerUserName = dividerUserName;
    this.edtTxtAuth = edtTxtAuth;
    this.edtTxtAuthInput = edtTxtAuthInput;
    this.edtTxtEmail = edtTxtEmail;
    this.edtTxtEmailInput = edtTxtEmailInput;
    this.edtTxtPassword = edtTxtPassword;
    this.edtTxtPasswordInput = edtTxtPasswordInput;
    this.edtTxtRepeatPassword = edtTxtRepeatPassword;
    this.edtTxtRepeatPasswordInput = edtTxtRepeatPasswordInput;
    this.edtTxtUserName = edtTxtUserName;
    this.edtTxtUserNameInput = edtTxtUserNameInput;
    this.groupSignUpExternal = groupSignUpExternal;
    this.groupVerifyEmail = groupVerifyEmail;
    this.grpAuth = grpAuth;
    this.grpEmail = grpEmail;
    this.grpPassword = grpPassword;
    this.grpRepeatPassword = grpRepeatPassword;
    this.grpUserName = grpUserName;
    this.loadingSpinner = loadingSpinner;
    this.txtCountDownTimerResend = txtCountDownTimerResend;
    this.txtResendVerificationEmail = txtResendVerificationEmail;
    this.txtSignUpWith = txtSignUpWith;
    this.txtVerifyEmailDescription = txtVerifyEmailDescription;
    this.txtVerifyYourEmail = txtVerifyYourEmail;
  }

  /**
   * The implementation stores the model, marks the binding dirty and requests a rebind. Passing
   * null leaves the views bound to nothing.
   */
  public abstract void setViewModel(@Nullable SignUpViewModel viewModel);

  /**
   * Returns null until setViewModel has run, and also after it is given null.
   */
  @Nullable
  public SignUpViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates a new fragment_sign_up layout with the default component. root supplies layout
   * params, and attachToRoot decides whether the new view is added to it.
   */
  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form, but with a caller-chosen binding component.
   */
  @NonNull
  @Deprecated
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpBinding>inflateInternal(inflater, R.layout.fragment_sign_up, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent. Through the overload below, this passes a null root and false for
   * attachToRoot.
   */
  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpBinding>inflateInternal(inflater, R.layout.fragment_sign_up, null, false, component);
  }

  /**
   * Binds a view that was already inflated from fragment_sign_up, rather than inflating a new one.
   */
  public static FragmentSignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for this layout id, which the cast narrows back to
    // this type.
    return (FragmentSignUpBinding)bind(component, view, R.layout.fragment_sign_up);
  }
}
