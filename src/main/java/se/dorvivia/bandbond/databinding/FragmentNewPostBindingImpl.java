package se.dorvivia.bandbond.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.dorvivia.bandbond.R;

/**
 * Concrete binding for fragment_new_post. It has no variables, so a rebind only clears the dirty
 * flag. The root is a ScrollView holding a ConstraintLayout.
 */
public class FragmentNewPostBindingImpl extends FragmentNewPostBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 2 are not in this table. The ScrollView, the inner ConstraintLayout and
        // tagContainer are found by their tags instead, which is why the constructor clears those
        // three tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.link, 3);
        sViewsWithIds.put(R.id.btnBandTags, 4);
        sViewsWithIds.put(R.id.btnEventTags, 5);
        sViewsWithIds.put(R.id.btnAddMedia, 6);
        sViewsWithIds.put(R.id.btnTagBands, 7);
        sViewsWithIds.put(R.id.btnTagEvent, 8);
        sViewsWithIds.put(R.id.userAvatar, 9);
        sViewsWithIds.put(R.id.btnPublish, 10);
        sViewsWithIds.put(R.id.smallLoadingSpinnerUpload, 11);
        sViewsWithIds.put(R.id.edtTxtMessage, 12);
        sViewsWithIds.put(R.id.listMedia, 13);
        sViewsWithIds.put(R.id.dividerListMedia, 14);
        sViewsWithIds.put(R.id.grpListMedia, 15);
        sViewsWithIds.put(R.id.dividerLink, 16);
        sViewsWithIds.put(R.id.grpLink, 17);
        sViewsWithIds.put(R.id.dividerTags, 18);
        sViewsWithIds.put(R.id.txtCharCounter, 19);
        sViewsWithIds.put(R.id.txtAddToPost, 20);
        sViewsWithIds.put(R.id.blockView, 21);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentNewPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots, covering indexes 0 through 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentNewPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: blockView is slot 21
        // but comes first. Each included layout is bound only when its slot was found; otherwise
        // its field is null.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[21]
            , (bindings[6] != null) ? se.dorvivia.bandbond.databinding.NewPostButtonMediaBinding.bind((android.view.View) bindings[6]) : null
            , (bindings[4] != null) ? se.dorvivia.bandbond.databinding.NewPostButtonTagBandsWhiteBinding.bind((android.view.View) bindings[4]) : null
            , (bindings[5] != null) ? se.dorvivia.bandbond.databinding.NewPostButtonTagEventsWhiteBinding.bind((android.view.View) bindings[5]) : null
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[10]
            , (bindings[7] != null) ? se.dorvivia.bandbond.databinding.NewPostButtonTagBandsBinding.bind((android.view.View) bindings[7]) : null
            , (bindings[8] != null) ? se.dorvivia.bandbond.databinding.NewPostButtonTagEventsBinding.bind((android.view.View) bindings[8]) : null
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[18]
            , (android.widget.EditText) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (bindings[3] != null) ? se.dorvivia.bandbond.databinding.IncludableLinkBinding.bind((android.view.View) bindings[3]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (bindings[9] != null) ? se.dorvivia.bandbond.databinding.CustomActionAvatarItemBinding.bind((android.view.View) bindings[9]) : null
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The three views found by tag have their tags cleared, and setRootTag then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tagContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because there are no variables.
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
            // Returns true for any variableId; nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set until invalidateAll narrows them to 0x1. Any nonzero value means a rebind
     * is pending.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
