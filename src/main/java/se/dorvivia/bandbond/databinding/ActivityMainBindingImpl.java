/*
 * Binds the main activity layout. A static table assigns view ids to slots in a six-element array,
 * and mapBindings fills that array from the inflated root. The private constructor hands slots 0,
 * 5, 3 and 4, plus a player-preview binding built from slot 2, to the superclass, and keeps an
 * included toolbar binding from slot 1. The layout declares no variables. setVariable stores
 * nothing, and executeBindings only clears the dirty flag that invalidateAll sets.
 */
package se.dorvivia.bandbond.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import se.dorvivia.bandbond.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is tied to a fixed array slot that the constructor reads by index. For example,
        // nav_view is slot 4 and is cast to BottomNavigationView. Slots 0 and 1 are not in this
        // table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.playerView, 2);
        sViewsWithIds.put(R.id.nav_host_fragment, 3);
        sViewsWithIds.put(R.id.nav_view, 4);
        sViewsWithIds.put(R.id.festivalIcon, 5);
    }
    // views
    @Nullable
    private final se.dorvivia.bandbond.databinding.IncludableToolbarBinding mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the array size and covers slots 0 to 5. A slot can come back null, which the
        // constructor checks for slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local-field count means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[4]
            , (bindings[2] != null) ? se.dorvivia.bandbond.databinding.ViewPreviewPlayerBinding.bind((android.view.View) bindings[2]) : null
            );
        this.container.setTag(null);
        // The toolbar binding is built only if slot 1 was found, so mboundView0 can be null.
        this.mboundView0 = (bindings[1] != null) ? se.dorvivia.bandbond.databinding.IncludableToolbarBinding.bind((android.view.View) bindings[1]) : null;
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so executeBindings runs once for the new
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used, because the layout has no variables to track separately.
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
        // No variables exist, so any id is accepted without storing anything and true is returned.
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
            // Clearing the flag is all that happens. After this, hasPendingBindings reports false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
