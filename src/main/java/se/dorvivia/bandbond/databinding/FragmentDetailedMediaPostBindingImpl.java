/*
 * Concrete binding for the detailed media post layout. The public constructor has mapBindings walk
 * the inflated tree once into a 23-slot array, using sViewsWithIds to place views by id, and the
 * private constructor then casts each slot to its field type and wraps each included section in
 * its own binding. setVariable stores nothing and executeBindings writes no view values, so the
 * dirty flag only records whether a rebind pass is still due. The constructor sets that flag
 * through invalidateAll, and executeBindings clears it.
 */
package se.dorvivia.bandbond.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.dorvivia.bandbond.R;

public class FragmentDetailedMediaPostBindingImpl extends FragmentDetailedMediaPostBinding  {

    /**
     * Null, so included sections are found by id through sViewsWithIds, like any other view.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 and 1 have no entry here
        // and are read below as the root and an inner ConstraintLayout, so the numbering starts at
        // 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.postHeader, 2);
        sViewsWithIds.put(R.id.socialBar, 3);
        sViewsWithIds.put(R.id.tags, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.link, 6);
        sViewsWithIds.put(R.id.commentListLayout, 7);
        sViewsWithIds.put(R.id.commentInputLayout, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.txtTitleHeader, 10);
        sViewsWithIds.put(R.id.barrier, 11);
        sViewsWithIds.put(R.id.multimediaViewPager, 12);
        sViewsWithIds.put(R.id.imgLinkMedia, 13);
        sViewsWithIds.put(R.id.playButton, 14);
        sViewsWithIds.put(R.id.linkSource, 15);
        sViewsWithIds.put(R.id.titleContainer, 16);
        sViewsWithIds.put(R.id.articleTitle, 17);
        sViewsWithIds.put(R.id.linkArrow, 18);
        sViewsWithIds.put(R.id.linkImage, 19);
        sViewsWithIds.put(R.id.circleIndicator, 20);
        sViewsWithIds.put(R.id.btnMore, 21);
        sViewsWithIds.put(R.id.imgBarrier, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentDetailedMediaPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array size: the highest slot used is 22 (imgBarrier), so slots 0 through 22
        // need 23 entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentDetailedMediaPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, matching onFieldChange, which observes nothing; plain
        // views are cast from their slots, and an included section is bound only when its slot is
        // non-null, with null passed otherwise.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (android.widget.ImageView) bindings[21]
            , (com.google.android.material.tabs.TabLayout) bindings[20]
            , bindings[8] != null ? IncludableCommentInputBinding.bind((android.view.View) bindings[8]) : null
            , bindings[7] != null ? IncludableCommentListBinding.bind((android.view.View) bindings[7]) : null
            , bindings[5] != null ? IncludablePostTextContentBinding.bind((android.view.View) bindings[5]) : null
            , (androidx.constraintlayout.widget.Barrier) bindings[22]
            , (android.widget.ImageView) bindings[13]
            , bindings[6] != null ? IncludableLinkBinding.bind((android.view.View) bindings[6]) : null
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (androidx.viewpager2.widget.ViewPager2) bindings[12]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[14]
            , bindings[2] != null ? IncludablePostHeaderBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , bindings[3] != null ? IncludablePostSocialBarBinding.bind((android.view.View) bindings[3]) : null
            , bindings[4] != null ? IncludableItemTagsBinding.bind((android.view.View) bindings[4]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the two views that were mapped into slots 0 and 1.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so later lookups of the binding for that view
        // return this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written under the instance lock, so a rebind requested on
        // another thread sees a consistent value.
        synchronized(this) {
                // Bit 0 is the only flag this class sets, so 1 means a full rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // requestRebind defers executeBindings rather than running it at once.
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
        // Stores nothing and reports success for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, so the views keep whatever the layout or callers
        // set on them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
