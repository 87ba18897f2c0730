/*
 * Holds the ten child views of one hot grid item: a RelativeLayout root with three images, a
 * LinearLayout and six TextViews. Creation always ends in bind, whether the caller inflates a new
 * item, with or without a parent, or passes an existing view. bind looks up each child by ID in
 * field order and throws NullPointerException naming the first one not found. Only then does it
 * call the private constructor, so a returned binding has every field set and non-null.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.lib.views.FAutoHeightImageView;

public final class ItemLiveHotGridBinding
    implements ViewBinding {
  /**
   * Private and final; callers reach it through getRootView as RelativeLayout or through getRoot
   * as View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIsPk;

  /**
   * Typed as FAutoHeightImageView, so the view at iv_red_envelope must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FAutoHeightImageView ivRedEnvelope;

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

  @NonNull
  @Override
  public View getRoot() {
    return getRootView();
  }

  /**
   * Takes the ten children in the same order that bind looks them up. Swapping two arguments of
   * the same type, such as two TextViews, would still compile but bind the wrong views.
   */
  private ItemLiveHotGridBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIsPk,
      @NonNull FAutoHeightImageView ivRedEnvelope, @NonNull ImageView ivRoomImage,
      @NonNull LinearLayout llRoomTitle, @NonNull TextView tvGameState, @NonNull TextView tvLiveFee,
      @NonNull TextView tvLiveState, @NonNull TextView tvRoomPlace, @NonNull TextView tvRoomTitle,
      @NonNull TextView tvRoomWatcher) {
    this.rootView = rootView;
    this.ivIsPk = ivIsPk;
    this.ivRedEnvelope = ivRedEnvelope;
    this.ivRoomImage = ivRoomImage;
    this.llRoomTitle = llRoomTitle;
    this.tvGameState = tvGameState;
    this.tvLiveFee = tvLiveFee;
    this.tvLiveState = tvLiveState;
    this.tvRoomPlace = tvRoomPlace;
    this.tvRoomTitle = tvRoomTitle;
    this.tvRoomWatcher = tvRoomWatcher;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ItemLiveHotGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveHotGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params. The item is attached afterwards, and only when
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.item_live_hot_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveHotGridBinding bind(@NonNull View rootView) {
    // With ten required children, a layout missing both tv_live_fee and tv_room_title fails on
    // tvLiveFee, the sixth lookup, and the later lookups are never run.
    ImageView ivIsPk = rootView.findViewById(R.id.iv_is_pk);
    if (ivIsPk == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ivIsPk"));
    }
    FAutoHeightImageView ivRedEnvelope = rootView.findViewById(R.id.iv_red_envelope);
    if (ivRedEnvelope == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ivRedEnvelope"));
    }
    ImageView ivRoomImage = rootView.findViewById(R.id.iv_room_image);
    if (ivRoomImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ivRoomImage"));
    }
    LinearLayout llRoomTitle = rootView.findViewById(R.id.ll_room_title);
    if (llRoomTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("llRoomTitle"));
    }
    TextView tvGameState = rootView.findViewById(R.id.tv_game_state);
    if (tvGameState == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvGameState"));
    }
    TextView tvLiveFee = rootView.findViewById(R.id.tv_live_fee);
    if (tvLiveFee == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvLiveFee"));
    }
    TextView tvLiveState = rootView.findViewById(R.id.tv_live_state);
    if (tvLiveState == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvLiveState"));
    }
    TextView tvRoomPlace = rootView.findViewById(R.id.tv_room_place);
    if (tvRoomPlace == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvRoomPlace"));
    }
    TextView tvRoomTitle = rootView.findViewById(R.id.tv_room_title);
    if (tvRoomTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvRoomTitle"));
    }
    TextView tvRoomWatcher = rootView.findViewById(R.id.tv_room_watcher);
    if (tvRoomWatcher == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvRoomWatcher"));
    }
    // The cast requires the item root to be a RelativeLayout; a root of another type throws
    // ClassCastException here, after all ten lookups have passed.
    return new ItemLiveHotGridBinding((RelativeLayout) rootView, ivIsPk, ivRedEnvelope,
        ivRoomImage, llRoomTitle, tvGameState, tvLiveFee, tvLiveState, tvRoomPlace, tvRoomTitle,
        tvRoomWatcher);
  }
}
