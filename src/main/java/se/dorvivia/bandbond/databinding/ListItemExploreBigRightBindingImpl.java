/*
 * Binds the list_item_explore_big_right row, whose root ConstraintLayout holds nine
 * grid_item_explore includes, each kept as a child GridItemExploreBinding. The constructor maps
 * the view tree into ten slots and gives bigGrid slot 9 and smallGrid0 to smallGrid7 slots 1 to 8.
 * It then registers every child as contained and starts with a full invalidation. After that, each
 * invalidation, pending check, lifecycle change and binding pass is forwarded to the nine
 * children, and a dirty mask records which child reported a whole change.
 */
package se.dorvivia.bandbond.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.dorvivia.bandbond.BR;
import se.dorvivia.bandbond.R;

/**
 * Because bigGrid comes from the last include slot, it is always the last child visited when
 * invalidating, checking, setting the owner and executing.
 */
public class ListItemExploreBigRightBindingImpl extends ListItemExploreBigRightBinding  {

    /**
     * Nine includes of grid_item_explore hang off root slot 0 and land in slots 1 to 9, so the
     * array needs 10 entries.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"grid_item_explore", "grid_item_explore", "grid_item_explore", "grid_item_explore", "grid_item_explore", "grid_item_explore", "grid_item_explore", "grid_item_explore", "grid_item_explore"},
            new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9},
            new int[] {R.layout.grid_item_explore, R.layout.grid_item_explore,
                R.layout.grid_item_explore, R.layout.grid_item_explore,
                R.layout.grid_item_explore, R.layout.grid_item_explore,
                R.layout.grid_item_explore, R.layout.grid_item_explore,
                R.layout.grid_item_explore});
        // With no separately tracked view ids, the array holds nothing beyond the root and the
        // nine includes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemExploreBigRightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array from mapBindings has the root ConstraintLayout at index 0, then the nine child
        // bindings at indices 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListItemExploreBigRightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first grid argument is bigGrid, taken from slot 9. The 9 before it is the observed
        // local field count, one per child, matching onFieldChange ids 0 to 8.
        super(bindingComponent, root, 9
            , (se.dorvivia.bandbond.databinding.GridItemExploreBinding) bindings[9]
            , (se.dorvivia.bandbond.databinding.GridItemExploreBinding) bindings[1]
            , (se.dorvivia.bandbond.databinding.GridItemExploreBinding) bindings[2]
            , (se.dorvivia.bandbond.databinding.GridItemExploreBinding) bindings[3]
            , (se.dorvivia.bandbond.databinding.GridItemExploreBinding) bindings[4]
            , (se.dorvivia.bandbond.databinding.GridItemExploreBinding) bindings[5]
            , (se.dorvivia.bandbond.databinding.GridItemExploreBinding) bindings[6]
            , (se.dorvivia.bandbond.databinding.GridItemExploreBinding) bindings[7]
            , (se.dorvivia.bandbond.databinding.GridItemExploreBinding) bindings[8]
            );
        // Each child is tied to this row as its container before the final invalidateAll reaches
        // it, so the child's rebind requests pass through this row.
        setContainedBinding(this.bigGrid);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the layout marker tag that identified the root for slot 0.
        this.mboundView0.setTag(null);
        setContainedBinding(this.smallGrid0);
        setContainedBinding(this.smallGrid1);
        setContainedBinding(this.smallGrid2);
        setContainedBinding(this.smallGrid3);
        setContainedBinding(this.smallGrid4);
        setContainedBinding(this.smallGrid5);
        setContainedBinding(this.smallGrid6);
        setContainedBinding(this.smallGrid7);
        // Records this binding on root so a binding lookup for that view returns this object.
        setRootTag(root);
        // Triggers the first full pass, since nothing has been bound yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites, not ORs, the mask with 0x200 alone. Child bits are dropped, and the
                // all-ones start value is replaced on the constructor's call.
                mDirtyFlags = 0x200L;
        }
        smallGrid0.invalidateAll();
        smallGrid1.invalidateAll();
        smallGrid2.invalidateAll();
        smallGrid3.invalidateAll();
        smallGrid4.invalidateAll();
        smallGrid5.invalidateAll();
        smallGrid6.invalidateAll();
        smallGrid7.invalidateAll();
        bigGrid.invalidateAll();
        // One request on the row also covers the rebinds of its contained children.
        requestRebind();
    }

    /**
     * Returns true as soon as the row's own mask is nonzero or any child, checked in slot order,
     * is pending. It returns false only when all ten checks fail.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (smallGrid0.hasPendingBindings()) {
            return true;
        }
        if (smallGrid1.hasPendingBindings()) {
            return true;
        }
        if (smallGrid2.hasPendingBindings()) {
            return true;
        }
        if (smallGrid3.hasPendingBindings()) {
            return true;
        }
        if (smallGrid4.hasPendingBindings()) {
            return true;
        }
        if (smallGrid5.hasPendingBindings()) {
            return true;
        }
        if (smallGrid6.hasPendingBindings()) {
            return true;
        }
        if (smallGrid7.hasPendingBindings()) {
            return true;
        }
        if (bigGrid.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist for this row: any id returns true and the value has no effect.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Applies the owner here first, then gives the identical owner, including null, to all
        // nine children.
        super.setLifecycleOwner(lifecycleOwner);
        smallGrid0.setLifecycleOwner(lifecycleOwner);
        smallGrid1.setLifecycleOwner(lifecycleOwner);
        smallGrid2.setLifecycleOwner(lifecycleOwner);
        smallGrid3.setLifecycleOwner(lifecycleOwner);
        smallGrid4.setLifecycleOwner(lifecycleOwner);
        smallGrid5.setLifecycleOwner(lifecycleOwner);
        smallGrid6.setLifecycleOwner(lifecycleOwner);
        smallGrid7.setLifecycleOwner(lifecycleOwner);
        bigGrid.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids follow the flag mapping: for example, 3 reaches bigGrid and 8 reaches
        // smallGrid0. Ids outside 0 to 8 fall through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeSmallGrid7((se.dorvivia.bandbond.databinding.GridItemExploreBinding) object, fieldId);
            case 1 :
                return onChangeSmallGrid6((se.dorvivia.bandbond.databinding.GridItemExploreBinding) object, fieldId);
            case 2 :
                return onChangeSmallGrid5((se.dorvivia.bandbond.databinding.GridItemExploreBinding) object, fieldId);
            case 3 :
                return onChangeBigGrid((se.dorvivia.bandbond.databinding.GridItemExploreBinding) object, fieldId);
            case 4 :
                return onChangeSmallGrid4((se.dorvivia.bandbond.databinding.GridItemExploreBinding) object, fieldId);
            case 5 :
                return onChangeSmallGrid3((se.dorvivia.bandbond.databinding.GridItemExploreBinding) object, fieldId);
            case 6 :
                return onChangeSmallGrid2((se.dorvivia.bandbond.databinding.GridItemExploreBinding) object, fieldId);
            case 7 :
                return onChangeSmallGrid1((se.dorvivia.bandbond.databinding.GridItemExploreBinding) object, fieldId);
            case 8 :
                return onChangeSmallGrid0((se.dorvivia.bandbond.databinding.GridItemExploreBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSmallGrid7(se.dorvivia.bandbond.databinding.GridItemExploreBinding SmallGrid7, int fieldId) {
        // A child's bit is set only for BR._all. For smallGrid7 that is 0x1, and other field ids
        // return false without marking.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmallGrid6(se.dorvivia.bandbond.databinding.GridItemExploreBinding SmallGrid6, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmallGrid5(se.dorvivia.bandbond.databinding.GridItemExploreBinding SmallGrid5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBigGrid(se.dorvivia.bandbond.databinding.GridItemExploreBinding BigGrid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmallGrid4(se.dorvivia.bandbond.databinding.GridItemExploreBinding SmallGrid4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmallGrid3(se.dorvivia.bandbond.databinding.GridItemExploreBinding SmallGrid3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmallGrid2(se.dorvivia.bandbond.databinding.GridItemExploreBinding SmallGrid2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmallGrid1(se.dorvivia.bandbond.databinding.GridItemExploreBinding SmallGrid1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmallGrid0(se.dorvivia.bandbond.databinding.GridItemExploreBinding SmallGrid0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // smallGrid0 owns 0x100, the top child bit. The nine child bits OR together to
                    // 0x1FF, below the full-invalidation bit 0x200.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing first means that a change reported while the children run leaves its bit
            // set for the next check. Every child is executed regardless of which bits were set.
            mDirtyFlags = 0;
        }
        // Children run their own pending bindings inside this pass, with bigGrid last, as in
        // invalidateAll.
        executeBindingsOn(smallGrid0);
        executeBindingsOn(smallGrid1);
        executeBindingsOn(smallGrid2);
        executeBindingsOn(smallGrid3);
        executeBindingsOn(smallGrid4);
        executeBindingsOn(smallGrid5);
        executeBindingsOn(smallGrid6);
        executeBindingsOn(smallGrid7);
        executeBindingsOn(bigGrid);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): smallGrid7
        flag 1 (0x2L): smallGrid6
        flag 2 (0x4L): smallGrid5
        flag 3 (0x8L): bigGrid
        flag 4 (0x10L): smallGrid4
        flag 5 (0x20L): smallGrid3
        flag 6 (0x40L): smallGrid2
        flag 7 (0x80L): smallGrid1
        flag 8 (0x100L): smallGrid0
        flag 9 (0x200L): null
    flag mapping end*/
}
