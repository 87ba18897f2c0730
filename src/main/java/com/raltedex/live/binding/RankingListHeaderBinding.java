/*
 * Binds the view_live_ranking_list_header layout and exposes 29 child views plus its LinearLayout
 * root. Most fields come in First, Second and Third triples, one view of each kind per slot;
 * rankingNum and contentLayout stand alone. bind looks up every child by id in declaration order
 * and stops at the first one missing. inflate only produces the tree and hands it to bind, so both
 * paths enforce the same checks. The binding looks views up but sets no content on them.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.raltedex.live.view.LiveStringTicketTextView;
import com.sd.libcore.view.CircleImageView;

public final class RankingListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Avatar views for the three slots, bound from the civ_head_* ids. The other grouped fields
   * follow the same First/Second/Third suffix pattern.
   */
  @NonNull
  public final CircleImageView headFirst;

  @NonNull
  public final CircleImageView headSecond;

  @NonNull
  public final CircleImageView headThird;

  /**
   * Image views bound from the iv_global_male_* ids; nothing in this class sets or changes their
   * images.
   */
  @NonNull
  public final ImageView globalMaleFirst;

  @NonNull
  public final ImageView globalMaleSecond;

  @NonNull
  public final ImageView globalMaleThird;

  @NonNull
  public final ImageView rankFirst;

  @NonNull
  public final ImageView rankSecond;

  @NonNull
  public final ImageView rankThird;

  /**
   * Per-slot container layouts from the ll_item_* ids, separate from the three top views declared
   * further down.
   */
  @NonNull
  public final LinearLayout itemFirst;

  @NonNull
  public final LinearLayout itemSecond;

  @NonNull
  public final LinearLayout itemThird;

  /**
   * Bound from the ll_root id, not taken from the layout root. findViewById also matches the view
   * it is called on, so this equals rootView only if the root itself carries ll_root.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView nicknameFirst;

  @NonNull
  public final TextView nicknameSecond;

  @NonNull
  public final TextView nicknameThird;

  /**
   * The ids are tv_num_other_*, with the words in a different order than the field name. A failed
   * lookup reports the id form, such as tvNumOtherFirst, not otherNumFirst.
   */
  @NonNull
  public final TextView otherNumFirst;

  @NonNull
  public final TextView otherNumSecond;

  @NonNull
  public final TextView otherNumThird;

  /**
   * A single count view, not part of a per-slot triple.
   */
  @NonNull
  public final TextView rankingNum;

  @NonNull
  public final TextView rankingTypeFirst;

  @NonNull
  public final TextView rankingTypeSecond;

  @NonNull
  public final TextView rankingTypeThird;

  /**
   * Custom text views. Because findViewById is generic, a view under these ids with a different
   * class fails with ClassCastException at the assignment in bind, not with the missing-id
   * exception.
   */
  @NonNull
  public final LiveStringTicketTextView ticketNameFirst;

  @NonNull
  public final LiveStringTicketTextView ticketNameSecond;

  @NonNull
  public final LiveStringTicketTextView ticketNameThird;

  /**
   * Typed as plain View, so any view class under the view_top* ids is accepted.
   */
  @NonNull
  public final View top1View;

  @NonNull
  public final View top2View;

  @NonNull
  public final View top3View;

  /**
   * Private, so bind is the only way to create an instance. Many parameters share a type, so
   * swapping two of them in the call from bind would still compile and silently wire fields to the
   * wrong views.
   */
  private RankingListHeaderBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView headFirst,
      @NonNull CircleImageView headSecond, @NonNull CircleImageView headThird,
      @NonNull ImageView globalMaleFirst, @NonNull ImageView globalMaleSecond,
      @NonNull ImageView globalMaleThird, @NonNull ImageView rankFirst, @NonNull ImageView rankSecond,
      @NonNull ImageView rankThird, @NonNull LinearLayout itemFirst, @NonNull LinearLayout itemSecond,
      @NonNull LinearLayout itemThird, @NonNull LinearLayout contentLayout, @NonNull TextView nicknameFirst,
      @NonNull TextView nicknameSecond, @NonNull TextView nicknameThird, @NonNull TextView otherNumFirst,
      @NonNull TextView otherNumSecond, @NonNull TextView otherNumThird, @NonNull TextView rankingNum,
      @NonNull TextView rankingTypeFirst, @NonNull TextView rankingTypeSecond, @NonNull TextView rankingTypeThird,
      @NonNull LiveStringTicketTextView ticketNameFirst,
      @NonNull LiveStringTicketTextView ticketNameSecond,
      @NonNull LiveStringTicketTextView ticketNameThird, @NonNull View top1View, @NonNull View top2View,
      @NonNull View top3View) {
    this.rootView = rootView;
    this.headFirst = headFirst;
    this.headSecond = headSecond;
    this.headThird = headThird;
    this.globalMaleFirst = globalMaleFirst;
    this.globalMaleSecond = globalMaleSecond;
    this.globalMaleThird = globalMaleThird;
    this.rankFirst = rankFirst;
    this.rankSecond = rankSecond;
    this.rankThird = rankThird;
    this.itemFirst = itemFirst;
    this.itemSecond = itemSecond;
    this.itemThird = itemThird;
    this.contentLayout = contentLayout;
    this.nicknameFirst = nicknameFirst;
    this.nicknameSecond = nicknameSecond;
    this.nicknameThird = nicknameThird;
    this.otherNumFirst = otherNumFirst;
    this.otherNumSecond = otherNumSecond;
    this.otherNumThird = otherNumThird;
    this.rankingNum = rankingNum;
    this.rankingTypeFirst = rankingTypeFirst;
    this.rankingTypeSecond = rankingTypeSecond;
    this.rankingTypeThird = rankingTypeThird;
    this.ticketNameFirst = ticketNameFirst;
    this.ticketNameSecond = ticketNameSecond;
    this.ticketNameThird = ticketNameThird;
    this.top1View = top1View;
    this.top2View = top2View;
    this.top3View = top3View;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split out from inflation. The parent supplies layout params during inflation,
    // and addView attaches only when asked. A true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_live_ranking_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingListHeaderBinding bind(@NonNull View rootView) {
    // missingId is assigned only on the break paths. The throw after the labeled block is reached
    // only through a break, so Java's definite-assignment rule is satisfied there.
    String missingId;
    // The labeled block lets each failed lookup jump past the constructor call straight to the
    // shared throw, with no nested ifs.
    missingId: {
      // Each lookup runs only if every earlier one succeeded. In a layout missing both
      // civ_head_second and tv_nickname_first, only civHeadSecond is reported.
      CircleImageView headFirst = rootView.findViewById(R.id.civ_head_first);
      if (headFirst == null) {
        missingId = "civHeadFirst";
        break missingId;
      }

      CircleImageView headSecond = rootView.findViewById(R.id.civ_head_second);
      if (headSecond == null) {
        missingId = "civHeadSecond";
        break missingId;
      }

      CircleImageView headThird = rootView.findViewById(R.id.civ_head_third);
      if (headThird == null) {
        missingId = "civHeadThird";
        break missingId;
      }

      ImageView globalMaleFirst = rootView.findViewById(R.id.iv_global_male_first);
      if (globalMaleFirst == null) {
        missingId = "ivGlobalMaleFirst";
        break missingId;
      }

      ImageView globalMaleSecond = rootView.findViewById(R.id.iv_global_male_second);
      if (globalMaleSecond == null) {
        missingId = "ivGlobalMaleSecond";
        break missingId;
      }

      ImageView globalMaleThird = rootView.findViewById(R.id.iv_global_male_third);
      if (globalMaleThird == null) {
        missingId = "ivGlobalMaleThird";
        break missingId;
      }

      ImageView rankFirst = rootView.findViewById(R.id.iv_rank_first);
      if (rankFirst == null) {
        missingId = "ivRankFirst";
        break missingId;
      }

      ImageView rankSecond = rootView.findViewById(R.id.iv_rank_second);
      if (rankSecond == null) {
        missingId = "ivRankSecond";
        break missingId;
      }

      ImageView rankThird = rootView.findViewById(R.id.iv_rank_third);
      if (rankThird == null) {
        missingId = "ivRankThird";
        break missingId;
      }

      LinearLayout itemFirst = rootView.findViewById(R.id.ll_item_first);
      if (itemFirst == null) {
        missingId = "llItemFirst";
        break missingId;
      }

      LinearLayout itemSecond = rootView.findViewById(R.id.ll_item_second);
      if (itemSecond == null) {
        missingId = "llItemSecond";
        break missingId;
      }

      LinearLayout itemThird = rootView.findViewById(R.id.ll_item_third);
      if (itemThird == null) {
        missingId = "llItemThird";
        break missingId;
      }

      // The reported name comes from the id, so a missing ll_root shows as llRoot even though the
      // field is contentLayout.
      LinearLayout contentLayout = rootView.findViewById(R.id.ll_root);
      if (contentLayout == null) {
        missingId = "llRoot";
        break missingId;
      }

      TextView nicknameFirst = rootView.findViewById(R.id.tv_nickname_first);
      if (nicknameFirst == null) {
        missingId = "tvNicknameFirst";
        break missingId;
      }

      TextView nicknameSecond = rootView.findViewById(R.id.tv_nickname_second);
      if (nicknameSecond == null) {
        missingId = "tvNicknameSecond";
        break missingId;
      }

      TextView nicknameThird = rootView.findViewById(R.id.tv_nickname_third);
      if (nicknameThird == null) {
        missingId = "tvNicknameThird";
        break missingId;
      }

      TextView otherNumFirst = rootView.findViewById(R.id.tv_num_other_first);
      if (otherNumFirst == null) {
        missingId = "tvNumOtherFirst";
        break missingId;
      }

      TextView otherNumSecond = rootView.findViewById(R.id.tv_num_other_second);
      if (otherNumSecond == null) {
        missingId = "tvNumOtherSecond";
        break missingId;
      }

      TextView otherNumThird = rootView.findViewById(R.id.tv_num_other_third);
      if (otherNumThird == null) {
        missingId = "tvNumOtherThird";
        break missingId;
      }

      // Checked after all three otherNum views, so a layout missing both tv_ranking_num and
      // tv_num_other_third reports only tvNumOtherThird.
      TextView rankingNum = rootView.findViewById(R.id.tv_ranking_num);
      if (rankingNum == null) {
        missingId = "tvRankingNum";
        break missingId;
      }

      TextView rankingTypeFirst = rootView.findViewById(R.id.tv_ranking_type_first);
      if (rankingTypeFirst == null) {
        missingId = "tvRankingTypeFirst";
        break missingId;
      }

      TextView rankingTypeSecond = rootView.findViewById(R.id.tv_ranking_type_second);
      if (rankingTypeSecond == null) {
        missingId = "tvRankingTypeSecond";
        break missingId;
      }

      TextView rankingTypeThird = rootView.findViewById(R.id.tv_ranking_type_third);
      if (rankingTypeThird == null) {
        missingId = "tvRankingTypeThird";
        break missingId;
      }

      // The null check covers only an absent id. A view found under this id with the wrong class
      // has already thrown before the check runs.
      LiveStringTicketTextView ticketNameFirst = rootView.findViewById(R.id.tv_ticket_name_first);
      if (ticketNameFirst == null) {
        missingId = "tvTicketNameFirst";
        break missingId;
      }

      LiveStringTicketTextView ticketNameSecond = rootView.findViewById(R.id.tv_ticket_name_second);
      if (ticketNameSecond == null) {
        missingId = "tvTicketNameSecond";
        break missingId;
      }

      LiveStringTicketTextView ticketNameThird = rootView.findViewById(R.id.tv_ticket_name_third);
      if (ticketNameThird == null) {
        missingId = "tvTicketNameThird";
        break missingId;
      }

      // The last three checks cover the top views. Passing them means all 29 lookups succeeded.
      View top1View = rootView.findViewById(R.id.view_top1);
      if (top1View == null) {
        missingId = "viewTop1";
        break missingId;
      }

      View top2View = rootView.findViewById(R.id.view_top2);
      if (top2View == null) {
        missingId = "viewTop2";
        break missingId;
      }

      View top3View = rootView.findViewById(R.id.view_top3);
      if (top3View == null) {
        missingId = "viewTop3";
        break missingId;
      }

      // Argument order must match the constructor's parameter order. The cast to LinearLayout can
      // still fail here if the layout root has another type.
      return new RankingListHeaderBinding((LinearLayout) rootView, headFirst, headSecond, headThird,
          globalMaleFirst, globalMaleSecond, globalMaleThird, rankFirst, rankSecond, rankThird,
          itemFirst, itemSecond, itemThird, contentLayout, nicknameFirst, nicknameSecond,
          nicknameThird, otherNumFirst, otherNumSecond, otherNumThird, rankingNum, rankingTypeFirst,
          rankingTypeSecond, rankingTypeThird, ticketNameFirst, ticketNameSecond, ticketNameThird,
          top1View, top2View, top3View);
    }
    // An example message is Missing required view with ID: tvRankingNum. The exception type is
    // NullPointerException even though nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
