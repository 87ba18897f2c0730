/*
 * Holds typed references to fifteen child views of the smv_view_video_details layout under a
 * RelativeLayout root. Among them are a TXCloudVideoView player, two SeekBars, a side bar view, a
 * bottom view and product views. The inflate overloads load the layout and pass its root to bind.
 * bind looks each view up by ID in a fixed order and throws on the first one missing; otherwise it
 * passes all fifteen to the private constructor, so a returned binding never holds a null field.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.raltedex.live.R;
import com.raltedex.live.appview.LoadingProgressView;
import com.raltedex.module_small_video.appview.SMVLikeView;
import com.raltedex.module_small_video.appview.SMVRecommedProductSmallView;
import com.raltedex.module_small_video.appview.SMVideoBottomView;
import com.raltedex.module_small_video.appview.SMVideoSideBarView;
import com.raltedex.module_small_video.dialog.SMVRecommendProductDialog;
import com.sd.lib.dialogview.impl.FDialogProgressView;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Binds the views of the layout {@code smv_view_video_details}.
 */
public final class SmvViewVideoDetailsBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final FrameLayout flCoverContainer;

  @androidx.annotation.NonNull
  public final RelativeLayout rlSeekBar;

  @androidx.annotation.NonNull
  public final SMVideoBottomView smvBottomView;

  @androidx.annotation.NonNull
  public final SMVLikeView smvLikeView;

  /**
   * Declared as plain View, so any view class carrying this ID satisfies bind, and callers need a
   * cast to reach the methods of a subclass.
   */
  @androidx.annotation.NonNull
  public final View smvLoadingView;

  @androidx.annotation.NonNull
  public final ImageView smvPlayBtn;

  @androidx.annotation.NonNull
  public final FDialogProgressView smvProgressDownloadView;

  @androidx.annotation.NonNull
  public final LoadingProgressView smvProgressView;

  /**
   * SMVRecommendProductDialog is found with findViewById, so it is a View subclass that must sit
   * inside this layout's tree.
   */
  @androidx.annotation.NonNull
  public final SMVRecommendProductDialog smvRecommendProduct;

  @androidx.annotation.NonNull
  public final SMVRecommedProductSmallView smvRecommendProductSmall;

  /**
   * This field and smvVolumeSeekbar are both SeekBars and differ only by ID, smv_seek_bar versus
   * smv_volume_seekbar.
   */
  @androidx.annotation.NonNull
  public final SeekBar smvSeekBar;

  @androidx.annotation.NonNull
  public final SMVideoSideBarView smvSidebarView;

  /**
   * Looked up by smv_video_Player, whose upper-case P must match the layout's ID exactly; the
   * field name does not show that spelling.
   */
  @androidx.annotation.NonNull
  public final TXCloudVideoView smvVideoPlayer;

  @androidx.annotation.NonNull
  public final SeekBar smvVolumeSeekbar;

  @androidx.annotation.NonNull
  public final FrameLayout viewPlayPause;

  /**
   * Private, so each instance is built by bind after all fifteen lookups have returned non-null
   * views.
   */
  private SmvViewVideoDetailsBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull FrameLayout flCoverContainer,
      @androidx.annotation.NonNull RelativeLayout rlSeekBar,
      @androidx.annotation.NonNull SMVideoBottomView smvBottomView,
      @androidx.annotation.NonNull SMVLikeView smvLikeView, @androidx.annotation.NonNull View smvLoadingView,
      @androidx.annotation.NonNull ImageView smvPlayBtn,
      @androidx.annotation.NonNull FDialogProgressView smvProgressDownloadView,
      @androidx.annotation.NonNull LoadingProgressView smvProgressView,
      @androidx.annotation.NonNull SMVRecommendProductDialog smvRecommendProduct,
      @androidx.annotation.NonNull SMVRecommedProductSmallView smvRecommendProductSmall,
      @androidx.annotation.NonNull SeekBar smvSeekBar,
      @androidx.annotation.NonNull SMVideoSideBarView smvSidebarView,
      @androidx.annotation.NonNull TXCloudVideoView smvVideoPlayer,
      @androidx.annotation.NonNull SeekBar smvVolumeSeekbar,
      @androidx.annotation.NonNull FrameLayout viewPlayPause) {
    this.rootView = rootView;
    this.flCoverContainer = flCoverContainer;
    this.rlSeekBar = rlSeekBar;
    this.smvBottomView = smvBottomView;
    this.smvLikeView = smvLikeView;
    this.smvLoadingView = smvLoadingView;
    this.smvPlayBtn = smvPlayBtn;
    this.smvProgressDownloadView = smvProgressDownloadView;
    this.smvProgressView = smvProgressView;
    this.smvRecommendProduct = smvRecommendProduct;
    this.smvRecommendProductSmall = smvRecommendProductSmall;
    this.smvSeekBar = smvSeekBar;
    this.smvSidebarView = smvSidebarView;
    this.smvVideoPlayer = smvVideoPlayer;
    this.smvVolumeSeekbar = smvVolumeSeekbar;
    this.viewPlayPause = viewPlayPause;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SmvViewVideoDetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root has no container layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SmvViewVideoDetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here. Attaching is done below by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.smv_view_video_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the attach, so a missing view throws with the root already inside
    // parent.
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SmvViewVideoDetailsBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    String missingId;
    // Each failed lookup records a field name and breaks out of this labeled block to the throw.
    // Only the path where all fifteen lookups succeed reaches the return, so a partly bound object
    // is never built.
    missingId: {
      id = R.id.fl_cover_container;
      FrameLayout flCoverContainer = rootView.findViewById(id);
      if (flCoverContainer == null) {
        missingId = "flCoverContainer";
        break missingId;
      }

      id = R.id.rl_seek_bar;
      RelativeLayout rlSeekBar = rootView.findViewById(id);
      if (rlSeekBar == null) {
        missingId = "rlSeekBar";
        break missingId;
      }

      id = R.id.smv_bottom_view;
      SMVideoBottomView smvBottomView = rootView.findViewById(id);
      if (smvBottomView == null) {
        missingId = "smvBottomView";
        break missingId;
      }

      id = R.id.smv_like_view;
      SMVLikeView smvLikeView = rootView.findViewById(id);
      if (smvLikeView == null) {
        missingId = "smvLikeView";
        break missingId;
      }

      id = R.id.smv_loading_view;
      View smvLoadingView = rootView.findViewById(id);
      if (smvLoadingView == null) {
        missingId = "smvLoadingView";
        break missingId;
      }

      id = R.id.smv_play_btn;
      ImageView smvPlayBtn = rootView.findViewById(id);
      if (smvPlayBtn == null) {
        missingId = "smvPlayBtn";
        break missingId;
      }

      id = R.id.smv_progress_download_view;
      // The result is cast to the declared type on assignment, so a view with this ID but of
      // another class throws ClassCastException rather than the missing-view error.
      FDialogProgressView smvProgressDownloadView = rootView.findViewById(id);
      if (smvProgressDownloadView == null) {
        missingId = "smvProgressDownloadView";
        break missingId;
      }

      id = R.id.smv_progress_view;
      LoadingProgressView smvProgressView = rootView.findViewById(id);
      if (smvProgressView == null) {
        missingId = "smvProgressView";
        break missingId;
      }

      id = R.id.smv_recommend_product;
      SMVRecommendProductDialog smvRecommendProduct = rootView.findViewById(id);
      if (smvRecommendProduct == null) {
        missingId = "smvRecommendProduct";
        break missingId;
      }

      id = R.id.smv_recommend_product_small;
      SMVRecommedProductSmallView smvRecommendProductSmall = rootView.findViewById(id);
      if (smvRecommendProductSmall == null) {
        missingId = "smvRecommendProductSmall";
        break missingId;
      }

      id = R.id.smv_seek_bar;
      SeekBar smvSeekBar = rootView.findViewById(id);
      if (smvSeekBar == null) {
        missingId = "smvSeekBar";
        break missingId;
      }

      id = R.id.smv_sidebar_view;
      SMVideoSideBarView smvSidebarView = rootView.findViewById(id);
      if (smvSidebarView == null) {
        missingId = "smvSidebarView";
        break missingId;
      }

      id = R.id.smv_video_Player;
      TXCloudVideoView smvVideoPlayer = rootView.findViewById(id);
      if (smvVideoPlayer == null) {
        missingId = "smvVideoPlayer";
        break missingId;
      }

      id = R.id.smv_volume_seekbar;
      SeekBar smvVolumeSeekbar = rootView.findViewById(id);
      if (smvVolumeSeekbar == null) {
        missingId = "smvVolumeSeekbar";
        break missingId;
      }

      id = R.id.view_play_pause;
      FrameLayout viewPlayPause = rootView.findViewById(id);
      if (viewPlayPause == null) {
        missingId = "viewPlayPause";
        break missingId;
      }

      // The root must itself be a RelativeLayout for this cast to succeed.
      return new SmvViewVideoDetailsBinding((RelativeLayout) rootView, flCoverContainer,
          rlSeekBar, smvBottomView, smvLikeView, smvLoadingView, smvPlayBtn,
          smvProgressDownloadView, smvProgressView, smvRecommendProduct, smvRecommendProductSmall,
          smvSeekBar, smvSidebarView, smvVideoPlayer, smvVolumeSeekbar, viewPlayPause);
    }
    // The message carries the field name. For example, a layout without smv_video_Player yields a
    // message ending in smvVideoPlayer, after the twelve lookups before it have succeeded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
