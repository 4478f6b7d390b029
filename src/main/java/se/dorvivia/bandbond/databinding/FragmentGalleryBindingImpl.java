/*
 * Builds the gallery screen's binding by locating thirteen id'd views plus the root and passing
 * them to the parent binding's constructor. A static table maps each view id to a slot in the
 * array that mapBindings fills, and the private constructor reads those slots back by index and
 * casts each to its widget type. The only changing state is a dirty-flag word. invalidateAll sets
 * it, hasPendingBindings reads it and executeBindings clears it, each under the instance lock.
 */
package se.dorvivia.bandbond.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.dorvivia.bandbond.R;

/**
 * Binding for fragment_gallery with no variables or expressions: it finds its views by id and has
 * nothing to rebind.
 */
public class FragmentGalleryBindingImpl extends FragmentGalleryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers run from 1 to 13 because slot 0 holds the root. For example, btnActivate
        // goes to slot 3, which the private constructor reads as bindings[3] and casts to Button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgClose, 1);
        sViewsWithIds.put(R.id.txtPermission, 2);
        sViewsWithIds.put(R.id.btnActivate, 3);
        sViewsWithIds.put(R.id.selectionSpinner, 4);
        sViewsWithIds.put(R.id.previewWrapper, 5);
        sViewsWithIds.put(R.id.cropperView, 6);
        sViewsWithIds.put(R.id.videoPreview, 7);
        sViewsWithIds.put(R.id.focusView, 8);
        sViewsWithIds.put(R.id.iconPlay, 9);
        sViewsWithIds.put(R.id.snapZoom, 10);
        sViewsWithIds.put(R.id.galleryList, 11);
        sViewsWithIds.put(R.id.btnContinue, 12);
        sViewsWithIds.put(R.id.loadingSpinner, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 14 covers the root at slot 0 and the table's slots 1 to 13. A table
        // entry above 13 would need a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order, so slot 12
        // (btnContinue) comes second. Reordering either side would pass a view into the wrong
        // field or fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[12]
            , (com.fenchtose.nocropper.CropperView) bindings[6]
            , (se.dorvivia.bandbond.ui.utils.FocusView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.VideoView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and asks for a rebind. The rebind's executeBindings only clears the
        // flag, because this layout has no expressions.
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
