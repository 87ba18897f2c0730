/*
 * Keeps direct, final references to the views of the view_room_info layout so callers never look
 * them up again. An instance comes either from inflate, which inflates the layout and passes its
 * root to bind, or from calling bind on a tree that is already inflated. bind looks up twenty
 * child ids under that root in a fixed order and throws NullPointerException at the first one that
 * is absent. Otherwise it passes them all to the private constructor. The root must be a
 * FrameLayout, because bind casts it before construction.
 */
package com.raltedex.live.binding;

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

public final class RoomInfoBinding implements ViewBinding {
  /**
   * The exact view given to bind. It is private and reachable only through getRoot, which returns
   * it as the layout's top-level FrameLayout.
   */
  @NonNull
  private final FrameLayout root;

  /**
   * Looked up under the id hlv_viewer. If that lookup fails, the exception names hlvViewer rather
   * than this field's name.
   */
  @NonNull
  public final FRecyclerView contentList;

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

  @NonNull
  public final RoomSdkInfoView viewSdkInfo;

  /**
   * Holds the stub itself. When a ViewStub inflates, it replaces itself in the tree, so a later
   * bind on the same root would no longer find view_stub_guide and would throw.
   */
  @NonNull
  public final ViewStub viewStubGuide;

  /**
   * Private, so instances only come from bind, which has already checked every reference for null.
   * The constructor just stores the references and does no further checks.
   */
  private RoomInfoBinding(@NonNull FrameLayout root,
      @NonNull FRecyclerView contentList,
      @NonNull ImageView imgArrowRightYinpiaoCheck,
      @NonNull CircleImageView ivHeadImage, @NonNull CircleImageView ivLevel,
      @NonNull LiveStringAccountTextView liveAccount,
      @NonNull LinearLayout llClickCreater, @NonNull LinearLayout llFollow,
      @NonNull LinearLayout llTicket, @NonNull LinearLayout llUserAccount,
      @NonNull TextView tvCreaterLeave, @NonNull TextView tvTicket,
      @NonNull TextView tvUserNumber, @NonNull TextView tvVideoTitle,
      @NonNull TextView tvViewerNumber,
      @NonNull TextView tvViewerOnlineNumber, @NonNull ImageView viewAddViewer,
      @NonNull ImageView viewMinusViewer,
      @NonNull LinearLayout viewOperateViewer, @NonNull RoomSdkInfoView viewSdkInfo,
      @NonNull ViewStub viewStubGuide) {
    this.root = root;
    this.contentList = contentList;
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

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers can use FrameLayout methods on
   * the root without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and without attaching. The root's layout_ attributes therefore get no
   * parent to build params from, and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static RoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so the root's layout params are built for that
   * container, and attachToRoot is always false. Attaching is done separately with addView, so the
   * returned root is always the inflated view and never the parent. A true attachToParent with a
   * null parent fails in addView.
   */
  @NonNull
  public static RoomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_room_info, parent, false);
    // The subtree is complete before it is attached, and bind searches from root, so the lookups
    // give the same result whether or not root was added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a FrameLayout holding all twenty ids. findViewById checks the
   * root and then its descendants, returning the first match. Each result is cast to its
   * variable's declared type, so a view of the wrong class at an id throws ClassCastException
   * instead of being reported missing.
   */
  @NonNull
  public static RoomInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its field name.
    String missingId;
    // A labeled block. Each break skips the return and lands on the throw, with missingId still
    // set to the name assigned just before the failed lookup. Example: if the first ten views
    // exist but tv_ticket does not, the break on tvTicket leaves the message as "Missing required
    // view with ID: tvTicket".
    missingId: {
      missingId = "hlvViewer";
      FRecyclerView contentList = rootView.findViewById(R.id.hlv_viewer);
      if (contentList == null) {
        break missingId;
      }

      missingId = "imgArrowRightYinpiaoCheck";
      ImageView imgArrowRightYinpiaoCheck = rootView.findViewById(R.id.img_arrow_right_yinpiao_check);
      if (imgArrowRightYinpiaoCheck == null) {
        break missingId;
      }

      missingId = "ivHeadImage";
      CircleImageView ivHeadImage = rootView.findViewById(R.id.iv_head_image);
      if (ivHeadImage == null) {
        break missingId;
      }

      missingId = "ivLevel";
      CircleImageView ivLevel = rootView.findViewById(R.id.iv_level);
      if (ivLevel == null) {
        break missingId;
      }

      missingId = "liveAccount";
      LiveStringAccountTextView liveAccount = rootView.findViewById(R.id.live_account);
      if (liveAccount == null) {
        break missingId;
      }

      missingId = "llClickCreater";
      LinearLayout llClickCreater = rootView.findViewById(R.id.ll_click_creater);
      if (llClickCreater == null) {
        break missingId;
      }

      missingId = "llFollow";
      LinearLayout llFollow = rootView.findViewById(R.id.ll_follow);
      if (llFollow == null) {
        break missingId;
      }

      missingId = "llTicket";
      LinearLayout llTicket = rootView.findViewById(R.id.ll_ticket);
      if (llTicket == null) {
        break missingId;
      }

      missingId = "llUserAccount";
      LinearLayout llUserAccount = rootView.findViewById(R.id.ll_user_account);
      if (llUserAccount == null) {
        break missingId;
      }

      missingId = "tvCreaterLeave";
      TextView tvCreaterLeave = rootView.findViewById(R.id.tv_creater_leave);
      if (tvCreaterLeave == null) {
        break missingId;
      }

      missingId = "tvTicket";
      TextView tvTicket = rootView.findViewById(R.id.tv_ticket);
      if (tvTicket == null) {
        break missingId;
      }

      missingId = "tvUserNumber";
      TextView tvUserNumber = rootView.findViewById(R.id.tv_user_number);
      if (tvUserNumber == null) {
        break missingId;
      }

      missingId = "tvVideoTitle";
      TextView tvVideoTitle = rootView.findViewById(R.id.tv_video_title);
      if (tvVideoTitle == null) {
        break missingId;
      }

      missingId = "tvViewerNumber";
      TextView tvViewerNumber = rootView.findViewById(R.id.tv_viewer_number);
      if (tvViewerNumber == null) {
        break missingId;
      }

      missingId = "tvViewerOnlineNumber";
      TextView tvViewerOnlineNumber = rootView.findViewById(R.id.tv_viewer_online_number);
      if (tvViewerOnlineNumber == null) {
        break missingId;
      }

      missingId = "viewAddViewer";
      ImageView viewAddViewer = rootView.findViewById(R.id.view_add_viewer);
      if (viewAddViewer == null) {
        break missingId;
      }

      missingId = "viewMinusViewer";
      ImageView viewMinusViewer = rootView.findViewById(R.id.view_minus_viewer);
      if (viewMinusViewer == null) {
        break missingId;
      }

      missingId = "viewOperateViewer";
      LinearLayout viewOperateViewer = rootView.findViewById(R.id.view_operate_viewer);
      if (viewOperateViewer == null) {
        break missingId;
      }

      missingId = "viewSdkInfo";
      RoomSdkInfoView viewSdkInfo = rootView.findViewById(R.id.view_sdk_info);
      if (viewSdkInfo == null) {
        break missingId;
      }

      missingId = "viewStubGuide";
      ViewStub viewStubGuide = rootView.findViewById(R.id.view_stub_guide);
      if (viewStubGuide == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. A root that is not a FrameLayout
      // fails here, only after every child was found.
      return new RoomInfoBinding((FrameLayout) rootView, contentList, imgArrowRightYinpiaoCheck,
          ivHeadImage, ivLevel, liveAccount, llClickCreater, llFollow, llTicket, llUserAccount,
          tvCreaterLeave, tvTicket, tvUserNumber, tvVideoTitle, tvViewerNumber,
          tvViewerOnlineNumber, viewAddViewer, viewMinusViewer, viewOperateViewer, viewSdkInfo,
          viewStubGuide);
    }
    // Reached only through a break. missingId is set before every lookup, so it always holds a
    // name when the exception is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
