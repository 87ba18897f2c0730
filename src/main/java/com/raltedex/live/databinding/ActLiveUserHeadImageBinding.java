/*
 * Binds the act_live_user_head_image layout, a FrameLayout root holding an FAutoHeightImageView,
 * an ImageView and a TextView. The inflate overloads inflate the layout and delegate to bind,
 * which resolves the three children in order and constructs the binding only when all exist,
 * leaving every field non-null.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.lib.views.FAutoHeightImageView;

public final class ActLiveUserHeadImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FAutoHeightImageView ivHeadImg;

  @NonNull
  public final ImageView ivLeave;

  @NonNull
  public final TextView tvSave;

  private ActLiveUserHeadImageBinding(@NonNull FrameLayout rootView,
      @NonNull FAutoHeightImageView ivHeadImg, @NonNull ImageView ivLeave, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivHeadImg = ivHeadImg;
    this.ivLeave = ivLeave;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLiveUserHeadImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLiveUserHeadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout parameters only; attaching happens below when attachToParent
    // is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.act_live_user_head_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLiveUserHeadImageBinding bind(@NonNull View rootView) {
    // The exception names the first required view that could not be found.
    String missingId;
    missing: {
      missingId = "ivHeadImg";
      // The view under iv_head_img must be an FAutoHeightImageView or subclass here; another class
      // gives ClassCastException rather than the missing-view message.
      FAutoHeightImageView ivHeadImg =
          (FAutoHeightImageView) rootView.findViewById(R.id.iv_head_img);
      if (ivHeadImg == null) {
        break missing;
      }

      missingId = "ivLeave";
      ImageView ivLeave = (ImageView) rootView.findViewById(R.id.iv_leave);
      if (ivLeave == null) {
        break missing;
      }

      missingId = "tvSave";
      TextView tvSave = (TextView) rootView.findViewById(R.id.tv_save);
      // If ivHeadImg and ivLeave are found but tv_save is not, the throw below reads "Missing
      // required view with ID: tvSave".
      if (tvSave == null) {
        break missing;
      }

      // The root must be a FrameLayout for this cast, matching the type getRoot returns.
      return new ActLiveUserHeadImageBinding((FrameLayout) rootView, ivHeadImg, ivLeave, tvSave);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
