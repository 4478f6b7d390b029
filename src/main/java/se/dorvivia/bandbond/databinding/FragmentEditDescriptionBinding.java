/*
 * The static inflate overloads create the layout through ViewDataBinding.inflateInternal, and the
 * bind overloads attach to an already inflated root. Each path names
 * R.layout.fragment_edit_description and returns the concrete subclass as this type. Subclasses
 * fill the four view fields through the constructor and implement setViewModel, which stores
 * mViewModel for getViewModel to return.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.dorvivia.bandbond.R;
import se.dorvivia.bandbond.ui.main.personalprofile.edituser.EditDescriptionViewModel;

/**
 * Holds the views of fragment_edit_description that have an id, and the EditDescriptionViewModel
 * their fields are bound to.
 */
public abstract class FragmentEditDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSaveEdit;

  @NonNull
  public final EditText edtTxtDescription;

  @NonNull
  public final ProgressBar smallLoadingSpinner;

  @NonNull
  public final TextView txtCharCounter;

  @Bindable
  protected EditDescriptionViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots a subclass tracks. The view
   * fields are final, so they are set only here.
   */
  protected FragmentEditDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSaveEdit, EditText edtTxtDescription, ProgressBar smallLoadingSpinner, TextView txtCharCounter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveEdit = btnSaveEdit;
    this.edtTxtDescription = edtTxtDescription;
    this.smallLoadingSpinner = smallLoadingSpinner;
    this.txtCharCounter = txtCharCounter;
  }

  /**
   * The implementation shown stores the model in mViewModel and flags a rebind, so the views pick
   * up the new value.
   */
  public abstract void setViewModel(@Nullable EditDescriptionViewModel viewModel);

  @Nullable
  public EditDescriptionViewModel getViewModel() {
    // This is null until setViewModel is called, or after it is called with null.
    return mViewModel;
  }

  @NonNull
  public static FragmentEditDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default DataBindingComponent from DataBindingUtil. With attachToRoot false,
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditDescriptionBinding>inflateInternal(inflater, R.layout.fragment_edit_description, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against a container and the
    // view is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditDescriptionBinding>inflateInternal(inflater, R.layout.fragment_edit_description, null, false, component);
  }

  public static FragmentEditDescriptionBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_edit_description layout, and the result is cast to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEditDescriptionBinding)bind(component, view, R.layout.fragment_edit_description);
  }
}
