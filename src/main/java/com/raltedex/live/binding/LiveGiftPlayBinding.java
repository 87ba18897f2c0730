/*
 * Binds the view_live_gift_play layout and exposes eight child views, among them images, layouts
 * and text views, as final fields beside the FrameLayout root. inflate creates the tree,
 * optionally adds it to a parent, and then calls bind. bind fills every field by id and passes
 * them to the private constructor in parameter order. The fields are never reassigned, so a
 * binding always refers to the views found when bind ran.
 */
package com.raltedex.live.binding;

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

public final class LiveGiftPlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout largeLuckyLayout;

  @NonNull
  public final ImageView giftImage;

  /**
   * headImage is typed to the library CircleImageView, so the view at R.id.iv_head_image must be
   * that class or a subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final LinearLayout giftNumberLayout;

  @NonNull
  public final TextView contentText;

  /**
   * giftNumberText uses the app's SDOutLineTextView type. A view of another class at
   * R.id.tv_gift_number makes bind fail with ClassCastException instead of the missing-view
   * message.
   */
  @NonNull
  public final SDOutLineTextView giftNumberText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView roomGiftSmallLuckyText;

  /**
   * Parameters come in the same order bind passes its locals. nicknameText and
   * roomGiftSmallLuckyText are adjacent TextViews, so swapping them at the call site would still
   * compile and cross-wire the two fields.
   */
  private LiveGiftPlayBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout largeLuckyLayout,
      @NonNull ImageView giftImage, @NonNull CircleImageView headImage,
      @NonNull LinearLayout giftNumberLayout, @NonNull TextView contentText,
      @NonNull SDOutLineTextView giftNumberText, @NonNull TextView nicknameText,
      @NonNull TextView roomGiftSmallLuckyText) {
    this.rootView = rootView;
    this.largeLuckyLayout = largeLuckyLayout;
    this.giftImage = giftImage;
    this.headImage = headImage;
    this.giftNumberLayout = giftNumberLayout;
    this.contentText = contentText;
    this.giftNumberText = giftNumberText;
    this.nicknameText = nicknameText;
    this.roomGiftSmallLuckyText = roomGiftSmallLuckyText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveGiftPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. Because addView is called separately, the
   * returned binding always wraps the inflated root, not the parent.
   */
  @NonNull
  public static LiveGiftPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_live_gift_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The eight lookups run in this fixed order and end at the first miss. For example, if
   * tv_content is absent, the four views before it resolve, the exception reads "Missing required
   * view with ID: tvContent", and the last three ids are never looked up.
   */
  @NonNull
  public static LiveGiftPlayBinding bind(@NonNull View rootView) {
    // Each lookup first notes the name of its view, so a missing view can be reported by it.
    String missingId;
    missingId: {
      missingId = "flGiftLargeLucky";
      FrameLayout largeLuckyLayout = rootView.findViewById(R.id.fl_gift_large_lucky);
      if (largeLuckyLayout == null) {
        break missingId;
      }

      missingId = "ivGift";
      ImageView giftImage = rootView.findViewById(R.id.iv_gift);
      if (giftImage == null) {
        break missingId;
      }

      missingId = "ivHeadImage";
      CircleImageView headImage = rootView.findViewById(R.id.iv_head_image);
      if (headImage == null) {
        break missingId;
      }

      missingId = "llGiftNumber";
      LinearLayout giftNumberLayout = rootView.findViewById(R.id.ll_gift_number);
      if (giftNumberLayout == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView contentText = rootView.findViewById(R.id.tv_content);
      if (contentText == null) {
        break missingId;
      }

      missingId = "tvGiftNumber";
      SDOutLineTextView giftNumberText = rootView.findViewById(R.id.tv_gift_number);
      if (giftNumberText == null) {
        break missingId;
      }

      missingId = "tvNickname";
      TextView nicknameText = rootView.findViewById(R.id.tv_nickname);
      if (nicknameText == null) {
        break missingId;
      }

      missingId = "tvRoomGiftSmallLucky";
      TextView roomGiftSmallLuckyText = rootView.findViewById(R.id.tv_room_gift_small_lucky);
      if (roomGiftSmallLuckyText == null) {
        break missingId;
      }

      return new LiveGiftPlayBinding((FrameLayout) rootView, largeLuckyLayout, giftImage,
          headImage, giftNumberLayout, contentText, giftNumberText, nicknameText,
          roomGiftSmallLuckyText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
