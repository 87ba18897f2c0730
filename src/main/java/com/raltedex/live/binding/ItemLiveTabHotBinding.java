/*
 * Binds the item_live_tab_hot layout, a LinearLayout root with ten required children: two
 * CircleImageViews, one ImageView and seven TextViews. The inflate overloads inflate the layout
 * and pass its root to bind. Bind looks each child up by resource ID in a fixed order and builds
 * the holder only when all ten are present. Every field is final and set once by the private
 * constructor, so a holder never points into a different tree.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.libcore.view.CircleImageView;

/**
 * <p>View Binding对象，对应布局文件 item_live_tab_hot </p>
 */
public final class ItemLiveTabHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * ivHead and ivHeadSmall share the CircleImageView type but come from separate IDs, iv_head and
   * iv_head_small.
   */
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final CircleImageView ivHeadSmall;

  @NonNull
  public final ImageView ivRoomImage;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvGameState;

  @NonNull
  public final TextView tvLiveFee;

  @NonNull
  public final TextView tvLiveState;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvWatchNumber;

  /**
   * Argument order matches the field order and the lookup order in bind. Swapping two TextView
   * arguments would still compile but bind the wrong views.
   */
  private ItemLiveTabHotBinding(@NonNull LinearLayout rootLayout, @NonNull CircleImageView ivHead,
      @NonNull CircleImageView ivHeadSmall, @NonNull ImageView ivRoomImage, @NonNull TextView tvCity,
      @NonNull TextView tvGameState, @NonNull TextView tvLiveFee, @NonNull TextView tvLiveState,
      @NonNull TextView tvNickname, @NonNull TextView tvTopic, @NonNull TextView tvWatchNumber) {
    this.rootLayout = rootLayout;
    this.ivHead = ivHead;
    this.ivHeadSmall = ivHeadSmall;
    this.ivRoomImage = ivRoomImage;
    this.tvCity = tvCity;
    this.tvGameState = tvGameState;
    this.tvLiveFee = tvLiveFee;
    this.tvLiveState = tvLiveState;
    this.tvNickname = tvNickname;
    this.tvTopic = tvTopic;
    this.tvWatchNumber = tvWatchNumber;
  }

  @NonNull
  public LinearLayout getRootLayout() {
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
  public static ItemLiveTabHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 通过layoutinflater填充生成该对象
   */
  @NonNull
  public static ItemLiveTabHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and then calling addView lets the root take the parent's layout params
    // while attaching stays under caller control. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_tab_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 通过根View绑定生成该对象
   */
  @NonNull
  public static ItemLiveTabHotBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by name.
    String missingId;
    // For example, if tv_live_fee were absent, ivHead through tvGameState would be found and
    // missingId would become tvLiveFee. tvLiveState onward would never be looked up.
    missing:
    {
      CircleImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        missingId = "ivHead";
        break missing;
      }

      CircleImageView ivHeadSmall = rootView.findViewById(R.id.iv_head_small);
      if (ivHeadSmall == null) {
        missingId = "ivHeadSmall";
        break missing;
      }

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

      TextView tvGameState = rootView.findViewById(R.id.tv_game_state);
      if (tvGameState == null) {
        missingId = "tvGameState";
        break missing;
      }

      TextView tvLiveFee = rootView.findViewById(R.id.tv_live_fee);
      if (tvLiveFee == null) {
        missingId = "tvLiveFee";
        break missing;
      }

      TextView tvLiveState = rootView.findViewById(R.id.tv_live_state);
      if (tvLiveState == null) {
        missingId = "tvLiveState";
        break missing;
      }

      TextView tvNickname = rootView.findViewById(R.id.tv_nickname);
      if (tvNickname == null) {
        missingId = "tvNickname";
        break missing;
      }

      TextView tvTopic = rootView.findViewById(R.id.tv_topic);
      if (tvTopic == null) {
        missingId = "tvTopic";
        break missing;
      }

      TextView tvWatchNumber = rootView.findViewById(R.id.tv_watch_number);
      if (tvWatchNumber == null) {
        missingId = "tvWatchNumber";
        break missing;
      }

      // The cast requires rootView to be a LinearLayout, as inflate produces; any other root
      // throws ClassCastException.
      return new ItemLiveTabHotBinding((LinearLayout) rootView, ivHead, ivHeadSmall, ivRoomImage,
          tvCity, tvGameState, tvLiveFee, tvLiveState, tvNickname, tvTopic, tvWatchNumber);
    }
    // Reached only via break, after missingId has been set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
