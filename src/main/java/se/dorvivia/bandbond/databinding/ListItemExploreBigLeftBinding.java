/*
 * Data binding for the list_item_explore_big_left layout, which holds nine included grid items:
 * bigGrid plus smallGrid0 to smallGrid7. Each is exposed as its own GridItemExploreBinding, so
 * code reaches a tile's views through that nested binding rather than through this class. The
 * static inflate and bind overloads give R.layout.list_item_explore_big_left to ViewDataBinding to
 * obtain the concrete subclass. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

@SuppressWarnings("deprecation")
public abstract class ListItemExploreBigLeftBinding extends ViewDataBinding {
    /**
     * Nested binding for the single large tile; its views are reached as bigGrid's own fields.
     */
    @NonNull
    public final GridItemExploreBinding bigGrid;

    /**
     * smallGrid0 through smallGrid7 are separate fields rather than an array, so code that treats
     * the small tiles alike must name each one.
     */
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

    /**
     * The concrete subclass passes the nine nested bindings in the order listed here;
     * _localFieldCount goes straight to ViewDataBinding.
     */
    protected ListItemExploreBigLeftBinding(Object _bindingComponent, View _root,
                                            int _localFieldCount, GridItemExploreBinding bigGrid,
                                            GridItemExploreBinding smallGrid0,
                                            GridItemExploreBinding smallGrid1,
                                            GridItemExploreBinding smallGrid2,
                                            GridItemExploreBinding smallGrid3,
                                            GridItemExploreBinding smallGrid4,
                                            GridItemExploreBinding smallGrid5,
                                            GridItemExploreBinding smallGrid6,
                                            GridItemExploreBinding smallGrid7) {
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
    public static ListItemExploreBigLeftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; root and attachToRoot keep their usual LayoutInflater
        // meaning.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemExploreBigLeftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemExploreBigLeftBinding>inflateInternal(inflater, R.layout.list_item_explore_big_left, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemExploreBigLeftBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the row is returned detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemExploreBigLeftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null root and false, so no layout params from a parent apply.
        return ViewDataBinding.<ListItemExploreBigLeftBinding>inflateInternal(inflater, R.layout.list_item_explore_big_left, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static ListItemExploreBigLeftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemExploreBigLeftBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on the layout id mapping to a subclass of this type.
        return (ListItemExploreBigLeftBinding)bind(component, view, R.layout.list_item_explore_big_left);
    }
}
