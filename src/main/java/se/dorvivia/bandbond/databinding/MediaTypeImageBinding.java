/*
 * Wraps the media_type_image layout, whose root must be a ConstraintLayout, and exposes its single
 * SimpleDraweeView. inflate builds the view tree and hands it to bind. bind finds the child by id
 * and either builds the binding or throws an exception that names the missing id.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import se.dorvivia.bandbond.R;

public final class MediaTypeImageBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final SimpleDraweeView mediaTypeImageView;

    private MediaTypeImageBinding(ConstraintLayout rootView, SimpleDraweeView mediaTypeImageView) {
        this.rootView = rootView;
        this.mediaTypeImageView = mediaTypeImageView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MediaTypeImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MediaTypeImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        // Passing parent lets it supply layout params, and false holds off attaching so that
        // addView below does the attaching. When attachToParent is true, parent must not be null,
        // or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.media_type_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MediaTypeImageBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.mediaTypeImageView;
            SimpleDraweeView mediaTypeImageView = ViewBindings.findChildViewById(rootView, id);
            if (mediaTypeImageView == null) {
                break missingId;
            }

            // If the root is not a ConstraintLayout, this cast throws ClassCastException.
            return new MediaTypeImageBinding((ConstraintLayout) rootView, mediaTypeImageView);
        }
        // Turns the numeric id into its full resource name, so the message names the view that is
        // missing rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
