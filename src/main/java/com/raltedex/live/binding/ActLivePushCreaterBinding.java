/*
 * Gives typed access to the views of the act_live_push_creater layout, including a video view, a
 * float container and its close button. inflate creates the tree and hands its root to bind, which
 * checks seven required children in a fixed order. It passes the included scroll layout to
 * IncludeRaltedexLive.bind and only then builds the binding; the first missing view ends the
 * search with an exception.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class ActLivePushCreaterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final FrameLayout controllerContainer;

  @NonNull
  public final RelativeLayout floatVideoContainer;

  @NonNull
  public final ImageView floatCloseButton;

  @NonNull
  public final RelativeLayout rootContainer;

  /**
   * Holds the nested binding for the included layout rather than the raw included view.
   */
  @NonNull
  public final IncludeRaltedexLive scrollLayout;

  @NonNull
  public final TXCloudVideoView videoView;

  private ActLivePushCreaterBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout videoContainer, @NonNull FrameLayout controllerContainer,
      @NonNull RelativeLayout floatVideoContainer, @NonNull ImageView floatCloseButton,
      @NonNull RelativeLayout rootContainer, @NonNull IncludeRaltedexLive scrollLayout,
      @NonNull TXCloudVideoView videoView) {
    this.rootView = rootView;
    this.videoContainer = videoContainer;
    this.controllerContainer = controllerContainer;
    this.floatVideoContainer = floatVideoContainer;
    this.floatCloseButton = floatCloseButton;
    this.rootContainer = rootContainer;
    this.scrollLayout = scrollLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLivePushCreaterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLivePushCreaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root itself, which bind needs, and
    // attaching is done separately below. A true attachToParent needs a non-null parent, since
    // parent is then used directly.
    View root = inflater.inflate(R.layout.act_live_push_creater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLivePushCreaterBinding bind(@NonNull View rootView) {
    String missingId;
    // Each null lookup stores a camel-case name and leaves this block, skipping every later
    // lookup, so the exception names only the first absent view in this order.
    missingView: {
      FrameLayout videoContainer = rootView.findViewById(R.id.fl_container_video);
      if (videoContainer == null) {
        missingId = "flContainerVideo";
        break missingView;
      }

      FrameLayout controllerContainer = rootView.findViewById(R.id.fl_controller);
      if (controllerContainer == null) {
        missingId = "flController";
        break missingView;
      }

      RelativeLayout floatVideoContainer = rootView.findViewById(R.id.fl_float_video);
      if (floatVideoContainer == null) {
        missingId = "flFloatVideo";
        break missingView;
      }

      ImageView floatCloseButton = rootView.findViewById(R.id.iv_float_close);
      if (floatCloseButton == null) {
        missingId = "ivFloatClose";
        break missingView;
      }

      RelativeLayout rootContainer = rootView.findViewById(R.id.rl_root_view);
      if (rootContainer == null) {
        missingId = "rlRootView";
        break missingView;
      }

      View scrollLayout = rootView.findViewById(R.id.rl_scroll_layout);
      if (scrollLayout == null) {
        missingId = "rlScrollLayout";
        break missingView;
      }
      // The included layout's own binding is built here, before the video view lookup, so whatever
      // checks that bind performs on its children take effect before viewVideo is searched.
      IncludeRaltedexLive binding_scrollLayout = IncludeRaltedexLive.bind(scrollLayout);

      TXCloudVideoView videoView = rootView.findViewById(R.id.view_video);
      if (videoView == null) {
        missingId = "viewVideo";
        break missingView;
      }

      // The root must itself be a RelativeLayout for this cast to succeed.
      return new ActLivePushCreaterBinding((RelativeLayout) rootView, videoContainer,
          controllerContainer, floatVideoContainer, floatCloseButton, rootContainer,
          binding_scrollLayout, videoView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
