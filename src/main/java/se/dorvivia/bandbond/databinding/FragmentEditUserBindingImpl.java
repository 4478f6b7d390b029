/*
 * Wires the edit-user layout two ways between its user-name and email fields and the view model's
 * name and email MutableLiveData. The constructor maps the view tree into a bindings array, hands
 * the views to the parent and marks everything dirty. setViewModel and live-data changes set bits
 * in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under a
 * lock, copies the current values into the fields and re-points the live-data observers. In the
 * other direction, two InverseBindingListeners, attached through text watchers on a full pass,
 * write typed text back into the same MutableLiveData, and the dirty bits are the only state these
 * paths share.
 */
package se.dorvivia.bandbond.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import se.dorvivia.bandbond.BR;
import se.dorvivia.bandbond.R;

public class FragmentEditUserBindingImpl extends FragmentEditUserBinding {

    /**
     * The layout includes no other layouts, so there is nothing to map for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view with an id to its slot in the bindings array; slot 0 is the root and
        // slots 1 and 2, the user-name and email fields, are found by their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edtTxtUserNameInput, 3);
        sViewsWithIds.put(R.id.arrowName, 4);
        sViewsWithIds.put(R.id.clickAreaName, 5);
        sViewsWithIds.put(R.id.dividerUserName, 6);
        sViewsWithIds.put(R.id.grpEditName, 7);
        sViewsWithIds.put(R.id.edtTxtEmailInput, 8);
        sViewsWithIds.put(R.id.clickAreaEmail, 9);
        sViewsWithIds.put(R.id.dividerEmail, 10);
        sViewsWithIds.put(R.id.arrowEmail, 11);
        sViewsWithIds.put(R.id.grpEmail, 12);
        sViewsWithIds.put(R.id.edtTxtPasswordInput, 13);
        sViewsWithIds.put(R.id.edtTxtPassword, 14);
        sViewsWithIds.put(R.id.clickAreaPassword, 15);
        sViewsWithIds.put(R.id.dividerPassword, 16);
        sViewsWithIds.put(R.id.arrowPass, 17);
        sViewsWithIds.put(R.id.btnRemoveAccount, 18);
    }
    /**
     * Runs on each text change in edtTxtEmail through the watcher installed in executeBindings;
     * when the view model or its email live data is null the typed text is dropped.
     */
    private InverseBindingListener edtTxtEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getEmail()
            //         is viewModel.getEmail().setValue((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edtTxtEmail);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            se.dorvivia.bandbond.ui.main.personalprofile.edituser.EditUserViewModel viewModel = mViewModel;
            // viewModel.getEmail()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
            // viewModel.getEmail() != null
            boolean viewModelEmailJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmail = viewModel.getEmail();

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {




                    // setValue notifies the observer in slot 0, which sets flag 0x1 and rebinds;
                    // setText then finds the same text and leaves the field alone, so the round
                    // trip stops there.
                    viewModelEmail.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same as the email listener, for edtTxtUserName and viewModel.getName().
     */
    private InverseBindingListener edtTxtUserNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getName()
            //         is viewModel.getName().setValue((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edtTxtUserName);
            // localize variables for thread safety
            // viewModel
            se.dorvivia.bandbond.ui.main.personalprofile.edituser.EditUserViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getName() != null
            boolean viewModelNameJavaLangObjectNull = false;
            // viewModel.getName()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelName = viewModel.getName();

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    viewModelName.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 19 slots: the root, the two bound edit texts and the 16 views listed in sViewsWithIds.
     */
    public FragmentEditUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentEditUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: slot 0 is viewModel.getEmail() and slot 1 is viewModel.getName(),
        // matching onFieldChange and updateLiveDataRegistration; each cast depends on the slot
        // given in sViewsWithIds, e.g. bindings[11] is arrowEmail.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.EditText) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            );
        // Clears the tags mapBindings used to find these views.
        this.edtTxtEmail.setTag(null);
        this.edtTxtUserName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Triggers the first pass, which fills both fields and installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x8 is inside every mask executeBindings tests
                // (0xd, 0xe, 0x8), so this single bit refreshes both texts and the watchers.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set; the layout has no included bindings to ask as well.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id BR.viewModel is accepted; other ids return false and change nothing. A
     * value of another type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of viewModel
        if (BR.viewModel == variableId) {
            setViewModel((se.dorvivia.bandbond.ui.main.personalprofile.edituser.EditUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable se.dorvivia.bandbond.ui.main.personalprofile.edituser.EditUserViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so the next pass re-reads email and name from the new
            // model and moves the observers to its live data, but leaves the watchers as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules the pass rather than running it, so several changes before it runs are handled
        // in one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings; any other
        // slot returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        // LiveData value changes arrive with fieldId BR._all; flag 0x1 is in 0xd only, so only the
        // email field is refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        // Flag 0x2 is in 0xe but not in 0xd, so only the user-name field is refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means bits set while this pass runs trigger
        // another pass and are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmailGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
        se.dorvivia.bandbond.ui.main.personalprofile.edituser.EditUserViewModel viewModel = mViewModel;
        java.lang.String viewModelNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;

        // 0xf covers all four flags, so any pending bit enters the read block.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is flags 0, 2 and 3; e.g. after setViewModel the bits are 0x4, and 0x4 & 0xd =
            // 0x4, so email is read.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel.getEmail()
                    viewModelEmail = null;
                    if (viewModel != null) {
                        // read viewModel.getEmail()
                        viewModelEmail = viewModel.getEmail();
                    }
                    // Points slot 0 at the current email live data, or unregisters it when null;
                    // the live data is observed only while a lifecycle owner is set on the
                    // binding.
                    updateLiveDataRegistration(0, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.getEmail().getValue()
                        viewModelEmailGetValue = viewModelEmail.getValue();
                    }
            }
            // 0xe is flags 1, 2 and 3: name changed, new view model or full refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel.getName()
                    viewModelName = null;
                    if (viewModel != null) {
                        // read viewModel.getName()
                        viewModelName = viewModel.getName();
                    }
                    updateLiveDataRegistration(1, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.getName().getValue()
                        viewModelNameGetValue = viewModelName.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so the
            // value the listener just pushed does not reset the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtTxtEmail, viewModelEmailGetValue);
        }
        // Only invalidateAll sets 0x8, so watchers are reinstalled on a full refresh and not on
        // every value change.
        if ((dirtyFlags & 0x8L) != 0) {

            // The adapter removes the watcher it added earlier to this view, so repeated full
            // refreshes do not stack watchers.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtTxtEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtTxtEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtTxtUserName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtTxtUserNameandroidTextAttrChanged);
        }
        // Also hit when a new view model arrives, which writes its name, or null, into the field.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtTxtUserName, viewModelNameGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.email
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
