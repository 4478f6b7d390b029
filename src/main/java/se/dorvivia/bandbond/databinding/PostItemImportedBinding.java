/*
 * Holds typed references to the views of the post_item_imported layout: a ConstraintLayout root
 * with a tab indicator, a pager, a date text and three nested bindings for included layouts. Both
 * inflate overloads build the view tree from the layout resource and pass its root to bind. bind
 * looks up each child by id in a fixed order, wraps each included layout in its own binding class,
 * and throws an exception naming the first id it cannot find. The resulting object has only final
 * fields, and callers reach the root through getRoot.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import se.dorvivia.bandbond.R;

public final class PostItemImportedBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns this exact object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout circleIndicator;

  /**
   * Not a view but the binding produced by IncludablePostHeaderBinding.bind on the child found
   * under R.id.postHeader.
   */
  @NonNull
  public final IncludablePostHeaderBinding postHeader;

  @NonNull
  public final IncludableLinkBinding postLink;

  @NonNull
  public final IncludablePostTextContentBinding txtContent;

  @NonNull
  public final TextView txtPostDate;

  @NonNull
  public final ViewPager2 viewPager;

  private PostItemImportedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout circleIndicator, @NonNull IncludablePostHeaderBinding postHeader,
      @NonNull IncludableLinkBinding postLink, @NonNull IncludablePostTextContentBinding txtContent,
      @NonNull TextView txtPostDate, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.circleIndicator = circleIndicator;
    this.postHeader = postHeader;
    this.postLink = postLink;
    this.txtContent = txtContent;
    this.txtPostDate = txtPostDate;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostItemImportedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot resolve the root's layout params against a parent,
    // and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostItemImportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false even when attachToParent is true, so the parent only supplies
    // layout params and the addView below does the attaching; attachToParent true therefore
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.post_item_imported, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostItemImportedBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that failed and the
    // exception can name it.
    int id;
    // Labelled block: any missing child jumps out to the throw, so the return inside is reached
    // only when all six lookups succeed.
    missingId: {
      id = R.id.circleIndicator;
      // findChildViewById searches the root's descendants; a null result means the inflated view
      // has no child with this id.
      TabLayout circleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.postHeader;
      View postHeader = ViewBindings.findChildViewById(rootView, id);
      IncludablePostHeaderBinding postHeaderBinding;
      if (postHeader != null) {
        // Each included layout is wrapped by its own binding class, rooted at the view that
        // carries the include's id.
        postHeaderBinding = IncludablePostHeaderBinding.bind(postHeader);
      } else {
        break missingId;
      }

      id = R.id.postLink;
      View postLink = ViewBindings.findChildViewById(rootView, id);
      IncludableLinkBinding postLinkBinding;
      if (postLink != null) {
        postLinkBinding = IncludableLinkBinding.bind(postLink);
      } else {
        break missingId;
      }

      id = R.id.txtContent;
      View txtContent = ViewBindings.findChildViewById(rootView, id);
      IncludablePostTextContentBinding txtContentBinding;
      if (txtContent != null) {
        txtContentBinding = IncludablePostTextContentBinding.bind(txtContent);
      } else {
        break missingId;
      }

      id = R.id.txtPostDate;
      TextView txtPostDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPostDate == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout; any other view type
      // fails here with ClassCastException.
      return new PostItemImportedBinding((ConstraintLayout) rootView, circleIndicator,
          postHeaderBinding, postLinkBinding, txtContentBinding, txtPostDate, viewPager);
    }
    // getResourceName gives the failed id in package:type/entry form, which makes the message
    // readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
