/*
 * Declares the typed handle for the about screen layout: one image view and one text view, fixed
 * at construction and exposed as public final fields. Each inflate and bind overload funnels into
 * the data binding base class with R.layout.fragment_about_bandbond. The overloads without a
 * component argument supply DataBindingUtil's default component.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.dorvivia.bandbond.R;

public abstract class FragmentAboutBandbondBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAboutBandbond;

  @NonNull
  public final TextView txtAboutBandbond;

  protected FragmentAboutBandbondBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgAboutBandbond, TextView txtAboutBandbond) {
    // The local field count tells the base class how many observed slots to track; it comes from
    // the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAboutBandbond = imgAboutBandbond;
    this.txtAboutBandbond = txtAboutBandbond;
  }

  @NonNull
  public static FragmentAboutBandbondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutBandbondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot decides whether the inflated view is added to root; with a null root nothing is
    // attached.
    return ViewDataBinding.<FragmentAboutBandbondBinding>inflateInternal(inflater, R.layout.fragment_about_bandbond, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentAboutBandbondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutBandbondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<FragmentAboutBandbondBinding>inflateInternal(inflater, R.layout.fragment_about_bandbond, null, false, bindingComponent);
  }

  public static FragmentAboutBandbondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutBandbondBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base lookup is keyed by this layout id, and its result is cast to this type.
    return (FragmentAboutBandbondBinding)bind(bindingComponent, view, se.dorvivia.bandbond.R.layout.fragment_about_bandbond);
  }
}
