/*
 * Wraps one gift item whose root is a FrameLayout holding two ImageViews and three TextViews. Both
 * inflate overloads end in bind, which searches the root for each of the five IDs in field order.
 * bind stops with a NullPointerException naming the first missing view. Only after every lookup
 * succeeds is the private constructor called, so all public fields are set once and never null.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class ItemLiveGiftBinding
    implements ViewBinding {
  /**
   * Private; it is exposed through getRootView as FrameLayout and through getRoot as plain View,
   * and both return this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivIsAward;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvIsMuch;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  @Override
  public View getRoot() {
    return getRootView();
  }

  private ItemLiveGiftBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivGift,
      @NonNull ImageView ivIsAward, @NonNull TextView tvGiftName, @NonNull TextView tvIsMuch,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.ivIsAward = ivIsAward;
    this.tvGiftName = tvGiftName;
    this.tvIsMuch = tvIsMuch;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ItemLiveGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout params during inflation; attaching is done separately so
    // that the row, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_live_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveGiftBinding bind(@NonNull View rootView) {
    // For example, a layout lacking iv_is_award would pass the ivGift check and then throw with a
    // message naming ivIsAward, leaving tvGiftName and the later views unchecked.
    ImageView ivGift = rootView.findViewById(R.id.iv_gift);
    if (ivGift == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ivGift"));
    }
    ImageView ivIsAward = rootView.findViewById(R.id.iv_is_award);
    if (ivIsAward == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ivIsAward"));
    }
    TextView tvGiftName = rootView.findViewById(R.id.tv_gift_name);
    if (tvGiftName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvGiftName"));
    }
    TextView tvIsMuch = rootView.findViewById(R.id.tv_is_much);
    if (tvIsMuch == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvIsMuch"));
    }
    TextView tvPrice = rootView.findViewById(R.id.tv_price);
    if (tvPrice == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvPrice"));
    }
    // The cast requires the layout root to be a FrameLayout; any other root type throws
    // ClassCastException here.
    return new ItemLiveGiftBinding((FrameLayout) rootView, ivGift, ivIsAward, tvGiftName, tvIsMuch,
        tvPrice);
  }
}
