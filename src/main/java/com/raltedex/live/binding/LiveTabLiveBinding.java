/*
 * Binds the view_live_tab_live layout, rooted in a RelativeLayout, to an FAutoHeightImageView
 * mask, an FRecyclerView and a pull-to-refresh view. It shares the iv_content_mask, rv_content and
 * view_pull_to_refresh IDs with the follow tab binding. Here, though, the mask is typed as
 * FAutoHeightImageView and there is no state layout. Both inflate overloads funnel into bind, the
 * only caller of the private constructor.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.views.FAutoHeightImageView;
import com.sd.lib.views.FRecyclerView;

public final class LiveTabLiveBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  /**
   * This field has a narrower type than the mask in the follow binding. The assignment in bind
   * therefore needs the view under iv_content_mask in this layout to be an FAutoHeightImageView.
   */
  @androidx.annotation.NonNull
  public final FAutoHeightImageView contentMaskImageView;

  @androidx.annotation.NonNull
  public final FRecyclerView contentRecyclerView;

  @androidx.annotation.NonNull
  public final FPullToRefreshView pullToRefreshView;

  private LiveTabLiveBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull FAutoHeightImageView contentMaskImageView,
      @androidx.annotation.NonNull FRecyclerView contentRecyclerView,
      @androidx.annotation.NonNull FPullToRefreshView pullToRefreshView) {
    this.rootView = rootView;
    this.contentMaskImageView = contentMaskImageView;
    this.contentRecyclerView = contentRecyclerView;
    this.pullToRefreshView = pullToRefreshView;
  }

  @androidx.annotation.NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LiveTabLiveBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LiveTabLiveBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches the layout itself, so the return value is always the layout root.
    View root = inflater.inflate(R.layout.view_live_tab_live, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LiveTabLiveBinding bind(@androidx.annotation.NonNull View rootView) {
    String missingId;
    // With rv_content missing, the mask is found, rvContent is recorded, and the pull-to-refresh
    // lookup is skipped.
    missingView: {
      FAutoHeightImageView contentMaskImageView = rootView.findViewById(R.id.iv_content_mask);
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

      // Fails with ClassCastException if the root is not a RelativeLayout.
      return new LiveTabLiveBinding((RelativeLayout) rootView, contentMaskImageView, contentRecyclerView, pullToRefreshView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
