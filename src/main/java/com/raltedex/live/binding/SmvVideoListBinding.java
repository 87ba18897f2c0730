/*
 * Binds the smv_view_video_list layout, whose root is a RelativeLayout, to typed fields for a
 * video card, a cover image, a circular progress bar, progress text, an SMVVideoControlView, a
 * pull-to-refresh view and an included empty view. The inflate overloads build the view tree and
 * pass its root to bind. bind finds each child by ID in a fixed order and either returns a fully
 * populated binding or throws, naming the first ID not found. The included empty view is exposed
 * as its own binding, not as a plain View.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.raltedex.module_small_video.appview.SMVVideoControlView;
import com.sd.lib.circularpgb.FCircularProgressBar;
import com.sd.lib.pulltorefresh.FPullToRefreshView;

public final class SmvVideoListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvVideo;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final FCircularProgressBar pgbProgress;

  @NonNull
  public final SMVVideoControlView smvVideoController;

  @NonNull
  public final TextView tvProgress;

  /**
   * Holds a binding for the included view_empty_view subtree, so its children are reached through
   * this field's own fields.
   */
  @NonNull
  public final SmvViewEmptyFollowBinding emptyView;

  @NonNull
  public final FPullToRefreshView pullToRefresh;

  private SmvVideoListBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvVideo, @NonNull FrameLayout flVideo,
      @NonNull ImageView ivCover,
      @NonNull FCircularProgressBar pgbProgress,
      @NonNull SMVVideoControlView smvVideoController,
      @NonNull TextView tvProgress,
      @NonNull SmvViewEmptyFollowBinding emptyView,
      @NonNull FPullToRefreshView pullToRefresh) {
    this.rootView = rootView;
    this.cvVideo = cvVideo;
    this.flVideo = flVideo;
    this.ivCover = ivCover;
    this.pgbProgress = pgbProgress;
    this.smvVideoController = smvVideoController;
    this.tvProgress = tvProgress;
    this.emptyView = emptyView;
    this.pullToRefresh = pullToRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmvVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmvVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params without adding
    // the view. The manual addView then attaches it, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.smv_view_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmvVideoListBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "cvVideo";
      CardView cvVideo = rootView.findViewById(R.id.cv_video);
      if (cvVideo == null) {
        break missingId;
      }

      missingId = "flVideo";
      FrameLayout flVideo = rootView.findViewById(R.id.fl_video);
      if (flVideo == null) {
        break missingId;
      }

      missingId = "ivCover";
      ImageView ivCover = rootView.findViewById(R.id.iv_cover);
      if (ivCover == null) {
        break missingId;
      }

      missingId = "pgbProgress";
      FCircularProgressBar pgbProgress = rootView.findViewById(R.id.pgb_progress);
      if (pgbProgress == null) {
        break missingId;
      }

      missingId = "smvVideoController";
      SMVVideoControlView smvVideoController = rootView.findViewById(R.id.smv_video_controller);
      if (smvVideoController == null) {
        break missingId;
      }

      missingId = "tvProgress";
      TextView tvProgress = rootView.findViewById(R.id.tv_progress);
      if (tvProgress == null) {
        break missingId;
      }

      // The reported name follows the resource ID view_empty_view, not the field name emptyView,
      // so a missing include reads viewEmptyView in the message.
      missingId = "viewEmptyView";
      View emptyView = rootView.findViewById(R.id.view_empty_view);
      if (emptyView == null) {
        break missingId;
      }
      // The include root is wrapped before the pull-to-refresh lookup runs, so this nested bind
      // happens even when that later lookup fails.
      SmvViewEmptyFollowBinding binding_emptyView = SmvViewEmptyFollowBinding.bind(emptyView);

      missingId = "viewPullToRefresh";
      FPullToRefreshView pullToRefresh = rootView.findViewById(R.id.view_pull_to_refresh);
      if (pullToRefresh == null) {
        break missingId;
      }

      // The cast assumes the inflated or supplied root is a RelativeLayout. A different root type
      // fails here with a ClassCastException rather than the missing-ID message.
      return new SmvVideoListBinding((RelativeLayout) rootView, cvVideo, flVideo, ivCover,
          pgbProgress, smvVideoController, tvProgress, binding_emptyView, pullToRefresh);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
