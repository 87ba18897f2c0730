/*
 * Wraps the view_live_float layout so callers reach its close image and touch area as typed fields
 * instead of repeating lookups. Both inflate overloads funnel into bind, which resolves iv_close
 * and then ll_touch beneath the given root. It builds the binding only when both are found. The
 * root is cast to FrameLayout, so bind works only on a root of that class.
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

public final class LiveFloatViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout touchLayout;

  private LiveFloatViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeButton,
      @NonNull LinearLayout touchLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.touchLayout = touchLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so nothing is attached and the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static LiveFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFloatViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_live_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both views are absent, the message names ivClose, because the lookups stop at the first
   * failure and run in this order.
   */
  @NonNull
  public static LiveFloatViewBinding bind(@NonNull View rootView) {
    // Each lookup first notes the name of its view, so a missing view can be reported by it.
    String missingId;
    missingId: {
      missingId = "ivClose";
      ImageView closeButton = rootView.findViewById(R.id.iv_close);
      if (closeButton == null) {
        break missingId;
      }

      missingId = "llTouch";
      LinearLayout touchLayout = rootView.findViewById(R.id.ll_touch);
      if (touchLayout == null) {
        break missingId;
      }

      return new LiveFloatViewBinding((FrameLayout) rootView, closeButton, touchLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
