/*
 * Gives typed access to each of the 29 views with ids in the fragment_base_profile layout,
 * including the root CoordinatorLayout as coordinator. The inflate overloads inflate that layout
 * through ViewDataBinding.inflateInternal, either into an optional parent or with no parent at
 * all. The bind overloads wrap a view that was already inflated. The overloads that omit a
 * component fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated variants.
 * A concrete subclass locates the views and passes them to the protected constructor, which only
 * assigns them to final fields.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import se.dorvivia.bandbond.R;

/**
 * This class holds all the view objects with ids in the layout file
 * so that they don't need to be looked up later.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentBaseProfileBinding extends ViewDataBinding {

  /**
   * Each field is final and is assigned once in the constructor. The type declared here must match
   * the view in the layout, or the subclass's cast fails when the binding is built.
   */
  public final AppBarLayout appbar;
  public final ImageView btnAddBonds;
  public final ExtendedFloatingActionButton btnAddToMyBonds;
  public final ImageView btnBack;
  public final ImageView btnBondSettings;
  public final ExtendedFloatingActionButton btnCreateAccount;
  public final LinearLayout btnEditCoverImage;
  public final ImageView btnEditProfilePicture;
  public final ImageView btnShare;
  /**
   * The names chip1 through chip3 each hold an ExtendedFloatingActionButton rather than a Chip
   * widget.
   */
  public final ExtendedFloatingActionButton chip1;
  public final ExtendedFloatingActionButton chip2;
  public final ExtendedFloatingActionButton chip3;
  /**
   * This is the layout's root view, which the subclass takes from slot 0 of its bindings array.
   */
  public final CoordinatorLayout coordinator;
  public final ImageView imageView3;
  public final ImageView imgBgCover;
  /**
   * imgBorder and view2 are typed only as View, so callers get no widget-specific methods on them
   * without a cast.
   */
  public final View imgBorder;
  public final ImageView imgProfilePicture;
  public final ImageView imgVerified;
  public final ProgressBar loadingSpinner;
  public final LinearLayout loginWrapper;
  public final FloatingActionButton profilePlayButton;
  public final TabLayout profileTabLayout;
  public final ViewPager2 profileViewPager;
  /**
   * This is a ConstraintLayout Barrier, a helper that positions other views; it draws nothing
   * itself.
   */
  public final Barrier rightBarrier;
  /**
   * Despite its name, this field is a TextView, so spinner-specific methods are not available on
   * it.
   */
  public final TextView spinnerUserProfileSelection;
  public final TextView txtExtendedUserDisplayType;
  public final TextView txtFollowersAmount;
  public final TextView txtProfileName;
  public final View view2;
  /**
   * The view parameters follow the alphabetical order of the fields, not the layout order. With 29
   * views of repeated types, a swapped argument can still compile, so a subclass must keep each
   * view in exactly its position.
   */
  protected FragmentBaseProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ImageView btnAddBonds, ExtendedFloatingActionButton btnAddToMyBonds,
      ImageView btnBack, ImageView btnBondSettings, ExtendedFloatingActionButton btnCreateAccount,
      LinearLayout btnEditCoverImage, ImageView btnEditProfilePicture, ImageView btnShare,
      ExtendedFloatingActionButton chip1, ExtendedFloatingActionButton chip2,
      ExtendedFloatingActionButton chip3, CoordinatorLayout coordinator, ImageView imageView3,
      ImageView imgBgCover, View imgBorder, ImageView imgProfilePicture, ImageView imgVerified,
      ProgressBar loadingSpinner, LinearLayout loginWrapper,
      FloatingActionButton profilePlayButton, TabLayout profileTabLayout,
      ViewPager2 profileViewPager, Barrier rightBarrier, TextView spinnerUserProfileSelection,
      TextView txtExtendedUserDisplayType, TextView txtFollowersAmount, TextView txtProfileName,
      View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnAddBonds = btnAddBonds;
    this.btnAddToMyBonds = btnAddToMyBonds;
    this.btnBack = btnBack;
    this.btnBondSettings = btnBondSettings;
    this.btnCreateAccount = btnCreateAccount;
    this.btnEditCoverImage = btnEditCoverImage;
    this.btnEditProfilePicture = btnEditProfilePicture;
    this.btnShare = btnShare;
    this.chip1 = chip1;
    this.chip2 = chip2;
    this.chip3 = chip3;
    this.coordinator = coordinator;
    this.imageView3 = imageView3;
    this.imgBgCover = imgBgCover;
    this.imgBorder = imgBorder;
    this.imgProfilePicture = imgProfilePicture;
    this.imgVerified = imgVerified;
    this.loadingSpinner = loadingSpinner;
    this.loginWrapper = loginWrapper;
    this.profilePlayButton = profilePlayButton;
    this.profileTabLayout = profileTabLayout;
    this.profileViewPager = profileViewPager;
    this.rightBarrier = rightBarrier;
    this.spinnerUserProfileSelection = spinnerUserProfileSelection;
    this.txtExtendedUserDisplayType = txtExtendedUserDisplayType;
    this.txtFollowersAmount = txtFollowersAmount;
    this.txtProfileName = txtProfileName;
    this.view2 = view2;
  }

  @NonNull
  public static FragmentBaseProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Even when attachToRoot is false, root still provides layout parameters for the inflated
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class is created, which is why the type argument names
    // this class.
    return ViewDataBinding.<FragmentBaseProfileBinding>inflateInternal(inflater, R.layout.fragment_base_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with a null parent and never attaches, so the root view has no container
    // layout parameters.
    return ViewDataBinding.<FragmentBaseProfileBinding>inflateInternal(inflater, R.layout.fragment_base_profile, null, false, component);
  }

  public static FragmentBaseProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing fragment_base_profile as the layout id selects this layout's binding, so the cast
    // matches what comes back.
    return (FragmentBaseProfileBinding)bind(component, view, R.layout.fragment_base_profile);
  }
}
