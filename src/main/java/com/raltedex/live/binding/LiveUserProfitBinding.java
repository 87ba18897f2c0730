/*
 * Holds typed references to the twelve child views of the act_live_user_profit layout, under a
 * LinearLayout root, so callers read them as fields instead of repeating lookups. Both inflate
 * overloads turn the layout into a view tree and pass it to bind. bind is the only caller of the
 * private constructor. It looks the views up in a fixed order and either builds the holder with
 * all of them or throws on the first one absent, so every public field of an existing instance is
 * non-null.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.lib.views.FRecyclerView;
import com.obtenor.tmui.common.actionbar.TBaseActionBar;
import com.mirovo.tmui.widget.round.TMUIRoundButton;
import com.mirovo.tmui.widget.textview.TMUIPingFangMediumTextView;

public final class LiveUserProfitBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TBaseActionBar actionBar;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final RelativeLayout llRecordTime;

  @NonNull
  public final LinearLayout llRecordTitle;

  @NonNull
  public final FRecyclerView rvRecord;

  @NonNull
  public final TMUIRoundButton tvDoExchange;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvProfitUnit;

  @NonNull
  public final TextView tvRecordTitle;

  @NonNull
  public final TMUIPingFangMediumTextView tvTime;

  @NonNull
  public final TMUIPingFangMediumTextView tvTimeTotal;

  @NonNull
  public final TextView tvUseableTicket;

  /**
   * Stores the views as given; bind calls this only after checking each reference against null.
   */
  private LiveUserProfitBinding(@NonNull LinearLayout rootView, @NonNull TBaseActionBar actionBar,
      @NonNull ImageView iv1, @NonNull RelativeLayout llRecordTime, @NonNull LinearLayout llRecordTitle,
      @NonNull FRecyclerView rvRecord, @NonNull TMUIRoundButton tvDoExchange, @NonNull TextView tvEmpty,
      @NonNull TextView tvProfitUnit, @NonNull TextView tvRecordTitle, @NonNull TMUIPingFangMediumTextView tvTime,
      @NonNull TMUIPingFangMediumTextView tvTimeTotal, @NonNull TextView tvUseableTicket) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.iv1 = iv1;
    this.llRecordTime = llRecordTime;
    this.llRecordTitle = llRecordTitle;
    this.rvRecord = rvRecord;
    this.tvDoExchange = tvDoExchange;
    this.tvEmpty = tvEmpty;
    this.tvProfitUnit = tvProfitUnit;
    this.tvRecordTitle = tvRecordTitle;
    this.tvTime = tvTime;
    this.tvTimeTotal = tvTimeTotal;
    this.tvUseableTicket = tvUseableTicket;
  }

  /**
   * Returns the same object as getRoot, but typed as LinearLayout so callers need no cast.
   */
  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false), so the root is created detached; the caller must add
   * getRoot to a hierarchy itself.
   */
  @NonNull
  public static LiveUserProfitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveUserProfitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are generated for it. attachToRoot
    // is always false here, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.act_live_user_profit, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveUserProfitBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported if that view is missing.
    String missingId;
    // The labelled block lets any failed lookup jump straight to the throw below; reaching the
    // return means all twelve views were found.
    missingId: {
      missingId = "actionBar";
      // findViewById searches rootView and its descendants and returns null when the id is absent,
      // which breaks out with missingId naming this view.
      TBaseActionBar actionBar = rootView.findViewById(R.id.action_bar);
      if (actionBar == null) {
        break missingId;
      }

      missingId = "iv1";
      ImageView iv1 = rootView.findViewById(R.id.iv_1);
      if (iv1 == null) {
        break missingId;
      }

      missingId = "llRecordTime";
      RelativeLayout llRecordTime = rootView.findViewById(R.id.ll_record_time);
      if (llRecordTime == null) {
        break missingId;
      }

      missingId = "llRecordTitle";
      LinearLayout llRecordTitle = rootView.findViewById(R.id.ll_record_title);
      if (llRecordTitle == null) {
        break missingId;
      }

      missingId = "rvRecord";
      FRecyclerView rvRecord = rootView.findViewById(R.id.rv_record);
      if (rvRecord == null) {
        break missingId;
      }

      missingId = "tvDoExchange";
      TMUIRoundButton tvDoExchange = rootView.findViewById(R.id.tv_do_exchange);
      if (tvDoExchange == null) {
        break missingId;
      }

      missingId = "tvEmpty";
      TextView tvEmpty = rootView.findViewById(R.id.tv_empty);
      if (tvEmpty == null) {
        break missingId;
      }

      missingId = "tvProfitUnit";
      TextView tvProfitUnit = rootView.findViewById(R.id.tv_profit_unit);
      if (tvProfitUnit == null) {
        break missingId;
      }

      missingId = "tvRecordTitle";
      TextView tvRecordTitle = rootView.findViewById(R.id.tv_record_title);
      if (tvRecordTitle == null) {
        break missingId;
      }

      missingId = "tvTime";
      TMUIPingFangMediumTextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      missingId = "tvTimeTotal";
      TMUIPingFangMediumTextView tvTimeTotal = rootView.findViewById(R.id.tv_time_total);
      if (tvTimeTotal == null) {
        break missingId;
      }

      missingId = "tvUseableTicket";
      TextView tvUseableTicket = rootView.findViewById(R.id.tv_useable_ticket);
      if (tvUseableTicket == null) {
        break missingId;
      }

      // Even after every lookup succeeds, this cast throws ClassCastException if rootView is not a
      // LinearLayout.
      return new LiveUserProfitBinding((LinearLayout) rootView, actionBar, iv1, llRecordTime,
          llRecordTitle, rvRecord, tvDoExchange, tvEmpty, tvProfitUnit, tvRecordTitle, tvTime,
          tvTimeTotal, tvUseableTicket);
    }
    // Reached only by a break, so missingId holds the field name of the first absent view. For
    // example, a layout lacking tv_empty yields a message ending in tvEmpty, and the four views
    // after it are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
