/*
 * Binds one list row whose root ConstraintLayout holds nine included grid_item_explore layouts,
 * and treats each included GridItemExploreBinding as a child of this row. The constructor maps the
 * inflated tree into a ten-slot array, passes the nine children to the superclass, registers each
 * as contained and then invalidates everything. Invalidation, pending checks, lifecycle owner
 * changes and binding passes all fan out from the row to the nine children. A long dirty mask
 * holds one bit per child for whole-object changes, plus one bit for a full invalidation.
 */
package se.dorvivia.bandbond.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.dorvivia.bandbond.BR;
import se.dorvivia.bandbond.R;

/**
 * Children are visited in include-slot order: smallGrid0 to smallGrid5, then bigGrid, then
 * smallGrid6 and smallGrid7. This follows from slot 7 being the first grid the constructor hands
 * to the superclass.
 */
public class ListItemExploreBigLeftBindingImpl extends ListItemExploreBigLeftBinding  {

    /**
     * Under slot 0 (the root) sit nine includes of grid_item_explore in binding slots 1 to 9, so
     * the capacity of 10 is the root plus nine.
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
        // No extra views are listed by id, so the bindings array holds only the root and the
        // includes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemExploreBigLeftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns a 10-element array: index 0 is the root layout and
        // indices 1 to 9 are the child bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListItemExploreBigLeftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of local fields this row observes, one per child, and it sizes the
        // table that the ids 0 to 8 in onFieldChange index.
        super(bindingComponent, root, 9
            , (se.dorvivia.bandbond.databinding.GridItemExploreBinding) bindings[7]
            , (se.dorvivia.bandbond.databinding.GridItemExploreBinding) bindings[1]
            , (se.dorvivia.bandbond.databinding.GridItemExploreBinding) bindings[2]
            , (se.dorvivia.bandbond.databinding.GridItemExploreBinding) bindings[3]
            , (se.dorvivia.bandbond.databinding.GridItemExploreBinding) bindings[4]
            , (se.dorvivia.bandbond.databinding.GridItemExploreBinding) bindings[5]
            , (se.dorvivia.bandbond.databinding.GridItemExploreBinding) bindings[6]
            , (se.dorvivia.bandbond.databinding.GridItemExploreBinding) bindings[8]
            , (se.dorvivia.bandbond.databinding.GridItemExploreBinding) bindings[9]
            );
        // setContainedBinding makes this row the child's container, so a rebind the child requests
        // is routed through this row instead of being scheduled on its own.
        setContainedBinding(this.bigGrid);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the layout marker that mapBindings read to place this view in
        // slot 0.
        this.mboundView0.setTag(null);
        setContainedBinding(this.smallGrid0);
        setContainedBinding(this.smallGrid1);
        setContainedBinding(this.smallGrid2);
        setContainedBinding(this.smallGrid3);
        setContainedBinding(this.smallGrid4);
        setContainedBinding(this.smallGrid5);
        setContainedBinding(this.smallGrid6);
        setContainedBinding(this.smallGrid7);
        // Links the binding to root so that a later lookup of the binding for that view finds this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so bits from earlier child reports are dropped. When
                // the constructor calls this, the field's all-ones start value becomes 0x200, the
                // bit that the flag mapping lists as null.
                mDirtyFlags = 0x200L;
        }
        smallGrid0.invalidateAll();
        smallGrid1.invalidateAll();
        smallGrid2.invalidateAll();
        smallGrid3.invalidateAll();
        smallGrid4.invalidateAll();
        smallGrid5.invalidateAll();
        bigGrid.invalidateAll();
        smallGrid6.invalidateAll();
        smallGrid7.invalidateAll();
        // The children are contained, so this single request also covers their rebinds.
        requestRebind();
    }

    /**
     * Stops at the first sign of pending work, checking this row's mask first and then each child
     * in slot order. It returns false only when the mask is 0 and none of the nine children is
     * pending.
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
        if (bigGrid.hasPendingBindings()) {
            return true;
        }
        if (smallGrid6.hasPendingBindings()) {
            return true;
        }
        if (smallGrid7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The row declares no variables, so every id is reported as accepted and the value is
        // ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is set on the row first and then passed unchanged, null included, to each of
        // the nine children.
        super.setLifecycleOwner(lifecycleOwner);
        smallGrid0.setLifecycleOwner(lifecycleOwner);
        smallGrid1.setLifecycleOwner(lifecycleOwner);
        smallGrid2.setLifecycleOwner(lifecycleOwner);
        smallGrid3.setLifecycleOwner(lifecycleOwner);
        smallGrid4.setLifecycleOwner(lifecycleOwner);
        smallGrid5.setLifecycleOwner(lifecycleOwner);
        bigGrid.setLifecycleOwner(lifecycleOwner);
        smallGrid6.setLifecycleOwner(lifecycleOwner);
        smallGrid7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 8 follow the flag mapping order, not the slot order: 3 is bigGrid and 8 is
        // smallGrid0. Any other id returns false and leaves the mask alone.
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
        // Only BR._all, a whole-child change, sets this child's bit (bit 0, 0x1) and returns true.
        // Any narrower field id returns false.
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
                    // Bit 8 is the highest child bit, so the nine child bits together make 0x1FF
                    // and leave 0x200 for the full invalidation.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the children run, so a change reported during the pass
            // sets its bit again and is still visible to hasPendingBindings. The mask is never
            // read here: every child gets a pass, whichever bit was set.
            mDirtyFlags = 0;
        }
        // Each child runs its own pending bindings inside this row's pass, in the same order that
        // invalidateAll uses.
        executeBindingsOn(smallGrid0);
        executeBindingsOn(smallGrid1);
        executeBindingsOn(smallGrid2);
        executeBindingsOn(smallGrid3);
        executeBindingsOn(smallGrid4);
        executeBindingsOn(smallGrid5);
        executeBindingsOn(bigGrid);
        executeBindingsOn(smallGrid6);
        executeBindingsOn(smallGrid7);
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
