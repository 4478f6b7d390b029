/*
 * Holds the views of the edit-user layout as final public fields and keeps the EditUserViewModel
 * they display in one bindable field. Every static inflate and bind factory ends in
 * ViewDataBinding with layout R.layout.fragment_edit_user, and the library builds the concrete
 * binding for that layout. The overloads without a component fetch DataBindingUtil's default
 * component and forward it. Subclasses implement setViewModel, which stores the model and
 * schedules the pass that fills the name and email fields from it.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import se.dorvivia.bandbond.R;
import se.dorvivia.bandbond.ui.main.personalprofile.edituser.EditUserViewModel;

/**
 * Abstract because setViewModel has no body here, so every instance is a subclass, reached through
 * the factories below.
 */
public abstract class FragmentEditUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowEmail;

  @NonNull
  public final ImageView arrowName;

  @NonNull
  public final ImageView arrowPass;

  @NonNull
  public final TextView btnRemoveAccount;

  @NonNull
  public final View clickAreaEmail;

  @NonNull
  public final View clickAreaName;

  @NonNull
  public final View clickAreaPassword;

  @NonNull
  public final View dividerEmail;

  @NonNull
  public final View dividerPassword;

  @NonNull
  public final View dividerUserName;

  @NonNull
  public final TextInputEditText edtTxtEmail;

  @NonNull
  public final TextInputLayout edtTxtEmailInput;

  @NonNull
  public final EditText edtTxtPassword;

  @NonNull
  public final TextInputLayout edtTxtPasswordInput;

  @NonNull
  public final TextInputEditText edtTxtUserName;

  @NonNull
  public final TextInputLayout edtTxtUserNameInput;

  @NonNull
  public final Group grpEditName;

  @NonNull
  public final Group grpEmail;

  @Bindable
  protected EditUserViewModel mViewModel;

  /**
   * Receives views the subclass has already looked up; _localFieldCount is how many observed
   * fields the superclass tracks for this binding.
   */
  protected FragmentEditUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowEmail, ImageView arrowName, ImageView arrowPass, TextView btnRemoveAccount,
      View clickAreaEmail, View clickAreaName, View clickAreaPassword, View dividerEmail,
      View dividerPassword, View dividerUserName, TextInputEditText edtTxtEmail,
      TextInputLayout edtTxtEmailInput, EditText edtTxtPassword,
      TextInputLayout edtTxtPasswordInput, TextInputEditText edtTxtUserName,
      TextInputLayout edtTxtUserNameInput, Group grpEditName, Group grpEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowEmail = arrowEmail;
    this.arrowName = arrowName;
    this.arrowPass = arrowPass;
    this.btnRemoveAccount = btnRemoveAccount;
    this.clickAreaEmail = clickAreaEmail;
    this.clickAreaName = clickAreaName;
    this.clickAreaPassword = clickAreaPassword;
    this.dividerEmail = dividerEmail;
    this.dividerPassword = dividerPassword;
    this.dividerUserName = dividerUserName;
    this.edtTxtEmail = edtTxtEmail;
    this.edtTxtEmailInput = edtTxtEmailInput;
    this.edtTxtPassword = edtTxtPassword;
    this.edtTxtPasswordInput = edtTxtPasswordInput;
    this.edtTxtUserName = edtTxtUserName;
    this.edtTxtUserNameInput = edtTxtUserNameInput;
    this.grpEditName = grpEditName;
    this.grpEmail = grpEmail;
  }

  /**
   * Accepts null; the subclass then writes null text into the name and email fields on its next
   * pass.
   */
  public abstract void setViewModel(@Nullable EditUserViewModel viewModel);

  @Nullable
  public EditUserViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root, so root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which concrete binding to build for the inflated tree.
    return ViewDataBinding.<FragmentEditUserBinding>inflateInternal(inflater, R.layout.fragment_edit_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root gets no layout params from a parent until
    // the caller adds it.
    return ViewDataBinding.<FragmentEditUserBinding>inflateInternal(inflater, R.layout.fragment_edit_user, null, false, component);
  }

  @NonNull
  public static FragmentEditUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated fragment_edit_user layout.
    return (FragmentEditUserBinding)bind(component, view, R.layout.fragment_edit_user);
  }
}
