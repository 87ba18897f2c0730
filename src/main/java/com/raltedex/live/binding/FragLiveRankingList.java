/*
 * Binds layout frag_live_ranking_list, whose LinearLayout root holds a ListView, an
 * FPullToRefreshView and an FStateLayout. inflate builds the layout and calls bind. bind looks the
 * three views up by ID, in that order, before calling the private constructor, so an instance
 * exists only when all three were found.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.raltedex.live.R;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.statelayout.FStateLayout;

public final class FragLiveRankingList implements androidx.viewbinding.ViewBinding {
  /**
   * The root is cast from the View given to bind, so bind fails with ClassCastException when the
   * layout root is not a LinearLayout.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ListView lvContent;

  @androidx.annotation.NonNull
  public final FPullToRefreshView viewPullToRefresh;

  @androidx.annotation.NonNull
  public final FStateLayout viewStateLayout;

  private FragLiveRankingList(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ListView lvContent,
      @androidx.annotation.NonNull FPullToRefreshView viewPullToRefresh,
      @androidx.annotation.NonNull FStateLayout viewStateLayout) {
    this.rootView = rootView;
    this.lvContent = lvContent;
    this.viewPullToRefresh = viewPullToRefresh;
    this.viewStateLayout = viewStateLayout;
  }

  @androidx.annotation.NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public android.view.View getRoot() {
    return getRootView();
  }

  @androidx.annotation.NonNull
  public static FragLiveRankingList inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the root gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragLiveRankingList inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the manual addView below; passing true with a null parent
    // throws NullPointerException there.
    android.view.View root = inflater.inflate(R.layout.frag_live_ranking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragLiveRankingList bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Name of the first required view not found in the layout
    String missingId;
    // Each failed lookup breaks out of the block with missingId naming that field. For example, a
    // layout without view_state_layout yields "Missing required view with ID: viewStateLayout".
    missingId: {
      missingId = "lvContent";
      ListView lvContent = rootView.findViewById(R.id.lv_content);
      if (lvContent == null) {
        break missingId;
      }

      missingId = "viewPullToRefresh";
      FPullToRefreshView viewPullToRefresh = rootView.findViewById(R.id.view_pull_to_refresh);
      if (viewPullToRefresh == null) {
        break missingId;
      }

      missingId = "viewStateLayout";
      FStateLayout viewStateLayout = rootView.findViewById(R.id.view_state_layout);
      if (viewStateLayout == null) {
        break missingId;
      }

      return new FragLiveRankingList((LinearLayout) rootView, lvContent, viewPullToRefresh,
          viewStateLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
