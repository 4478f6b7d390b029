package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import se.dorvivia.bandbond.R;

/**
 * Binding for fragment_my_feed. grpNetworkError is a ConstraintLayout Group, so setting its
 * visibility shows or hides every view it references.
 */
public abstract class FragmentMyFeedBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnMyBonds;

  @NonNull
  public final Group grpNetworkError;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final RecyclerView myFeedList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtErrorLoadingPosts;

  @NonNull
  public final TextView txtRetryLoadingPosts;

  /**
   * Views arrive already resolved by the subclass; the constructor only assigns them, in parameter
   * order.
   */
  protected FragmentMyFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnMyBonds, Group grpNetworkError, ProgressBar loadingSpinner,
      RecyclerView myFeedList, SwipeRefreshLayout swipeRefresh, TextView txtErrorLoadingPosts,
      TextView txtRetryLoadingPosts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMyBonds = btnMyBonds;
    this.grpNetworkError = grpNetworkError;
    this.loadingSpinner = loadingSpinner;
    this.myFeedList = myFeedList;
    this.swipeRefresh = swipeRefresh;
    this.txtErrorLoadingPosts = txtErrorLoadingPosts;
    this.txtRetryLoadingPosts = txtRetryLoadingPosts;
  }

  @NonNull
  public static FragmentMyFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass to the inflater unchanged; the layout id selects the binding
    // type.
    return ViewDataBinding.<FragmentMyFeedBinding>inflateInternal(inflater, R.layout.fragment_my_feed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation goes through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attached, and the root's layout_* attributes wait for a parent, so the caller must add
    // the view.
    return ViewDataBinding.<FragmentMyFeedBinding>inflateInternal(inflater, R.layout.fragment_my_feed, null, false, component);
  }

  public static FragmentMyFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only when view is the root of fragment_my_feed.
    return (FragmentMyFeedBinding)bind(component, view, R.layout.fragment_my_feed);
  }
}
