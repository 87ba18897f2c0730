/*
 * Looks up the views of the live_layout_following_guide layout and exposes them as final fields
 * under a LinearLayout root. The views are two image views, a text view, an inner LinearLayout and
 * a plain View. Both inflate overloads end in bind. bind looks the children up in a fixed order
 * and throws a NullPointerException naming the first absent one.
 */
package com.raltedex.live.binding;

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
   * Found by id like the other children. Because View.findViewById also matches the view it is
   * called on, this may be the same object as rootView if the root carries the guide_layout_root
   * id.
   */
  @NonNull
  public final LinearLayout guideLayoutRoot;

  @NonNull
  public final TMUIPingFangMediumTextView guideTvTip;

  /**
   * Typed as plain View, so only View members are available without a cast.
   */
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
    // The parent only provides layout params. The view is attached afterward only on request,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.live_layout_following_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveLayoutFollowingGuideBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found
    String missingView;
    // Each name is stored before its lookup, so a break sends the name of the view just found null
    // to the throw below, and the remaining lookups are skipped.
    missingId: {
      missingView = "guideIvClose";
      AppCompatImageView guideIvClose = (AppCompatImageView) rootView.findViewById(R.id.guide_iv_close);
      if (guideIvClose == null) {
        break missingId;
      }

      missingView = "guideIvIcon";
      AppCompatImageView guideIvIcon = (AppCompatImageView) rootView.findViewById(R.id.guide_iv_icon);
      if (guideIvIcon == null) {
        break missingId;
      }

      missingView = "guideLayoutRoot";
      LinearLayout guideLayoutRoot = (LinearLayout) rootView.findViewById(R.id.guide_layout_root);
      if (guideLayoutRoot == null) {
        break missingId;
      }

      missingView = "guideTvTip";
      TMUIPingFangMediumTextView guideTvTip = (TMUIPingFangMediumTextView) rootView.findViewById(R.id.guide_tv_tip);
      if (guideTvTip == null) {
        break missingId;
      }

      missingView = "guideVArrow";
      View guideVArrow = rootView.findViewById(R.id.guide_v_arrow);
      if (guideVArrow == null) {
        break missingId;
      }

      // All five children were found; the cast throws ClassCastException unless the root is a
      // LinearLayout.
      return new LiveLayoutFollowingGuideBinding((LinearLayout) rootView, guideIvClose, guideIvIcon,
          guideLayoutRoot, guideTvTip, guideVArrow);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
