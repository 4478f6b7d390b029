/*
 * Gives typed, data-binding access to the views of the dialog_post_edit layout. These are a back
 * ImageView, a Material ExtendedFloatingActionButton for saving, two tag buttons, an editable post
 * text, a post image and a counter TextView. Instances come from the static inflate and bind
 * methods, which route through ViewDataBinding with either a caller-supplied component or
 * DataBindingUtil's default one. The protected constructor only stores the views it receives;
 * finding them in the layout is done by the data binding library before construction.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import se.dorvivia.bandbond.R;

public abstract class DialogPostEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  /**
   * An ExtendedFloatingActionButton from Material Components, not a plain Button, so its extend
   * and shrink API is available.
   */
  @NonNull
  public final ExtendedFloatingActionButton btnSave;

  @NonNull
  public final Button btnTagBands;

  @NonNull
  public final Button btnTagEvent;

  /**
   * The only editable input in this binding.
   */
  @NonNull
  public final EditText editPostText;

  @NonNull
  public final ImageView imgPost;

  @NonNull
  public final TextView txtCounter;

  /**
   * Views arrive as separate arguments in the same order as the fields; any subclass must pass
   * them in exactly this order.
   */
  protected DialogPostEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ExtendedFloatingActionButton btnSave, Button btnTagBands, Button btnTagEvent,
      EditText editPostText, ImageView imgPost, TextView txtCounter) {
    // The local field count is forwarded to ViewDataBinding before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.btnTagBands = btnTagBands;
    this.btnTagEvent = btnTagEvent;
    this.editPostText = editPostText;
    this.imgPost = imgPost;
    this.txtCounter = txtCounter;
  }

  @NonNull
  public static DialogPostEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root may be null when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_post_edit, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogPostEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_post_edit and returns the binding object the data binding
    // library creates for it.
    return ViewDataBinding.<DialogPostEditBinding>inflateInternal(inflater, R.layout.dialog_post_edit, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPostEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent, so it is never attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_post_edit, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogPostEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the result stands alone until the caller adds
    // it to a container.
    return ViewDataBinding.<DialogPostEditBinding>inflateInternal(inflater, R.layout.dialog_post_edit, null, false, component);
  }

  /**
   * For a view already inflated from dialog_post_edit; the default component is supplied here.
   */
  public static DialogPostEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogPostEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, which is only valid for a view whose layout is
    // dialog_post_edit.
    return (DialogPostEditBinding)bind(component, view, R.layout.dialog_post_edit);
  }
}
