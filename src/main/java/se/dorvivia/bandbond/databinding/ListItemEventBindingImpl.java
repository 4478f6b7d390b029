/*
 * Turns the eleven id-carrying views of a list_item_event row into the fields of
 * ListItemEventBinding and runs a dirty-flag cycle that binds no data. mapBindings fills twelve
 * slots. The private constructor casts slots 1 to 11 for the parent, keeps slot 0 as the root
 * layout, and queues a single pass. executeBindings clears that pass, and onFieldChange never
 * requests another because no observable fields are registered.
 */
package se.dorvivia.bandbond.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.dorvivia.bandbond.R;

/**
 * Binding for list_item_event with no variables or expressions: it finds its views by id and has
 * nothing to rebind.
 */
public class ListItemEventBindingImpl extends ListItemEventBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The eleven ids fill slots 1 to 11 in the order the private constructor reads them. With
        // slot 0 for the root, the array holds 12, the count passed to mapBindings.
        sViewsWithIds.put(R.id.eventDivider, 1);
        sViewsWithIds.put(R.id.foreground, 2);
        sViewsWithIds.put(R.id.guidelineText, 3);
        sViewsWithIds.put(R.id.iconSaved, 4);
        sViewsWithIds.put(R.id.imgArrow, 5);
        sViewsWithIds.put(R.id.imgEventListIcon, 6);
        sViewsWithIds.put(R.id.imgProfileEventFlag, 7);
        sViewsWithIds.put(R.id.labelCancel, 8);
        sViewsWithIds.put(R.id.txtLabelOne, 9);
        sViewsWithIds.put(R.id.txtLabelThree, 10);
        sViewsWithIds.put(R.id.txtLabelTwo, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ListItemEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, foreground, is itself a ConstraintLayout and slot 3 is a Guideline. The parent
        // receives them as those types, not as plain View, so the layout must use exactly those
        // widgets.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // After field initialization mDirtyFlags is all ones. invalidateAll narrows it to 1 and
        // schedules the one pass that will clear it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The count passed to super is 0, so there is no watched field whose change could require
        // a rebind.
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
