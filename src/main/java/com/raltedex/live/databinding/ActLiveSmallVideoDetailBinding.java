/*
 * Binds the act_live_small_video_detail layout: a FrameLayout root holding two FrameLayouts, a
 * ListView and an FPullToRefreshView. The inflate overloads inflate the layout and pass the root
 * to bind, which resolves the four children in a fixed order and constructs the binding only if
 * every lookup succeeds. The fields are final and assigned once, so a binding keeps pointing at
 * the views of the one hierarchy it was built from.
 */
package com.raltedex.live.databinding;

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
  public final FrameLayout flComment;

  @NonNull
  public final FrameLayout flDetail;

  @NonNull
  public final ListView lvContent;

  @NonNull
  public final FPullToRefreshView viewPullToRefresh;

  private ActLiveSmallVideoDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flComment, @NonNull FrameLayout flDetail, @NonNull ListView lvContent,
      @NonNull FPullToRefreshView viewPullToRefresh) {
    this.rootView = rootView;
    this.flComment = flComment;
    this.flDetail = flDetail;
    this.lvContent = lvContent;
    this.viewPullToRefresh = viewPullToRefresh;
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
    // Inflating with attachToParent false and adding the view afterwards gives the root the
    // parent's layout parameters while leaving attachment under the caller's control; a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.act_live_small_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLiveSmallVideoDetailBinding bind(@NonNull View rootView) {
    // The exception names the first required view that could not be found.
    String missingId;
    // Lookups run flComment, flDetail, lvContent, viewPullToRefresh; if the first two exist but
    // lv_content does not, missingId is "lvContent" at the break and the last lookup never runs.
    missing: {
      missingId = "flComment";
      FrameLayout flComment = (FrameLayout) rootView.findViewById(R.id.fl_comment);
      if (flComment == null) {
        break missing;
      }

      missingId = "flDetail";
      FrameLayout flDetail = (FrameLayout) rootView.findViewById(R.id.fl_detail);
      if (flDetail == null) {
        break missing;
      }

      missingId = "lvContent";
      ListView lvContent = (ListView) rootView.findViewById(R.id.lv_content);
      if (lvContent == null) {
        break missing;
      }

      missingId = "viewPullToRefresh";
      // The cast assumes the view with this ID is an FPullToRefreshView or a subclass; a different
      // view class yields ClassCastException rather than the missing-view message.
      FPullToRefreshView viewPullToRefresh =
          (FPullToRefreshView) rootView.findViewById(R.id.view_pull_to_refresh);
      if (viewPullToRefresh == null) {
        break missing;
      }

      // The root must itself be a FrameLayout for this cast to succeed, matching the type getRoot
      // returns.
      return new ActLiveSmallVideoDetailBinding((FrameLayout) rootView, flComment, flDetail,
          lvContent, viewPullToRefresh);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
