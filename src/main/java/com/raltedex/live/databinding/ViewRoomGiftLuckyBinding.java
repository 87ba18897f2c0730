/*
 * Binds the view_room_gift_lucky layout: a FrameLayout root with three numbered ImageViews and a
 * background ImageView. The inflate overloads build the view tree and pass it to bind. bind finds
 * the four images by id in a fixed order, setting missingId before each lookup. It builds the
 * binding only when all four exist and otherwise throws, naming the first absent image.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class ViewRoomGiftLuckyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivGiftLucky1;

  @NonNull
  public final ImageView ivGiftLucky2;

  @NonNull
  public final ImageView ivGiftLucky3;

  @NonNull
  public final ImageView ivGiftWinningBg;

  private ViewRoomGiftLuckyBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivGiftLucky1, @NonNull ImageView ivGiftLucky2,
      @NonNull ImageView ivGiftLucky3, @NonNull ImageView ivGiftWinningBg) {
    this.rootView = rootView;
    this.ivGiftLucky1 = ivGiftLucky1;
    this.ivGiftLucky2 = ivGiftLucky2;
    this.ivGiftLucky3 = ivGiftLucky3;
    this.ivGiftWinningBg = ivGiftWinningBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomGiftLuckyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomGiftLuckyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // attaching it. The addView call below attaches it, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.view_room_gift_lucky, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomGiftLuckyBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Every failed lookup breaks out of this labeled block to the throw after it. Success returns
    // from inside the block, so the throw cannot run once all four images are found.
    missingId: {
      missingId = "ivGiftLucky1";
      // Example: if iv_gift_lucky_2 is absent, ivGiftLucky1 is found and missingId becomes
      // ivGiftLucky2. The break then skips the last two lookups, and the error names ivGiftLucky2.
      ImageView ivGiftLucky1 = rootView.findViewById(R.id.iv_gift_lucky_1);
      if (ivGiftLucky1 == null) {
        break missingId;
      }

      missingId = "ivGiftLucky2";
      ImageView ivGiftLucky2 = rootView.findViewById(R.id.iv_gift_lucky_2);
      if (ivGiftLucky2 == null) {
        break missingId;
      }

      missingId = "ivGiftLucky3";
      ImageView ivGiftLucky3 = rootView.findViewById(R.id.iv_gift_lucky_3);
      if (ivGiftLucky3 == null) {
        break missingId;
      }

      missingId = "ivGiftWinningBg";
      ImageView ivGiftWinningBg = rootView.findViewById(R.id.iv_gift_winning_bg);
      if (ivGiftWinningBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView itself is a FrameLayout.
      return new ViewRoomGiftLuckyBinding((FrameLayout) rootView, ivGiftLucky1, ivGiftLucky2,
          ivGiftLucky3, ivGiftWinningBg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
