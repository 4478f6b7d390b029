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

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import se.dorvivia.bandbond.R;

/**
 * Binding for the fragment_login_prompt layout. Each public field holds one view from that layout
 * and is set once in the constructor.
 */
public abstract class FragmentLoginPromptBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ExtendedFloatingActionButton btnSignIn;

  @NonNull
  public final TextView btnSignUp;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView txtPromptHaveToSignIn;

  /**
   * The subclass passes views that are already resolved, so the constructor only assigns them.
   * _localFieldCount is the number of observable fields the binding watches.
   */
  protected FragmentLoginPromptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ExtendedFloatingActionButton btnSignIn, TextView btnSignUp,
      TextView header, TextView textView5, TextView txtPromptHaveToSignIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSignIn = btnSignIn;
    this.btnSignUp = btnSignUp;
    this.header = header;
    this.textView5 = textView5;
    this.txtPromptHaveToSignIn = txtPromptHaveToSignIn;
  }

  @NonNull
  public static FragmentLoginPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the inflater. When root is given, the layout_*
    // attributes of the layout root are resolved against it.
    return ViewDataBinding.<FragmentLoginPromptBinding>inflateInternal(inflater, R.layout.fragment_login_prompt, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root itself.
    return ViewDataBinding.<FragmentLoginPromptBinding>inflateInternal(inflater, R.layout.fragment_login_prompt, null, false, component);
  }

  public static FragmentLoginPromptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginPromptBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view is the root of fragment_login_prompt.
    return (FragmentLoginPromptBinding)bind(component, view, R.layout.fragment_login_prompt);
  }
}
