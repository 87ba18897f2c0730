/*
 * Binds the act_live_user_home_repaly_h5 layout: a RelativeLayout root holding a ListView, a
 * pull-to-refresh view and an automatic state layout, the latter two from sd.lib libraries.
 * inflate produces the tree and delegates to bind. bind resolves the three children by ID in order
 * and constructs the binding only when all exist.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.raltedex.live.R;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.statelayout.FAutoStateLayout;

public final class LiveUserHomeRepalyH5Binding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved from the generic R.id.list; the field name listView differs from the reported name
   * list.
   */
  @androidx.annotation.NonNull
  public final ListView listView;

  @androidx.annotation.NonNull
  public final FPullToRefreshView pullToRefreshView;

  @androidx.annotation.NonNull
  public final FAutoStateLayout stateLayout;

  private LiveUserHomeRepalyH5Binding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ListView listView,
      @androidx.annotation.NonNull FPullToRefreshView pullToRefreshView,
      @androidx.annotation.NonNull FAutoStateLayout stateLayout) {
    this.rootView = rootView;
    this.listView = listView;
    this.pullToRefreshView = pullToRefreshView;
    this.stateLayout = stateLayout;
  }

  @androidx.annotation.NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LiveUserHomeRepalyH5Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root keeps no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LiveUserHomeRepalyH5Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_live_user_home_repaly_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LiveUserHomeRepalyH5Binding bind(@androidx.annotation.NonNull View rootView) {
    String missingId;
    // The first failed lookup breaks out with missingId naming it. For a layout lacking both
    // view_pull_to_refresh and view_state_layout, only viewPullToRefresh is reported.
    missingId: {
      missingId = "list";
      ListView listView = rootView.findViewById(R.id.list);
      if (listView == null) {
        break missingId;
      }

      missingId = "viewPullToRefresh";
      FPullToRefreshView pullToRefreshView = rootView.findViewById(R.id.view_pull_to_refresh);
      if (pullToRefreshView == null) {
        break missingId;
      }

      missingId = "viewStateLayout";
      FAutoStateLayout stateLayout = rootView.findViewById(R.id.view_state_layout);
      if (stateLayout == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the inflated or passed root is
      // another type.
      return new LiveUserHomeRepalyH5Binding((RelativeLayout) rootView, listView, pullToRefreshView,
          stateLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
