/*
 * Exposes the views of the dialog_post_option layout through data binding. These are a card
 * container, a close card, a divider and a set of TextViews for the post options, including an
 * extra line for showing the original. Static inflate and bind methods create instances through
 * ViewDataBinding, using DataBindingUtil's default component unless the caller gives one. Every
 * field is final and set only by the protected constructor, so each view reference stays fixed for
 * the life of the binding.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.dorvivia.bandbond.R;

public abstract class DialogPostOptionBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  /**
   * Typed as a plain View, so only generic View methods are available on it.
   */
  @NonNull
  public final View dividerEmail;

  /**
   * A CardView, unlike the other option entries, which are TextViews.
   */
  @NonNull
  public final CardView postOptionClose;

  @NonNull
  public final TextView postOptionDelete;

  @NonNull
  public final TextView postOptionMute;

  @NonNull
  public final TextView postOptionReport;

  @NonNull
  public final TextView postOptionShowOriginal;

  /**
   * Kept separate from postOptionShowOriginal, so the two TextViews can be shown, hidden or styled
   * independently.
   */
  @NonNull
  public final TextView postOptionShowOriginalExtra;

  @NonNull
  public final TextView postOptionsEditPost;

  @NonNull
  public final TextView whyAmISeeingThis;

  /**
   * Receives ten views in declaration order; the parameter order must match what the creating code
   * passes.
   */
  protected DialogPostOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, View dividerEmail, CardView postOptionClose, TextView postOptionDelete,
      TextView postOptionMute, TextView postOptionReport, TextView postOptionShowOriginal,
      TextView postOptionShowOriginalExtra, TextView postOptionsEditPost,
      TextView whyAmISeeingThis) {
    // The superclass constructor runs first with the binding component, the root view and the
    // local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.dividerEmail = dividerEmail;
    this.postOptionClose = postOptionClose;
    this.postOptionDelete = postOptionDelete;
    this.postOptionMute = postOptionMute;
    this.postOptionReport = postOptionReport;
    this.postOptionShowOriginal = postOptionShowOriginal;
    this.postOptionShowOriginalExtra = postOptionShowOriginalExtra;
    this.postOptionsEditPost = postOptionsEditPost;
    this.whyAmISeeingThis = whyAmISeeingThis;
  }

  @NonNull
  public static DialogPostOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Three-argument form; it adds the default component and delegates to the deprecated
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_post_option, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogPostOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID is fixed to dialog_post_option, so this factory cannot inflate any other
    // layout.
    return ViewDataBinding.<DialogPostOptionBinding>inflateInternal(inflater, R.layout.dialog_post_option, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPostOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_post_option, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogPostOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller decides where the root view
    // goes.
    return ViewDataBinding.<DialogPostOptionBinding>inflateInternal(inflater, R.layout.dialog_post_option, null, false, component);
  }

  /**
   * Binds an existing view using the default component.
   */
  public static DialogPostOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogPostOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this type, so the view must come from dialog_post_option.
    return (DialogPostOptionBinding)bind(component, view, R.layout.dialog_post_option);
  }
}
