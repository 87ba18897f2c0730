/*
 * Holds typed references to the views of R.layout.live_layout_following_guide, whose root is a
 * LinearLayout. inflate creates the tree and passes it to bind. bind finds five ids in a fixed
 * order and builds the instance only when all are present, so callers never get a binding with a
 * null field.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.mirovo.tmui.widget.textview.TMUIPingFangMediumTextView;

public final class LiveLayoutFollowingGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView guideIvClose;

  @NonNull
  public final AppCompatImageView guideIvIcon;

  /**
   * Found by id like the others, so it may be rootView itself or a LinearLayout inside it, since
   * findViewById also checks the view it is called on.
   */
  @NonNull
  public final LinearLayout guideLayoutRoot;

  @NonNull
  public final TMUIPingFangMediumTextView guideTvTip;

  @NonNull
  public final View guideVArrow;

  private LiveLayoutFollowingGuideBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView guideIvClose, @NonNull AppCompatImageView guideIvIcon,
      @NonNull LinearLayout guideLayoutRoot, @NonNull TMUIPingFangMediumTextView guideTvTip,
      @NonNull View guideVArrow) {
    this.rootView = rootView;
    this.guideIvClose = guideIvClose;
    this.guideIvIcon = guideIvIcon;
    this.guideLayoutRoot = guideLayoutRoot;
    this.guideTvTip = guideTvTip;
    this.guideVArrow = guideVArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveLayoutFollowingGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveLayoutFollowingGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is returned unattached and added below
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.live_layout_following_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveLayoutFollowingGuideBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId names whichever lookup broke out; for example, a missing guide_tv_tip yields
    // "Missing required view with ID: guideTvTip", and guideVArrow is never looked up.
    missingId: {
      missingId = "guideIvClose";
      AppCompatImageView guideIvClose = rootView.findViewById(R.id.guide_iv_close);
      if (guideIvClose == null) {
        break missingId;
      }

      missingId = "guideIvIcon";
      AppCompatImageView guideIvIcon = rootView.findViewById(R.id.guide_iv_icon);
      if (guideIvIcon == null) {
        break missingId;
      }

      missingId = "guideLayoutRoot";
      // The assignment enforces the LinearLayout type, so a different view class at
      // guide_layout_root throws ClassCastException here rather than the missing-id error.
      LinearLayout guideLayoutRoot = rootView.findViewById(R.id.guide_layout_root);
      if (guideLayoutRoot == null) {
        break missingId;
      }

      missingId = "guideTvTip";
      TMUIPingFangMediumTextView guideTvTip = rootView.findViewById(R.id.guide_tv_tip);
      if (guideTvTip == null) {
        break missingId;
      }

      missingId = "guideVArrow";
      View guideVArrow = rootView.findViewById(R.id.guide_v_arrow);
      if (guideVArrow == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LiveLayoutFollowingGuideBinding((LinearLayout) rootView, guideIvClose, guideIvIcon,
          guideLayoutRoot, guideTvTip, guideVArrow);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
