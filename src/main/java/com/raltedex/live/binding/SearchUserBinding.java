/*
 * Binds the view_live_search_user layout: a RelativeLayout root with a result ListView, an inner
 * RelativeLayout container, a pull-to-refresh view and an auto state layout. inflate creates the
 * tree and passes it to bind, which finds the four children in a fixed order. The first missing
 * child aborts with an exception that names its id. The instance keeps the four views and the root
 * as final references for its whole life.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.statelayout.FAutoStateLayout;

public final class SearchUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView searchResultList;

  /**
   * Found by the rl_container id, separate from rootView. The two are the same object only if the
   * layout root itself carries that id, because findViewById also checks the view it is called on.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FPullToRefreshView pullToRefreshView;

  @NonNull
  public final FAutoStateLayout stateLayout;

  private SearchUserBinding(@NonNull RelativeLayout rootView, @NonNull ListView searchResultList,
      @NonNull RelativeLayout container, @NonNull FPullToRefreshView pullToRefreshView,
      @NonNull FAutoStateLayout stateLayout) {
    this.rootView = rootView;
    this.searchResultList = searchResultList;
    this.container = container;
    this.pullToRefreshView = pullToRefreshView;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build layout params that fit it. Attaching happens only
    // through the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_live_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchUserBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Lookups run in declaration order. For example, if lv_search_result and view_state_layout
      // are both absent, only lvSearchResult is reported.
      ListView searchResultList = rootView.findViewById(R.id.lv_search_result);
      if (searchResultList == null) {
        missingId = "lvSearchResult";
        break missingId;
      }

      RelativeLayout container = rootView.findViewById(R.id.rl_container);
      if (container == null) {
        missingId = "rlContainer";
        break missingId;
      }

      // The generic lookup casts on assignment, so a view under this id of a class other than
      // FPullToRefreshView throws ClassCastException rather than the missing-id exception.
      FPullToRefreshView pullToRefreshView = rootView.findViewById(R.id.view_pull_to_refresh);
      if (pullToRefreshView == null) {
        missingId = "viewPullToRefresh";
        break missingId;
      }

      FAutoStateLayout stateLayout = rootView.findViewById(R.id.view_state_layout);
      if (stateLayout == null) {
        missingId = "viewStateLayout";
        break missingId;
      }

      // Returned only after all four lookups succeed. The cast to RelativeLayout can still throw
      // if the layout root has a different type.
      return new SearchUserBinding((RelativeLayout) rootView, searchResultList, container,
          pullToRefreshView, stateLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
