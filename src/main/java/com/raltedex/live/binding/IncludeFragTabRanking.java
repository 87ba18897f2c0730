/*
 * Binds layout include_frag_tab_ranking, a LinearLayout row of three ComTabUnderline tabs for day,
 * month and total. Besides standalone use through inflate, its bind is called by FragLiveRanking
 * on that layout's view_title view, so its lookups then run inside that subtree.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.raltedex.live.R;
import com.raltedex.live.module.common.view.ComTabUnderline;

public final class IncludeFragTabRanking implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ComTabUnderline tabRankDay;

  @androidx.annotation.NonNull
  public final ComTabUnderline tabRankMonth;

  @androidx.annotation.NonNull
  public final ComTabUnderline tabRankTotal;

  /**
   * Reachable only through bind, which guarantees all three tabs are non-null.
   */
  private IncludeFragTabRanking(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ComTabUnderline tabRankDay,
      @androidx.annotation.NonNull ComTabUnderline tabRankMonth,
      @androidx.annotation.NonNull ComTabUnderline tabRankTotal) {
    this.rootView = rootView;
    this.tabRankDay = tabRankDay;
    this.tabRankMonth = tabRankMonth;
    this.tabRankTotal = tabRankTotal;
  }

  @androidx.annotation.NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public android.view.View getRoot() {
    return getRootView();
  }

  @androidx.annotation.NonNull
  public static IncludeFragTabRanking inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Detached inflation, with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static IncludeFragTabRanking inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView below.
    android.view.View root = inflater.inflate(R.layout.include_frag_tab_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static IncludeFragTabRanking bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Name of the first required view not found in the layout
    String missingId;
    // Each break leaves missingId naming the first missing tab. When called from FragLiveRanking,
    // this is the message that surfaces, naming for example "tabRankMonth" rather than
    // "viewTitle".
    missingId: {
      missingId = "tabRankDay";
      ComTabUnderline tabRankDay = rootView.findViewById(R.id.tab_rank_day);
      if (tabRankDay == null) {
        break missingId;
      }

      missingId = "tabRankMonth";
      ComTabUnderline tabRankMonth = rootView.findViewById(R.id.tab_rank_month);
      if (tabRankMonth == null) {
        break missingId;
      }

      missingId = "tabRankTotal";
      ComTabUnderline tabRankTotal = rootView.findViewById(R.id.tab_rank_total);
      if (tabRankTotal == null) {
        break missingId;
      }

      return new IncludeFragTabRanking((LinearLayout) rootView, tabRankDay, tabRankMonth,
          tabRankTotal);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
