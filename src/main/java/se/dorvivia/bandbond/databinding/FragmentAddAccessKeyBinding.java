/*
 * Declares the typed handle for the access key screen: seven views held in public final fields
 * plus an optional AddAccessKeyViewModel. The view model reaches mViewModel only through the
 * abstract setViewModel, which the subclass implements so that it also marks the binding dirty and
 * schedules a rebind. getViewModel reads the field back and returns null until a model has been
 * set. The inflate and bind overloads resolve the fragment_add_access_key layout through the data
 * binding base class, and those without a component argument use DataBindingUtil's default
 * component.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import se.dorvivia.bandbond.R;
import se.dorvivia.bandbond.ui.main.personalprofile.edituser.AddAccessKeyViewModel;

public abstract class FragmentAddAccessKeyBinding extends ViewDataBinding {
  @NonNull
  public final ExtendedFloatingActionButton btnSubmit;

  @NonNull
  public final EditText edtTxtAuthCode;

  @NonNull
  public final TextInputLayout edtTxtAuthCodeInput;

  @NonNull
  public final RecyclerView profileList;

  @NonNull
  public final TextView txtAccessCodeInfo;

  @NonNull
  public final TextView txtAddAccessCode;

  @NonNull
  public final TextView txtCurrentActiveProfiles;

  /**
   * Marked bindable so the property can be observed; it is written only by the subclass's
   * setViewModel.
   */
  @Bindable
  protected AddAccessKeyViewModel mViewModel;

  protected FragmentAddAccessKeyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExtendedFloatingActionButton btnSubmit, EditText edtTxtAuthCode,
      TextInputLayout edtTxtAuthCodeInput, RecyclerView profileList, TextView txtAccessCodeInfo,
      TextView txtAddAccessCode, TextView txtCurrentActiveProfiles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.edtTxtAuthCode = edtTxtAuthCode;
    this.edtTxtAuthCodeInput = edtTxtAuthCodeInput;
    this.profileList = profileList;
    this.txtAccessCodeInfo = txtAccessCodeInfo;
    this.txtAddAccessCode = txtAddAccessCode;
    this.txtCurrentActiveProfiles = txtCurrentActiveProfiles;
  }

  /**
   * Null is allowed here; with a null model the subclass shows no auth code and drops text edits.
   */
  public abstract void setViewModel(@Nullable AddAccessKeyViewModel viewModel);

  @Nullable
  public AddAccessKeyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddAccessKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddAccessKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentAddAccessKeyBinding>inflateInternal(inflater, R.layout.fragment_add_access_key, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentAddAccessKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddAccessKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Creates the view without a parent and unattached; the caller adds it to a hierarchy.
    return ViewDataBinding.<FragmentAddAccessKeyBinding>inflateInternal(inflater, R.layout.fragment_add_access_key, null, false, bindingComponent);
  }

  public static FragmentAddAccessKeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddAccessKeyBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks up the binding for this layout id and casts it to this type.
    return (FragmentAddAccessKeyBinding)bind(bindingComponent, view, se.dorvivia.bandbond.R.layout.fragment_add_access_key);
  }
}
