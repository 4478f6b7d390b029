package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import se.dorvivia.bandbond.R;

/**
 * Binding for fragment_my_bonds. infoBar is the binding of an included layout, so its inner views
 * are reached through its own fields.
 */
public abstract class FragmentMyBondsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddBonds;

  @NonNull
  public final IncludableSmallInfoBarBinding infoBar;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final RecyclerView myBondList;

  @NonNull
  public final TabLayout myBondTableLayout;

  @NonNull
  public final TextView txtEmpty;

  /**
   * The subclass passes 0 for _localFieldCount because nothing observable is watched.
   */
  protected FragmentMyBondsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddBonds, IncludableSmallInfoBarBinding infoBar, ProgressBar loadingSpinner,
      RecyclerView myBondList, TabLayout myBondTableLayout, TextView txtEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddBonds = btnAddBonds;
    this.infoBar = infoBar;
    this.loadingSpinner = loadingSpinner;
    this.myBondList = myBondList;
    this.myBondTableLayout = myBondTableLayout;
    this.txtEmpty = txtEmpty;
  }

  @NonNull
  public static FragmentMyBondsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBondsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflater receives root and attachToRoot unchanged. The result is typed by the layout id,
    // not by the caller.
    return ViewDataBinding.<FragmentMyBondsBinding>inflateInternal(inflater, R.layout.fragment_my_bonds, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyBondsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBondsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_* attributes of the layout root are not applied until the caller
    // adds the view somewhere.
    return ViewDataBinding.<FragmentMyBondsBinding>inflateInternal(inflater, R.layout.fragment_my_bonds, null, false, component);
  }

  public static FragmentMyBondsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyBondsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of fragment_my_bonds, otherwise the cast fails.
    return (FragmentMyBondsBinding)bind(component, view, R.layout.fragment_my_bonds);
  }
}
