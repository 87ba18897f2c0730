/*
 * Binds one exchange rule item whose root is a RelativeLayout holding a check ImageView, an inner
 * LinearLayout and three TextViews. The three-argument inflate builds the row, attaches it to the
 * parent only when asked, and calls bind. bind resolves the five children by ID in declaration
 * order and constructs the binding only after all are found. Code that reads the fields can
 * therefore rely on them being non-null.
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

public final class ItemLiveExchangeRuleNewBinding
    implements ViewBinding {
  /**
   * This root is a RelativeLayout rather than a LinearLayout, and both the constructor and
   * getRootView keep that concrete type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llItemLayout;

  @NonNull
  public final TextView tvDiamonds;

  @NonNull
  public final TextView tvGiftDescribe;

  @NonNull
  public final TextView tvTicket;

  @NonNull
  @Override
  public View getRoot() {
    return getRootView();
  }

  private ItemLiveExchangeRuleNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull LinearLayout llItemLayout, @NonNull TextView tvDiamonds, @NonNull TextView tvGiftDescribe,
      @NonNull TextView tvTicket) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.llItemLayout = llItemLayout;
    this.tvDiamonds = tvDiamonds;
    this.tvGiftDescribe = tvGiftDescribe;
    this.tvTicket = tvTicket;
  }

  /**
   * Returns the same object as getRoot but typed as RelativeLayout, so callers can use its layout
   * methods without casting.
   */
  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ItemLiveExchangeRuleNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveExchangeRuleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the row. With true the parent would be
    // returned, and bind would then search the parent and cast it.
    View root = inflater.inflate(R.layout.item_live_exchange_rule_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveExchangeRuleNewBinding bind(@NonNull View rootView) {
    ImageView ivCheck = rootView.findViewById(R.id.iv_check);
    if (ivCheck == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ivCheck"));
    }
    LinearLayout llItemLayout = rootView.findViewById(R.id.ll_item_layout);
    if (llItemLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("llItemLayout"));
    }
    TextView tvDiamonds = rootView.findViewById(R.id.tv_diamonds);
    if (tvDiamonds == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvDiamonds"));
    }
    TextView tvGiftDescribe = rootView.findViewById(R.id.tv_gift_describe);
    if (tvGiftDescribe == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvGiftDescribe"));
    }
    TextView tvTicket = rootView.findViewById(R.id.tv_ticket);
    if (tvTicket == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvTicket"));
    }
    // The cast fails if bind is handed a view that is not a RelativeLayout.
    return new ItemLiveExchangeRuleNewBinding((RelativeLayout) rootView, ivCheck, llItemLayout,
        tvDiamonds, tvGiftDescribe, tvTicket);
  }
}
