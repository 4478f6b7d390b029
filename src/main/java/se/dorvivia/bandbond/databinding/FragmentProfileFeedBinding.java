/*
 * Exposes the views of R.layout.fragment_profile_feed as final non-null fields (a Button, a
 * ConstraintLayout Group, a RecyclerView, a SwipeRefreshLayout and two TextViews). It also offers
 * static factories that either inflate that layout or wrap a view already inflated from it. Each
 * factory without a component fetches DataBindingUtil.getDefaultComponent() and hands it to its
 * twin, which does the work through ViewDataBinding's inflateInternal or bind. The class is
 * abstract: a concrete subclass finds the views and passes them to the protected constructor,
 * which stores each one once.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import se.dorvivia.bandbond.R;

public abstract class FragmentProfileFeedBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCreateYourFirstPost;

  @NonNull
  public final Group grpFirstPost;

  @NonNull
  public final RecyclerView profileFeedRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtNoFeedYet;

  @NonNull
  public final TextView txtNoPosts;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its array of field observers from it; a
   * layout with no observed expressions can pass 0.
   */
  protected FragmentProfileFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCreateYourFirstPost, Group grpFirstPost, RecyclerView profileFeedRecycler,
      SwipeRefreshLayout swipeRefresh, TextView txtNoFeedYet, TextView txtNoPosts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateYourFirstPost = btnCreateYourFirstPost;
    this.grpFirstPost = grpFirstPost;
    this.profileFeedRecycler = profileFeedRecycler;
    this.swipeRefresh = swipeRefresh;
    this.txtNoFeedYet = txtNoFeedYet;
    this.txtNoPosts = txtNoPosts;
  }

  @NonNull
  public static FragmentProfileFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout params for the inflated view;
    // with true, the view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the variant without the component parameter instead.
   */
  @Deprecated
  @NonNull
  public static FragmentProfileFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileFeedBinding>inflateInternal(inflater, R.layout.fragment_profile_feed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the variant without the component parameter instead.
   */
  @Deprecated
  @NonNull
  public static FragmentProfileFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the view comes back detached and its
    // root layout params are not taken from any parent.
    return ViewDataBinding.<FragmentProfileFeedBinding>inflateInternal(inflater, R.layout.fragment_profile_feed, null, false, component);
  }

  public static FragmentProfileFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the variant without the component parameter instead.
   */
  @Deprecated
  public static FragmentProfileFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared bind looks up the binding class by R.layout.fragment_profile_feed, so the view
    // given must be the root of that layout.
    return (FragmentProfileFeedBinding)bind(component, view, R.layout.fragment_profile_feed);
  }
}
