/*
 * Binds the view_live_gift_play layout, a FrameLayout root with eight children: an inner
 * FrameLayout, an ImageView, a CircleImageView, a LinearLayout, three TextViews and an
 * SDOutLineTextView. Either inflate overload builds the tree and hands it to bind, and bind can
 * also wrap a root inflated elsewhere. bind looks up all eight children by id in field order and
 * creates the binding only if none is missing; otherwise it throws with the first absent field's
 * name.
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
import com.raltedex.live.view.SDOutLineTextView;
import com.sd.libcore.view.CircleImageView;

public final class ViewLiveGiftPlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flGiftLargeLucky;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final CircleImageView ivHeadImage;

  @NonNull
  public final LinearLayout llGiftNumber;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed SDOutLineTextView rather than TextView, so a view of another type under the
   * tv_gift_number id makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final SDOutLineTextView tvGiftNumber;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRoomGiftSmallLucky;

  private ViewLiveGiftPlayBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flGiftLargeLucky, @NonNull ImageView ivGift,
      @NonNull CircleImageView ivHeadImage, @NonNull LinearLayout llGiftNumber,
      @NonNull TextView tvContent, @NonNull SDOutLineTextView tvGiftNumber,
      @NonNull TextView tvNickname, @NonNull TextView tvRoomGiftSmallLucky) {
    this.rootView = rootView;
    this.flGiftLargeLucky = flGiftLargeLucky;
    this.ivGift = ivGift;
    this.ivHeadImage = ivHeadImage;
    this.llGiftNumber = llGiftNumber;
    this.tvContent = tvContent;
    this.tvGiftNumber = tvGiftNumber;
    this.tvNickname = tvNickname;
    this.tvRoomGiftSmallLucky = tvRoomGiftSmallLucky;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveGiftPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveGiftPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching resolves the root's layout params from that
    // parent. addView then attaches only on request, so attachToParent true with a null parent
    // throws there.
    View root = inflater.inflate(R.layout.view_live_gift_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveGiftPlayBinding bind(@NonNull View rootView) {
    // Field name of the view being looked up, reported if it is missing.
    String missingId;
    // Eight lookups run in a fixed order, and the first null breaks out with missingId naming it.
    // For instance, if every view up to ll_gift_number exists but tv_content does not, the message
    // is "Missing required view with ID: tvContent" and the three later views are never searched.
    missingId: {
      missingId = "flGiftLargeLucky";
      FrameLayout flGiftLargeLucky = rootView.findViewById(R.id.fl_gift_large_lucky);
      if (flGiftLargeLucky == null) {
        break missingId;
      }

      missingId = "ivGift";
      ImageView ivGift = rootView.findViewById(R.id.iv_gift);
      if (ivGift == null) {
        break missingId;
      }

      missingId = "ivHeadImage";
      CircleImageView ivHeadImage = rootView.findViewById(R.id.iv_head_image);
      if (ivHeadImage == null) {
        break missingId;
      }

      missingId = "llGiftNumber";
      LinearLayout llGiftNumber = rootView.findViewById(R.id.ll_gift_number);
      if (llGiftNumber == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvGiftNumber";
      SDOutLineTextView tvGiftNumber = rootView.findViewById(R.id.tv_gift_number);
      if (tvGiftNumber == null) {
        break missingId;
      }

      missingId = "tvNickname";
      TextView tvNickname = rootView.findViewById(R.id.tv_nickname);
      if (tvNickname == null) {
        break missingId;
      }

      missingId = "tvRoomGiftSmallLucky";
      TextView tvRoomGiftSmallLucky = rootView.findViewById(R.id.tv_room_gift_small_lucky);
      if (tvRoomGiftSmallLucky == null) {
        break missingId;
      }

      // Every argument passed its null check above, so all @NonNull fields hold; the root must be
      // a FrameLayout for this cast to succeed.
      return new ViewLiveGiftPlayBinding((FrameLayout) rootView, flGiftLargeLucky, ivGift,
          ivHeadImage, llGiftNumber, tvContent, tvGiftNumber, tvNickname, tvRoomGiftSmallLucky);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
