/*
 * Concrete binding for post_item_standard_w_links. mapBindings fills a nine-slot array: slot 0 is
 * the root, slot 1 the card, slot 7 the link-image layout included inside the card, and slots 2 to
 * 6 and 8 the children found by id. The constructor wraps those slots into the base fields,
 * registers the link-image binding as observed local field 0, clears tags and schedules a first
 * rebind. A dirty-flag long guarded by synchronizing on this records pending work, and each rebind
 * clears it and runs the nested link-image binding.
 */
package se.dorvivia.bandbond.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.dorvivia.bandbond.BR;
import se.dorvivia.bandbond.R;

public class PostItemStandardWLinksBindingImpl extends PostItemStandardWLinksBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all. The include sits under slot 1, making the card its parent, and its
        // root is stored in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"includable_link_image"},
            new int[] {7},
            new int[] {se.dorvivia.bandbond.R.layout.includable_link_image});
        sViewsWithIds = new SparseIntArray();
        // Ids map to the slots the constructor reads: postHeader 2, postEventHeader 3, txtContent
        // 4, tags 5, socialBar 6, txtPostDate 8.
        sViewsWithIds.put(R.id.postHeader, 2);
        sViewsWithIds.put(R.id.postEventHeader, 3);
        sViewsWithIds.put(R.id.txtContent, 4);
        sViewsWithIds.put(R.id.tags, 5);
        sViewsWithIds.put(R.id.socialBar, 6);
        sViewsWithIds.put(R.id.txtPostDate, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PostItemStandardWLinksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine matches the size given to IncludedLayouts above, so that slots 0 to 8 all exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PostItemStandardWLinksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the link-image binding taken from slot 7. Each id-mapped
        // include is wrapped with its own bind, or passed as null when its slot is empty.
        super(bindingComponent, root, 1
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (se.dorvivia.bandbond.databinding.IncludableLinkImageBinding) bindings[7]
            , (bindings[3] != null) ? se.dorvivia.bandbond.databinding.IncludablePostRowLinkBinding.bind((android.view.View) bindings[3]) : null
            , (bindings[2] != null) ? se.dorvivia.bandbond.databinding.IncludablePostHeaderBinding.bind((android.view.View) bindings[2]) : null
            , (bindings[6] != null) ? se.dorvivia.bandbond.databinding.IncludablePostSocialBarBinding.bind((android.view.View) bindings[6]) : null
            , (bindings[5] != null) ? se.dorvivia.bandbond.databinding.IncludableItemTagsBinding.bind((android.view.View) bindings[5]) : null
            , (bindings[4] != null) ? se.dorvivia.bandbond.databinding.IncludablePostTextContentBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.TextView) bindings[8]
            );
        // Clears the card's mapping tag once the view has been captured.
        this.cardContainer.setTag(null);
        // Registers incLinkImage so that its changes arrive at onFieldChange as local field 0.
        setContainedBinding(this.incLinkImage);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so that a later lookup of the binding for the same view
        // returns this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 (0x2) only; bit 0 is left for change notices, because the nested
                // binding is invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        incLinkImage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work while the nested link-image binding still has its own pending work,
        // even when this binding's flags are clear.
        if (incLinkImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so that observers in the included layout share this binding's
        // lifecycle.
        incLinkImage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is incLinkImage; any other id is reported as not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeIncLinkImage((se.dorvivia.bandbond.databinding.IncludableLinkImageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncLinkImage(se.dorvivia.bandbond.databinding.IncludableLinkImageBinding IncLinkImage, int fieldId) {
        switch (fieldId) {
            // A whole-object change (BR._all) sets bit 0 and returns true to request a rebind; a
            // specific field id returns false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset under the lock before the nested work runs, so a change arriving
            // meanwhile sets a bit again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending bindings right away, as part of this pass.
        executeBindingsOn(incLinkImage);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        // No variable is stored, yet every id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incLinkImage
        flag 1 (0x2L): null
    flag mapping end*/
}
