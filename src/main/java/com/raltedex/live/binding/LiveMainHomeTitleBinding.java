/*
 * Binds view_live_main_home_title, whose RelativeLayout root carries seven required children: an
 * FAutoHeightImageView, two LinearLayouts, a RelativeLayout, a PagerIndicator and two
 * FrameLayouts. A caller goes through inflate, an optional addView, bind and then the private
 * constructor. bind checks the ids in the order their names sort, and any missing id ends binding
 * with a NullPointerException naming it.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.lib.indicator.view.PagerIndicator;
import com.sd.lib.views.FAutoHeightImageView;

public final class LiveMainHomeTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FAutoHeightImageView titleBackground;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final RelativeLayout newMsgView;

  /**
   * pagerIndicator is the library PagerIndicator. A view of another class at view_pager_indicator
   * makes bind fail with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final PagerIndicator pagerIndicator;

  @NonNull
  public final FrameLayout searchView;

  @NonNull
  public final FrameLayout selectLiveView;

  /**
   * contentLayout and indicatorLayout share the LinearLayout type, and searchView and
   * selectLiveView share FrameLayout. The compiler will not catch either pair being swapped in
   * bind's constructor call, so keep bind's argument order matched to these parameters.
   */
  private LiveMainHomeTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull FAutoHeightImageView titleBackground, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout indicatorLayout, @NonNull RelativeLayout newMsgView,
      @NonNull PagerIndicator pagerIndicator, @NonNull FrameLayout searchView,
      @NonNull FrameLayout selectLiveView) {
    this.rootView = rootView;
    this.titleBackground = titleBackground;
    this.contentLayout = contentLayout;
    this.indicatorLayout = indicatorLayout;
    this.newMsgView = newMsgView;
    this.pagerIndicator = pagerIndicator;
    this.searchView = searchView;
    this.selectLiveView = selectLiveView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is neither attached nor given container layout parameters.
   */
  @NonNull
  public static LiveMainHomeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveMainHomeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_live_main_home_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if view_search is missing, the first five lookups succeed, the exception names
   * viewSearch, and view_select_live is never searched.
   */
  @NonNull
  public static LiveMainHomeTitleBinding bind(@NonNull View rootView) {
    // Each lookup first notes the name of its view, so a missing view can be reported by it.
    String missingId;
    missingId: {
      missingId = "ivTitleBg";
      FAutoHeightImageView titleBackground = rootView.findViewById(R.id.iv_title_bg);
      if (titleBackground == null) {
        break missingId;
      }

      missingId = "llContent";
      LinearLayout contentLayout = rootView.findViewById(R.id.ll_content);
      if (contentLayout == null) {
        break missingId;
      }

      missingId = "llIndicator";
      LinearLayout indicatorLayout = rootView.findViewById(R.id.ll_indicator);
      if (indicatorLayout == null) {
        break missingId;
      }

      missingId = "viewNewMsg";
      RelativeLayout newMsgView = rootView.findViewById(R.id.view_new_msg);
      if (newMsgView == null) {
        break missingId;
      }

      missingId = "viewPagerIndicator";
      PagerIndicator pagerIndicator = rootView.findViewById(R.id.view_pager_indicator);
      if (pagerIndicator == null) {
        break missingId;
      }

      missingId = "viewSearch";
      FrameLayout searchView = rootView.findViewById(R.id.view_search);
      if (searchView == null) {
        break missingId;
      }

      missingId = "viewSelectLive";
      FrameLayout selectLiveView = rootView.findViewById(R.id.view_select_live);
      if (selectLiveView == null) {
        break missingId;
      }

      return new LiveMainHomeTitleBinding((RelativeLayout) rootView, titleBackground, contentLayout,
          indicatorLayout, newMsgView, pagerIndicator, searchView, selectLiveView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
