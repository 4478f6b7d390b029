/*
 * Declares the typed handle for the add bonds screen: fifteen views of several widget types plus
 * the binding of an included info bar, all held in public final fields. Each field is assigned
 * once in the constructor and never reassigned. The inflate and bind overloads resolve the
 * fragment_add_bonds layout through the data binding base class. Overloads without a component
 * argument supply DataBindingUtil's default component, while the component overloads take one
 * explicitly.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import se.dorvivia.bandbond.R;

public abstract class FragmentAddBondsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bandList;

  @NonNull
  public final ImageView btnClearSearch;

  @NonNull
  public final ExtendedFloatingActionButton btnContinue;

  @NonNull
  public final Button btnOnBoardingContinue;

  /**
   * Typed as a TextView, so only TextView members are available on it without a cast.
   */
  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final CheckBox checkAddMembers;

  /**
   * Held as a plain View, so only View-level members such as visibility and background are
   * reachable.
   */
  @NonNull
  public final View checkBackground;

  @NonNull
  public final CheckBox checkFollowTagged;

  @NonNull
  public final EditText editText;

  /**
   * A ConstraintLayout Group; setting its visibility applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group groupCheckboxes;

  @NonNull
  public final ImageView imgCheckInfo;

  @NonNull
  public final LinearLayout indexColumn;

  @NonNull
  public final ProgressBar loadingSpinner;

  /**
   * Holds the included layout's binding rather than its root view; the included views are reached
   * through it.
   */
  @NonNull
  public final IncludableSmallInfoBarBinding smallInfoBar;

  @NonNull
  public final ProgressBar smallLoadingSpinner;

  @NonNull
  public final TextView txtResult;

  protected FragmentAddBondsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bandList, ImageView btnClearSearch, ExtendedFloatingActionButton btnContinue,
      Button btnOnBoardingContinue, TextView btnRetry, CheckBox checkAddMembers,
      View checkBackground, CheckBox checkFollowTagged, EditText editText, Group groupCheckboxes,
      ImageView imgCheckInfo, LinearLayout indexColumn, ProgressBar loadingSpinner,
      IncludableSmallInfoBarBinding smallInfoBar, ProgressBar smallLoadingSpinner,
      TextView txtResult) {
    // The local field count tells the base class how many observed slots to track; the subclass
    // decides it.
    super(_bindingComponent, _root, _localFieldCount);
    this.bandList = bandList;
    this.btnClearSearch = btnClearSearch;
    this.btnContinue = btnContinue;
    this.btnOnBoardingContinue = btnOnBoardingContinue;
    this.btnRetry = btnRetry;
    this.checkAddMembers = checkAddMembers;
    this.checkBackground = checkBackground;
    this.checkFollowTagged = checkFollowTagged;
    this.editText = editText;
    this.groupCheckboxes = groupCheckboxes;
    this.imgCheckInfo = imgCheckInfo;
    this.indexColumn = indexColumn;
    this.loadingSpinner = loadingSpinner;
    this.smallInfoBar = smallInfoBar;
    this.smallLoadingSpinner = smallLoadingSpinner;
    this.txtResult = txtResult;
  }

  @NonNull
  public static FragmentAddBondsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddBondsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot decides whether the inflated view is added to root; with a null root nothing is
    // attached.
    return ViewDataBinding.<FragmentAddBondsBinding>inflateInternal(inflater, R.layout.fragment_add_bonds, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentAddBondsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddBondsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attachment, so the returned root must be added to a hierarchy
    // by the caller.
    return ViewDataBinding.<FragmentAddBondsBinding>inflateInternal(inflater, R.layout.fragment_add_bonds, null, false, bindingComponent);
  }

  public static FragmentAddBondsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddBondsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Looks up the binding for this layout id and casts the result to this type.
    return (FragmentAddBondsBinding)bind(bindingComponent, view, se.dorvivia.bandbond.R.layout.fragment_add_bonds);
  }
}
