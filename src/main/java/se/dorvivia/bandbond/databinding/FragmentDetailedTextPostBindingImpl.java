/*
 * Inflating fragment_detailed_text_post yields twelve views with ids plus the root. Plain views
 * are cast to their types, while the views at six slots are wrapped in their own Includable
 * bindings. Those inner bindings reach the base class as fields next to the plain views. One pass
 * is queued at construction, and it only clears this binding's dirty flag.
 */
package se.dorvivia.bandbond.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.dorvivia.bandbond.R;

/**
 * Binding for fragment_detailed_text_post with no variables or expressions: it finds its views by
 * id and has nothing to rebind.
 */
public class FragmentDetailedTextPostBindingImpl extends FragmentDetailedTextPostBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 12 follow this table and slot 0 is the root, so mapBindings is given 13.
        // Slots 4, 5, 6, 8, 9 and 12 hold the roots of included layouts.
        sViewsWithIds.put(R.id.txtTitleHeader, 1);
        sViewsWithIds.put(R.id.btnMore, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.postHeader, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.tags, 6);
        sViewsWithIds.put(R.id.view4, 7);
        sViewsWithIds.put(R.id.socialBar, 8);
        sViewsWithIds.put(R.id.commentListLayout, 9);
        sViewsWithIds.put(R.id.barrier, 10);
        sViewsWithIds.put(R.id.postBarrier, 11);
        sViewsWithIds.put(R.id.commentInputLayout, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDetailedTextPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentDetailedTextPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class parameter order, not slot order: slot 10 (R.id.barrier)
        // comes first and slot 7 (R.id.view4) comes last. Each included view is bound through its
        // own class's bind. A null slot, meaning the id was not found, passes null instead of
        // failing.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , bindings[12] != null ? IncludableCommentInputBinding.bind((android.view.View) bindings[12]) : null
            , bindings[9] != null ? IncludableCommentListBinding.bind((android.view.View) bindings[9]) : null
            , bindings[5] != null ? IncludablePostTextContentBinding.bind((android.view.View) bindings[5]) : null
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , bindings[4] != null ? IncludablePostHeaderBinding.bind((android.view.View) bindings[4]) : null
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , bindings[8] != null ? IncludablePostSocialBarBinding.bind((android.view.View) bindings[8]) : null
            , bindings[6] != null ? IncludableItemTagsBinding.bind((android.view.View) bindings[6]) : null
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root tag is cleared after mapping, and setRootTag records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x1 is used here; setting it and calling requestRebind schedules a pass.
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
        // Any id yields true, and the value is dropped.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass clears only this binding's flag; nothing here runs the included bindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
