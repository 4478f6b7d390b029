/*
 * Builds the concrete binding for fragment_base_profile. The public constructor has mapBindings
 * collect the views into a 29-slot array using sViewsWithIds. The private constructor casts each
 * slot into the superclass's field order. The layout declares no variables, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear a dirty flag.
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
public class FragmentBaseProfileBindingImpl extends FragmentBaseProfileBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps 28 view ids to slots 1 through 28. Slot 0 is not listed because mapBindings places the
   * root CoordinatorLayout there.
   */
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 1);
    sViewsWithIds.put(R.id.view2, 2);
    sViewsWithIds.put(R.id.imgBgCover, 3);
    sViewsWithIds.put(R.id.btnBack, 4);
    sViewsWithIds.put(R.id.spinnerUserProfileSelection, 5);
    sViewsWithIds.put(R.id.loginWrapper, 6);
    sViewsWithIds.put(R.id.btnCreateAccount, 7);
    sViewsWithIds.put(R.id.btnAddBonds, 8);
    sViewsWithIds.put(R.id.btnBondSettings, 9);
    sViewsWithIds.put(R.id.btnShare, 10);
    sViewsWithIds.put(R.id.imageView3, 11);
    sViewsWithIds.put(R.id.imgProfilePicture, 12);
    sViewsWithIds.put(R.id.imgBorder, 13);
    sViewsWithIds.put(R.id.btnEditProfilePicture, 14);
    sViewsWithIds.put(R.id.btnEditCoverImage, 15);
    sViewsWithIds.put(R.id.txtProfileName, 16);
    sViewsWithIds.put(R.id.imgVerified, 17);
    sViewsWithIds.put(R.id.txtExtendedUserDisplayType, 18);
    sViewsWithIds.put(R.id.txtFollowersAmount, 19);
    sViewsWithIds.put(R.id.profilePlayButton, 20);
    sViewsWithIds.put(R.id.rightBarrier, 21);
    sViewsWithIds.put(R.id.profileTabLayout, 22);
    sViewsWithIds.put(R.id.chip1, 23);
    sViewsWithIds.put(R.id.chip2, 24);
    sViewsWithIds.put(R.id.chip3, 25);
    sViewsWithIds.put(R.id.profileViewPager, 26);
    sViewsWithIds.put(R.id.loadingSpinner, 27);
    sViewsWithIds.put(R.id.btnAddToMyBonds, 28);
  }

  public FragmentBaseProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 29 is the root plus the 28 mapped ids. Adding an id without raising it would
    // exceed the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }
  private FragmentBaseProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passing 0 local fields means nothing observable is tracked. Slots come from sViewsWithIds;
    // for example, R.id.btnAddToMyBonds maps to 28, so bindings[28] is the third argument. Casts
    // must match the layout's views, or construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (android.widget.ImageView) bindings[8]
        , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[28]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[9]
        , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[7]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[10]
        , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[23]
        , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[24]
        , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[25]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[3]
        , (android.view.View) bindings[13]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ProgressBar) bindings[27]
        , (android.widget.LinearLayout) bindings[6]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[20]
        , (com.google.android.material.tabs.TabLayout) bindings[22]
        , (androidx.viewpager2.widget.ViewPager2) bindings[26]
        , (androidx.constraintlayout.widget.Barrier) bindings[21]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[16]
        , (android.view.View) bindings[2]
        );
    // coordinator is the root from slot 0, and clearing its tag removes the tag the layout carried
    // for binding lookup. setRootTag then stores this binding on root.
    this.coordinator.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting the flag to 1 marks a rebind as pending, and requestRebind schedules
        // executeBindings to run later.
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
    // No observables are registered, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With no variables or expressions to bind, this only clears the pending flag, so
      // hasPendingBindings then returns false.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
