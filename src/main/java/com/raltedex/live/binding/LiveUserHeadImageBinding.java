/*
 * Binds the act_live_user_head_image layout: a FrameLayout root, an auto-height image view from
 * the sd.lib views library, an ImageView and a TextView. Both inflate overloads inflate without
 * attaching and then call bind, which requires all three children and throws naming the first one
 * absent.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.sd.lib.views.FAutoHeightImageView;

public final class LiveUserHeadImageBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  /**
   * Typed as FAutoHeightImageView rather than ImageView, so the view under iv_head_img in this
   * layout must be that class. bind assigns the lookup directly, and a plain ImageView there would
   * throw ClassCastException.
   */
  @androidx.annotation.NonNull
  public final FAutoHeightImageView headImage;

  @androidx.annotation.NonNull
  public final ImageView leaveButton;

  @androidx.annotation.NonNull
  public final TextView saveText;

  private LiveUserHeadImageBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull FAutoHeightImageView headImage,
      @androidx.annotation.NonNull ImageView leaveButton, @androidx.annotation.NonNull TextView saveText) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.leaveButton = leaveButton;
    this.saveText = saveText;
  }

  @androidx.annotation.NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LiveUserHeadImageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LiveUserHeadImageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_live_user_head_image, parent, false);
    // Attached by hand after inflating with attach false; parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LiveUserHeadImageBinding bind(@androidx.annotation.NonNull View rootView) {
    String missingId;
    // Lookups run in the order ivHeadImg, ivLeave, tvSave. missingId is updated before each, so
    // the exception names whichever fails first.
    missingId: {
      missingId = "ivHeadImg";
      FAutoHeightImageView headImage = rootView.findViewById(R.id.iv_head_img);
      if (headImage == null) {
        break missingId;
      }

      missingId = "ivLeave";
      ImageView leaveButton = rootView.findViewById(R.id.iv_leave);
      if (leaveButton == null) {
        break missingId;
      }

      missingId = "tvSave";
      TextView saveText = rootView.findViewById(R.id.tv_save);
      if (saveText == null) {
        break missingId;
      }

      // The FrameLayout cast assumes the root's type, as each lookup above has already succeeded.
      return new LiveUserHeadImageBinding((FrameLayout) rootView, headImage, leaveButton, saveText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
