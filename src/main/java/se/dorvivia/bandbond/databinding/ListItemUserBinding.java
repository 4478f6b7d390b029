/*
 * Binds the views of the list_item_user layout to typed fields, and offers static factories that
 * get a binding for that layout from the data binding library. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind. A caller can therefore get a binding either by inflating a new view tree
 * or by wrapping a tree that was already inflated from this layout.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.dorvivia.bandbond.R;

public abstract class ListItemUserBinding extends ViewDataBinding {

    public final View clickAreaAdd;

    public final View dividerBottom;

    public final ConstraintLayout foreground;

    public final ImageView imgAdd;

    public final ImageView imgProfile;

    public final TextView txtLabelOne;

    /**
     * A subclass passes in the views it found in the layout. The fields are final, so each
     * reference stays fixed for the life of the binding.
     */
    protected ListItemUserBinding(Object _bindingComponent, View _root, int _localFieldCount, View clickAreaAdd,
                                  View dividerBottom, ConstraintLayout foreground, ImageView imgAdd, ImageView imgProfile, TextView txtLabelOne) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clickAreaAdd = clickAreaAdd;
        this.dividerBottom = dividerBottom;
        this.foreground = foreground;
        this.imgAdd = imgAdd;
        this.imgProfile = imgProfile;
        this.txtLabelOne = txtLabelOne;
    }

    /**
     * Uses the library's default component, so callers need not pass one. attachToRoot decides
     * whether the inflated view is added to root.
     */
    public static ListItemUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                              Object component) {
        return (ListItemUserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_user, root, attachToRoot, component);
    }

    public static ListItemUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemUserBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with a null parent and does not attach, so the root gets no layout params from
        // a container until the caller adds it to one.
        return (ListItemUserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_user, null, false, component);
    }

    public static ListItemUserBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemUserBinding bind(View view, Object component) {
        // Gets the binding for a view already inflated from list_item_user instead of inflating a
        // new one.
        return (ListItemUserBinding) ViewDataBinding.bind(component, view, R.layout.list_item_user);
    }
}
