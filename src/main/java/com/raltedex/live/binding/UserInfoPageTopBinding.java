/*
 * Binds the dialog_user_info_page_top layout under a LinearLayout root, exposing twenty-two child
 * views: image views, some of them CircleImageViews, plus LinearLayout and RelativeLayout
 * containers and text views, one of them a LiveStringDiamondTextView. Both inflate overloads
 * create the tree and pass its root to bind. bind resolves every child by ID in the same order as
 * the fields and calls the private constructor only when all are found. A failure anywhere throws
 * before any instance exists, so holders can read every public field without null checks.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.raltedex.live.view.LiveStringDiamondTextView;
import com.sd.libcore.view.CircleImageView;

public final class UserInfoPageTopBinding implements ViewBinding {
  /**
   * Private so the root is read through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final ImageView ivGlobalMale;

  /**
   * ivHead, ivLevel and ivPic are all cast to CircleImageView in bind, so the layout must use that
   * type for each of those IDs.
   */
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final CircleImageView ivLevel;

  @NonNull
  public final CircleImageView ivPic;

  @NonNull
  public final ImageView ivRank;

  /**
   * llClose, llFans, llFollow and llVExplain are bound by cast to LinearLayout; bind throws
   * ClassCastException if any of those IDs maps to another type.
   */
  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llFollow;

  /**
   * bind casts R.id.ll_pic to RelativeLayout, unlike the LinearLayout containers around it.
   */
  @NonNull
  public final RelativeLayout llPic;

  @NonNull
  public final LinearLayout llVExplain;

  @NonNull
  public final TextView tvBrick;

  /**
   * This is the only field of type LiveStringDiamondTextView. bind casts R.id.tv_brick_desc to it,
   * so a plain TextView there throws ClassCastException.
   */
  @NonNull
  public final LiveStringDiamondTextView tvBrickDesc;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTicket;

  @NonNull
  public final TextView tvTipoff;

  /**
   * Private and reached only from bind, which passes each view after its null check, in field
   * order.
   */
  private UserInfoPageTopBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flHead,
      @NonNull ImageView ivGlobalMale, @NonNull CircleImageView ivHead, @NonNull CircleImageView ivLevel,
      @NonNull CircleImageView ivPic, @NonNull ImageView ivRank, @NonNull LinearLayout llClose,
      @NonNull LinearLayout llFans, @NonNull LinearLayout llFollow, @NonNull RelativeLayout llPic,
      @NonNull LinearLayout llVExplain, @NonNull TextView tvBrick,
      @NonNull LiveStringDiamondTextView tvBrickDesc, @NonNull TextView tvCity, @NonNull TextView tvFans,
      @NonNull TextView tvFollow, @NonNull TextView tvIntroduce, @NonNull TextView tvLevelName,
      @NonNull TextView tvNickName, @NonNull TextView tvNumber, @NonNull TextView tvTicket,
      @NonNull TextView tvTipoff) {
    this.rootView = rootView;
    this.flHead = flHead;
    this.ivGlobalMale = ivGlobalMale;
    this.ivHead = ivHead;
    this.ivLevel = ivLevel;
    this.ivPic = ivPic;
    this.ivRank = ivRank;
    this.llClose = llClose;
    this.llFans = llFans;
    this.llFollow = llFollow;
    this.llPic = llPic;
    this.llVExplain = llVExplain;
    this.tvBrick = tvBrick;
    this.tvBrickDesc = tvBrickDesc;
    this.tvCity = tvCity;
    this.tvFans = tvFans;
    this.tvFollow = tvFollow;
    this.tvIntroduce = tvIntroduce;
    this.tvLevelName = tvLevelName;
    this.tvNickName = tvNickName;
    this.tvNumber = tvNumber;
    this.tvTicket = tvTicket;
    this.tvTipoff = tvTipoff;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoPageTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoPageTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root instead of the parent, as bind
    // needs; the parent still supplies layout params when one is given.
    View root = inflater.inflate(R.layout.dialog_user_info_page_top, parent, false);
    // Attaching happens here by hand, so attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoPageTopBinding bind(@NonNull View rootView) {
    String missingId;
    // Each missingId assignment precedes its lookup, so a break leaves the name of the first
    // absent view. For example, if R.id.iv_rank is absent, the five earlier lookups pass,
    // missingId is ivRank and the later checks never run.
    missingId: {
      missingId = "flHead";
      FrameLayout flHead = (FrameLayout) rootView.findViewById(R.id.fl_head);
      if (flHead == null) {
        break missingId;
      }

      missingId = "ivGlobalMale";
      ImageView ivGlobalMale = (ImageView) rootView.findViewById(R.id.iv_global_male);
      if (ivGlobalMale == null) {
        break missingId;
      }

      missingId = "ivHead";
      CircleImageView ivHead = (CircleImageView) rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      missingId = "ivLevel";
      CircleImageView ivLevel = (CircleImageView) rootView.findViewById(R.id.iv_level);
      if (ivLevel == null) {
        break missingId;
      }

      missingId = "ivPic";
      CircleImageView ivPic = (CircleImageView) rootView.findViewById(R.id.iv_pic);
      if (ivPic == null) {
        break missingId;
      }

      missingId = "ivRank";
      ImageView ivRank = (ImageView) rootView.findViewById(R.id.iv_rank);
      if (ivRank == null) {
        break missingId;
      }

      missingId = "llClose";
      LinearLayout llClose = (LinearLayout) rootView.findViewById(R.id.ll_close);
      if (llClose == null) {
        break missingId;
      }

      missingId = "llFans";
      LinearLayout llFans = (LinearLayout) rootView.findViewById(R.id.ll_fans);
      if (llFans == null) {
        break missingId;
      }

      missingId = "llFollow";
      LinearLayout llFollow = (LinearLayout) rootView.findViewById(R.id.ll_follow);
      if (llFollow == null) {
        break missingId;
      }

      missingId = "llPic";
      RelativeLayout llPic = (RelativeLayout) rootView.findViewById(R.id.ll_pic);
      if (llPic == null) {
        break missingId;
      }

      missingId = "llVExplain";
      LinearLayout llVExplain = (LinearLayout) rootView.findViewById(R.id.ll_v_explain);
      if (llVExplain == null) {
        break missingId;
      }

      missingId = "tvBrick";
      TextView tvBrick = (TextView) rootView.findViewById(R.id.tv_brick);
      if (tvBrick == null) {
        break missingId;
      }

      missingId = "tvBrickDesc";
      LiveStringDiamondTextView tvBrickDesc = (LiveStringDiamondTextView) rootView.findViewById(R.id.tv_brick_desc);
      if (tvBrickDesc == null) {
        break missingId;
      }

      missingId = "tvCity";
      TextView tvCity = (TextView) rootView.findViewById(R.id.tv_city);
      if (tvCity == null) {
        break missingId;
      }

      missingId = "tvFans";
      TextView tvFans = (TextView) rootView.findViewById(R.id.tv_fans);
      if (tvFans == null) {
        break missingId;
      }

      missingId = "tvFollow";
      TextView tvFollow = (TextView) rootView.findViewById(R.id.tv_follow);
      if (tvFollow == null) {
        break missingId;
      }

      missingId = "tvIntroduce";
      TextView tvIntroduce = (TextView) rootView.findViewById(R.id.tv_introduce);
      if (tvIntroduce == null) {
        break missingId;
      }

      missingId = "tvLevelName";
      TextView tvLevelName = (TextView) rootView.findViewById(R.id.tv_level_name);
      if (tvLevelName == null) {
        break missingId;
      }

      missingId = "tvNickName";
      TextView tvNickName = (TextView) rootView.findViewById(R.id.tv_nick_name);
      if (tvNickName == null) {
        break missingId;
      }

      missingId = "tvNumber";
      TextView tvNumber = (TextView) rootView.findViewById(R.id.tv_number);
      if (tvNumber == null) {
        break missingId;
      }

      missingId = "tvTicket";
      TextView tvTicket = (TextView) rootView.findViewById(R.id.tv_ticket);
      if (tvTicket == null) {
        break missingId;
      }

      missingId = "tvTipoff";
      TextView tvTipoff = (TextView) rootView.findViewById(R.id.tv_tipoff);
      if (tvTipoff == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed; the root cast fails with
      // ClassCastException unless the root is a LinearLayout.
      return new UserInfoPageTopBinding((LinearLayout) rootView, flHead, ivGlobalMale, ivHead,
          ivLevel, ivPic, ivRank, llClose, llFans, llFollow, llPic, llVExplain, tvBrick,
          tvBrickDesc, tvCity, tvFans, tvFollow, tvIntroduce, tvLevelName, tvNickName, tvNumber,
          tvTicket, tvTipoff);
    }
    // Only reached through a break; concat appends the stored name to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
