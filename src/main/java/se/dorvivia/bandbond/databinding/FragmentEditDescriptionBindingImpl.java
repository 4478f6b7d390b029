/*
 * Construction maps five slots and queues a full pass with bit 0x4. Each executeBindings takes and
 * clears the bits under a lock, re-registers the description LiveData in observed slot 0, and
 * copies its value into edtTxtDescription. It installs the text watcher on a full pass only. Edits
 * flow back through the inverse listener into that LiveData, whose change sets bit 0x1 and
 * schedules another pass.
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
import se.dorvivia.bandbond.ui.main.personalprofile.edituser.EditDescriptionViewModel;

/**
 * Keeps description of the view model in two-way sync with the text fields. Bits in mDirtyFlags
 * decide which parts executeBindings refreshes.
 */
public class FragmentEditDescriptionBindingImpl extends FragmentEditDescriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edtTxtDescription, 1);
        sViewsWithIds.put(R.id.txtCharCounter, 2);
        sViewsWithIds.put(R.id.btnSaveEdit, 3);
        sViewsWithIds.put(R.id.smallLoadingSpinner, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Each edit is read as a String and stored with setValue. With no view model or a null
     * description, the edit is not saved. The write returns through onFieldChange as a new pass,
     * where setText finds the text unchanged and leaves the field alone.
     */
    private InverseBindingListener edtTxtDescriptionandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.description.getValue()
            //         is viewModel.description.setValue((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edtTxtDescription);
            EditDescriptionViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelDescription = viewModel.getDescription();
                if (viewModelDescription != null) {
                    viewModelDescription.setValue(callbackArg_0);
                }
            }
        }
    };

    public FragmentEditDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentEditDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed field: slot 0, which updateLiveDataRegistration uses for the
        // description LiveData.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full pass, the only kind that installs the text watcher. Since 0x4 &
                // 0x7 is nonzero, the text is set too.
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
        if (BR.viewModel == variableId) {
            setViewModel((EditDescriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EditDescriptionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: after setViewModel, the flags are 0x2. Because 0x2 & 0x7 is nonzero, the
            // text is re-read, but 0x2 & 0x4 is zero, so the watcher is not installed again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the description LiveData registered in executeBindings. Returning true
            // lets the base class schedule a rebind.
            case 0 :
                return onChangeViewModelDescription((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDescription(MutableLiveData<String> ViewModelDescription, int fieldId) {
        // LiveData value changes are reported with BR._all, which marks bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step keeps any flag set during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<String> viewModelDescription = null;
        String viewModelDescriptionGetValue = null;
        EditDescriptionViewModel viewModel = mViewModel;

        // 0x7 covers all three bits, so any change re-reads the description. A null view model
        // leaves the value null, and setText then gets null.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelDescription = viewModel.getDescription();
                }
                // This is called even when the LiveData is null, so a listener on a replaced
                // LiveData is dropped and the new one is observed in slot 0. Observation also
                // needs a LifecycleOwner set on the binding.
                updateLiveDataRegistration(0, viewModelDescription);
                if (viewModelDescription != null) {
                    viewModelDescriptionGetValue = viewModelDescription.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.edtTxtDescription, viewModelDescriptionGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The one watcher reads mViewModel on every edit, so a later setViewModel needs no new
            // watcher.
            TextViewBindingAdapter.setTextWatcher(this.edtTxtDescription, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edtTxtDescriptionandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.description
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
