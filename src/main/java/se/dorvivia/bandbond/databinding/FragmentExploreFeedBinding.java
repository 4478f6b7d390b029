/*
 * Declares the data-binding type for fragment_explore_feed, holding a grid list, a loading
 * spinner, a SwipeRefreshLayout and an empty-list text. Instances come from the static inflate and
 * bind methods; these pass R.layout.fragment_explore_feed to ViewDataBinding, which creates the
 * matching concrete subclass. Overloads with no component argument use
 * DataBindingUtil.getDefaultComponent() and call the deprecated overloads that accept one, so
 * every path ends in one of two library calls.
 */
package se.dorvivia.bandbond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import se.dorvivia.bandbond.R;

public abstract class FragmentExploreFeedBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView gridList;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtListEmpty;

  /**
   * Protected so only the concrete subclass can call it; the first three parameters belong to
   * ViewDataBinding and the last four become the public view fields.
   */
  protected FragmentExploreFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView gridList, ProgressBar loadingSpinner, SwipeRefreshLayout swipeRefresh,
      TextView txtListEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridList = gridList;
    this.loadingSpinner = loadingSpinner;
    this.swipeRefresh = swipeRefresh;
    this.txtListEmpty = txtListEmpty;
  }

  @NonNull
  public static FragmentExploreFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component, which is null unless the app has set one, and forwards to the
    // four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExploreFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent and attach flag go straight to the library, which inflates this layout and binds
    // the result.
    return ViewDataBinding.<FragmentExploreFeedBinding>inflateInternal(inflater, R.layout.fragment_explore_feed, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentExploreFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExploreFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated detached and the caller decides
    // where to add it.
    return ViewDataBinding.<FragmentExploreFeedBinding>inflateInternal(inflater, R.layout.fragment_explore_feed, null, false, component);
  }

  @NonNull
  public static FragmentExploreFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExploreFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind is typed to return the base class; view
    // should be the root of a fragment_explore_feed tree.
    return (FragmentExploreFeedBinding)bind(component, view, R.layout.fragment_explore_feed);
  }
}
