/*
 * Binds view_live_main_ranking, a FrameLayout root with a chat area, content and search layouts,
 * two ComTabUnderline tabs, an IMTotalUnreadView and an FViewPager. Either inflate overload
 * creates the tree and passes its root to bind. bind resolves the seven ids in a fixed order and
 * hands them to the private constructor. The first id that finds nothing ends bind with a
 * NullPointerException, and the public final fields stay tied to the tree bind saw.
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
import com.raltedex.live.module.common.view.ComTabUnderline;
import com.raltedex.live.module.im.appview.unread.IMTotalUnreadView;
import com.sd.lib.viewpager.FViewPager;

public final class LiveMainRankingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * chatLayout is declared as RelativeLayout, so the view at R.id.ll_chat must be of that class,
   * or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout chatLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * contributionTab and meritsTab have the same type. Swapping their lookups or constructor
   * arguments would still compile yet connect each field to the other tab.
   */
  @NonNull
  public final ComTabUnderline contributionTab;

  @NonNull
  public final ComTabUnderline meritsTab;

  @NonNull
  public final IMTotalUnreadView totalUnreadView;

  @NonNull
  public final FViewPager contentPager;

  private LiveMainRankingBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout chatLayout,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout searchLayout,
      @NonNull ComTabUnderline contributionTab, @NonNull ComTabUnderline meritsTab,
      @NonNull IMTotalUnreadView totalUnreadView, @NonNull FViewPager contentPager) {
    this.rootView = rootView;
    this.chatLayout = chatLayout;
    this.contentLayout = contentLayout;
    this.searchLayout = searchLayout;
    this.contributionTab = contributionTab;
    this.meritsTab = meritsTab;
    this.totalUnreadView = totalUnreadView;
    this.contentPager = contentPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMainRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, addView runs on it. Inflating
   * with attachToRoot false keeps the returned root as this layout's root.
   */
  @NonNull
  public static LiveMainRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_live_main_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if tv_total_unreadnum is missing, the first five views resolve, the message names
   * tvTotalUnreadnum, and vpg_content is never checked.
   */
  @NonNull
  public static LiveMainRankingBinding bind(@NonNull View rootView) {
    // Each lookup first notes the name of its view, so a missing view can be reported by it.
    String missingId;
    missingId: {
      missingId = "llChat";
      RelativeLayout chatLayout = rootView.findViewById(R.id.ll_chat);
      if (chatLayout == null) {
        break missingId;
      }

      missingId = "llContent";
      LinearLayout contentLayout = rootView.findViewById(R.id.ll_content);
      if (contentLayout == null) {
        break missingId;
      }

      missingId = "llSearch";
      LinearLayout searchLayout = rootView.findViewById(R.id.ll_search);
      if (searchLayout == null) {
        break missingId;
      }

      missingId = "tabRankContribution";
      ComTabUnderline contributionTab = rootView.findViewById(R.id.tab_rank_contribution);
      if (contributionTab == null) {
        break missingId;
      }

      missingId = "tabRankMerits";
      ComTabUnderline meritsTab = rootView.findViewById(R.id.tab_rank_merits);
      if (meritsTab == null) {
        break missingId;
      }

      missingId = "tvTotalUnreadnum";
      IMTotalUnreadView totalUnreadView = rootView.findViewById(R.id.tv_total_unreadnum);
      if (totalUnreadView == null) {
        break missingId;
      }

      missingId = "vpgContent";
      FViewPager contentPager = rootView.findViewById(R.id.vpg_content);
      if (contentPager == null) {
        break missingId;
      }

      return new LiveMainRankingBinding((FrameLayout) rootView, chatLayout, contentLayout,
          searchLayout, contributionTab, meritsTab, totalUnreadView, contentPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
