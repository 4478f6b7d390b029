/*
 * Concrete binding for post_item_standard. Its id table maps nine child ids to slots 1 to 9 of a
 * ten-slot array, with slot 0 as the root. Because there is no include table, each included layout
 * is found by its id and wrapped through its own bind. The constructor passes those slots to the
 * base class, clears the root's tag, registers itself on the root and marks itself dirty. With no
 * observed fields and no variables, a rebind only clears the single dirty bit.
 */
package se.dorvivia.bandbond.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.dorvivia.bandbond.R;

public class PostItemStandardBindingImpl extends PostItemStandardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Without an include table, the included layouts are reached through their ids in
        // sViewsWithIds below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must agree with the constructor's indexes: postHeader is slot 1 and is read
        // back as bindings[1], circleIndicator is slot 8 and is read as bindings[8].
        sViewsWithIds.put(R.id.postHeader, 1);
        sViewsWithIds.put(R.id.postEventHeader, 2);
        sViewsWithIds.put(R.id.txtContent, 3);
        sViewsWithIds.put(R.id.tags, 4);
        sViewsWithIds.put(R.id.postLink, 5);
        sViewsWithIds.put(R.id.socialBar, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
        sViewsWithIds.put(R.id.circleIndicator, 8);
        sViewsWithIds.put(R.id.txtPostDate, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PostItemStandardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root in slot 0 plus the nine id-mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PostItemStandardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 registers nothing for observation. A null slot, meaning the id
        // is absent from the view, yields a null nested binding instead of a bind call.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (bindings[2] != null) ? se.dorvivia.bandbond.databinding.IncludablePostRowLinkBinding.bind((android.view.View) bindings[2]) : null
            , (bindings[1] != null) ? se.dorvivia.bandbond.databinding.IncludablePostHeaderBinding.bind((android.view.View) bindings[1]) : null
            , (bindings[5] != null) ? se.dorvivia.bandbond.databinding.IncludableLinkBinding.bind((android.view.View) bindings[5]) : null
            , (bindings[6] != null) ? se.dorvivia.bandbond.databinding.IncludablePostSocialBarBinding.bind((android.view.View) bindings[6]) : null
            , (bindings[4] != null) ? se.dorvivia.bandbond.databinding.IncludableItemTagsBinding.bind((android.view.View) bindings[4]) : null
            , (bindings[3] != null) ? se.dorvivia.bandbond.databinding.IncludablePostTextContentBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.TextView) bindings[9]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's mapping tag is cleared once the root has been captured.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so that later lookups on the same view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and any nonzero value counts as a pending rebind.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no local fields are registered, so every change is reported
        // as not handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        // Nothing is stored, and every id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind: there are no expressions or nested bindings
            // to run.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
