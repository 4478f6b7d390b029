/*
 * Connects the inflated add bonds layout to the typed fields of its superclass without writing any
 * data into the views. Sixteen view ids map to slots 1 to 16 of a 17-slot array, with the root in
 * slot 0. mapBindings fills that array, and the private constructor casts each slot into the
 * superclass's argument order. A single dirty bit is set on construction and by invalidateAll, and
 * executeBindings only clears it, so hasPendingBindings stays true only until that pass runs.
 */
package se.dorvivia.bandbond.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.dorvivia.bandbond.R;

public class FragmentAddBondsBindingImpl extends FragmentAddBondsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must agree with the casts in the private constructor; for example
        // bandList sits in slot 4, and slot 4 is the first view passed up.
        sViewsWithIds.put(R.id.smallInfoBar, 1);
        sViewsWithIds.put(R.id.editText, 2);
        sViewsWithIds.put(R.id.btnClearSearch, 3);
        sViewsWithIds.put(R.id.bandList, 4);
        sViewsWithIds.put(R.id.indexColumn, 5);
        sViewsWithIds.put(R.id.checkBackground, 6);
        sViewsWithIds.put(R.id.checkAddMembers, 7);
        sViewsWithIds.put(R.id.checkFollowTagged, 8);
        sViewsWithIds.put(R.id.imgCheckInfo, 9);
        sViewsWithIds.put(R.id.groupCheckboxes, 10);
        sViewsWithIds.put(R.id.loadingSpinner, 11);
        sViewsWithIds.put(R.id.btnContinue, 12);
        sViewsWithIds.put(R.id.btnOnBoardingContinue, 13);
        sViewsWithIds.put(R.id.smallLoadingSpinner, 14);
        sViewsWithIds.put(R.id.btnRetry, 15);
        sViewsWithIds.put(R.id.txtResult, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAddBondsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root plus sixteen ids, so index 16, the highest read below, stays in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentAddBondsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. Slot 1 is the root of the included small info bar,
        // wrapped in its own binding, or null when that view was not found.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.CheckBox) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[11]
            , bindings[1] != null ? se.dorvivia.bandbond.databinding.IncludableSmallInfoBarBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag and then stores this binding on the root, so the root view can
        // later be mapped back to this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use; requestRebind leads to a pass that simply clears it.
                mDirtyFlags = 0x1L;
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
            // Accepts every id and returns true without storing anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views here; the pass only clears the flags under the same lock
            // that invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
