/*
 * Gives typed access to the act_live_small_video_detail layout: comment and detail containers, a
 * content list and a pull-to-refresh view. inflate builds the tree unattached, optionally adds it
 * to a parent, and passes the root to bind. bind checks the four children in order and throws on
 * the first absent one.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.lib.pulltorefresh.FPullToRefreshView;

public final class ActLiveSmallVideoDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout commentContainer;

  @NonNull
  public final FrameLayout detailContainer;

  @NonNull
  public final ListView contentList;

  @NonNull
  public final FPullToRefreshView pullToRefreshView;

  private ActLiveSmallVideoDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout commentContainer, @NonNull FrameLayout detailContainer,
      @NonNull ListView contentList, @NonNull FPullToRefreshView pullToRefreshView) {
    this.rootView = rootView;
    this.commentContainer = commentContainer;
    this.detailContainer = detailContainer;
    this.contentList = contentList;
    this.pullToRefreshView = pullToRefreshView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLiveSmallVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLiveSmallVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root rather than the parent depends on attach being false here.
    // Attaching happens below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.act_live_small_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLiveSmallVideoDetailBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup that fails records its ID-based name and jumps to the throw, so with both
    // fl_comment and lv_content absent the message names only flComment.
    missingView: {
      FrameLayout commentContainer = rootView.findViewById(R.id.fl_comment);
      if (commentContainer == null) {
        missingId = "flComment";
        break missingView;
      }

      FrameLayout detailContainer = rootView.findViewById(R.id.fl_detail);
      if (detailContainer == null) {
        missingId = "flDetail";
        break missingView;
      }

      ListView contentList = rootView.findViewById(R.id.lv_content);
      if (contentList == null) {
        missingId = "lvContent";
        break missingView;
      }

      FPullToRefreshView pullToRefreshView = rootView.findViewById(R.id.view_pull_to_refresh);
      if (pullToRefreshView == null) {
        missingId = "viewPullToRefresh";
        break missingView;
      }

      // The root must be a FrameLayout, and the cast happens only after all four lookups succeed.
      return new ActLiveSmallVideoDetailBinding((FrameLayout) rootView, commentContainer,
          detailContainer, contentList, pullToRefreshView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
