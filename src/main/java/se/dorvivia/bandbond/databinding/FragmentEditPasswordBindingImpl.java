/*
 * Keeps the three password text fields and the view model's currentPassword, newPassword and
 * repeatNewPassword LiveData in step in both directions. setViewModel, the LiveData callbacks
 * reached through onFieldChange, and invalidateAll only set bits in mDirtyFlags. executeBindings
 * takes and clears those bits under the lock and then, for each field, re-reads the LiveData,
 * moves the observer and sets the text only when that field's mask matches. Typed text flows back
 * through the three InverseBindingListener fields, which the first pass attaches as text watchers.
 */
package se.dorvivia.bandbond.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import se.dorvivia.bandbond.BR;
import se.dorvivia.bandbond.R;
import se.dorvivia.bandbond.ui.main.personalprofile.edituser.EditPasswordViewModel;

/**
 * Keeps currentPassword, newPassword, repeatNewPassword of the view model in two-way sync with the
 * text fields. Bits in mDirtyFlags decide which parts executeBindings refreshes.
 */
public class FragmentEditPasswordBindingImpl extends FragmentEditPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 8 come from these ids. Slot 0 is the root, and slots 1 to 3 hold the current,
        // new and repeat password edit texts, which are located without an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edtTxtCurrentPasswordInput, 4);
        sViewsWithIds.put(R.id.edtTxtNewPasswordInput, 5);
        sViewsWithIds.put(R.id.edtTxtRepeatNewPasswordInput, 6);
        sViewsWithIds.put(R.id.btnContinue, 7);
        sViewsWithIds.put(R.id.smallLoadingSpinner, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Copies the current-password field's text into viewModel.currentPassword on each edit; when
     * no view model or LiveData is present, the text is dropped.
     */
    private InverseBindingListener edtTxtCurrentPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.currentPassword.getValue()
            //         is viewModel.currentPassword.setValue((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edtTxtCurrentPassword);
            EditPasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelCurrentPassword = viewModel.getCurrentPassword();
                if (viewModelCurrentPassword != null) {
                    viewModelCurrentPassword.setValue(callbackArg_0);
                }
            }
        }
    };

    private InverseBindingListener edtTxtNewPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newPassword.getValue()
            //         is viewModel.newPassword.setValue((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edtTxtNewPassword);
            EditPasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelNewPassword = viewModel.getNewPassword();
                if (viewModelNewPassword != null) {
                    viewModelNewPassword.setValue(callbackArg_0);
                }
            }
        }
    };

    private InverseBindingListener edtTxtRepeatNewPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.repeatNewPassword.getValue()
            //         is viewModel.repeatNewPassword.setValue((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edtTxtRepeatNewPassword);
            EditPasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelRepeatNewPassword = viewModel.getRepeatNewPassword();
                if (viewModelRepeatNewPassword != null) {
                    viewModelRepeatNewPassword.setValue(callbackArg_0);
                }
            }
        }
    };

    public FragmentEditPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, the three bound edit texts and the five views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentEditPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of watched LiveData slots, ids 0 to 2 in updateLiveDataRegistration
        // and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.edtTxtCurrentPassword.setTag(null);
        this.edtTxtNewPassword.setTag(null);
        this.edtTxtRepeatNewPassword.setTag(null);
        // Clears the tags mapBindings used to locate the bound views and records this binding on
        // the root; invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of 0x19, 0x1a and 0x1c, so this one bit makes the next pass refresh
                // all three fields and attach the watchers.
                mDirtyFlags = 0x10L;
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
        if (BR.viewModel == variableId) {
            setViewModel((EditPasswordViewModel) variable);
        }
        else {
            // Any id other than BR.viewModel is not a variable of this layout, so false is
            // returned and nothing changes.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EditPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of all three field masks, so replacing the view model makes the next
            // pass re-read the three LiveData and move their observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the current, 1 for
        // the new and 2 for the repeated password; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentPassword((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelNewPassword((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelRepeatNewPassword((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentPassword(MutableLiveData<String> ViewModelCurrentPassword, int fieldId) {
        // Only BR._all counts as a change. The bit is set and true is returned, which makes the
        // base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewPassword(MutableLiveData<String> ViewModelNewPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRepeatNewPassword(MutableLiveData<String> ViewModelRepeatNewPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the bits are copied and zeroed under the lock, a change that arrives during
            // this pass sets fresh bits and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<String> viewModelCurrentPassword = null;
        String viewModelCurrentPasswordGetValue = null;
        MutableLiveData<String> viewModelNewPassword = null;
        String viewModelNewPasswordGetValue = null;
        MutableLiveData<String> viewModelRepeatNewPassword = null;
        String viewModelRepeatNewPasswordGetValue = null;
        EditPasswordViewModel viewModel = mViewModel;

        // Example: after setViewModel alone, dirtyFlags is 0x8. 0x8 & 0x19, 0x8 & 0x1a and 0x8 &
        // 0x1c all equal 0x8, so all three values are read and set, while 0x8 & 0x10 is 0 and the
        // watchers are not added again.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelCurrentPassword = viewModel.getCurrentPassword();
                }
                // Runs even when the LiveData is null, so the slot-0 observer follows the current
                // view model or is removed.
                updateLiveDataRegistration(0, viewModelCurrentPassword);
                if (viewModelCurrentPassword != null) {
                    viewModelCurrentPasswordGetValue = viewModelCurrentPassword.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelNewPassword = viewModel.getNewPassword();
                }
                updateLiveDataRegistration(1, viewModelNewPassword);
                if (viewModelNewPassword != null) {
                    viewModelNewPasswordGetValue = viewModelNewPassword.getValue();
                }
            }
            // 0x1c combines the listener bit 0x10, the view model bit 0x8 and the repeat-password
            // bit 0x4.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelRepeatNewPassword = viewModel.getRepeatNewPassword();
                }
                updateLiveDataRegistration(2, viewModelRepeatNewPassword);
                if (viewModelRepeatNewPassword != null) {
                    viewModelRepeatNewPasswordGetValue = viewModelRepeatNewPassword.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.edtTxtCurrentPassword, viewModelCurrentPasswordGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.edtTxtNewPassword, viewModelNewPasswordGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.edtTxtRepeatNewPassword, viewModelRepeatNewPasswordGetValue);
        }
        // Watchers are attached only on passes that carry 0x10, which only invalidateAll sets, so
        // value changes do not add them again.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.edtTxtCurrentPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edtTxtCurrentPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edtTxtNewPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edtTxtNewPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edtTxtRepeatNewPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edtTxtRepeatNewPasswordandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentPassword
        flag 1 (0x2L): viewModel.newPassword
        flag 2 (0x4L): viewModel.repeatNewPassword
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
