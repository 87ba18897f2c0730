/*
 * Binds the act_ad_img layout, a RelativeLayout root holding an image view and a skip text view.
 * Inflating and binding are split so an already inflated view can be bound directly, and bind
 * checks both ids before building the instance.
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

public final class ActAdImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdImg;

  @NonNull
  public final TextView tvSkip;

  private ActAdImgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdImg,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.ivAdImg = ivAdImg;
    this.tvSkip = tvSkip;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAdImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAdImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but unattached yields the layout root itself, not the parent, with
    // params from the parent; attaching is then done explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_ad_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAdImgBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String name;
    // The first missing view ends the block; if iv_ad_img is absent the message names ivAdImg and
    // tv_skip is never looked up.
    missingId: {
      name = "ivAdImg";
      ImageView ivAdImg = rootView.findViewById(R.id.iv_ad_img);
      if (ivAdImg == null) {
        break missingId;
      }

      name = "tvSkip";
      TextView tvSkip = rootView.findViewById(R.id.tv_skip);
      if (tvSkip == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActAdImgBinding((RelativeLayout) rootView, ivAdImg, tvSkip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
