/*
 * Binds the sign-up form both ways to SignUpViewModel: the checkbox to viewModel.checked, and five
 * EditTexts to the auth, email, password, repeatPassword and name LiveData. Changes made by the
 * user travel through the InverseBindingListener fields, which call setValue on the matching
 * LiveData. Changes to the LiveData arrive through onFieldChange, which sets one bit in
 * mDirtyFlags. executeBindings later takes all pending bits in one snapshot and pushes only the
 * affected values back into the views. Bits 0 to 5 stand for the six LiveData fields, bit 6 for
 * the view model itself, and bit 7 for full initialisation. Every read or write of mDirtyFlags
 * happens inside synchronized(this).
 */
package se.dorvivia.bandbond.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import se.dorvivia.bandbond.BR;
import se.dorvivia.bandbond.R;
import se.dorvivia.bandbond.ui.login.usersignup.SignUpViewModel;

/**
 * Concrete binding that keeps the dirty-flag state and contains the refresh logic for the layout.
 */
public class FragmentSignUpBindingImpl extends FragmentSignUpBinding  {

    /**
     * Null because this layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slots 7 to 33 are
        // listed here. Slots 0 to 6 are absent: they hold the root and the six two-way-bound
        // views, whose tags the constructor clears later.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edtTxtAuthInput, 7);
        sViewsWithIds.put(R.id.edtTxtUserNameInput, 8);
        sViewsWithIds.put(R.id.edtTxtEmailInput, 9);
        sViewsWithIds.put(R.id.dividerEmail, 10);
        sViewsWithIds.put(R.id.grpEmail, 11);
        sViewsWithIds.put(R.id.dividerUserName, 12);
        sViewsWithIds.put(R.id.grpUserName, 13);
        sViewsWithIds.put(R.id.edtTxtPasswordInput, 14);
        sViewsWithIds.put(R.id.dividerPassword, 15);
        sViewsWithIds.put(R.id.grpPassword, 16);
        sViewsWithIds.put(R.id.edtTxtRepeatPasswordInput, 17);
        sViewsWithIds.put(R.id.dividerRepeatPassword, 18);
        sViewsWithIds.put(R.id.grpRepeatPassword, 19);
        sViewsWithIds.put(R.id.dividerAuth, 20);
        sViewsWithIds.put(R.id.grpAuth, 21);
        sViewsWithIds.put(R.id.btnCreateAccount, 22);
        sViewsWithIds.put(R.id.txtVerifyYourEmail, 23);
        sViewsWithIds.put(R.id.txtVerifyEmailDescription, 24);
        sViewsWithIds.put(R.id.btnLoginOpenMail, 25);
        sViewsWithIds.put(R.id.txtResendVerificationEmail, 26);
        sViewsWithIds.put(R.id.txtCountDownTimerResend, 27);
        sViewsWithIds.put(R.id.btnLogin, 28);
        sViewsWithIds.put(R.id.loadingSpinner, 29);
        sViewsWithIds.put(R.id.groupVerifyEmail, 30);
        sViewsWithIds.put(R.id.txtSignUpWith, 31);
        sViewsWithIds.put(R.id.btnFacebookSignIn, 32);
        sViewsWithIds.put(R.id.groupSignUpExternal, 33);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private InverseBindingListener chkBoxAccessKeyCheckedListener = new InverseBindingListener() {
        // Runs when the checkbox state changes and copies isChecked() into viewModel.checked. If
        // the view model or its LiveData is null, the click changes the box but is silently
        // dropped from the model. The resulting LiveData change comes back as flag 0x1, and
        // executeBindings then calls setChecked with the same state.
        @Override
        public void onChange() {
            // Inverse of viewModel.checked
            //         is viewModel.checked.setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = chkBoxAccessKey.isChecked();
            // viewModel
            SignUpViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getChecked()
            MutableLiveData<Boolean> viewModelChecked = null;
            // viewModel.getChecked() != null
            boolean viewModelCheckedJavaLangObjectNull = false;

            // Both null checks are needed: the user can toggle the box before any view model is
            // set, or while getChecked() returns null.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelChecked = viewModel.getChecked();

                viewModelCheckedJavaLangObjectNull = (viewModelChecked) != (null);
                if (viewModelCheckedJavaLangObjectNull) {




                    // LiveData.setValue must be called on the main thread; that holds here because
                    // view callbacks arrive on it.
                    viewModelChecked.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener edtTxtAuthTextListener = new InverseBindingListener() {
        // Runs on each edit of the auth field. getTextString returns the field's text as a String,
        // and that value is written into viewModel.auth.
        @Override
        public void onChange() {
            // Inverse of viewModel.auth
            //         is viewModel.auth.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtTxtAuth);
            // viewModel.auth
            MutableLiveData<String> viewModelAuth = null;
            // viewModel
            SignUpViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.auth != null
            boolean viewModelAuthJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAuth = viewModel.getAuth();

                viewModelAuthJavaLangObjectNull = (viewModelAuth) != (null);
                if (viewModelAuthJavaLangObjectNull) {




                    // Stores the text in the model. The change then returns as flag 0x4, and
                    // TextViewBindingAdapter.setText skips text that matches what the field
                    // already shows, so the round trip does not loop.
                    viewModelAuth.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener edtTxtEmailTextListener = new InverseBindingListener() {
        // Same two-step null guard as the auth listener, but it copies the email field into
        // viewModel.email. Its round trip comes back as flag 0x2.
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            //         is viewModel.email.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtTxtEmail);
            // viewModel
            SignUpViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // viewModel.email
            MutableLiveData<String> viewModelEmail = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmail = viewModel.getEmail();

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {




                    viewModelEmail.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener edtTxtPasswordTextListener = new InverseBindingListener() {
        // Copies the password field into viewModel.password after the same two null checks. Its
        // round trip comes back as flag 0x8.
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            //         is viewModel.password.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtTxtPassword);
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel
            SignUpViewModel viewModel = mViewModel;
            // viewModel.password
            MutableLiveData<String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener edtTxtRepeatPasswordTextListener = new InverseBindingListener() {
        // Copies the repeat-password field into viewModel.repeatPassword after the same null
        // checks. Its round trip comes back as flag 0x20.
        @Override
        public void onChange() {
            // Inverse of viewModel.repeatPassword
            //         is viewModel.repeatPassword.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtTxtRepeatPassword);
            // viewModel
            SignUpViewModel viewModel = mViewModel;
            // viewModel.repeatPassword != null
            boolean viewModelRepeatPasswordJavaLangObjectNull = false;
            // viewModel.repeatPassword
            MutableLiveData<String> viewModelRepeatPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRepeatPassword = viewModel.getRepeatPassword();

                viewModelRepeatPasswordJavaLangObjectNull = (viewModelRepeatPassword) != (null);
                if (viewModelRepeatPasswordJavaLangObjectNull) {




                    viewModelRepeatPassword.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener edtTxtUserNameTextListener = new InverseBindingListener() {
        // Copies the user-name field into viewModel.name. Note that this model property is called
        // name, not userName. Its round trip comes back as flag 0x10.
        @Override
        public void onChange() {
            // Inverse of viewModel.name
            //         is viewModel.name.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtTxtUserName);
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;
            // viewModel.name
            MutableLiveData<String> viewModelName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SignUpViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelName = viewModel.getName();

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    viewModelName.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the view tree under root and fills an array of 34 slots, indices 0 to 33,
     * using the tags and sViewsWithIds. The private constructor then reads each view out of that
     * array.
     */
    public FragmentSignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData observer slots, matching ids 0 to 5 in onFieldChange. The
        // bound views come from slots 1 to 6: chkBoxAccessKey is 1, edtTxtAuth 2, edtTxtUserName
        // 3, edtTxtEmail 4, edtTxtPassword 5 and edtTxtRepeatPassword 6.
        super(bindingComponent, root, 6
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[22]
            , (com.facebook.login.widget.LoginButton) bindings[32]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[28]
            , (android.widget.Button) bindings[25]
            , (android.widget.CheckBox) bindings[1]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[12]
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.widget.EditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[33]
            , (androidx.constraintlayout.widget.Group) bindings[30]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (android.widget.ProgressBar) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            );
        // mapBindings finds these views by their tags, so once they are stored in fields the tags
        // are cleared.
        this.chkBoxAccessKey.setTag(null);
        this.edtTxtAuth.setTag(null);
        this.edtTxtEmail.setTag(null);
        this.edtTxtPassword.setTag(null);
        this.edtTxtRepeatPassword.setTag(null);
        this.edtTxtUserName.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so that DataBindingUtil.getBinding can return it
        // from the view later.
        setRootTag(root);
        // Sets flag 0x80 and schedules the first executeBindings, which attaches the listeners and
        // fills every field from the model.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs. This loses nothing, because 0x80 appears in every mask that
     * executeBindings tests; for example, 0x80 & 0xc4 is 0x80, so the auth text is rebound as
     * well. The next pass therefore rereads all six values and re-attaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * mDirtyFlags starts as all ones, so this returns true until the first executeBindings clears
     * it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the only variable id handled here. Any other id returns false, so the
        // caller can tell it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((SignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 0x40, which is part of every per-field mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0).
     * A new model therefore makes all six LiveData fields be read again and re-registered. The
     * listener setup guarded by 0x80 is not repeated.
     */
    public void setViewModel(@Nullable SignUpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies anything observing the BR.viewModel property of this binding before the views
        // are refreshed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so 0 to 5
     * map to checked, email, auth, password, name and repeatPassword in that order. Any other id
     * returns false, which means no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAuth((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelRepeatPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole LiveData value changed. Returning true tells the base class to
     * schedule a rebind, and the 0x1 bit limits that rebind to the checkbox.
     */
    private boolean onChangeViewModelChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as for checked, but the email slot sets 0x2, so only the email field is refreshed.
     */
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The auth slot sets 0x4, so only edtTxtAuth is refreshed.
     */
    private boolean onChangeViewModelAuth(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAuth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * The password slot sets 0x8, so only edtTxtPassword is refreshed.
     */
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * The name slot sets 0x10, so only edtTxtUserName is refreshed.
     */
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * The repeatPassword slot sets 0x20, so only edtTxtRepeatPassword is refreshed.
     */
    private boolean onChangeViewModelRepeatPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRepeatPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A LiveData change that arrives during
        // this pass sets a fresh bit and causes another pass, instead of being erased by a clear
        // at the end.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field names
        java.lang.String viewModelEmailGetValue = null;
        java.lang.Boolean viewModelCheckedGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
        java.lang.String viewModelRepeatPasswordGetValue = null;
        java.lang.String viewModelNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelChecked = null;
        java.lang.String viewModelAuthGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRepeatPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
        java.lang.String viewModelPasswordGetValue = null;
        SignUpViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAuth = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedGetValue = false;

        // 0xff covers all eight flags. With none set, every read below is skipped.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is one field bit plus 0x40 for a new view model and 0x80 for full
            // initialisation. Example: a name change sets only 0x10. Since 0x10 & 0xc1 is 0 this
            // block is skipped, and since 0x10 & 0xd0 is 0x10 only the name block below runs.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checked
                        viewModelChecked = viewModel.getChecked();
                    }
                    // This runs even when the view model is null. Passing null removes the
                    // observer from the previously bound LiveData; passing a LiveData observes it
                    // so that its later changes reach onFieldChange with id 0.
                    updateLiveDataRegistration(0, viewModelChecked);


                    if (viewModelChecked != null) {
                        // read viewModel.checked.getValue()
                        viewModelCheckedGetValue = viewModelChecked.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.checked.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedGetValue);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
                    updateLiveDataRegistration(1, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email.getValue()
                        viewModelEmailGetValue = viewModelEmail.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.auth
                        viewModelAuth = viewModel.getAuth();
                    }
                    updateLiveDataRegistration(2, viewModelAuth);


                    if (viewModelAuth != null) {
                        // read viewModel.auth.getValue()
                        viewModelAuthGetValue = viewModelAuth.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateLiveDataRegistration(3, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.getValue()
                        viewModelPasswordGetValue = viewModelPassword.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    updateLiveDataRegistration(4, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.getValue()
                        viewModelNameGetValue = viewModelName.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.repeatPassword
                        viewModelRepeatPassword = viewModel.getRepeatPassword();
                    }
                    updateLiveDataRegistration(5, viewModelRepeatPassword);


                    if (viewModelRepeatPassword != null) {
                        // read viewModel.repeatPassword.getValue()
                        viewModelRepeatPasswordGetValue = viewModelRepeatPassword.getValue();
                    }
            }
        }
        // CompoundButtonBindingAdapter.setChecked only changes the box when the state differs.
        // Without that check, the inverse listener would write the same value back and start a
        // loop.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chkBoxAccessKey, androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedGetValue);
        }
        // Only 0x80 reaches this block, through invalidateAll or the initial all-ones value, so
        // the listeners are attached during initialisation rather than on every value change.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.chkBoxAccessKey, (android.widget.CompoundButton.OnCheckedChangeListener)null, chkBoxAccessKeyCheckedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtTxtAuth, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtTxtAuthTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtTxtEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtTxtEmailTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtTxtPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtTxtPasswordTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtTxtRepeatPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtTxtRepeatPasswordTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtTxtUserName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtTxtUserNameTextListener);
        }
        // setText leaves the field alone when the new value equals the shown text, or when it is
        // null and the field is empty. This keeps the cursor in place while the user is typing.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtTxtAuth, viewModelAuthGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtTxtEmail, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtTxtPassword, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtTxtRepeatPassword, viewModelRepeatPasswordGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtTxtUserName, viewModelNameGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.checked
        flag 1 (0x2L): viewModel.email
        flag 2 (0x4L): viewModel.auth
        flag 3 (0x8L): viewModel.password
        flag 4 (0x10L): viewModel.name
        flag 5 (0x20L): viewModel.repeatPassword
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
