/*
 * Gives typed, final access to the five id-bearing views of the profile about layout, and offers
 * static factories that inflate R.layout.fragment_profile_about or bind to a root already inflated
 * from it. The views include a ListView, a RecyclerView and an ImageView held as btnEditProfile.
 * The non-deprecated overloads supply DataBindingUtil.getDefaultComponent(), which is null unless
 * a default component was set, and forward to the deprecated ones. Those pass the layout id to
 * ViewDataBinding.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import se.dorvivia.bandbond.R;

/**
 * Holds the views of fragment_profile_about that have an id.
 */
public abstract class FragmentProfileAboutBinding extends ViewDataBinding {
  @NonNull
  public final ListView bandList;

  @NonNull
  public final ImageView btnEditProfile;

  @NonNull
  public final RecyclerView listExternalLinks;

  @NonNull
  public final TextView txtHeaderMemberOf;

  @NonNull
  public final TextView txtProfileAbout;

  /**
   * Views are stored exactly as the subclass found them; _localFieldCount tells ViewDataBinding
   * how many observable fields to track.
   */
  protected FragmentProfileAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, ListView bandList, ImageView btnEditProfile, RecyclerView listExternalLinks, TextView txtHeaderMemberOf, TextView txtProfileAbout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bandList = bandList;
    this.btnEditProfile = btnEditProfile;
    this.listExternalLinks = listExternalLinks;
    this.txtHeaderMemberOf = txtHeaderMemberOf;
    this.txtProfileAbout = txtProfileAbout;
  }

  @NonNull
  public static FragmentProfileAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root at once.
    // The binding still describes the layout's own root view.
    return ViewDataBinding.<FragmentProfileAboutBinding>inflateInternal(inflater, R.layout.fragment_profile_about, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileAboutBinding>inflateInternal(inflater, R.layout.fragment_profile_about, null, false, component);
  }

  public static FragmentProfileAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // Also wraps a view inflated elsewhere, such as one from LayoutInflater directly. The layout
    // id tells ViewDataBinding which binding to build.
    return (FragmentProfileAboutBinding)bind(component, view, R.layout.fragment_profile_about);
  }
}
