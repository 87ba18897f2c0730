/*
 * Binds the view_room_info layout, a FrameLayout root with twenty required descendants, to typed
 * public fields. inflate builds the view tree and hands its root to bind. bind looks up each id in
 * constructor order and stops at the first one missing. The private constructor is reached only
 * after all twenty lookups succeed, so every field of a returned binding is non-null. The binding
 * keeps no other state, and each call to bind returns a new instance over the same views.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.raltedex.live.view.LiveStringAccountTextView;
import com.raltedex.module_live.appview.RoomSdkInfoView;
import com.sd.lib.views.FRecyclerView;
import com.sd.libcore.view.CircleImageView;

public final class ViewRoomInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FRecyclerView hlvViewer;

  @NonNull
  public final ImageView imgArrowRightYinpiaoCheck;

  @NonNull
  public final CircleImageView ivHeadImage;

  @NonNull
  public final CircleImageView ivLevel;

  @NonNull
  public final LiveStringAccountTextView liveAccount;

  @NonNull
  public final LinearLayout llClickCreater;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llTicket;

  @NonNull
  public final LinearLayout llUserAccount;

  @NonNull
  public final TextView tvCreaterLeave;

  @NonNull
  public final TextView tvTicket;

  @NonNull
  public final TextView tvUserNumber;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final TextView tvViewerNumber;

  @NonNull
  public final TextView tvViewerOnlineNumber;

  @NonNull
  public final ImageView viewAddViewer;

  @NonNull
  public final ImageView viewMinusViewer;

  @NonNull
  public final LinearLayout viewOperateViewer;

  /**
   * Typed as RoomSdkInfoView from the module_live package, so the view carrying view_sdk_info in
   * the layout must be that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RoomSdkInfoView viewSdkInfo;

  /**
   * Holds the stub object itself, not the view it later inflates, so callers inflate or show the
   * guide through this stub.
   */
  @NonNull
  public final ViewStub viewStubGuide;

  /**
   * Private so that bind is the only way in; the parameter order here must match the argument
   * order in the return statement of bind.
   */
  private ViewRoomInfoBinding(@NonNull FrameLayout rootView, @NonNull FRecyclerView hlvViewer,
      @NonNull ImageView imgArrowRightYinpiaoCheck, @NonNull CircleImageView ivHeadImage,
      @NonNull CircleImageView ivLevel, @NonNull LiveStringAccountTextView liveAccount,
      @NonNull LinearLayout llClickCreater, @NonNull LinearLayout llFollow,
      @NonNull LinearLayout llTicket, @NonNull LinearLayout llUserAccount,
      @NonNull TextView tvCreaterLeave, @NonNull TextView tvTicket, @NonNull TextView tvUserNumber,
      @NonNull TextView tvVideoTitle, @NonNull TextView tvViewerNumber,
      @NonNull TextView tvViewerOnlineNumber, @NonNull ImageView viewAddViewer,
      @NonNull ImageView viewMinusViewer, @NonNull LinearLayout viewOperateViewer,
      @NonNull RoomSdkInfoView viewSdkInfo, @NonNull ViewStub viewStubGuide) {
    this.rootView = rootView;
    this.hlvViewer = hlvViewer;
    this.imgArrowRightYinpiaoCheck = imgArrowRightYinpiaoCheck;
    this.ivHeadImage = ivHeadImage;
    this.ivLevel = ivLevel;
    this.liveAccount = liveAccount;
    this.llClickCreater = llClickCreater;
    this.llFollow = llFollow;
    this.llTicket = llTicket;
    this.llUserAccount = llUserAccount;
    this.tvCreaterLeave = tvCreaterLeave;
    this.tvTicket = tvTicket;
    this.tvUserNumber = tvUserNumber;
    this.tvVideoTitle = tvVideoTitle;
    this.tvViewerNumber = tvViewerNumber;
    this.tvViewerOnlineNumber = tvViewerOnlineNumber;
    this.viewAddViewer = viewAddViewer;
    this.viewMinusViewer = viewMinusViewer;
    this.viewOperateViewer = viewOperateViewer;
    this.viewSdkInfo = viewSdkInfo;
    this.viewStubGuide = viewStubGuide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received, which is the top view of the inflated
    // layout.
    return rootView;
  }

  @NonNull
  public static ViewRoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build layout params from, so the root's
    // layout_ attributes in the XML are ignored and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that the parent only supplies layout params;
    // attaching is done explicitly below, letting bind run the same way in both cases.
    View root = inflater.inflate(R.layout.view_room_info, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomInfoBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step records the field name before searching, so a break always leaves missingId naming
    // the view that failed; if tv_ticket is absent, the message ends in tvTicket and the eight
    // lookups after it never run.
    missingId: {
      id = R.id.hlv_viewer;
      missingId = "hlvViewer";
      // findViewById searches rootView and all its descendants and returns null on no match; its
      // generic result is cast at assignment, so a view of the wrong class throws
      // ClassCastException rather than taking this null branch.
      FRecyclerView hlvViewer = rootView.findViewById(id);
      if (hlvViewer == null) {
        break missingId;
      }

      id = R.id.img_arrow_right_yinpiao_check;
      missingId = "imgArrowRightYinpiaoCheck";
      ImageView imgArrowRightYinpiaoCheck = rootView.findViewById(id);
      if (imgArrowRightYinpiaoCheck == null) {
        break missingId;
      }

      id = R.id.iv_head_image;
      missingId = "ivHeadImage";
      CircleImageView ivHeadImage = rootView.findViewById(id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.iv_level;
      missingId = "ivLevel";
      CircleImageView ivLevel = rootView.findViewById(id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.live_account;
      missingId = "liveAccount";
      LiveStringAccountTextView liveAccount = rootView.findViewById(id);
      if (liveAccount == null) {
        break missingId;
      }

      id = R.id.ll_click_creater;
      missingId = "llClickCreater";
      LinearLayout llClickCreater = rootView.findViewById(id);
      if (llClickCreater == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      missingId = "llFollow";
      LinearLayout llFollow = rootView.findViewById(id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.ll_ticket;
      missingId = "llTicket";
      LinearLayout llTicket = rootView.findViewById(id);
      if (llTicket == null) {
        break missingId;
      }

      id = R.id.ll_user_account;
      missingId = "llUserAccount";
      LinearLayout llUserAccount = rootView.findViewById(id);
      if (llUserAccount == null) {
        break missingId;
      }

      id = R.id.tv_creater_leave;
      missingId = "tvCreaterLeave";
      TextView tvCreaterLeave = rootView.findViewById(id);
      if (tvCreaterLeave == null) {
        break missingId;
      }

      id = R.id.tv_ticket;
      missingId = "tvTicket";
      TextView tvTicket = rootView.findViewById(id);
      if (tvTicket == null) {
        break missingId;
      }

      id = R.id.tv_user_number;
      missingId = "tvUserNumber";
      TextView tvUserNumber = rootView.findViewById(id);
      if (tvUserNumber == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      missingId = "tvVideoTitle";
      TextView tvVideoTitle = rootView.findViewById(id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.tv_viewer_number;
      missingId = "tvViewerNumber";
      TextView tvViewerNumber = rootView.findViewById(id);
      if (tvViewerNumber == null) {
        break missingId;
      }

      id = R.id.tv_viewer_online_number;
      missingId = "tvViewerOnlineNumber";
      TextView tvViewerOnlineNumber = rootView.findViewById(id);
      if (tvViewerOnlineNumber == null) {
        break missingId;
      }

      id = R.id.view_add_viewer;
      missingId = "viewAddViewer";
      ImageView viewAddViewer = rootView.findViewById(id);
      if (viewAddViewer == null) {
        break missingId;
      }

      id = R.id.view_minus_viewer;
      missingId = "viewMinusViewer";
      ImageView viewMinusViewer = rootView.findViewById(id);
      if (viewMinusViewer == null) {
        break missingId;
      }

      id = R.id.view_operate_viewer;
      missingId = "viewOperateViewer";
      LinearLayout viewOperateViewer = rootView.findViewById(id);
      if (viewOperateViewer == null) {
        break missingId;
      }

      id = R.id.view_sdk_info;
      missingId = "viewSdkInfo";
      RoomSdkInfoView viewSdkInfo = rootView.findViewById(id);
      if (viewSdkInfo == null) {
        break missingId;
      }

      // A ViewStub is found only while it is still in the tree; once inflated it replaces itself,
      // so binding a root after the guide was inflated fails on this lookup.
      id = R.id.view_stub_guide;
      missingId = "viewStubGuide";
      ViewStub viewStubGuide = rootView.findViewById(id);
      if (viewStubGuide == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException for a root of any other type, even if
      // every child lookup passed.
      return new ViewRoomInfoBinding((FrameLayout) rootView, hlvViewer, imgArrowRightYinpiaoCheck,
          ivHeadImage, ivLevel, liveAccount, llClickCreater, llFollow, llTicket, llUserAccount,
          tvCreaterLeave, tvTicket, tvUserNumber, tvVideoTitle, tvViewerNumber, tvViewerOnlineNumber,
          viewAddViewer, viewMinusViewer, viewOperateViewer, viewSdkInfo, viewStubGuide);
    }
    // Reached only through a break; the message carries the camel-case field name rather than the
    // resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
