/*
 * Declares the data binding for list_item_activity_multi: two profile images, a post image, date
 * and message labels, and an underline view. The class is abstract, and its final fields are set
 * by its protected constructor. The static inflate and bind methods return instances that
 * ViewDataBinding creates for that layout ID. The plain overloads fetch DataBindingUtil's default
 * component and then delegate to the deprecated overloads, which take an explicit component.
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

public abstract class ListItemActivityMultiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgActivityProfileOne;

  @NonNull
  public final ImageView imgActivityProfileTwo;

  @NonNull
  public final ImageView postImage;

  @NonNull
  public final TextView txtActivityDate;

  @NonNull
  public final TextView txtActivityMessage;

  @NonNull
  public final View underline;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed local fields; each view
   * argument is stored unchanged in the field of the same name.
   */
  protected ListItemActivityMultiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgActivityProfileOne, ImageView imgActivityProfileTwo,
      ImageView postImage, TextView txtActivityDate, TextView txtActivityMessage, View underline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgActivityProfileOne = imgActivityProfileOne;
    this.imgActivityProfileTwo = imgActivityProfileTwo;
    this.postImage = postImage;
    this.txtActivityDate = txtActivityDate;
    this.txtActivityMessage = txtActivityMessage;
    this.underline = underline;
  }

  @NonNull
  public static ListItemActivityMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component, so this overload is the four-argument one with that
    // component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemActivityMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates list_item_activity_multi, attaching it to root only when
    // attachToRoot is true, and returns the binding made for that layout.
    return ViewDataBinding.<ListItemActivityMultiBinding>inflateInternal(inflater, R.layout.list_item_activity_multi, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemActivityMultiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays unattached and takes layout params only from its own
    // layout file.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemActivityMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching; placing the root in a container is left to the
    // caller.
    return ViewDataBinding.<ListItemActivityMultiBinding>inflateInternal(inflater, R.layout.list_item_activity_multi, null, false, component);
  }

  public static ListItemActivityMultiBinding bind(@NonNull View view) {
    // Carries no @NonNull, unlike the inflate overloads, so a null result is not ruled out by its
    // signature.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemActivityMultiBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated to list_item_activity_multi, casting whatever binding
    // comes back for that layout.
    return (ListItemActivityMultiBinding)bind(component, view, R.layout.list_item_activity_multi);
  }
}
