/*
 * Binds the sv_act_user_home layout, rooted at a FlexibleLayout, to typed fields. These are an app
 * bar with a toolbar, an SVUserHomeInfoView, a tab row of three FTabUnderline tabs and an
 * FViewPager for the content pages. The inflate overloads produce the root, and bind resolves nine
 * children in order, building the object only when all are present. The root and layoutContent are
 * held in separate FlexibleLayout fields.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.raltedex.live.appview.SVUserHomeInfoView;
import com.gavin.view.flexible.FlexibleLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.sd.lib.selection.views.FTabUnderline;
import com.sd.lib.viewpager.FViewPager;

public final class SvActUserHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as FlexibleLayout.
   */
  @NonNull
  private final FlexibleLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FlexibleLayout layoutContent;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final FTabUnderline tabLikes;

  @NonNull
  public final FTabUnderline tabLive;

  @NonNull
  public final FTabUnderline tabWorks;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SVUserHomeInfoView viewInfo;

  @NonNull
  public final FViewPager vpgContent;

  private SvActUserHomeBinding(@NonNull FlexibleLayout rootView,
      @NonNull AppBarLayout appbar,
      @NonNull FlexibleLayout layoutContent, @NonNull LinearLayout llTab,
      @NonNull FTabUnderline tabLikes,
      @NonNull FTabUnderline tabLive,
      @NonNull FTabUnderline tabWorks, @NonNull Toolbar toolbar,
      @NonNull SVUserHomeInfoView viewInfo,
      @NonNull FViewPager vpgContent) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.layoutContent = layoutContent;
    this.llTab = llTab;
    this.tabLikes = tabLikes;
    this.tabLive = tabLive;
    this.tabWorks = tabWorks;
    this.toolbar = toolbar;
    this.viewInfo = viewInfo;
    this.vpgContent = vpgContent;
  }

  @Override
  @NonNull
  public FlexibleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SvActUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SvActUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching happens below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sv_act_user_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SvActUserHomeBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by name.
    String missingId;
    // The three tab lookups run one after another between llTab and toolbar. If tab_live is
    // missing, appbar, layoutContent, llTab and tabLikes have already been found and the message
    // ends in tabLive.
    missingId: {
      missingId = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingId = "layoutContent";
      FlexibleLayout layoutContent = rootView.findViewById(R.id.layout_content);
      if (layoutContent == null) {
        break missingId;
      }

      missingId = "llTab";
      LinearLayout llTab = rootView.findViewById(R.id.ll_tab);
      if (llTab == null) {
        break missingId;
      }

      missingId = "tabLikes";
      FTabUnderline tabLikes = rootView.findViewById(R.id.tab_likes);
      if (tabLikes == null) {
        break missingId;
      }

      missingId = "tabLive";
      FTabUnderline tabLive = rootView.findViewById(R.id.tab_live);
      if (tabLive == null) {
        break missingId;
      }

      missingId = "tabWorks";
      FTabUnderline tabWorks = rootView.findViewById(R.id.tab_works);
      if (tabWorks == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "viewInfo";
      // The view with ID view_info must be an SVUserHomeInfoView, since the typed assignment from
      // findViewById casts to that class.
      SVUserHomeInfoView viewInfo = rootView.findViewById(R.id.view_info);
      if (viewInfo == null) {
        break missingId;
      }

      missingId = "vpgContent";
      FViewPager vpgContent = rootView.findViewById(R.id.vpg_content);
      if (vpgContent == null) {
        break missingId;
      }

      // All nine children are non-null here; the cast requires the root to be a FlexibleLayout.
      return new SvActUserHomeBinding((FlexibleLayout) rootView, appbar, layoutContent, llTab,
          tabLikes, tabLive, tabWorks, toolbar, viewInfo, vpgContent);
    }
    // Reached only by a break, with missingId naming the first ID that was not found under
    // rootView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
