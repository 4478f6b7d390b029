/*
 * Binding for the new_post_add_grid_item layout that exposes only its Guideline. The concrete
 * subclass picked by the data binding library supplies that view. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload reaches
 * ViewDataBinding.bind for a view already inflated from the layout. Overloads without a component
 * use DataBindingUtil's default one.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.dorvivia.bandbond.R;

public abstract class NewPostAddGridItemBinding extends ViewDataBinding {

    public final Guideline guideline2;

    protected NewPostAddGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        Guideline guideline2) {
        super(_bindingComponent, _root, _localFieldCount);
        // The Guideline is the only view kept; other views in the layout have no field here.
        this.guideline2 = guideline2;
    }

    public static NewPostAddGridItemBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                    boolean attachToRoot) {
        // Keeps the caller's root and attachToRoot and adds only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewPostAddGridItemBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                    boolean attachToRoot, Object component) {
        return (NewPostAddGridItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.new_post_add_grid_item, root, attachToRoot, component);
    }

    public static NewPostAddGridItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewPostAddGridItemBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with a null parent and without attaching, so the caller must add the root to a
        // container later.
        return (NewPostAddGridItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.new_post_add_grid_item, null, false, component);
    }

    public static NewPostAddGridItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewPostAddGridItemBinding bind(View view, Object component) {
        // Wraps an existing view inflated from new_post_add_grid_item instead of inflating again.
        return (NewPostAddGridItemBinding) ViewDataBinding.bind(component, view, R.layout.new_post_add_grid_item);
    }
}
