/*
 * Concrete binding for grid_item_explore. Its constructor calls mapBindings once to walk the view
 * tree into an array whose slots come from sViewsWithIds, with slot 0 holding the root
 * ConstraintLayout. Those slots are then handed to the superclass constructor. The class declares
 * no variables or observed fields, so each rebind pass only clears the dirty flag.
 */
package se.dorvivia.bandbond.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.dorvivia.bandbond.R;

public class GridItemExploreBindingImpl extends GridItemExploreBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each id maps to a slot in the bindings array; slot 0 is taken by the root, so the ids start
    // at slot 1.
    sViewsWithIds.put(R.id.includedSmallInteraction, 1);
    sViewsWithIds.put(R.id.postImage, 2);
    sViewsWithIds.put(R.id.txtArtistName, 3);
    sViewsWithIds.put(R.id.imgPlayIcon, 4);
    sViewsWithIds.put(R.id.txtQuoteMarkerTopLeft, 5);
    sViewsWithIds.put(R.id.txtQuoteMarkerBotRight, 6);
    sViewsWithIds.put(R.id.txtQuote, 7);
    sViewsWithIds.put(R.id.grpQuote, 8);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public GridItemExploreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the array size: the root plus the eight ids mapped above, giving slots 0 to 8; adding
    // an id means raising this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private GridItemExploreBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 is wrapped with IncludableGridItemInteractionBarBinding.bind when mapBindings found
    // it; if that slot is null, the field receives null.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Group) bindings[8]
        , (android.widget.ImageView) bindings[4]
        , bindings[1] != null ? IncludableGridItemInteractionBarBinding.bind((android.view.View) bindings[1]) : null
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag so setRootTag can store this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One dirty bit is all this class uses; requestRebind then schedules executeBindings to
        // run.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from invalidateAll until executeBindings resets the flags to 0.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any variable id is accepted and ignored, and true is returned.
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
        // Resetting the flags is the whole pass, since no view value here comes from an
        // expression.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
