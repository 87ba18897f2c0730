/*
 * Looks up the four child views of the live_item_user_home_live layout, an image and three text
 * views, and keeps them as final fields under a PercentRelativeLayout root. Both inflate overloads
 * finish in bind. bind checks the children in a fixed order and throws a NullPointerException
 * naming the first one missing, instead of returning a partly filled object.
 */
package com.raltedex.live.binding;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemUserHomeLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by hand below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.live_item_user_home_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemUserHomeLiveBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found
    String missingView;
    // missingView is set before each lookup, so on a break it names the view just found null, and
    // the later lookups are skipped.
    missingId: {
      missingView = "ivImage";
      ImageView ivImage = (ImageView) rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      missingView = "tvPlayNum";
      TextView tvPlayNum = (TextView) rootView.findViewById(R.id.tv_play_num);
      if (tvPlayNum == null) {
        break missingId;
      }

      missingView = "tvTime";
      TextView tvTime = (TextView) rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      missingView = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires a PercentRelativeLayout; any other type throws ClassCastException.
      return new LiveItemUserHomeLiveBinding((PercentRelativeLayout) rootView, ivImage, tvPlayNum,
          tvTime, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
