/*
 * Binds the shop bid push layout, a FrameLayout root holding one TMUIPingFangMediumTextView title,
 * to a typed field. Both inflate overloads end in bind.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.mirovo.tmui.widget.textview.TMUIPingFangMediumTextView;

public final class ViewShopBidPushBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TMUIPingFangMediumTextView tvBidTitle;

  private ViewShopBidPushBinding(@NonNull FrameLayout rootView,
      @NonNull TMUIPingFangMediumTextView tvBidTitle) {
    this.rootView = rootView;
    this.tvBidTitle = tvBidTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopBidPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopBidPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root; parent only provides
    // LayoutParams, and a true attachToParent needs it to be non-null.
    View root = inflater.inflate(R.layout.view_shop_bid_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopBidPushBinding bind(@NonNull View rootView) {
    // The lone lookup throws right away with the field name, because no other view needs to be
    // checked.
    TMUIPingFangMediumTextView tvBidTitle = rootView.findViewById(R.id.tv_bid_title);
    if (tvBidTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvBidTitle"));
    }

    // This root must be a FrameLayout, unlike the LinearLayout and ConstraintLayout roots the
    // other bindings cast to.
    return new ViewShopBidPushBinding((FrameLayout) rootView, tvBidTitle);
  }
}
