/*
 * Declares the comment row's views as public final fields of a data binding for list_item_comment.
 * These are the profile image, user name, verified badge, comment text, post time and like count,
 * plus the like, edit, remove and report buttons. A subclass constructor fills the fields. The
 * static inflate and bind overloads pass the layout id to ViewDataBinding, which picks the
 * concrete class mapped to that layout. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads or to
 * inflateInternal.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.dorvivia.bandbond.R;

/**
 * Abstract because the data binding library instantiates a concrete subclass for the layout;
 * callers hold this type.
 */
@SuppressWarnings("deprecation")
public abstract class ListItemCommentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnEditComment;

    @NonNull
    public final ImageView btnLikeComment;

    @NonNull
    public final ImageView btnRemoveComment;

    @NonNull
    public final ImageView btnReportComment;

    @NonNull
    public final TextView commentLikesAmount;

    @NonNull
    public final ConstraintLayout foreground;

    @NonNull
    public final ImageView imgProfile;

    @NonNull
    public final ImageView imgVerified;

    @NonNull
    public final TextView txtCommentContent;

    @NonNull
    public final TextView txtCommentPostTime;

    @NonNull
    public final TextView txtUserName;

    /**
     * _localFieldCount is the number of observable fields this binding tracks and goes straight to
     * ViewDataBinding. The view arguments are stored field by field.
     */
    protected ListItemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ImageView btnEditComment, ImageView btnLikeComment,
                                     ImageView btnRemoveComment, ImageView btnReportComment,
                                     TextView commentLikesAmount, ConstraintLayout foreground,
                                     ImageView imgProfile, ImageView imgVerified,
                                     TextView txtCommentContent, TextView txtCommentPostTime,
                                     TextView txtUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEditComment = btnEditComment;
        this.btnLikeComment = btnLikeComment;
        this.btnRemoveComment = btnRemoveComment;
        this.btnReportComment = btnReportComment;
        this.commentLikesAmount = commentLikesAmount;
        this.foreground = foreground;
        this.imgProfile = imgProfile;
        this.imgVerified = imgVerified;
        this.txtCommentContent = txtCommentContent;
        this.txtCommentPostTime = txtCommentPostTime;
        this.txtUserName = txtUserName;
    }

    @NonNull
    public static ListItemCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates list_item_comment and, when attachToRoot is true, adds it to root.
        return ViewDataBinding.<ListItemCommentBinding>inflateInternal(inflater, R.layout.list_item_comment, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless variant: the row is inflated detached, with a null root and false passed on.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ListItemCommentBinding>inflateInternal(inflater, R.layout.list_item_comment, null, false, component);
    }

    /**
     * Binds a view already inflated from list_item_comment, using the default component.
     */
    public static ListItemCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemCommentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id selecting a ListItemCommentBinding subclass.
        return (ListItemCommentBinding)bind(component, view, R.layout.list_item_comment);
    }
}
