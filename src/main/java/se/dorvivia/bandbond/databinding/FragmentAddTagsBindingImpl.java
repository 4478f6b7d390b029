/*
 * Builds the concrete binding for fragment_add_tags. The public constructor has mapBindings walk
 * the root view and collect the views into a nine-slot array guided by sViewsWithIds. The private
 * constructor then casts each slot and passes it to the superclass. The layout declares no
 * variables, so the dirty-flag methods only track whether a rebind is pending.
 */
package se.dorvivia.bandbond.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.dorvivia.bandbond.R;

/**
 * This class holds all the view objects with ids in the layout file
 * so that they don't need to be looked up later.
 */
public class FragmentAddTagsBindingImpl extends FragmentAddTagsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root layout, so
   * the eight ids fill slots 1 through 8.
   */
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.txtBandTag, 1);
    sViewsWithIds.put(R.id.searchText, 2);
    sViewsWithIds.put(R.id.btnClearSearch, 3);
    sViewsWithIds.put(R.id.profileRecyclerView, 4);
    sViewsWithIds.put(R.id.composeTagList, 5);
    sViewsWithIds.put(R.id.btnContinue, 6);
    sViewsWithIds.put(R.id.txtEmpty, 7);
    sViewsWithIds.put(R.id.loadingSpinner, 8);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public FragmentAddTagsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 9 is the root plus the eight mapped ids, and it must reach the highest slot
    // used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentAddTagsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passing 0 local fields means nothing observable is tracked. Each cast takes its slot from
    // sViewsWithIds; for example, R.id.searchText maps to 2, so bindings[2] becomes searchText.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[6]
        , (androidx.compose.ui.platform.ComposeView) bindings[5]
        , (android.widget.ProgressBar) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.EditText) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[7]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // This clears the tag the root layout carried for the binding lookup. setRootTag then records
    // this binding on root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings rather than running it right away.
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
    // No observable fields are registered, so no change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With nothing to bind, running the bindings only clears the pending flag.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
