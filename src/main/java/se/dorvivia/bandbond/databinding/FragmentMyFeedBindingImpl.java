/*
 * Builds the feed screen's binding from seven id'd views and the root. mapBindings fills an
 * eight-slot array using the id-to-slot table, and the private constructor casts each slot and
 * forwards it to FragmentMyFeedBinding. There are no variables or expressions, so the only
 * changing state is a dirty flag. invalidateAll sets it, hasPendingBindings tests it and
 * executeBindings clears it, each inside a synchronized block.
 */
package se.dorvivia.bandbond.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.dorvivia.bandbond.R;

/**
 * Binding for fragment_my_feed with no variables or expressions: it finds its views by id and has
 * nothing to rebind.
 */
public class FragmentMyFeedBindingImpl extends FragmentMyFeedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnMyBonds, 1);
        sViewsWithIds.put(R.id.grpNetworkError, 2);
        sViewsWithIds.put(R.id.loadingSpinner, 3);
        // swipeRefresh is slot 4 and myFeedList is slot 5, yet the constructor passes bindings[5]
        // before bindings[4]. This is because the parent's parameters list the feed list before
        // the refresh layout.
        sViewsWithIds.put(R.id.swipeRefresh, 4);
        sViewsWithIds.put(R.id.myFeedList, 5);
        sViewsWithIds.put(R.id.txtErrorLoadingPosts, 6);
        sViewsWithIds.put(R.id.txtRetryLoadingPosts, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMyFeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: slot 0 for the root plus slots 1 through 7 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMyFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets it to zero.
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
        // Returns true for any id and ignores the value.
        boolean variableSet = true;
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
}
