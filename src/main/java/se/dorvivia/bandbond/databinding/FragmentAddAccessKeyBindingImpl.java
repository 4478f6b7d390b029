/*
 * Keeps the access key screen's auth code text field and the view model's authCode LiveData in
 * step in both directions. Setting the view model, or a change in the observed LiveData, sets bits
 * in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits, re-reads
 * authCode, re-registers the observer and writes the text. Edits in the field flow back through an
 * inverse listener that calls setValue on the same LiveData. The bits are 0x1 for authCode, 0x2
 * for the view model and 0x4 for a full refresh.
 */
package se.dorvivia.bandbond.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.dorvivia.bandbond.BR;
import se.dorvivia.bandbond.R;

public class FragmentAddAccessKeyBindingImpl extends FragmentAddAccessKeyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The text field has no entry here because its binding tag places it in slot 1; the other
        // six views are found by id in slots 2 to 7.
        sViewsWithIds.put(R.id.txtAccessCodeInfo, 2);
        sViewsWithIds.put(R.id.txtCurrentActiveProfiles, 3);
        sViewsWithIds.put(R.id.profileList, 4);
        sViewsWithIds.put(R.id.txtAddAccessCode, 5);
        sViewsWithIds.put(R.id.edtTxtAuthCodeInput, 6);
        sViewsWithIds.put(R.id.btnSubmit, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAddAccessKeyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root in 0, the tagged text field in 1 and the six id views in 2 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAddAccessKeyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves one observed field, index 0, for viewModel.authCode.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags left on these views by layout mapping, then stores this binding on the
        // root.
        this.edtTxtAuthCode.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; only this bit installs the text watcher in
                // executeBindings, and because it falls inside mask 0x7 it also refreshes the
                // text.
                mDirtyFlags = 0x4L;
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
        // Variable id BR.viewModel is the viewModel. Any other id is rejected by returning false.
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException for a value of another type; null passes and
            // clears the model.
            setViewModel((se.dorvivia.bandbond.ui.main.personalprofile.edituser.AddAccessKeyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.dorvivia.bandbond.ui.main.personalprofile.edituser.AddAccessKeyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 marks viewModel as changed. notifyPropertyChanged(BR.viewModel) then tells
            // listeners of the bindable property.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // The later rebind sees the 0x2 bit and reads authCode from the new model.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the authCode LiveData registered in executeBindings; any other slot
                // reports no change.
                return onChangeViewModelAuthCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAuthCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAuthCode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Returning true after setting 0x1 tells the base class that a rebind is
                        // needed.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAuthCodeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAuthCode = null;
        se.dorvivia.bandbond.ui.main.personalprofile.edituser.AddAccessKeyViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.authCode
                    viewModelAuthCode = viewModel.getAuthCode();
                }
                // Points slot 0 at the current LiveData, replacing any earlier registration, or
                // clears the slot when the model or authCode is null.
                updateLiveDataRegistration(0, viewModelAuthCode);


                if (viewModelAuthCode != null) {
                    // read viewModel.authCode.getValue()
                    viewModelAuthCodeGetValue = viewModelAuthCode.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Any set bit refreshes the text, which is null when the model or LiveData is null.
            // Example: setViewModel alone leaves 0x2; 0x2 & 0x7 is nonzero, so the text is
            // written, while 0x2 & 0x4 is zero, so the watcher is not reinstalled.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtTxtAuthCode, viewModelAuthCodeGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Installed only on a full refresh, since the same listener instance stays valid
            // across model changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtTxtAuthCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtTxtAuthCodeandroidTextAttrChanged);
        }
    }
    /**
     * Pushes the field's text into viewModel.authCode. The observer then rebinds and writes the
     * same text back, and setText leaves unchanged text alone, which ends the round trip.
     */
    private androidx.databinding.InverseBindingListener edtTxtAuthCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.authCode.getValue()
            //         is viewModel.authCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtTxtAuthCode);
            // localize variables for thread safety
            // viewModel
            se.dorvivia.bandbond.ui.main.personalprofile.edituser.AddAccessKeyViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.authCode
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAuthCode = null;
            // viewModel.authCode != null
            boolean viewModelAuthCodeJavaLangObjectNull = false;



            // mViewModel is read once into a local so that a concurrent setViewModel cannot swap
            // it between the checks; with no model or no LiveData the edit is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAuthCode = viewModel.getAuthCode();

                viewModelAuthCodeJavaLangObjectNull = (viewModelAuthCode) != (null);
                if (viewModelAuthCodeJavaLangObjectNull) {




                    viewModelAuthCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.authCode
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
