/*
 * Binds the view_live_push_float layout: a FrameLayout root holding a video content frame, a close
 * ImageView and a touch LinearLayout. A caller gets an instance either from inflate, which builds
 * the tree and delegates to bind, or from bind on a tree that already exists. The fields are final
 * and set once in the private constructor.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class PushFloatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout videoContent;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout touchLayout;

  private PushFloatBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout videoContent,
      @NonNull ImageView closeButton, @NonNull LinearLayout touchLayout) {
    this.rootView = rootView;
    this.videoContent = videoContent;
    this.closeButton = closeButton;
    this.touchLayout = touchLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushFloatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not turn the layout_ attributes on the XML root into
    // layout params. Whoever adds this root somewhere later must supply params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushFloatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_live_push_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushFloatBinding bind(@NonNull View rootView) {
    // Children are looked up in this fixed order, and the first one that is absent ends the
    // search, so only that id is reported. For example, a layout lacking both fl_video_content and
    // iv_close reports only flVideoContent.
    String missingId;
    missingId: {
      FrameLayout videoContent = rootView.findViewById(R.id.fl_video_content);
      if (videoContent == null) {
        missingId = "flVideoContent";
        break missingId;
      }

      ImageView closeButton = rootView.findViewById(R.id.iv_close);
      if (closeButton == null) {
        missingId = "ivClose";
        break missingId;
      }

      LinearLayout touchLayout = rootView.findViewById(R.id.ll_touch);
      if (touchLayout == null) {
        missingId = "llTouch";
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; otherwise this throws
      // ClassCastException even though every child was found.
      return new PushFloatBinding((FrameLayout) rootView, videoContent, closeButton, touchLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
