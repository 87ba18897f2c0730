/*
 * Binds the view_live_tab_hot_header layout, a LinearLayout holding a PagerIndicator and an
 * FViewPager, to typed fields. Inflation goes through bind, which checks that both children exist
 * before building the binding through the private constructor.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.lib.indicator.view.PagerIndicator;
import com.sd.lib.viewpager.FViewPager;

public final class LiveTabHotHeaderBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final PagerIndicator pagerIndicator;

  @androidx.annotation.NonNull
  public final FViewPager contentViewPager;

  private LiveTabHotHeaderBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull PagerIndicator pagerIndicator,
      @androidx.annotation.NonNull FViewPager contentViewPager) {
    this.rootView = rootView;
    this.pagerIndicator = pagerIndicator;
    this.contentViewPager = contentViewPager;
  }

  /**
   * Returns the same root that was passed to bind, typed as LinearLayout.
   */
  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LiveTabHotHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LiveTabHotHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the root, not the parent, is returned. The
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.view_live_tab_hot_header, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LiveTabHotHeaderBinding bind(@androidx.annotation.NonNull View rootView) {
    String missingId;
    // The indicator is looked up first. If view_pager_indicator is absent, the pager lookup never
    // runs and the exception names viewPagerIndicator.
    missingView: {
      PagerIndicator pagerIndicator = rootView.findViewById(R.id.view_pager_indicator);
      if (pagerIndicator == null) {
        missingId = "viewPagerIndicator";
        break missingView;
      }

      FViewPager contentViewPager = rootView.findViewById(R.id.vpg_content);
      if (contentViewPager == null) {
        missingId = "vpgContent";
        break missingView;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new LiveTabHotHeaderBinding((LinearLayout) rootView, pagerIndicator, contentViewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
