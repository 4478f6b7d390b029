/*
 * Binds the includable_toolbar layout, whose root is a MaterialToolbar holding a title TextView.
 * Inflating goes through bind, which takes the toolbar from the root itself. bind finds only the
 * title by ID and throws if the title is missing.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import se.dorvivia.bandbond.R;

public final class IncludableToolbarBinding implements ViewBinding {
  @NonNull
  private final MaterialToolbar rootView;

  /**
   * The same object as rootView; bind assigns the cast root here rather than searching for a
   * child.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private IncludableToolbarBinding(@NonNull MaterialToolbar rootView,
      @NonNull MaterialToolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludableToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching it, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludableToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the toolbar root itself; attaching happens by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.includable_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludableToolbarBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a MaterialToolbar fails with
    // ClassCastException before the title is searched.
    MaterialToolbar toolbar = (MaterialToolbar) rootView;

    int id;
    missingId: {
      id = R.id.toolbarTitle;
      // The title is the only view looked up by ID; if it is absent, control breaks to the throw.
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new IncludableToolbarBinding((MaterialToolbar) rootView, toolbar, toolbarTitle);
    }
    // Gives the name of the missing ID in the exception message, such as one ending in
    // id/toolbarTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
