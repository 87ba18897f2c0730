/*
 * Binds the view_live_float layout: a FrameLayout root with an ImageView and a LinearLayout
 * inside. inflate and bind work as a pair, with inflate building the tree and bind resolving both
 * children or throwing with the name of the first one absent.
 */
package com.raltedex.live.databinding;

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

public final class ViewLiveFloatBinding implements ViewBinding {
  /**
   * Typed FrameLayout, so getRoot returns a FrameLayout and bind casts the root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llTouch;

  private ViewLiveFloatBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llTouch) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llTouch = llTouch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; the optional addView below does, and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_live_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveFloatBinding bind(@NonNull View rootView) {
    // Field name of the view being looked up, reported if it is missing.
    String missingId;
    // With iv_close absent the exception message ends in "ivClose" and ll_touch is never searched.
    missingId: {
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "llTouch";
      LinearLayout llTouch = rootView.findViewById(R.id.ll_touch);
      if (llTouch == null) {
        break missingId;
      }

      // Both lookups succeeded; a root that is not a FrameLayout makes this cast throw.
      return new ViewLiveFloatBinding((FrameLayout) rootView, ivClose, llTouch);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
