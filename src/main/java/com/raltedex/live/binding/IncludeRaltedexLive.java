/*
 * Binds layout include_raltedex_live and exposes five container views under its root. inflate
 * builds the layout and passes it to bind. bind resolves the five required children by ID in the
 * order the fields are declared and throws on the first one that is absent, so a constructed
 * instance has every field set.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.raltedex.live.R;

/**
 * Binding for include_raltedex_live: four FrameLayout containers and rlScrollLayout under a
 * RelativeLayout root. All five are required.
 */
public final class IncludeRaltedexLive implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final FrameLayout flLiveGiftGif;

  @androidx.annotation.NonNull
  public final FrameLayout flLiveGiftPlay;

  @androidx.annotation.NonNull
  public final FrameLayout flLivePopMsg;

  @androidx.annotation.NonNull
  public final FrameLayout flLiveViewerJoinRoom;

  /**
   * A RelativeLayout child, separate from the root even though they share a type.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout rlScrollLayout;

  private IncludeRaltedexLive(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull FrameLayout flLiveGiftGif,
      @androidx.annotation.NonNull FrameLayout flLiveGiftPlay,
      @androidx.annotation.NonNull FrameLayout flLivePopMsg,
      @androidx.annotation.NonNull FrameLayout flLiveViewerJoinRoom,
      @androidx.annotation.NonNull RelativeLayout rlScrollLayout) {
    this.rootView = rootView;
    this.flLiveGiftGif = flLiveGiftGif;
    this.flLiveGiftPlay = flLiveGiftPlay;
    this.flLivePopMsg = flLivePopMsg;
    this.flLiveViewerJoinRoom = flLiveViewerJoinRoom;
    this.rlScrollLayout = rlScrollLayout;
  }

  @androidx.annotation.NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public android.view.View getRoot() {
    return getRootView();
  }

  @androidx.annotation.NonNull
  public static IncludeRaltedexLive inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Detached inflation, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static IncludeRaltedexLive inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach. The root is added to parent below only when
    // attachToParent is true, and that path needs a non-null parent.
    android.view.View root = inflater.inflate(R.layout.include_raltedex_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static IncludeRaltedexLive bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Name of the first required view not found in the layout
    String missingId;
    // Lookups go fl_live_gift_gif, fl_live_gift_play, fl_live_pop_msg, fl_live_viewer_join_room,
    // then rl_scroll_layout. If the third is missing, missingId is "flLivePopMsg" and the last two
    // are never searched.
    missingId: {
      missingId = "flLiveGiftGif";
      FrameLayout flLiveGiftGif = rootView.findViewById(R.id.fl_live_gift_gif);
      if (flLiveGiftGif == null) {
        break missingId;
      }

      missingId = "flLiveGiftPlay";
      FrameLayout flLiveGiftPlay = rootView.findViewById(R.id.fl_live_gift_play);
      if (flLiveGiftPlay == null) {
        break missingId;
      }

      missingId = "flLivePopMsg";
      FrameLayout flLivePopMsg = rootView.findViewById(R.id.fl_live_pop_msg);
      if (flLivePopMsg == null) {
        break missingId;
      }

      missingId = "flLiveViewerJoinRoom";
      FrameLayout flLiveViewerJoinRoom = rootView.findViewById(R.id.fl_live_viewer_join_room);
      if (flLiveViewerJoinRoom == null) {
        break missingId;
      }

      missingId = "rlScrollLayout";
      // findViewById is generic, so a view at rl_scroll_layout that is not a RelativeLayout throws
      // ClassCastException here before the null check is reached.
      RelativeLayout rlScrollLayout = rootView.findViewById(R.id.rl_scroll_layout);
      if (rlScrollLayout == null) {
        break missingId;
      }

      return new IncludeRaltedexLive((RelativeLayout) rootView, flLiveGiftGif, flLiveGiftPlay,
          flLivePopMsg, flLiveViewerJoinRoom, rlScrollLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
