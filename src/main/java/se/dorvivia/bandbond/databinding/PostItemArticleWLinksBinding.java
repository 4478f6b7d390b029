/*
 * Gives typed access to the article-with-links post layout, whose root is a ConstraintLayout. It
 * holds five included sub-layouts as their own bindings, a MaterialCardView container and a post
 * date TextView. Both inflate overloads inflate post_item_article_w_links and pass the new view to
 * bind. bind looks up every required child by id in a fixed order and binds each included layout
 * as soon as it is found. If all seven are present the binding is built from them; the first one
 * missing stops the search and is named by its resource name in a NullPointerException, and unlike
 * the data binding classes beside it this binding keeps no dirty state.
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

import com.google.android.material.card.MaterialCardView;

import se.dorvivia.bandbond.R;

public final class PostItemArticleWLinksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludablePostTextContentBinding articleContent;

  @NonNull
  public final IncludablePostHeaderBinding articleHeader;

  @NonNull
  public final IncludablePostSocialBarBinding articleSocial;

  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final IncludablePostRowLinkBinding postEventHeader;

  @NonNull
  public final IncludableItemTagsBinding tags;

  @NonNull
  public final TextView txtPostDate;

  /**
   * Private, so instances come only from bind, which builds one only after every argument was
   * found.
   */
  private PostItemArticleWLinksBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludablePostTextContentBinding articleContent,
      @NonNull IncludablePostHeaderBinding articleHeader,
      @NonNull IncludablePostSocialBarBinding articleSocial,
      @NonNull MaterialCardView cardContainer,
      @NonNull IncludablePostRowLinkBinding postEventHeader, @NonNull IncludableItemTagsBinding tags,
      @NonNull TextView txtPostDate) {
    this.rootView = rootView;
    this.articleContent = articleContent;
    this.articleHeader = articleHeader;
    this.articleSocial = articleSocial;
    this.cardContainer = cardContainer;
    this.postEventHeader = postEventHeader;
    this.tags = tags;
    this.txtPostDate = txtPostDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostItemArticleWLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostItemArticleWLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; adding happens below, and a true attachToParent
    // with a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.post_item_article_w_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostItemArticleWLinksBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it still names the view whose search
      // failed.
      id = R.id.articleContent;
      View articleContent = ViewBindings.findChildViewById(rootView, id);
      if (articleContent == null) {
        break missingId;
      }
      // The included layout is bound before later ids are checked, so its bind runs even when a
      // later view turns out to be missing.
      IncludablePostTextContentBinding binding_articleContent = IncludablePostTextContentBinding.bind(articleContent);

      id = R.id.articleHeader;
      View articleHeader = ViewBindings.findChildViewById(rootView, id);
      if (articleHeader == null) {
        break missingId;
      }
      IncludablePostHeaderBinding binding_articleHeader = IncludablePostHeaderBinding.bind(articleHeader);

      id = R.id.articleSocial;
      View articleSocial = ViewBindings.findChildViewById(rootView, id);
      if (articleSocial == null) {
        break missingId;
      }
      IncludablePostSocialBarBinding binding_articleSocial = IncludablePostSocialBarBinding.bind(articleSocial);

      id = R.id.cardContainer;
      // The result type is inferred from the variable, so a view with this id that is not a
      // MaterialCardView throws ClassCastException here instead of being reported missing.
      MaterialCardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.postEventHeader;
      View postEventHeader = ViewBindings.findChildViewById(rootView, id);
      if (postEventHeader == null) {
        break missingId;
      }
      IncludablePostRowLinkBinding binding_postEventHeader = IncludablePostRowLinkBinding.bind(postEventHeader);

      id = R.id.tags;
      View tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }
      IncludableItemTagsBinding binding_tags = IncludableItemTagsBinding.bind(tags);

      id = R.id.txtPostDate;
      TextView txtPostDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPostDate == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root is cast to ConstraintLayout, which
      // throws ClassCastException for any other root type.
      return new PostItemArticleWLinksBinding((ConstraintLayout) rootView, binding_articleContent,
          binding_articleHeader, binding_articleSocial, cardContainer, binding_postEventHeader,
          binding_tags, txtPostDate);
    }
    // The name has the package:type/entry form, for example se.dorvivia.bandbond:id/tags when tags is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
