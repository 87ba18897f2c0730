/*
 * Holds typed references to the views of R.layout.live_item_user_home_live, whose root is a
 * PercentRelativeLayout from the imported percent-support library. inflate creates the tree and
 * hands it to bind. bind finds iv_image, tv_play_num, tv_time and tv_title in that order and
 * builds the instance only if all four exist.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

public final class LiveItemUserHomeLiveBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvPlayNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private LiveItemUserHomeLiveBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView ivImage, @NonNull TextView tvPlayNum, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvPlayNum = tvPlayNum;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemUserHomeLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent and without layout params taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemUserHomeLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the item root itself while still taking layout params from
    // parent; pass attachToParent true only with a non-null parent.
    View root = inflater.inflate(R.layout.live_item_user_home_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemUserHomeLiveBinding bind(@NonNull View rootView) {
    String missingId;
    // A break jumps straight to the throw with missingId naming the failed lookup; if iv_image is
    // absent, no later lookup runs and the message ends with "ivImage".
    missingId: {
      missingId = "ivImage";
      ImageView ivImage = rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      missingId = "tvPlayNum";
      TextView tvPlayNum = rootView.findViewById(R.id.tv_play_num);
      if (tvPlayNum == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a PercentRelativeLayout.
      return new LiveItemUserHomeLiveBinding((PercentRelativeLayout) rootView, ivImage, tvPlayNum,
          tvTime, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
