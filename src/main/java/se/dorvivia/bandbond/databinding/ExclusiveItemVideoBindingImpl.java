/*
 * Connects an inflated video item layout to typed view fields without writing any data into those
 * views. The static table maps eleven view ids to slots 1 to 11 of a 12-slot array, with the root
 * in slot 0. The public constructor fills that array through mapBindings, and the private one
 * casts each slot into the superclass's argument order. A single dirty bit is set on construction
 * and by invalidateAll, and executeBindings only clears it, so hasPendingBindings turns false once
 * that pass has run.
 */
package se.dorvivia.bandbond.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.dorvivia.bandbond.R;

public class ExclusiveItemVideoBindingImpl extends ExclusiveItemVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the casts in the private constructor; for example
        // R.id.barrier goes to slot 9, which is cast to Barrier and passed as the first view
        // argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.socialBar, 1);
        sViewsWithIds.put(R.id.view3, 2);
        sViewsWithIds.put(R.id.logoBandbond, 3);
        sViewsWithIds.put(R.id.txtBandName, 4);
        sViewsWithIds.put(R.id.imgPlay, 5);
        sViewsWithIds.put(R.id.txtDuration, 6);
        sViewsWithIds.put(R.id.imgThumbnail, 7);
        sViewsWithIds.put(R.id.gradient, 8);
        sViewsWithIds.put(R.id.barrier, 9);
        sViewsWithIds.put(R.id.txtPostTitle, 10);
        sViewsWithIds.put(R.id.txtContent, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ExclusiveItemVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 covers the root in slot 0 plus the eleven mapped ids, so index 11, the
        // highest read below, stays in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ExclusiveItemVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. Slot 1 holds the root of the included social bar; it is
        // wrapped in its own binding, or passed as null when that view was not found.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , bindings[1] != null ? se.dorvivia.bandbond.databinding.IncludablePostSocialBarBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared and setRootTag then stores this binding on the root, so the
        // root view can later be mapped back to this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses; the rebind request leads to
                // executeBindings, which clears it.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
