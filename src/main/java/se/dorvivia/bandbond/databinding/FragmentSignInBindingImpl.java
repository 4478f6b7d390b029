/*
 * Keeps the sign-in layout's email and password EditTexts in two-way sync with a SignInViewModel's
 * email and password MutableLiveData. LiveData callbacks through onFieldChange, setViewModel and
 * invalidateAll record work as bits in mDirtyFlags and each leads to a rebind. executeBindings
 * then takes and clears the bits, re-registers the LiveData and pushes their values into the
 * fields. The text watchers installed on the first pass call the inverse listeners, which write
 * each field's text back with setValue. Every later read or write of mDirtyFlags happens under
 * synchronized(this).
 */
package se.dorvivia.bandbond.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputLayout;

import se.dorvivia.bandbond.BR;
import se.dorvivia.bandbond.R;
import se.dorvivia.bandbond.ui.login.usersignin.SignInViewModel;

public class FragmentSignInBindingImpl extends FragmentSignInBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives slots 3 to 12 of the 13-slot bindings array to views found by id; slots 0 to 2
        // (the root and both EditTexts) are found through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edtTxtEmailInput, 3);
        sViewsWithIds.put(R.id.dividerEmail, 4);
        sViewsWithIds.put(R.id.edtTxtPasswordInput, 5);
        sViewsWithIds.put(R.id.dividerPassword, 6);
        sViewsWithIds.put(R.id.txtSignUp, 7);
        sViewsWithIds.put(R.id.txtResetPassword, 8);
        sViewsWithIds.put(R.id.txtSignInWith, 9);
        sViewsWithIds.put(R.id.btnFacebookSignIn, 10);
        sViewsWithIds.put(R.id.btnContinue, 11);
        sViewsWithIds.put(R.id.loginSpinner, 12);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener edtTxtEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email.getValue()
            //         is viewModel.email.setValue((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edtTxtEmail);
            // localize variables for thread safety
            SignInViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.email
                MutableLiveData<String> viewModelEmail = viewModel.getEmail();

                if (viewModelEmail != null) {
                    // If the value comes back through flag 0x1, TextViewBindingAdapter.setText
                    // skips the write because the contents match, so typing does not loop or reset
                    // the field.
                    viewModelEmail.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener edtTxtPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            //         is viewModel.password.setValue((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edtTxtPassword);
            // localize variables for thread safety
            SignInViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.password
                MutableLiveData<String> viewModelPassword = viewModel.getPassword();

                if (viewModelPassword != null) {
                    viewModelPassword.setValue(callbackArg_0);
                }
            }
        }
    };

    public FragmentSignInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: slot 0 watches viewModel.email and slot 1
        // viewModel.password. Each cast must fit the view at its index, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 2
            , (Button) bindings[11]
            , (LoginButton) bindings[10]
            , (View) bindings[4]
            , (View) bindings[6]
            , (EditText) bindings[1]
            , (TextInputLayout) bindings[3]
            , (EditText) bindings[2]
            , (TextInputLayout) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (ProgressBar) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            );
        this.edtTxtEmail.setTag(null);
        this.edtTxtPassword.setTag(null);
        this.login.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x8 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone makes a full pass because it matches the email mask 0xd, the password
                // mask 0xe and the watcher check. Overwriting instead of OR-ing loses nothing,
                // since that pass also covers flags 0 to 2.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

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
        // Only variable id BR.viewModel, the view model, is accepted. Any other id returns false and
        // changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((SignInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SignInViewModel ViewModel) {
        // Flag 0x4 is in both 0xd and 0xe, so a new or null view model rereads and re-registers
        // both LiveData, with null emptying both fields, but the watchers stay as they are.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration; returning false for any other
     * slot means no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmail((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmail(MutableLiveData<String> ViewModelEmail, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other id sets no flag and returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPassword(MutableLiveData<String> ViewModelPassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while the views update
        // sets fresh bits for another pass rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.email
        MutableLiveData<String> viewModelEmail = null;
        // viewModel.email.getValue()
        String viewModelEmailGetValue = null;
        // viewModel.password
        MutableLiveData<String> viewModelPassword = null;
        // viewModel.password.getValue()
        String viewModelPasswordGetValue = null;
        // viewModel
        SignInViewModel viewModel = mViewModel;

        // 0xf means any flag is set. Example: a password change alone sets 0x2; 0x2 & 0xd is 0, so
        // email is neither reread nor rewritten, while 0x2 & 0xe is nonzero.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
                // Runs even with a null viewModelEmail, so a cleared or swapped view model drops
                // the observer on the old LiveData.
                updateLiveDataRegistration(0, viewModelEmail);

                if (viewModelEmail != null) {
                    // read viewModel.email.getValue()
                    viewModelEmailGetValue = viewModelEmail.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
                updateLiveDataRegistration(1, viewModelPassword);

                if (viewModelPassword != null) {
                    // read viewModel.password.getValue()
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.edtTxtEmail, viewModelEmailGetValue);
        }
        // Watchers are installed only on flag 0x8 from invalidateAll; later value or view-model
        // changes leave them in place.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.edtTxtEmail, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edtTxtEmailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edtTxtPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edtTxtPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.edtTxtPassword, viewModelPasswordGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.email
        flag 1 (0x2L): viewModel.password
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
