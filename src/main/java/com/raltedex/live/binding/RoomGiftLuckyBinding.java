/*
 * Binds view_room_gift_lucky, a FrameLayout root holding four ImageViews: three found by
 * iv_gift_lucky_1 to iv_gift_lucky_3 and one by iv_gift_winning_bg. The inflate overloads create
 * the tree and call bind, which resolves the images in that order. bind throws a
 * NullPointerException naming the first absent image, so a built binding always has all four.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

@SuppressWarnings("all")
public final class RoomGiftLuckyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * The luckyImage fields are numbered from 1 to match the iv_gift_lucky_1 to iv_gift_lucky_3 ids.
   */
  @NonNull
  public final ImageView luckyImage1;

  @NonNull
  public final ImageView luckyImage2;

  @NonNull
  public final ImageView luckyImage3;

  /**
   * Field name and id differ: winningBgImage comes from iv_gift_winning_bg, and a missing-view
   * message reports it as ivGiftWinningBg.
   */
  @NonNull
  public final ImageView winningBgImage;

  @Override
  @NonNull
  public View getRoot()  {
    return getRootLayout();
  }

  private RoomGiftLuckyBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView luckyImage1,
      @NonNull ImageView luckyImage2, @NonNull ImageView luckyImage3, @NonNull ImageView winningBgImage){
    this.rootLayout = rootLayout;

    this.luckyImage1 = luckyImage1;
    this.luckyImage2 = luckyImage2;
    this.luckyImage3 = luckyImage3;
    this.winningBgImage = winningBgImage;
  }

  @NonNull
  public FrameLayout getRootLayout(){
    return rootLayout;
  }

  @NonNull
  public static RoomGiftLuckyBinding inflate(@NonNull LayoutInflater inflater)  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomGiftLuckyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent)  {
    // Inflating against parent without attaching lets the root's layout_ attributes become
    // LayoutParams. The root is added only when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_room_gift_lucky, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomGiftLuckyBinding bind(@NonNull View rootView)  {
    int id;

    id = R.id.iv_gift_lucky_1;
    ImageView luckyImage1 = rootView.findViewById(id);
    if (luckyImage1 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ivGiftLucky1"));
    }

    id = R.id.iv_gift_lucky_2;
    ImageView luckyImage2 = rootView.findViewById(id);
    if (luckyImage2 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ivGiftLucky2"));
    }

    id = R.id.iv_gift_lucky_3;
    ImageView luckyImage3 = rootView.findViewById(id);
    if (luckyImage3 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ivGiftLucky3"));
    }

    id = R.id.iv_gift_winning_bg;
    ImageView winningBgImage = rootView.findViewById(id);
    if (winningBgImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ivGiftWinningBg"));
    }

    // The cast assumes the layout root is a FrameLayout; any other root throws ClassCastException
    // after the image lookups have succeeded.
    return new RoomGiftLuckyBinding((FrameLayout) rootView, luckyImage1, luckyImage2, luckyImage3,
        winningBgImage);
  }
}
