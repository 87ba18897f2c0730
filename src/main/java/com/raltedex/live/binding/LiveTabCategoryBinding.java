/*
 * Binds the view_live_tab_category layout, a LinearLayout holding a grid view, a pull-to-refresh
 * view and a state layout. The two inflate overloads inflate the layout, optionally attach it, and
 * delegate to bind. bind finds the three children in order and is the sole caller of the private
 * constructor. No instance can exist with a missing child, because bind throws on the first one it
 * cannot find.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.statelayout.FAutoStateLayout;

public final class LiveTabCategoryBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final GridView contentGridView;

  @androidx.annotation.NonNull
  public final FPullToRefreshView pullToRefreshView;

  @androidx.annotation.NonNull
  public final FAutoStateLayout stateLayout;

  private LiveTabCategoryBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull GridView contentGridView,
      @androidx.annotation.NonNull FPullToRefreshView pullToRefreshView,
      @androidx.annotation.NonNull FAutoStateLayout stateLayout) {
    this.rootView = rootView;
    this.contentGridView = contentGridView;
    this.pullToRefreshView = pullToRefreshView;
    this.stateLayout = stateLayout;
  }

  @androidx.annotation.NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LiveTabCategoryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LiveTabCategoryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_live_tab_category, parent, false);
    // Attaching here rather than in inflate keeps the returned root as the inflated layout. A null
    // parent with attachToParent true fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LiveTabCategoryBinding bind(@androidx.annotation.NonNull View rootView) {
    String missingId;
    // If view_pull_to_refresh is absent, gv_content is found first, viewPullToRefresh is recorded,
    // and the state layout lookup is skipped.
    missingView: {
      GridView contentGridView = rootView.findViewById(R.id.gv_content);
      if (contentGridView == null) {
        missingId = "gvContent";
        break missingView;
      }

      FPullToRefreshView pullToRefreshView = rootView.findViewById(R.id.view_pull_to_refresh);
      if (pullToRefreshView == null) {
        missingId = "viewPullToRefresh";
        break missingView;
      }

      FAutoStateLayout stateLayout = rootView.findViewById(R.id.view_state_layout);
      if (stateLayout == null) {
        missingId = "viewStateLayout";
        break missingView;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new LiveTabCategoryBinding((LinearLayout) rootView, contentGridView, pullToRefreshView, stateLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
