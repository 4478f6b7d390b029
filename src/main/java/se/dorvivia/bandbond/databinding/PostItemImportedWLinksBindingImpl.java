/*
 * Concrete binding for post_item_imported_w_links. Static tables tell mapBindings which array slot
 * each view lands in: slot 0 is the root, slot 1 the card, slot 4 the link-image layout included
 * inside the card, and slots 2, 3 and 5 the children found by id. The constructor fills the base
 * fields from that array, registers the nested binding, clears tags and marks everything dirty.
 * All state is a dirty-flag long guarded by synchronizing on this: invalidation and change
 * callbacks set bits, and executeBindings clears them and forwards the rebind to the nested
 * link-image binding.
 */
package se.dorvivia.bandbond.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.dorvivia.bandbond.BR;
import se.dorvivia.bandbond.R;

public class PostItemImportedWLinksBindingImpl extends PostItemImportedWLinksBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in all. The include is declared under slot 1, so the card container is its
        // parent and the included root is stored in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"includable_link_image"},
            new int[] {4},
            new int[] {se.dorvivia.bandbond.R.layout.includable_link_image});
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indexes the constructor reads: postHeader goes to 2,
        // txtContent to 3 and txtPostDate to 5.
        sViewsWithIds.put(R.id.postHeader, 2);
        sViewsWithIds.put(R.id.txtContent, 3);
        sViewsWithIds.put(R.id.txtPostDate, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PostItemImportedWLinksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a six-entry array using tags, the id
        // table and the include table before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PostItemImportedWLinksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 lets the link-image binding be observed as local field 0. Slots
        // 2 and 3 hold plain views, which are wrapped by their own bind, or passed as null when
        // the slot is empty.
        super(bindingComponent, root, 1
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (se.dorvivia.bandbond.databinding.IncludableLinkImageBinding) bindings[4]
            , (bindings[2] != null) ? se.dorvivia.bandbond.databinding.IncludablePostHeaderBinding.bind((android.view.View) bindings[2]) : null
            , (bindings[3] != null) ? se.dorvivia.bandbond.databinding.IncludablePostTextContentBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.TextView) bindings[5]
            );
        // Tags used to locate views while mapping are cleared once the views have been captured.
        this.cardContainer.setTag(null);
        // Registers the nested binding so that its changes reach onFieldChange as local field 0.
        setContainedBinding(this.includedLinkImage);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so that later lookups of the binding for the same view
        // return this object.
        setRootTag(root);
        // The first invalidation marks everything dirty and schedules the initial rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only bit 1 (0x2) is set. Bit 0 stays clear because
                // the nested binding is invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        includedLinkImage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit, or if the nested link-image
        // binding has work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedLinkImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that observers inside the included layout follow the same
        // lifecycle as this binding.
        includedLinkImage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the link-image binding registered in the constructor; any other id is
        // reported as unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedLinkImage((se.dorvivia.bandbond.databinding.IncludableLinkImageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedLinkImage(se.dorvivia.bandbond.databinding.IncludableLinkImageBinding IncludedLinkImage, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) sets bit 0 and returns true to request a
            // rebind; a specific field id returns false.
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
            // Flags are cleared under the lock before the work is done, so a change that arrives
            // during execution marks the binding dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the nested binding's pending work right away, as part of this
        // pass.
        executeBindingsOn(includedLinkImage);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        // Stores nothing and reports every variable id as accepted.
        boolean variableSet = true;
        return variableSet;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedLinkImage
        flag 1 (0x2L): null
    flag mapping end*/
}
