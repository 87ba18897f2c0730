/*
 * Binds the item_live_tab_category_single layout, whose root is a PercentFrameLayout, to its room
 * image and city text. The inflate overloads build the tree and pass it to bind. Bind resolves
 * both children by ID, checking the image before the text, and throws NullPointerException naming
 * the first one missing.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.zhy.android.percent.support.PercentFrameLayout;

/**
 * <p>View Binding对象，对应布局文件 item_live_tab_category_single </p>
 */
public final class ItemLiveTabCategorySingleBinding implements ViewBinding {
  /**
   * Exposed through getRootLayout with its concrete type and through getRoot as a plain View; both
   * return the same object.
   */
  @NonNull
  private final PercentFrameLayout rootLayout;

  @NonNull
  public final ImageView ivRoomImage;

  @NonNull
  public final TextView tvCity;

  private ItemLiveTabCategorySingleBinding(@NonNull PercentFrameLayout rootLayout,
      @NonNull ImageView ivRoomImage, @NonNull TextView tvCity) {
    this.rootLayout = rootLayout;
    this.ivRoomImage = ivRoomImage;
    this.tvCity = tvCity;
  }

  @NonNull
  public PercentFrameLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  @Override
  public View getRoot() {
    return getRootLayout();
  }

  /**
   * 通过layoutinflater填充生成该对象
   */
  @NonNull
  public static ItemLiveTabCategorySingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 通过layoutinflater填充生成该对象
   */
  @NonNull
  public static ItemLiveTabCategorySingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes layout params during inflation. Attaching happens once, via
    // addView, and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_live_tab_category_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 通过根View绑定生成该对象
   */
  @NonNull
  public static ItemLiveTabCategorySingleBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by name.
    String missingId;
    // When both views are absent, only ivRoomImage is reported, because the first break skips the
    // tvCity lookup.
    missing:
    {
      ImageView ivRoomImage = rootView.findViewById(R.id.iv_room_image);
      if (ivRoomImage == null) {
        missingId = "ivRoomImage";
        break missing;
      }

      TextView tvCity = rootView.findViewById(R.id.tv_city);
      if (tvCity == null) {
        missingId = "tvCity";
        break missing;
      }

      // Fails with ClassCastException if rootView is not a PercentFrameLayout.
      return new ItemLiveTabCategorySingleBinding((PercentFrameLayout) rootView, ivRoomImage,
          tvCity);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
