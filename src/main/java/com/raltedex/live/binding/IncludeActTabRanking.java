/*
 * Binds layout include_act_tab_ranking: a LinearLayout root with a RelativeLayout rl_back and two
 * ComTabUnderline tabs. inflate builds the layout and delegates to bind. bind looks up rl_back,
 * tab_rank_contribution and tab_rank_merits in that order and constructs the binding only when all
 * three are present.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.raltedex.live.R;
import com.raltedex.live.module.common.view.ComTabUnderline;

public final class IncludeActTabRanking implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final RelativeLayout rlBack;

  @androidx.annotation.NonNull
  public final ComTabUnderline tabRankContribution;

  @androidx.annotation.NonNull
  public final ComTabUnderline tabRankMerits;

  private IncludeActTabRanking(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull RelativeLayout rlBack,
      @androidx.annotation.NonNull ComTabUnderline tabRankContribution,
      @androidx.annotation.NonNull ComTabUnderline tabRankMerits) {
    this.rootView = rootView;
    this.rlBack = rlBack;
    this.tabRankContribution = tabRankContribution;
    this.tabRankMerits = tabRankMerits;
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
  public static IncludeActTabRanking inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Same as inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static IncludeActTabRanking inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is attached by hand below, which requires a non-null
    // parent.
    android.view.View root = inflater.inflate(R.layout.include_act_tab_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static IncludeActTabRanking bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Name of the first required view not found in the layout
    String missingId;
    // Stops at the first missing view. For example, a layout without tab_rank_merits gives a
    // message naming "tabRankMerits" after the first two lookups succeed.
    missingId: {
      missingId = "rlBack";
      // findViewById is generic, so a view at rl_back that is not a RelativeLayout throws
      // ClassCastException at this assignment instead of returning null.
      RelativeLayout rlBack = rootView.findViewById(R.id.rl_back);
      if (rlBack == null) {
        break missingId;
      }

      missingId = "tabRankContribution";
      ComTabUnderline tabRankContribution = rootView.findViewById(R.id.tab_rank_contribution);
      if (tabRankContribution == null) {
        break missingId;
      }

      missingId = "tabRankMerits";
      ComTabUnderline tabRankMerits = rootView.findViewById(R.id.tab_rank_merits);
      if (tabRankMerits == null) {
        break missingId;
      }

      return new IncludeActTabRanking((LinearLayout) rootView, rlBack, tabRankContribution,
          tabRankMerits);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
