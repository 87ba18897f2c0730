/*
 * Wraps the views of the smv_dialog_share layout in one object, so callers reach each child
 * through a final field instead of repeated lookups. Callers either inflate the layout through one
 * of the two inflate methods, which both end in bind, or pass an already inflated root straight to
 * bind. bind looks up all sixteen child views by resource ID in a fixed order. It then either
 * builds the binding or throws, naming the first view it could not find. The fields are final, so
 * one binding stays tied to the one view tree it was built from.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.raltedex.module_small_video.appview.SMVShareItemView;

public final class SmvDialogShareBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out by getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by searching the whole tree from the root, so the report items below are located whether
   * or not they sit inside this container.
   */
  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final HorizontalScrollView hsSharePlatform;

  /**
   * The item fields share the SMVShareItemView type; findViewById casts its result to the declared
   * type, so a different class under one of these IDs fails with ClassCastException inside bind,
   * not later at use.
   */
  @NonNull
  public final SMVShareItemView itemCopyUrl;

  @NonNull
  public final SMVShareItemView itemDownload;

  @NonNull
  public final SMVShareItemView itemFollow;

  @NonNull
  public final SMVShareItemView itemUnlike;

  @NonNull
  public final SMVShareItemView reportDelete;

  @NonNull
  public final SMVShareItemView reportUser;

  @NonNull
  public final SMVShareItemView reportVideo;

  @NonNull
  public final SMVShareItemView shareMicroBlog;

  @NonNull
  public final SMVShareItemView shareQq;

  @NonNull
  public final SMVShareItemView shareQqZone;

  @NonNull
  public final SMVShareItemView shareWechat;

  @NonNull
  public final SMVShareItemView shareWechatFriend;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private SmvDialogShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llReport,
      @NonNull LinearLayout llShare, @NonNull View dividerLine,
      @NonNull HorizontalScrollView hsSharePlatform, @NonNull SMVShareItemView itemCopyUrl,
      @NonNull SMVShareItemView itemDownload, @NonNull SMVShareItemView itemFollow,
      @NonNull SMVShareItemView itemUnlike, @NonNull SMVShareItemView reportDelete,
      @NonNull SMVShareItemView reportUser, @NonNull SMVShareItemView reportVideo,
      @NonNull SMVShareItemView shareMicroBlog, @NonNull SMVShareItemView shareQq,
      @NonNull SMVShareItemView shareQqZone, @NonNull SMVShareItemView shareWechat,
      @NonNull SMVShareItemView shareWechatFriend) {
    this.rootView = rootView;
    this.llReport = llReport;
    this.llShare = llShare;
    this.dividerLine = dividerLine;
    this.hsSharePlatform = hsSharePlatform;
    this.itemCopyUrl = itemCopyUrl;
    this.itemDownload = itemDownload;
    this.itemFollow = itemFollow;
    this.itemUnlike = itemUnlike;
    this.reportDelete = reportDelete;
    this.reportUser = reportUser;
    this.reportVideo = reportVideo;
    this.shareMicroBlog = shareMicroBlog;
    this.shareQq = shareQq;
    this.shareQqZone = shareQqZone;
    this.shareWechat = shareWechat;
    this.shareWechatFriend = shareWechatFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root gets no LayoutParams from a container and is not attached
   * anywhere, so the caller must add it.
   */
  @NonNull
  public static SmvDialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is added with parent.addView.
   */
  @NonNull
  public static SmvDialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams of the parent's type, while false keeps
    // it from attaching; with true, inflate would return the parent rather than the layout root,
    // and bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.smv_dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the required IDs; the root itself is cast to
   * LinearLayout only after every lookup succeeds, so a root of another type ends in
   * ClassCastException.
   */
  @NonNull
  public static SmvDialogShareBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with the name of the first required view not found.
    int id;
    // Read only after a break, and every break assigns it first, so the message never holds null.
    String missingId;
    missingId: {
      // Check order decides the message: if both ll_smv_report and smv_item_follow were absent,
      // only "llSmvReport" would be reported, because the first failed check leaves the block.
      id = R.id.ll_smv_report;
      LinearLayout llReport = rootView.findViewById(id);
      if (llReport == null) {
        missingId = "llSmvReport";
        break missingId;
      }

      id = R.id.ll_smv_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        missingId = "llSmvShare";
        break missingId;
      }

      id = R.id.smv_divider_line;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        missingId = "smvDividerLine";
        break missingId;
      }

      id = R.id.smv_hs_share_platform;
      HorizontalScrollView hsSharePlatform = rootView.findViewById(id);
      if (hsSharePlatform == null) {
        missingId = "smvHsSharePlatform";
        break missingId;
      }

      id = R.id.smv_item_copy_url;
      SMVShareItemView itemCopyUrl = rootView.findViewById(id);
      if (itemCopyUrl == null) {
        missingId = "smvItemCopyUrl";
        break missingId;
      }

      id = R.id.smv_item_download;
      SMVShareItemView itemDownload = rootView.findViewById(id);
      if (itemDownload == null) {
        missingId = "smvItemDownload";
        break missingId;
      }

      id = R.id.smv_item_follow;
      SMVShareItemView itemFollow = rootView.findViewById(id);
      if (itemFollow == null) {
        missingId = "smvItemFollow";
        break missingId;
      }

      id = R.id.smv_item_unlike;
      SMVShareItemView itemUnlike = rootView.findViewById(id);
      if (itemUnlike == null) {
        missingId = "smvItemUnlike";
        break missingId;
      }

      id = R.id.smv_report_delete;
      SMVShareItemView reportDelete = rootView.findViewById(id);
      if (reportDelete == null) {
        missingId = "smvReportDelete";
        break missingId;
      }

      id = R.id.smv_report_user;
      SMVShareItemView reportUser = rootView.findViewById(id);
      if (reportUser == null) {
        missingId = "smvReportUser";
        break missingId;
      }

      id = R.id.smv_report_video;
      SMVShareItemView reportVideo = rootView.findViewById(id);
      if (reportVideo == null) {
        missingId = "smvReportVideo";
        break missingId;
      }

      id = R.id.smv_share_micro_blog;
      SMVShareItemView shareMicroBlog = rootView.findViewById(id);
      if (shareMicroBlog == null) {
        missingId = "smvShareMicroBlog";
        break missingId;
      }

      id = R.id.smv_share_qq;
      SMVShareItemView shareQq = rootView.findViewById(id);
      if (shareQq == null) {
        missingId = "smvShareQq";
        break missingId;
      }

      id = R.id.smv_share_qq_zone;
      SMVShareItemView shareQqZone = rootView.findViewById(id);
      if (shareQqZone == null) {
        missingId = "smvShareQqZone";
        break missingId;
      }

      id = R.id.smv_share_wechat;
      SMVShareItemView shareWechat = rootView.findViewById(id);
      if (shareWechat == null) {
        missingId = "smvShareWechat";
        break missingId;
      }

      id = R.id.smv_share_wechat_friend;
      SMVShareItemView shareWechatFriend = rootView.findViewById(id);
      if (shareWechatFriend == null) {
        missingId = "smvShareWechatFriend";
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view.
      return new SmvDialogShareBinding((LinearLayout) rootView, llReport, llShare, dividerLine,
          hsSharePlatform, itemCopyUrl, itemDownload, itemFollow, itemUnlike, reportDelete,
          reportUser, reportVideo, shareMicroBlog, shareQq, shareQqZone, shareWechat,
          shareWechatFriend);
    }
    // For example, if smv_share_qq were the first lookup to return null, this throws with "Missing
    // required view with ID: smvShareQq".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
