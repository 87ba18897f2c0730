/*
 * Wraps the inflated view_shop_good_push layout so callers can reach its image, three linear
 * layouts and two text views through typed fields instead of repeated lookups. Both inflate
 * overloads end in bind. bind looks up every child once, in a fixed order, and either builds the
 * holder or throws, naming the first one that is absent. The holder keeps only references to views
 * in the inflated tree and owns no other state.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class ViewShopGoodPushBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llGoods;

  @NonNull
  public final LinearLayout llPushTop;

  @NonNull
  public final TextView tvDec;

  @NonNull
  public final TextView tvGoodsName;

  /**
   * Private, so bind is the only way to construct an instance, and bind has already checked every
   * argument for null.
   */
  private ViewShopGoodPushBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivGood,
      @NonNull LinearLayout llClose, @NonNull LinearLayout llGoods,
      @NonNull LinearLayout llPushTop, @NonNull TextView tvDec, @NonNull TextView tvGoodsName) {
    this.rootView = rootView;
    this.ivGood = ivGood;
    this.llClose = llClose;
    this.llGoods = llGoods;
    this.llPushTop = llPushTop;
    this.tvDec = tvDec;
    this.tvGoodsName = tvGoodsName;
  }

  /**
   * Narrows the View return type declared by ViewBinding to FrameLayout, the type that bind casts
   * the root to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopGoodPushBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout parameters from, so the
    // root gets none from its XML until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopGoodPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand matters: with attachToRoot true, LayoutInflater
    // returns the parent rather than the layout root, and bind would then search and cast the
    // wrong view. The parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.view_shop_good_push, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopGoodPushBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set just before each lookup, so a break leaves it naming the view that was
    // absent; for example, if ll_goods is missing, the two views already found are discarded and
    // the message ends in "llGoods".
    missingId: {
      missingId = "ivGood";
      ImageView ivGood = (ImageView) rootView.findViewById(R.id.iv_good);
      if (ivGood == null) {
        break missingId;
      }

      missingId = "llClose";
      LinearLayout llClose = (LinearLayout) rootView.findViewById(R.id.ll_close);
      if (llClose == null) {
        break missingId;
      }

      missingId = "llGoods";
      LinearLayout llGoods = (LinearLayout) rootView.findViewById(R.id.ll_goods);
      if (llGoods == null) {
        break missingId;
      }

      missingId = "llPushTop";
      LinearLayout llPushTop = (LinearLayout) rootView.findViewById(R.id.ll_push_top);
      if (llPushTop == null) {
        break missingId;
      }

      missingId = "tvDec";
      TextView tvDec = (TextView) rootView.findViewById(R.id.tv_dec);
      if (tvDec == null) {
        break missingId;
      }

      missingId = "tvGoodsName";
      TextView tvGoodsName = (TextView) rootView.findViewById(R.id.tv_goods_name);
      if (tvGoodsName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a FrameLayout, and
      // each child cast likewise fails if its id belongs to a view of another type.
      return new ViewShopGoodPushBinding((FrameLayout) rootView, ivGood, llClose, llGoods,
          llPushTop, tvDec, tvGoodsName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
