/*
 * Concrete binding for media_type_video. A static table gives each view with an id its own slot,
 * mapBindings fills a ten-slot array from the view tree, and the private constructor casts each
 * slot to the field the superclass expects. The layout declares no variables or observed fields.
 * The dirty flags therefore only record that one rebind is pending after construction, and
 * executeBindings clears them without touching any view. Every read and write of mDirtyFlags is
 * synchronized on the instance.
 */
package se.dorvivia.bandbond.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.slider.Slider;

import se.dorvivia.bandbond.R;

public class MediaTypeVideoBindingImpl extends MediaTypeVideoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 holds the root, so the ids take slots 1 to 9. That is why mapBindings is asked
        // for 10 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mediaTypeTextureView, 1);
        sViewsWithIds.put(R.id.mediaTypeThumbnailView, 2);
        sViewsWithIds.put(R.id.mediaTypeVideoBuffer, 3);
        sViewsWithIds.put(R.id.controllerBackground, 4);
        sViewsWithIds.put(R.id.btnVolumeController, 5);
        sViewsWithIds.put(R.id.btnFullScreen, 6);
        sViewsWithIds.put(R.id.btnPlayVideo, 7);
        sViewsWithIds.put(R.id.txtSeekTimer, 8);
        sViewsWithIds.put(R.id.videoSlider, 9);
    }

    private long mDirtyFlags;

    private final ConstraintLayout mboundView0;

    public MediaTypeVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private MediaTypeVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not in slot order. For example,
        // btnFullScreen sits in slot 6 but is the first view argument.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[5]
                , (android.view.View) bindings[4]
                , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
                , (android.widget.ProgressBar) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (com.google.android.material.slider.Slider) bindings[9]
        );
        // Marks every bit dirty at first; invalidateAll below then narrows the flags to the single
        // bit 0x1.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the library to run executeBindings later instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the 0x1 set by invalidateAll, until
            // executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout defines no variables, so the value is not stored and true is returned for any
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so there is no observed field to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
