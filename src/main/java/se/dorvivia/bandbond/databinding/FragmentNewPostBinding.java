package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import se.dorvivia.bandbond.R;

/**
 * Binding for fragment_new_post. Six fields are bindings of included layouts: the media and tag
 * buttons, link and userAvatar. Their inner views are reached through their own fields.
 */
public abstract class FragmentNewPostBinding extends ViewDataBinding {
  @NonNull
  public final View blockView;

  @NonNull
  public final NewPostButtonMediaBinding btnAddMedia;

  @NonNull
  public final NewPostButtonTagBandsWhiteBinding btnBandTags;

  @NonNull
  public final NewPostButtonTagEventsWhiteBinding btnEventTags;

  @NonNull
  public final ExtendedFloatingActionButton btnPublish;

  @NonNull
  public final NewPostButtonTagBandsBinding btnTagBands;

  @NonNull
  public final NewPostButtonTagEventsBinding btnTagEvent;

  @NonNull
  public final View dividerLink;

  @NonNull
  public final View dividerListMedia;

  @NonNull
  public final View dividerTags;

  @NonNull
  public final EditText edtTxtMessage;

  /**
   * grpLink and grpListMedia are ConstraintLayout Groups. Changing a group's visibility applies it
   * to all the views that group references.
   */
  @NonNull
  public final Group grpLink;

  @NonNull
  public final Group grpListMedia;

  @NonNull
  public final IncludableLinkBinding link;

  @NonNull
  public final RecyclerView listMedia;

  @NonNull
  public final ProgressBar smallLoadingSpinnerUpload;

  @NonNull
  public final LinearLayoutCompat tagContainer;

  @NonNull
  public final TextView txtAddToPost;

  @NonNull
  public final TextView txtCharCounter;

  @NonNull
  public final CustomActionAvatarItemBinding userAvatar;

  /**
   * Parameters must come in this exact order. Several share a type (View, TextView, Group), so
   * swapping two of them would still compile and bind the wrong views.
   */
  protected FragmentNewPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View blockView, NewPostButtonMediaBinding btnAddMedia,
      NewPostButtonTagBandsWhiteBinding btnBandTags,
      NewPostButtonTagEventsWhiteBinding btnEventTags,
      ExtendedFloatingActionButton btnPublish, NewPostButtonTagBandsBinding btnTagBands,
      NewPostButtonTagEventsBinding btnTagEvent, View dividerLink, View dividerListMedia,
      View dividerTags, EditText edtTxtMessage, Group grpLink, Group grpListMedia,
      IncludableLinkBinding link, RecyclerView listMedia, ProgressBar smallLoadingSpinnerUpload,
      LinearLayoutCompat tagContainer, TextView txtAddToPost, TextView txtCharCounter,
      CustomActionAvatarItemBinding userAvatar) {
    // _localFieldCount goes to the superclass; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.blockView = blockView;
    this.btnAddMedia = btnAddMedia;
    this.btnBandTags = btnBandTags;
    this.btnEventTags = btnEventTags;
    this.btnPublish = btnPublish;
    this.btnTagBands = btnTagBands;
    this.btnTagEvent = btnTagEvent;
    this.dividerLink = dividerLink;
    this.dividerListMedia = dividerListMedia;
    this.dividerTags = dividerTags;
    this.edtTxtMessage = edtTxtMessage;
    this.grpLink = grpLink;
    this.grpListMedia = grpListMedia;
    this.link = link;
    this.listMedia = listMedia;
    this.smallLoadingSpinnerUpload = smallLoadingSpinnerUpload;
    this.tagContainer = tagContainer;
    this.txtAddToPost = txtAddToPost;
    this.txtCharCounter = txtCharCounter;
    this.userAvatar = userAvatar;
  }

  @NonNull
  public static FragmentNewPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater unchanged; when root is present, the layout_*
    // attributes of the layout root resolve against it.
    return ViewDataBinding.<FragmentNewPostBinding>inflateInternal(inflater, R.layout.fragment_new_post, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attached; the caller must add the returned root to a parent.
    return ViewDataBinding.<FragmentNewPostBinding>inflateInternal(inflater, R.layout.fragment_new_post, null, false, component);
  }

  public static FragmentNewPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewPostBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of fragment_new_post, otherwise the cast fails.
    return (FragmentNewPostBinding)bind(component, view, R.layout.fragment_new_post);
  }
}
