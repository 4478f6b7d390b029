/*
 * Inflating dialog_post_option gives ten views with ids plus the root. They are collected by slot
 * and passed to the base class as typed fields. One pass is queued at construction, and every pass
 * just resets the dirty flag, since nothing is bound to data.
 */
package se.dorvivia.bandbond.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.dorvivia.bandbond.R;

/**
 * Binding for dialog_post_option with no variables or expressions: it finds its views by id and
 * has nothing to rebind.
 */
public class DialogPostOptionBindingImpl extends DialogPostOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ten ids fill slots 1 to 10 and the root takes slot 0, so mapBindings below is given 11.
        // The R.id.cardView and R.id.postOptionClose entries are both cast to CardView.
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.dividerEmail, 2);
        sViewsWithIds.put(R.id.postOptionClose, 3);
        sViewsWithIds.put(R.id.postOptionDelete, 4);
        sViewsWithIds.put(R.id.postOptionMute, 5);
        sViewsWithIds.put(R.id.postOptionReport, 6);
        sViewsWithIds.put(R.id.postOptionShowOriginal, 7);
        sViewsWithIds.put(R.id.postOptionShowOriginalExtra, 8);
        sViewsWithIds.put(R.id.postOptionsEditPost, 9);
        sViewsWithIds.put(R.id.whyAmISeeingThis, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogPostOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings searches the inflated tree once. A listed id that is not found leaves a null
        // slot, and that null reaches the base class as a null field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogPostOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the all-ones start value with the one bit this binding uses,
                // then asks for a pass.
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
        // There is no variable to store, so any id yields true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag reset is needed, because no view value comes from a variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
