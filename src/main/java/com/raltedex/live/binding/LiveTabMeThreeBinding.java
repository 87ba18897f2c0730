/*
 * Binds the flag_live_tab_me_three layout under a FrameLayout root, holding typed references to
 * two image views, two LinearLayouts, two RelativeLayouts, a recycler view, a title text view, two
 * user-info views and a zoom scroll view. Callers either inflate the layout through one of the two
 * overloads or hand an existing tree to bind. Both paths end in bind, which resolves eleven
 * children by ID and constructs the binding only when all are present. The fields are final and
 * public, so a holder reads them directly without null checks.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.raltedex.live.appview.LiveUserInfoCommonView;
import com.raltedex.live.appview.LiveUserInfoTabCommonView;
import com.raltedex.live.view.ZoomInScrollView;
import com.sd.lib.views.FAutoHeightImageView;
import com.sd.lib.views.FRecyclerView;

public final class LiveTabMeThreeBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it with its FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FAutoHeightImageView ivHead;

  @NonNull
  public final FAutoHeightImageView ivTopBg;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * bind casts the R.id.ll_setting view to RelativeLayout, so a different view type under that ID
   * throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llSetting;

  @NonNull
  public final LinearLayout llZoomContent;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final FRecyclerView rvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LiveUserInfoCommonView viewLiveUserInfo;

  @NonNull
  public final LiveUserInfoTabCommonView viewLiveUserInfoTab;

  @NonNull
  public final ZoomInScrollView viewZoom;

  /**
   * Private: only bind calls it, after checking each argument, so no field can be null.
   */
  private LiveTabMeThreeBinding(@NonNull FrameLayout rootView, @NonNull FAutoHeightImageView ivHead,
      @NonNull FAutoHeightImageView ivTopBg, @NonNull LinearLayout llSearch,
      @NonNull RelativeLayout llSetting, @NonNull LinearLayout llZoomContent,
      @NonNull RelativeLayout rlHead, @NonNull FRecyclerView rvContent, @NonNull TextView tvTitle,
      @NonNull LiveUserInfoCommonView viewLiveUserInfo,
      @NonNull LiveUserInfoTabCommonView viewLiveUserInfoTab, @NonNull ZoomInScrollView viewZoom) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivTopBg = ivTopBg;
    this.llSearch = llSearch;
    this.llSetting = llSetting;
    this.llZoomContent = llZoomContent;
    this.rlHead = rlHead;
    this.rvContent = rvContent;
    this.tvTitle = tvTitle;
    this.viewLiveUserInfo = viewLiveUserInfo;
    this.viewLiveUserInfoTab = viewLiveUserInfoTab;
    this.viewZoom = viewZoom;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTabMeThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTabMeThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root rather than the parent, which bind
    // needs. Attaching is done by hand afterwards and then requires a non-null parent.
    View root = inflater.inflate(R.layout.flag_live_tab_me_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTabMeThreeBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in declaration order and each sets missingId first, so a break reports the first
    // absent view. For example, if ivHead and ivTopBg resolve but R.id.ll_search does not, the
    // exception reads Missing required view with ID: llSearch.
    missingId: {
      missingId = "ivHead";
      FAutoHeightImageView ivHead = (FAutoHeightImageView) rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      missingId = "ivTopBg";
      FAutoHeightImageView ivTopBg = (FAutoHeightImageView) rootView.findViewById(R.id.iv_top_bg);
      if (ivTopBg == null) {
        break missingId;
      }

      missingId = "llSearch";
      LinearLayout llSearch = (LinearLayout) rootView.findViewById(R.id.ll_search);
      if (llSearch == null) {
        break missingId;
      }

      missingId = "llSetting";
      RelativeLayout llSetting = (RelativeLayout) rootView.findViewById(R.id.ll_setting);
      if (llSetting == null) {
        break missingId;
      }

      missingId = "llZoomContent";
      LinearLayout llZoomContent = (LinearLayout) rootView.findViewById(R.id.ll_zoom_content);
      if (llZoomContent == null) {
        break missingId;
      }

      missingId = "rlHead";
      RelativeLayout rlHead = (RelativeLayout) rootView.findViewById(R.id.rl_head);
      if (rlHead == null) {
        break missingId;
      }

      missingId = "rvContent";
      FRecyclerView rvContent = (FRecyclerView) rootView.findViewById(R.id.rv_content);
      if (rvContent == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "viewLiveUserInfo";
      LiveUserInfoCommonView viewLiveUserInfo = (LiveUserInfoCommonView) rootView.findViewById(R.id.view_live_user_info);
      if (viewLiveUserInfo == null) {
        break missingId;
      }

      missingId = "viewLiveUserInfoTab";
      LiveUserInfoTabCommonView viewLiveUserInfoTab = (LiveUserInfoTabCommonView) rootView.findViewById(R.id.view_live_user_info_tab);
      if (viewLiveUserInfoTab == null) {
        break missingId;
      }

      missingId = "viewZoom";
      ZoomInScrollView viewZoom = (ZoomInScrollView) rootView.findViewById(R.id.view_zoom);
      if (viewZoom == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException, even
      // after all lookups have succeeded.
      return new LiveTabMeThreeBinding((FrameLayout) rootView, ivHead, ivTopBg, llSearch, llSetting,
          llZoomContent, rlHead, rvContent, tvTitle, viewLiveUserInfo, viewLiveUserInfoTab,
          viewZoom);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
