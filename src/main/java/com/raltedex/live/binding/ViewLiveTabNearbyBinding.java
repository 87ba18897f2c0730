/*
 * Looks up and holds the mask image, recycler, pull-to-refresh and state-layout views of the
 * view_live_tab_nearby layout under a RelativeLayout root. inflate creates the tree from the
 * layout resource and can add it to a parent. bind then resolves all four children in a fixed
 * order. The first one missing stops binding with a NullPointerException that names its field.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.statelayout.FAutoStateLayout;
import com.sd.lib.views.FRecyclerView;

public final class ViewLiveTabNearbyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivContentMask;

  @NonNull
  public final FRecyclerView rvContent;

  @NonNull
  public final FPullToRefreshView viewPullToRefresh;

  @NonNull
  public final FAutoStateLayout viewStateLayout;

  private ViewLiveTabNearbyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivContentMask, @NonNull FRecyclerView rvContent,
      @NonNull FPullToRefreshView viewPullToRefresh,
      @NonNull FAutoStateLayout viewStateLayout) {
    this.rootView = rootView;
    this.ivContentMask = ivContentMask;
    this.rvContent = rvContent;
    this.viewPullToRefresh = viewPullToRefresh;
    this.viewStateLayout = viewStateLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveTabNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveTabNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater uses parent only for layout params. The
    // one-argument overload passes a null parent, so no params are derived from a parent.
    View root = inflater.inflate(R.layout.view_live_tab_nearby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveTabNearbyBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block stands in for a chain of nested ifs. Each lookup records its field name
    // first, and break jumps straight to the throw with that name, skipping the remaining lookups.
    missingId: {
      missingId = "ivContentMask";
      ImageView ivContentMask = rootView.findViewById(R.id.iv_content_mask);
      if (ivContentMask == null) {
        break missingId;
      }

      missingId = "rvContent";
      FRecyclerView rvContent = rootView.findViewById(R.id.rv_content);
      if (rvContent == null) {
        break missingId;
      }

      missingId = "viewPullToRefresh";
      FPullToRefreshView viewPullToRefresh = rootView.findViewById(R.id.view_pull_to_refresh);
      if (viewPullToRefresh == null) {
        break missingId;
      }

      missingId = "viewStateLayout";
      FAutoStateLayout viewStateLayout = rootView.findViewById(R.id.view_state_layout);
      if (viewStateLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind gets a view that is not a
      // RelativeLayout, even if all four children were found.
      return new ViewLiveTabNearbyBinding((RelativeLayout) rootView, ivContentMask, rvContent,
          viewPullToRefresh, viewStateLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
