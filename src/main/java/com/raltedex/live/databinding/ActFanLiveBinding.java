/*
 * Binds the act_fan_live layout, a RelativeLayout root holding a blur image view, a status text
 * view, a close image view and a nested loading container. Inflation and binding are split so an
 * existing view can also be bound, and bind resolves all four children by id before creating the
 * instance, throwing on the first one missing, so no field ever holds null.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.lib.blur.view.FBlurImageView;

public final class ActFanLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FBlurImageView ivLoadingVideo;

  @NonNull
  public final TextView tvLiveStatusTips;

  @NonNull
  public final ImageView viewCloseRoom;

  @NonNull
  public final RelativeLayout viewLoadingVideo;

  private ActFanLiveBinding(@NonNull RelativeLayout rootView, @NonNull FBlurImageView ivLoadingVideo,
      @NonNull TextView tvLiveStatusTips, @NonNull ImageView viewCloseRoom,
      @NonNull RelativeLayout viewLoadingVideo) {
    this.rootView = rootView;
    this.ivLoadingVideo = ivLoadingVideo;
    this.tvLiveStatusTips = tvLiveStatusTips;
    this.viewCloseRoom = viewCloseRoom;
    this.viewLoadingVideo = viewLoadingVideo;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFanLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFanLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The unattached inflate returns the layout root rather than the parent while still taking
    // layout params from it; the addView below then attaches it, and a true attachToParent with a
    // null parent throws.
    View root = inflater.inflate(R.layout.act_fan_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFanLiveBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String name;
    // Lookups run in declared order and stop at the first gap; if only view_loading_video is
    // missing, the other three are found first and the message names viewLoadingVideo.
    missingId: {
      name = "ivLoadingVideo";
      FBlurImageView ivLoadingVideo = rootView.findViewById(R.id.iv_loading_video);
      if (ivLoadingVideo == null) {
        break missingId;
      }

      name = "tvLiveStatusTips";
      TextView tvLiveStatusTips = rootView.findViewById(R.id.tv_live_status_tips);
      if (tvLiveStatusTips == null) {
        break missingId;
      }

      name = "viewCloseRoom";
      ImageView viewCloseRoom = rootView.findViewById(R.id.view_close_room);
      if (viewCloseRoom == null) {
        break missingId;
      }

      name = "viewLoadingVideo";
      RelativeLayout viewLoadingVideo = rootView.findViewById(R.id.view_loading_video);
      if (viewLoadingVideo == null) {
        break missingId;
      }

      // The cast requires the outer element of the layout to be a RelativeLayout, separate from
      // the nested viewLoadingVideo container.
      return new ActFanLiveBinding((RelativeLayout) rootView, ivLoadingVideo, tvLiveStatusTips,
          viewCloseRoom, viewLoadingVideo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
