/*
 * Holds typed references to the views of the detailed event screen layout, so callers reach them
 * without repeated lookups. Callers get an instance from inflate, which builds the layout and
 * passes its root on, or from bind, which takes a root that is already inflated. bind looks up
 * each of the eighteen child views by id in a fixed order and calls the private constructor only
 * after all are found, so every public field of a returned instance is set. The root must be a
 * ConstraintLayout, and a missing child stops binding with an exception that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import se.dorvivia.bandbond.R;
import se.dorvivia.bandbond.ui.main.events.EventInfoBar;

/**
 * Implements ViewBinding so that code working with any binding can call getRoot without knowing
 * this layout.
 */
public final class FragmentDetailedEventBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton btnAddPost;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnEventSettings;

  @NonNull
  public final ImageView eventImage;

  @NonNull
  public final RecyclerView eventLinkList;

  @NonNull
  public final RecyclerView eventPostList;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final TextView infoPostAbout;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView infoTextImportedFrom;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final EventInfoBar lineUpBar;

  @NonNull
  public final RecyclerView linkSourceList;

  @NonNull
  public final EventInfoBar locationBar;

  @NonNull
  public final EventInfoBar timeBar;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final TextView txtMore;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is a real
   * view from the same tree.
   */
  private FragmentDetailedEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton btnAddPost, @NonNull ImageView btnBack,
      @NonNull ImageView btnEventSettings, @NonNull ImageView eventImage,
      @NonNull RecyclerView eventLinkList, @NonNull RecyclerView eventPostList,
      @NonNull TextView eventTitle, @NonNull TextView infoPostAbout, @NonNull TextView infoText,
      @NonNull TextView infoTextImportedFrom, @NonNull TextView infoTitle,
      @NonNull EventInfoBar lineUpBar, @NonNull RecyclerView linkSourceList,
      @NonNull EventInfoBar locationBar, @NonNull EventInfoBar timeBar,
      @NonNull TextView txtCancel, @NonNull TextView txtEmpty, @NonNull TextView txtMore) {
    this.rootView = rootView;
    this.btnAddPost = btnAddPost;
    this.btnBack = btnBack;
    this.btnEventSettings = btnEventSettings;
    this.eventImage = eventImage;
    this.eventLinkList = eventLinkList;
    this.eventPostList = eventPostList;
    this.eventTitle = eventTitle;
    this.infoPostAbout = infoPostAbout;
    this.infoText = infoText;
    this.infoTextImportedFrom = infoTextImportedFrom;
    this.infoTitle = infoTitle;
    this.lineUpBar = lineUpBar;
    this.linkSourceList = linkSourceList;
    this.locationBar = locationBar;
    this.timeBar = timeBar;
    this.txtCancel = txtCancel;
    this.txtEmpty = txtEmpty;
    this.txtMore = txtMore;
  }

  /**
   * Returns the narrower ConstraintLayout type, so callers need no cast when they place the screen
   * in a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent: the root gets no parent layout params and stays
   * detached.
   */
  @NonNull
  public static FragmentDetailedEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailedEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked to attach, so the parent still
    // supplies layout params but the view is added only by the explicit addView below; with
    // attachToParent true the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_detailed_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so they share bind's lookups and its failure on a missing view.
    return bind(root);
  }

  @NonNull
  public static FragmentDetailedEventBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so after a break id still holds the id that
      // failed; for example, if btnBack is absent, the block is left with id equal to
      // R.id.btnBack, and the later ids are never tried.
      id = R.id.btnAddPost;
      // findChildViewById searches the root's descendants, so a view nested inside another
      // container under the root is still found.
      ExtendedFloatingActionButton btnAddPost = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPost == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnEventSettings;
      ImageView btnEventSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnEventSettings == null) {
        break missingId;
      }

      id = R.id.eventImage;
      ImageView eventImage = ViewBindings.findChildViewById(rootView, id);
      if (eventImage == null) {
        break missingId;
      }

      id = R.id.eventLinkList;
      RecyclerView eventLinkList = ViewBindings.findChildViewById(rootView, id);
      if (eventLinkList == null) {
        break missingId;
      }

      id = R.id.eventPostList;
      RecyclerView eventPostList = ViewBindings.findChildViewById(rootView, id);
      if (eventPostList == null) {
        break missingId;
      }

      id = R.id.eventTitle;
      TextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.infoPostAbout;
      TextView infoPostAbout = ViewBindings.findChildViewById(rootView, id);
      if (infoPostAbout == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.infoTextImportedFrom;
      TextView infoTextImportedFrom = ViewBindings.findChildViewById(rootView, id);
      if (infoTextImportedFrom == null) {
        break missingId;
      }

      id = R.id.infoTitle;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.lineUpBar;
      EventInfoBar lineUpBar = ViewBindings.findChildViewById(rootView, id);
      if (lineUpBar == null) {
        break missingId;
      }

      id = R.id.linkSourceList;
      RecyclerView linkSourceList = ViewBindings.findChildViewById(rootView, id);
      if (linkSourceList == null) {
        break missingId;
      }

      id = R.id.locationBar;
      EventInfoBar locationBar = ViewBindings.findChildViewById(rootView, id);
      if (locationBar == null) {
        break missingId;
      }

      id = R.id.timeBar;
      EventInfoBar timeBar = ViewBindings.findChildViewById(rootView, id);
      if (timeBar == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtEmpty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txtMore;
      TextView txtMore = ViewBindings.findChildViewById(rootView, id);
      if (txtMore == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root fails
      // here with a ClassCastException instead of the missing-view message.
      return new FragmentDetailedEventBinding((ConstraintLayout) rootView, btnAddPost, btnBack,
          btnEventSettings, eventImage, eventLinkList, eventPostList, eventTitle, infoPostAbout,
          infoText, infoTextImportedFrom, infoTitle, lineUpBar, linkSourceList, locationBar, timeBar,
          txtCancel, txtEmpty, txtMore);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message points at the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout without a required view fail at bind time, not at the first use
    // of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
