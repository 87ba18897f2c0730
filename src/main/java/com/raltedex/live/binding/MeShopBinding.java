/*
 * Exposes four LinearLayout entries of the act_me_shop layout as final fields; the layout's root
 * is a NestedScrollView. The two inflate overloads build the tree and defer to bind. bind fetches
 * the four views in order and throws on the first one absent, naming it, so no partly filled
 * instance is ever created.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class MeShopBinding implements ViewBinding {

  /**
   * Typed as NestedScrollView; getRoot returns the same object widened to View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llMountsShop;

  @NonNull
  public final LinearLayout llMyMounts;

  @NonNull
  public final LinearLayout llShopMyOrder;

  @NonNull
  public final LinearLayout llShopMyShop;

  private MeShopBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout llMountsShop,
      @NonNull LinearLayout llMyMounts, @NonNull LinearLayout llShopMyOrder,
      @NonNull LinearLayout llShopMyShop) {
    this.rootView = rootView;
    this.llMountsShop = llMountsShop;
    this.llMyMounts = llMyMounts;
    this.llShopMyOrder = llShopMyOrder;
    this.llShopMyShop = llShopMyShop;
  }

  @NonNull
  public NestedScrollView getRootView() {
    return rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached; the caller must place getRoot into a hierarchy itself.
   */
  @NonNull
  public static MeShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only informs the root's layout parameters; the addView call below does the
    // attaching, and parent must be non-null when it runs.
    View root = inflater.inflate(R.layout.act_me_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be this layout's NestedScrollView root, since it is cast to that type when
   * the result is built.
   */
  @NonNull
  public static MeShopBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported if that view is missing.
    String missingId;
    missingId: {
      missingId = "llMountsShop";
      LinearLayout llMountsShop = rootView.findViewById(R.id.ll_mounts_shop);
      if (llMountsShop == null) {
        break missingId;
      }

      missingId = "llMyMounts";
      LinearLayout llMyMounts = rootView.findViewById(R.id.ll_my_mounts);
      if (llMyMounts == null) {
        break missingId;
      }

      missingId = "llShopMyOrder";
      LinearLayout llShopMyOrder = rootView.findViewById(R.id.ll_shop_my_order);
      if (llShopMyOrder == null) {
        break missingId;
      }

      missingId = "llShopMyShop";
      LinearLayout llShopMyShop = rootView.findViewById(R.id.ll_shop_my_shop);
      if (llShopMyShop == null) {
        break missingId;
      }

      return new MeShopBinding((NestedScrollView) rootView, llMountsShop, llMyMounts, llShopMyOrder,
          llShopMyShop);
    }
    // Holds the field name, not the resource name: a missing ll_shop_my_order is reported as
    // llShopMyOrder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
