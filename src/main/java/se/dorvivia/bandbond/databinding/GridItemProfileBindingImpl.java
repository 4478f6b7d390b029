/*
 * Concrete binding for grid_item_profile. Its constructor calls mapBindings once to collect the
 * root and ten id'd views into an array indexed by the slots in sViewsWithIds. It then passes them
 * to the superclass in parameter order. No variables or observed fields exist, so a rebind only
 * clears the dirty flag.
 */
package se.dorvivia.bandbond.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.dorvivia.bandbond.R;

public class GridItemProfileBindingImpl extends GridItemProfileBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 belongs to the root, so the ids take slots 1 to 10.
    sViewsWithIds.put(R.id.gridInteraction, 1);
    sViewsWithIds.put(R.id.postImage, 2);
    sViewsWithIds.put(R.id.view, 3);
    sViewsWithIds.put(R.id.txtArtistName, 4);
    sViewsWithIds.put(R.id.grpTxtArtistName, 5);
    sViewsWithIds.put(R.id.imgPlayIcon, 6);
    sViewsWithIds.put(R.id.txtQuoteMarkerTopLeft, 7);
    sViewsWithIds.put(R.id.txtQuoteMarkerBotRight, 8);
    sViewsWithIds.put(R.id.txtQuote, 9);
    sViewsWithIds.put(R.id.grpQuote, 10);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public GridItemProfileBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 is the array size: the root plus the ten mapped ids; adding an id to sViewsWithIds means
    // raising it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private GridItemProfileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are read out of order to match the parameters, for example grpQuote, the second view
    // parameter, comes from slot 10; slot 1 is wrapped as the interaction bar binding only when
    // non-null.
    super(bindingComponent, root, 0
        , bindings[1] != null ? IncludableGridItemInteractionBarBinding.bind((android.view.View) bindings[1]) : null
        , (androidx.constraintlayout.widget.Group) bindings[10]
        , (androidx.constraintlayout.widget.Group) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.view.View) bindings[3]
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
        // Sets the single dirty bit used here, then requestRebind schedules executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending from invalidateAll until executeBindings resets the flags to 0.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every variable id is accepted and ignored, and true is returned.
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
        // Resetting the flags is the whole pass; no view value is set from an expression.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
