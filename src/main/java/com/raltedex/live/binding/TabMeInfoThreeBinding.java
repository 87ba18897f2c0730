/*
 * Inflates or wraps include_tab_me_info_three and holds fourteen child views under a LinearLayout
 * root: a head frame, five plain image views, two circular image views, three inner layouts and
 * four texts. Both inflate overloads create the view tree and hand it to bind. bind resolves every
 * child by resource id in a fixed order and throws at the first absent one with that child's name,
 * so a built instance always holds all fourteen views.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.R;
import com.sd.libcore.view.CircleImageView;

public final class TabMeInfoThreeBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final FrameLayout headFrame;

  @androidx.annotation.NonNull
  public final ImageView globalMale;

  @androidx.annotation.NonNull
  public final CircleImageView head;

  @androidx.annotation.NonNull
  public final CircleImageView level;

  @androidx.annotation.NonNull
  public final ImageView rank;

  @androidx.annotation.NonNull
  public final ImageView remark;

  @androidx.annotation.NonNull
  public final ImageView vip;

  @androidx.annotation.NonNull
  public final LinearLayout editLayout;

  @androidx.annotation.NonNull
  public final LinearLayout userIdLayout;

  @androidx.annotation.NonNull
  public final LinearLayout vExplainLayout;

  @androidx.annotation.NonNull
  public final TextView introduce;

  @androidx.annotation.NonNull
  public final TextView nickName;

  @androidx.annotation.NonNull
  public final TextView userId;

  @androidx.annotation.NonNull
  public final TextView vExplain;

  private TabMeInfoThreeBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull FrameLayout headFrame, @androidx.annotation.NonNull ImageView globalMale,
      @androidx.annotation.NonNull CircleImageView head, @androidx.annotation.NonNull CircleImageView level,
      @androidx.annotation.NonNull ImageView rank, @androidx.annotation.NonNull ImageView remark,
      @androidx.annotation.NonNull ImageView vip, @androidx.annotation.NonNull LinearLayout editLayout,
      @androidx.annotation.NonNull LinearLayout userIdLayout, @androidx.annotation.NonNull LinearLayout vExplainLayout,
      @androidx.annotation.NonNull TextView introduce, @androidx.annotation.NonNull TextView nickName,
      @androidx.annotation.NonNull TextView userId, @androidx.annotation.NonNull TextView vExplain) {
    this.rootView = rootView;
    this.headFrame = headFrame;
    this.globalMale = globalMale;
    this.head = head;
    this.level = level;
    this.rank = rank;
    this.remark = remark;
    this.vip = vip;
    this.editLayout = editLayout;
    this.userIdLayout = userIdLayout;
    this.vExplainLayout = vExplainLayout;
    this.introduce = introduce;
    this.nickName = nickName;
    this.userId = userId;
    this.vExplain = vExplain;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static TabMeInfoThreeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static TabMeInfoThreeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a given parent only supplies layout params, and addView
    // below attaches, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.include_tab_me_info_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return TabMeInfoThreeBinding.bind(root);
  }

  @androidx.annotation.NonNull
  public static TabMeInfoThreeBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    String missingId;
    // Lookups follow declaration order, and missingId is set before each one. For example, if
    // fl_head, iv_global_male, iv_head and iv_level are found but iv_rank is not, the message ends
    // in "ivRank" and the nine lookups after it are skipped.
    missingId: {
      id = R.id.fl_head;
      missingId = "flHead";
      // The assignment casts the result to the declared field type, so a view with this id of
      // another type throws ClassCastException, not the missing-view exception; the same holds for
      // every lookup below.
      FrameLayout headFrame = rootView.findViewById(id);
      if (headFrame == null) {
        break missingId;
      }

      id = R.id.iv_global_male;
      missingId = "ivGlobalMale";
      ImageView globalMale = rootView.findViewById(id);
      if (globalMale == null) {
        break missingId;
      }

      id = R.id.iv_head;
      missingId = "ivHead";
      // iv_head and iv_level must both be CircleImageView instances, not just ImageView, for these
      // assignments to succeed.
      CircleImageView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.iv_level;
      missingId = "ivLevel";
      CircleImageView level = rootView.findViewById(id);
      if (level == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      missingId = "ivRank";
      ImageView rank = rootView.findViewById(id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.iv_remark;
      missingId = "ivRemark";
      ImageView remark = rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      missingId = "ivVip";
      ImageView vip = rootView.findViewById(id);
      if (vip == null) {
        break missingId;
      }

      // The three layout lookups (ll_edit, ll_user_id, ll_v_explain) each need a LinearLayout,
      // whatever layout the other children use.
      id = R.id.ll_edit;
      missingId = "llEdit";
      LinearLayout editLayout = rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.ll_user_id;
      missingId = "llUserId";
      LinearLayout userIdLayout = rootView.findViewById(id);
      if (userIdLayout == null) {
        break missingId;
      }

      id = R.id.ll_v_explain;
      missingId = "llVExplain";
      LinearLayout vExplainLayout = rootView.findViewById(id);
      if (vExplainLayout == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      missingId = "tvIntroduce";
      TextView introduce = rootView.findViewById(id);
      if (introduce == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      missingId = "tvNickName";
      TextView nickName = rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      missingId = "tvUserId";
      TextView userId = rootView.findViewById(id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.tv_v_explain;
      missingId = "tvVExplain";
      TextView vExplain = rootView.findViewById(id);
      if (vExplain == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root must itself be a LinearLayout,
      // or this cast throws ClassCastException.
      return new TabMeInfoThreeBinding((LinearLayout) rootView, headFrame, globalMale, head, level,
          rank, remark, vip, editLayout, userIdLayout, vExplainLayout, introduce, nickName, userId,
          vExplain);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
