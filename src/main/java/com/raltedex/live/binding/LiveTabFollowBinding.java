/*
 * Binds the view_live_tab_follow layout, rooted in a RelativeLayout, to a mask image view, an
 * FRecyclerView, a pull-to-refresh view and a state layout. Callers either use one of the two
 * inflate overloads or call bind on a view they already have. Both paths reach the private
 * constructor only after every child lookup succeeds. The fields are final and public, so callers
 * read them directly for the life of the binding.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.statelayout.FAutoStateLayout;
import com.sd.lib.views.FRecyclerView;

public final class LiveTabFollowBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView contentMaskImageView;

  @androidx.annotation.NonNull
  public final FRecyclerView contentRecyclerView;

  @androidx.annotation.NonNull
  public final FPullToRefreshView pullToRefreshView;

  @androidx.annotation.NonNull
  public final FAutoStateLayout stateLayout;

  private LiveTabFollowBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageView contentMaskImageView,
      @androidx.annotation.NonNull FRecyclerView contentRecyclerView,
      @androidx.annotation.NonNull FPullToRefreshView pullToRefreshView,
      @androidx.annotation.NonNull FAutoStateLayout stateLayout) {
    this.rootView = rootView;
    this.contentMaskImageView = contentMaskImageView;
    this.contentRecyclerView = contentRecyclerView;
    this.pullToRefreshView = pullToRefreshView;
    this.stateLayout = stateLayout;
  }

  @androidx.annotation.NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LiveTabFollowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LiveTabFollowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout root and not the parent. The parent
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.view_live_tab_follow, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LiveTabFollowBinding bind(@androidx.annotation.NonNull View rootView) {
    String missingId;
    // Each of the four lookups can end binding early. For instance, a missing rv_content is
    // recorded as rvContent after the mask image is found, and the last two lookups are skipped.
    missingView: {
      ImageView contentMaskImageView = rootView.findViewById(R.id.iv_content_mask);
      if (contentMaskImageView == null) {
        missingId = "ivContentMask";
        break missingView;
      }

      FRecyclerView contentRecyclerView = rootView.findViewById(R.id.rv_content);
      if (contentRecyclerView == null) {
        missingId = "rvContent";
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

      // Assumes a RelativeLayout root; any other root type fails with ClassCastException.
      return new LiveTabFollowBinding((RelativeLayout) rootView, contentMaskImageView, contentRecyclerView, pullToRefreshView, stateLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
