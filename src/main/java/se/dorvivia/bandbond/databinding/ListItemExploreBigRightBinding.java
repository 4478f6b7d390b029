/*
 * Typed handle for the list_item_explore_big_right row: nine public GridItemExploreBinding fields
 * for the included grids, a constructor that stores them, and static factories that inflate or
 * bind that layout. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take one.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.dorvivia.bandbond.R;

/**
 * Every grid field is final and set only in the constructor, so each handle stays fixed for the
 * life of the binding.
 */
public abstract class ListItemExploreBigRightBinding extends ViewDataBinding {

    /**
     * ListItemExploreBigRightBindingImpl fills this from include slot 9, after the eight small
     * grids in slots 1 to 8.
     */
    @NonNull
    public final GridItemExploreBinding bigGrid;

    @NonNull
    public final GridItemExploreBinding smallGrid0;

    @NonNull
    public final GridItemExploreBinding smallGrid1;

    @NonNull
    public final GridItemExploreBinding smallGrid2;

    @NonNull
    public final GridItemExploreBinding smallGrid3;

    @NonNull
    public final GridItemExploreBinding smallGrid4;

    @NonNull
    public final GridItemExploreBinding smallGrid5;

    @NonNull
    public final GridItemExploreBinding smallGrid6;

    @NonNull
    public final GridItemExploreBinding smallGrid7;

    protected ListItemExploreBigRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
        GridItemExploreBinding bigGrid, GridItemExploreBinding smallGrid0,
        GridItemExploreBinding smallGrid1, GridItemExploreBinding smallGrid2,
        GridItemExploreBinding smallGrid3, GridItemExploreBinding smallGrid4,
        GridItemExploreBinding smallGrid5, GridItemExploreBinding smallGrid6,
        GridItemExploreBinding smallGrid7) {
        // The local field count goes to ViewDataBinding, which sizes its observer table from it.
        // The grids are only stored here.
        super(_bindingComponent, _root, _localFieldCount);
        this.bigGrid = bigGrid;
        this.smallGrid0 = smallGrid0;
        this.smallGrid1 = smallGrid1;
        this.smallGrid2 = smallGrid2;
        this.smallGrid3 = smallGrid3;
        this.smallGrid4 = smallGrid4;
        this.smallGrid5 = smallGrid5;
        this.smallGrid6 = smallGrid6;
        this.smallGrid7 = smallGrid7;
    }

    @NonNull
    public static ListItemExploreBigRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemExploreBigRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout resource into root, attaches it only when
        // attachToRoot is true, and returns the binding typed as this class.
        return ViewDataBinding.<ListItemExploreBigRightBinding>inflateInternal(inflater, R.layout.list_item_explore_big_right, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemExploreBigRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemExploreBigRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attachment, the returned root view is detached and the caller
        // must add it to a hierarchy.
        return ViewDataBinding.<ListItemExploreBigRightBinding>inflateInternal(inflater, R.layout.list_item_explore_big_right, null, false, component);
    }

    public static ListItemExploreBigRightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemExploreBigRightBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only succeeds when view was inflated from list_item_explore_big_right.
        return (ListItemExploreBigRightBinding)bind(component, view, R.layout.list_item_explore_big_right);
    }
}
