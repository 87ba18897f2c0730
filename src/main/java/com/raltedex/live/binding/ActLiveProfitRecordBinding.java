/*
 * Gives typed access to the views of the act_live_profit_record layout: inflate builds the view
 * tree, optionally adds it to a parent, and passes the root to bind, which looks up six required
 * children by ID. bind either returns a binding whose public fields all point at found views or
 * throws on the first absent one.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.obtenor.tmui.common.actionbar.TBaseActionBar;
import com.mirovo.tmui.widget.round.TMUIRoundButton;
import com.mirovo.tmui.widget.textview.TMUIPingFangMediumTextView;

public final class ActLiveProfitRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TBaseActionBar actionBar;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TMUIPingFangMediumTextView recordTitleText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TMUIRoundButton walletButton;

  private ActLiveProfitRecordBinding(@NonNull LinearLayout rootView, @NonNull TBaseActionBar actionBar,
      @NonNull RecyclerView recordList, @NonNull TextView emptyText,
      @NonNull TMUIPingFangMediumTextView recordTitleText, @NonNull TextView summaryText,
      @NonNull TMUIRoundButton walletButton) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.recordList = recordList;
    this.emptyText = emptyText;
    this.recordTitleText = recordTitleText;
    this.summaryText = summaryText;
    this.walletButton = walletButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLiveProfitRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching, so the root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLiveProfitRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent, and the parent
    // only supplies layout params. The parent must be non-null when attachToParent is true,
    // because it is then used directly.
    View root = inflater.inflate(R.layout.act_live_profit_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLiveProfitRecordBinding bind(@NonNull View rootView) {
    String missingId;
    // The first lookup that returns null records its name and breaks out, so later views are not
    // searched and the message names only that view. If both the list and the title were absent,
    // the message would end in lvRecord.
    missingView: {
      TBaseActionBar actionBar = rootView.findViewById(R.id.action_bar);
      if (actionBar == null) {
        missingId = "actionBar";
        break missingView;
      }

      RecyclerView recordList = rootView.findViewById(R.id.lv_record);
      if (recordList == null) {
        missingId = "lvRecord";
        break missingView;
      }

      TextView emptyText = rootView.findViewById(R.id.tv_empty);
      if (emptyText == null) {
        missingId = "tvEmpty";
        break missingView;
      }

      TMUIPingFangMediumTextView recordTitleText = rootView.findViewById(R.id.tv_record_title);
      if (recordTitleText == null) {
        missingId = "tvRecordTitle";
        break missingView;
      }

      TextView summaryText = rootView.findViewById(R.id.tv_summary);
      if (summaryText == null) {
        missingId = "tvSummary";
        break missingView;
      }

      TMUIRoundButton walletButton = rootView.findViewById(R.id.tv_to_wallet);
      if (walletButton == null) {
        missingId = "tvToWallet";
        break missingView;
      }

      // The cast requires the root itself to be a LinearLayout; any other root type fails here
      // with a ClassCastException even if every child was found.
      return new ActLiveProfitRecordBinding((LinearLayout) rootView, actionBar, recordList,
          emptyText, recordTitleText, summaryText, walletButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
