/*
 * Binds the smv_item_search_live layout, whose root is a PercentRelativeLayout, to eight final
 * view fields. inflate inflates the layout and passes its root to bind, and bind can also wrap a
 * root created elsewhere. bind looks up each child by ID in a fixed order, builds the binding when
 * all are present, and otherwise throws naming the first absent one.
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
import com.zhy.android.percent.support.PercentRelativeLayout;

public final class SmvItemSearchLiveBinding implements ViewBinding {
  /**
   * Typed PercentRelativeLayout from the percent layout library; bind casts the root to this type,
   * so another root class fails there.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView ivRoomImage;

  @NonNull
  public final LinearLayout llRoomTitle;

  @NonNull
  public final TextView tvGameState;

  @NonNull
  public final TextView tvLiveFee;

  @NonNull
  public final TextView tvLiveState;

  @NonNull
  public final TextView tvRoomPlace;

  @NonNull
  public final TextView tvRoomTitle;

  @NonNull
  public final TextView tvRoomWatcher;

  /**
   * Private so that every instance passes through the null checks in bind.
   */
  private SmvItemSearchLiveBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView ivRoomImage, @NonNull LinearLayout llRoomTitle,
      @NonNull TextView tvGameState, @NonNull TextView tvLiveFee, @NonNull TextView tvLiveState,
      @NonNull TextView tvRoomPlace, @NonNull TextView tvRoomTitle,
      @NonNull TextView tvRoomWatcher) {
    this.rootView = rootView;
    this.ivRoomImage = ivRoomImage;
    this.llRoomTitle = llRoomTitle;
    this.tvGameState = tvGameState;
    this.tvLiveFee = tvLiveFee;
    this.tvLiveState = tvLiveState;
    this.tvRoomPlace = tvRoomPlace;
    this.tvRoomTitle = tvRoomTitle;
    this.tvRoomWatcher = tvRoomWatcher;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmvItemSearchLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach the returned root and its LayoutParams
    // come only from the layout's own attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmvItemSearchLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams here; attaching is a separate step so that inflate
    // returns the layout root, which bind expects.
    View root = inflater.inflate(R.layout.smv_item_search_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup covers the root and its whole subtree, and the first null result ends the block
   * and reaches the throw.
   */
  @NonNull
  public static SmvItemSearchLiveBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with the name of the first required view not found.
    int id;
    String missingId;
    missingId: {
      // Names reported here follow the IDs in camel case without a prefix, e.g. iv_room_image is
      // reported as "ivRoomImage".
      id = R.id.iv_room_image;
      ImageView ivRoomImage = rootView.findViewById(id);
      if (ivRoomImage == null) {
        missingId = "ivRoomImage";
        break missingId;
      }

      id = R.id.ll_room_title;
      LinearLayout llRoomTitle = rootView.findViewById(id);
      if (llRoomTitle == null) {
        missingId = "llRoomTitle";
        break missingId;
      }

      id = R.id.tv_game_state;
      TextView tvGameState = rootView.findViewById(id);
      if (tvGameState == null) {
        missingId = "tvGameState";
        break missingId;
      }

      id = R.id.tv_live_fee;
      TextView tvLiveFee = rootView.findViewById(id);
      if (tvLiveFee == null) {
        missingId = "tvLiveFee";
        break missingId;
      }

      id = R.id.tv_live_state;
      TextView tvLiveState = rootView.findViewById(id);
      if (tvLiveState == null) {
        missingId = "tvLiveState";
        break missingId;
      }

      id = R.id.tv_room_place;
      TextView tvRoomPlace = rootView.findViewById(id);
      if (tvRoomPlace == null) {
        missingId = "tvRoomPlace";
        break missingId;
      }

      id = R.id.tv_room_title;
      TextView tvRoomTitle = rootView.findViewById(id);
      if (tvRoomTitle == null) {
        missingId = "tvRoomTitle";
        break missingId;
      }

      id = R.id.tv_room_watcher;
      TextView tvRoomWatcher = rootView.findViewById(id);
      if (tvRoomWatcher == null) {
        missingId = "tvRoomWatcher";
        break missingId;
      }

      // Only reached once all eight lookups have returned views.
      return new SmvItemSearchLiveBinding((PercentRelativeLayout) rootView, ivRoomImage,
          llRoomTitle, tvGameState, tvLiveFee, tvLiveState, tvRoomPlace, tvRoomTitle, tvRoomWatcher);
    }
    // If tv_live_fee were the first missing view, the message would be "Missing required view with
    // ID: tvLiveFee".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
