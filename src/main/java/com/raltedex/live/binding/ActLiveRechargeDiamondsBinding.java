/*
 * Gives typed access to the ten views of the act_live_recharge_diamonds layout. Among them are a
 * money input, payment and payment-rule layouts with their grids, text views for exchange,
 * conversion and the user's balance, and a pull-to-refresh view. inflate creates the tree and
 * passes its root to bind, which searches the children in the listed order. bind either returns a
 * binding with every field set or throws, naming the first absent view.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.lib.gridlayout.FGridLayout;
import com.sd.lib.pulltorefresh.FPullToRefreshView;

public final class ActLiveRechargeDiamondsBinding implements ViewBinding {
  /**
   * Private, and returned only through getRoot, which narrows the ViewBinding root type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText moneyInput;

  @NonNull
  public final LinearLayout otherTicketExchangeLayout;

  @NonNull
  public final LinearLayout paymentLayout;

  @NonNull
  public final LinearLayout paymentRuleLayout;

  @NonNull
  public final FGridLayout paymentGrid;

  @NonNull
  public final FGridLayout paymentRuleGrid;

  @NonNull
  public final TextView exchangeText;

  @NonNull
  public final TextView moneyToDiamondsText;

  @NonNull
  public final TextView userMoneyText;

  @NonNull
  public final FPullToRefreshView pullToRefreshView;

  private ActLiveRechargeDiamondsBinding(@NonNull LinearLayout rootView, @NonNull EditText moneyInput,
      @NonNull LinearLayout otherTicketExchangeLayout, @NonNull LinearLayout paymentLayout,
      @NonNull LinearLayout paymentRuleLayout, @NonNull FGridLayout paymentGrid,
      @NonNull FGridLayout paymentRuleGrid, @NonNull TextView exchangeText,
      @NonNull TextView moneyToDiamondsText, @NonNull TextView userMoneyText,
      @NonNull FPullToRefreshView pullToRefreshView) {
    this.rootView = rootView;
    this.moneyInput = moneyInput;
    this.otherTicketExchangeLayout = otherTicketExchangeLayout;
    this.paymentLayout = paymentLayout;
    this.paymentRuleLayout = paymentRuleLayout;
    this.paymentGrid = paymentGrid;
    this.paymentRuleGrid = paymentRuleGrid;
    this.exchangeText = exchangeText;
    this.moneyToDiamondsText = moneyToDiamondsText;
    this.userMoneyText = userMoneyText;
    this.pullToRefreshView = pullToRefreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLiveRechargeDiamondsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLiveRechargeDiamondsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not the parent, and adding
    // it by hand keeps bind working on that root in both cases. A null parent with attachToParent
    // true is not supported, since addView is then called on it.
    View root = inflater.inflate(R.layout.act_live_recharge_diamonds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLiveRechargeDiamondsBinding bind(@NonNull View rootView) {
    String missingId;
    // A labelled block gives a single exit for every missing view: the first null lookup stores
    // its name and breaks out to the throw, and later lookups never run.
    missingView: {
      EditText moneyInput = rootView.findViewById(R.id.et_money);
      if (moneyInput == null) {
        missingId = "etMoney";
        break missingView;
      }

      LinearLayout otherTicketExchangeLayout = rootView.findViewById(R.id.ll_other_ticket_exchange);
      if (otherTicketExchangeLayout == null) {
        missingId = "llOtherTicketExchange";
        break missingView;
      }

      LinearLayout paymentLayout = rootView.findViewById(R.id.ll_payment);
      if (paymentLayout == null) {
        missingId = "llPayment";
        break missingView;
      }

      LinearLayout paymentRuleLayout = rootView.findViewById(R.id.ll_payment_rule);
      if (paymentRuleLayout == null) {
        missingId = "llPaymentRule";
        break missingView;
      }

      // The names in the message follow the IDs, not the field names, so a missing payment grid is
      // reported as lvPayment rather than paymentGrid.
      FGridLayout paymentGrid = rootView.findViewById(R.id.lv_payment);
      if (paymentGrid == null) {
        missingId = "lvPayment";
        break missingView;
      }

      FGridLayout paymentRuleGrid = rootView.findViewById(R.id.lv_payment_rule);
      if (paymentRuleGrid == null) {
        missingId = "lvPaymentRule";
        break missingView;
      }

      TextView exchangeText = rootView.findViewById(R.id.tv_exchange);
      if (exchangeText == null) {
        missingId = "tvExchange";
        break missingView;
      }

      TextView moneyToDiamondsText = rootView.findViewById(R.id.tv_money_to_diamonds);
      if (moneyToDiamondsText == null) {
        missingId = "tvMoneyToDiamonds";
        break missingView;
      }

      TextView userMoneyText = rootView.findViewById(R.id.tv_user_money);
      if (userMoneyText == null) {
        missingId = "tvUserMoney";
        break missingView;
      }

      FPullToRefreshView pullToRefreshView = rootView.findViewById(R.id.view_pull_to_refresh);
      if (pullToRefreshView == null) {
        missingId = "viewPullToRefresh";
        break missingView;
      }

      // The root is cast to LinearLayout, so binding a tree whose root is another type throws
      // ClassCastException, even after all ten lookups have succeeded.
      return new ActLiveRechargeDiamondsBinding((LinearLayout) rootView, moneyInput,
          otherTicketExchangeLayout, paymentLayout, paymentRuleLayout, paymentGrid,
          paymentRuleGrid, exchangeText, moneyToDiamondsText, userMoneyText, pullToRefreshView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
