/*
 * Exposes the views of the act_live_take_reward layout: a ClearEditText, four TextViews and the
 * LinearLayout root. Either inflate overload inflates the layout and delegates to bind, and bind
 * may also be called on a root inflated elsewhere. bind resolves the five children one after
 * another, and only a complete set reaches the private constructor, so callers never see a partly
 * filled binding.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.libcore.customview.ClearEditText;

public final class ActLiveTakeRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etRewardNum;

  @NonNull
  public final TextView tvDoSubmit;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTotalAvailable;

  @NonNull
  public final TextView tvUseableTicket;

  private ActLiveTakeRewardBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etRewardNum, @NonNull TextView tvDoSubmit, @NonNull TextView tvMoney,
      @NonNull TextView tvTotalAvailable, @NonNull TextView tvUseableTicket) {
    this.rootView = rootView;
    this.etRewardNum = etRewardNum;
    this.tvDoSubmit = tvDoSubmit;
    this.tvMoney = tvMoney;
    this.tvTotalAvailable = tvTotalAvailable;
    this.tvUseableTicket = tvUseableTicket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLiveTakeRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLiveTakeRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the view is attached below only on request, and
    // a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.act_live_take_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLiveTakeRewardBinding bind(@NonNull View rootView) {
    // The exception names the first required view that could not be found.
    String missingId;
    // Each step records the field name before its lookup, so at any break missingId names exactly
    // the view that returned null; with et_reward_num and tv_do_submit present but tv_money
    // absent, the exception reads "Missing required view with ID: tvMoney".
    missing: {
      missingId = "etRewardNum";
      // The cast requires the view under et_reward_num to be a ClearEditText or subclass; a view
      // of another class throws ClassCastException instead of the missing-view message.
      ClearEditText etRewardNum = (ClearEditText) rootView.findViewById(R.id.et_reward_num);
      if (etRewardNum == null) {
        break missing;
      }

      missingId = "tvDoSubmit";
      TextView tvDoSubmit = (TextView) rootView.findViewById(R.id.tv_do_submit);
      if (tvDoSubmit == null) {
        break missing;
      }

      missingId = "tvMoney";
      TextView tvMoney = (TextView) rootView.findViewById(R.id.tv_money);
      if (tvMoney == null) {
        break missing;
      }

      missingId = "tvTotalAvailable";
      TextView tvTotalAvailable = (TextView) rootView.findViewById(R.id.tv_total_available);
      if (tvTotalAvailable == null) {
        break missing;
      }

      missingId = "tvUseableTicket";
      TextView tvUseableTicket = (TextView) rootView.findViewById(R.id.tv_useable_ticket);
      if (tvUseableTicket == null) {
        break missing;
      }

      // Arguments follow the constructor's parameter order; since four of them are TextViews,
      // swapping two here would still compile but point the fields at the wrong views.
      return new ActLiveTakeRewardBinding((LinearLayout) rootView, etRewardNum, tvDoSubmit, tvMoney,
          tvTotalAvailable, tvUseableTicket);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
