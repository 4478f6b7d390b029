/*
 * Data binding declaration for the list_item_event row. Its fields reference the divider,
 * foreground container, text guideline, saved and arrow icons, event list icon, flag image, cancel
 * label and three text labels. A concrete subclass supplies these views through the protected
 * constructor. The static inflate and bind methods hand R.layout.list_item_event to
 * ViewDataBinding so that the matching subclass is built. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and otherwise behave like their deprecated counterparts.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.dorvivia.bandbond.R;

@SuppressWarnings("deprecation")
public abstract class ListItemEventBinding extends ViewDataBinding {
    @NonNull
    public final View eventDivider;

    @NonNull
    public final ConstraintLayout foreground;

    /**
     * A Guideline only positions other views inside the ConstraintLayout and draws nothing itself.
     */
    @NonNull
    public final Guideline guidelineText;

    @NonNull
    public final ImageView iconSaved;

    @NonNull
    public final ImageView imgArrow;

    @NonNull
    public final ImageView imgEventListIcon;

    @NonNull
    public final ImageView imgProfileEventFlag;

    @NonNull
    public final TextView labelCancel;

    @NonNull
    public final TextView txtLabelOne;

    @NonNull
    public final TextView txtLabelThree;

    @NonNull
    public final TextView txtLabelTwo;

    /**
     * The fields are final, so the subclass must pass every view here; _localFieldCount goes
     * unchanged to ViewDataBinding.
     */
    protected ListItemEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   View eventDivider, ConstraintLayout foreground,
                                   Guideline guidelineText, ImageView iconSaved, ImageView imgArrow,
                                   ImageView imgEventListIcon, ImageView imgProfileEventFlag,
                                   TextView labelCancel, TextView txtLabelOne, TextView txtLabelThree,
                                   TextView txtLabelTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eventDivider = eventDivider;
        this.foreground = foreground;
        this.guidelineText = guidelineText;
        this.iconSaved = iconSaved;
        this.imgArrow = imgArrow;
        this.imgEventListIcon = imgEventListIcon;
        this.imgProfileEventFlag = imgProfileEventFlag;
        this.labelCancel = labelCancel;
        this.txtLabelOne = txtLabelOne;
        this.txtLabelThree = txtLabelThree;
        this.txtLabelTwo = txtLabelTwo;
    }

    @NonNull
    public static ListItemEventBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Behaves the same as the four-argument overload, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemEventBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params and, when attachToRoot is true, becomes the new row's
        // parent.
        return ViewDataBinding.<ListItemEventBinding>inflateInternal(inflater, R.layout.list_item_event, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemEventBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the row detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemEventBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ListItemEventBinding>inflateInternal(inflater, R.layout.list_item_event, null, false, component);
    }

    /**
     * For a view already inflated from list_item_event; it is wrapped using the default component.
     */
    public static ListItemEventBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemEventBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid because the layout id maps to a subclass of this type.
        return (ListItemEventBinding)bind(component, view, R.layout.list_item_event);
    }
}
