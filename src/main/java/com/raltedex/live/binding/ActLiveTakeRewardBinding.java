/*
 * Gives typed access to the act_live_take_reward layout: a ClearEditText for the reward number, a
 * submit text, and money, total-available and usable-ticket texts. inflate creates the tree and
 * bind looks up these five views in order. bind returns a binding only when all five are present
 * and otherwise throws for the first one missing.
 */
package com.raltedex.live.binding;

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
  /**
   * Private, handed out through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText rewardNumInput;

  @NonNull
  public final TextView doSubmitText;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView totalAvailableText;

  @NonNull
  public final TextView useableTicketText;

  private ActLiveTakeRewardBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText rewardNumInput, @NonNull TextView doSubmitText,
      @NonNull TextView moneyText, @NonNull TextView totalAvailableText,
      @NonNull TextView useableTicketText) {
    this.rootView = rootView;
    this.rewardNumInput = rewardNumInput;
    this.doSubmitText = doSubmitText;
    this.moneyText = moneyText;
    this.totalAvailableText = totalAvailableText;
    this.useableTicketText = useableTicketText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLiveTakeRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLiveTakeRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view the layout root. The root is added to parent afterwards
    // only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_live_take_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLiveTakeRewardBinding bind(@NonNull View rootView) {
    String missingId;
    // The first null lookup stores its name and breaks to the throw below, and later views are not
    // searched, so each call reports at most one missing ID.
    missingView: {
      ClearEditText rewardNumInput = rootView.findViewById(R.id.et_reward_num);
      if (rewardNumInput == null) {
        missingId = "etRewardNum";
        break missingView;
      }

      TextView doSubmitText = rootView.findViewById(R.id.tv_do_submit);
      if (doSubmitText == null) {
        missingId = "tvDoSubmit";
        break missingView;
      }

      TextView moneyText = rootView.findViewById(R.id.tv_money);
      if (moneyText == null) {
        missingId = "tvMoney";
        break missingView;
      }

      TextView totalAvailableText = rootView.findViewById(R.id.tv_total_available);
      if (totalAvailableText == null) {
        missingId = "tvTotalAvailable";
        break missingView;
      }

      TextView useableTicketText = rootView.findViewById(R.id.tv_useable_ticket);
      if (useableTicketText == null) {
        missingId = "tvUseableTicket";
        break missingView;
      }

      // Throws ClassCastException here if the root is not a LinearLayout, even with all five
      // children found.
      return new ActLiveTakeRewardBinding((LinearLayout) rootView, rewardNumInput, doSubmitText,
          moneyText, totalAvailableText, useableTicketText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
