/*
 * Concrete binding for the song-of-the-day post layout; it locates its views once and has no
 * variables or expressions to update. The public constructor asks mapBindings to fill a nine-slot
 * array, using sViewsWithIds to place each view with an id at a fixed index. The private
 * constructor turns those slots into typed fields and sub-bindings for the superclass. Afterwards
 * the only state is mDirtyFlags: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is non-zero.
 */
package se.dorvivia.bandbond.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.dorvivia.bandbond.R;

public class PostItemArticleSongOfTheDayBindingImpl extends PostItemArticleSongOfTheDayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // ids use slots 1 to 8 and mapBindings is given 9 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.articleHeader, 1);
        sViewsWithIds.put(R.id.postEventHeader, 2);
        sViewsWithIds.put(R.id.articleSocial, 3);
        sViewsWithIds.put(R.id.tags, 4);
        sViewsWithIds.put(R.id.articleContent, 5);
        sViewsWithIds.put(R.id.mediaTypeImageView, 6);
        sViewsWithIds.put(R.id.playButton, 7);
        sViewsWithIds.put(R.id.circleIndicator, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PostItemArticleSongOfTheDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PostItemArticleSongOfTheDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed. An included layout's slot is wrapped with that layout's
        // bind only when mapBindings found it, otherwise the field gets null; plain views are cast
        // straight from their slots, for example slot 7 to the FloatingActionButton.
        super(bindingComponent, root, 0
            , bindings[5] != null ? IncludablePostTextContentBinding.bind((View) bindings[5]) : null
            , bindings[1] != null ? IncludablePostHeaderBinding.bind((View) bindings[1]) : null
            , bindings[3] != null ? IncludablePostSocialBarBinding.bind((View) bindings[3]) : null
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , bindings[2] != null ? IncludablePostRowLinkBinding.bind((View) bindings[2]) : null
            , bindings[4] != null ? IncludableItemTagsBinding.bind((View) bindings[4]) : null
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapBindings has read it; setRootTag then stores this binding
        // on the root so the framework can find it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones and replaces that with
        // 1, so a new binding reports pending bindings until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so the value is not stored and the method
        // returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data, so executing only clears the dirty flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
