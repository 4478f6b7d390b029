/*
 * Typed handle for the list_item_following_stats row, which holds a count TextView and a label
 * TextView for each of four groups (artist, band, other, user) plus a View per group named as its
 * click area. The constructor stores the twelve views, and the static inflate and bind overloads
 * create instances from that layout. Those overloads fill in DataBindingUtil's default component
 * when none is given.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.dorvivia.bandbond.R;

/**
 * All twelve views are final public fields, set once, so callers reach them directly. The class
 * declares no variables of its own.
 */
public abstract class ListItemFollowingStatsBinding extends ViewDataBinding {

    /**
     * Typed as plain View, so only View methods such as listeners are available without a cast.
     */
    @NonNull
    public final View artistClickArea;

    @NonNull
    public final View bandClickArea;

    @NonNull
    public final TextView numArtist;

    @NonNull
    public final TextView numBand;

    @NonNull
    public final TextView numOther;

    /**
     * The user group pairs this count field with the label field txtUsers, not txtUser.
     */
    @NonNull
    public final TextView numUser;

    @NonNull
    public final View otherClickArea;

    @NonNull
    public final TextView txtArtist;

    @NonNull
    public final TextView txtBand;

    @NonNull
    public final TextView txtOther;

    @NonNull
    public final TextView txtUsers;

    @NonNull
    public final View userClickArea;

    /**
     * The views arrive already located in the inflated tree, and this constructor only keeps the
     * references.
     */
    protected ListItemFollowingStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View artistClickArea, View bandClickArea, TextView numArtist, TextView numBand,
        TextView numOther, TextView numUser, View otherClickArea, TextView txtArtist,
        TextView txtBand, TextView txtOther, TextView txtUsers, View userClickArea) {
        super(_bindingComponent, _root, _localFieldCount);
        this.artistClickArea = artistClickArea;
        this.bandClickArea = bandClickArea;
        this.numArtist = numArtist;
        this.numBand = numBand;
        this.numOther = numOther;
        this.numUser = numUser;
        this.otherClickArea = otherClickArea;
        this.txtArtist = txtArtist;
        this.txtBand = txtBand;
        this.txtOther = txtOther;
        this.txtUsers = txtUsers;
        this.userClickArea = userClickArea;
    }

    @NonNull
    public static ListItemFollowingStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and forwards to the overload that takes one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemFollowingStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates list_item_following_stats into root, attaching only when
        // attachToRoot is true, and returns the binding typed as this class.
        return ViewDataBinding.<ListItemFollowingStatsBinding>inflateInternal(inflater, R.layout.list_item_following_stats, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemFollowingStatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemFollowingStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and no attachment give back a detached root view that the caller must add
        // to a hierarchy.
        return ViewDataBinding.<ListItemFollowingStatsBinding>inflateInternal(inflater, R.layout.list_item_following_stats, null, false, component);
    }

    public static ListItemFollowingStatsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemFollowingStatsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view that was inflated from list_item_following_stats.
        return (ListItemFollowingStatsBinding)bind(component, view, R.layout.list_item_following_stats);
    }
}
