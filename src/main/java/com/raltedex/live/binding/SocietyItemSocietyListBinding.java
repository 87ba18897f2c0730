/*
 * Binds the society_item_society_list layout, whose root is a FrameLayout, to typed fields. The
 * fields are two images, an inner FrameLayout and seven text views for name, leader icon, leader
 * name, fee, live state, game state and people count. The inflate overloads inflate the layout and
 * pass its root to bind. bind also accepts a root inflated elsewhere. Ten lookups run in a fixed
 * order, and the first failure ends binding with a NullPointerException naming that ID.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class SocietyItemSocietyListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivIsPk;

  /**
   * Resolved by the ll_root ID and typed as a FrameLayout, so the view with that ID must be a
   * FrameLayout or the typed assignment from findViewById throws ClassCastException.
   */
  @NonNull
  public final FrameLayout llRoot;

  @NonNull
  public final TextView tvGameState;

  @NonNull
  public final TextView tvLeaderIcon;

  @NonNull
  public final TextView tvLeaderName;

  @NonNull
  public final TextView tvLiveFee;

  @NonNull
  public final TextView tvLiveState;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPeopleNumber;

  private SocietyItemSocietyListBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivImage, @NonNull ImageView ivIsPk,
      @NonNull FrameLayout llRoot, @NonNull TextView tvGameState,
      @NonNull TextView tvLeaderIcon, @NonNull TextView tvLeaderName,
      @NonNull TextView tvLiveFee, @NonNull TextView tvLiveState,
      @NonNull TextView tvName, @NonNull TextView tvPeopleNumber) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivIsPk = ivIsPk;
    this.llRoot = llRoot;
    this.tvGameState = tvGameState;
    this.tvLeaderIcon = tvLeaderIcon;
    this.tvLeaderName = tvLeaderName;
    this.tvLiveFee = tvLiveFee;
    this.tvLiveState = tvLiveState;
    this.tvName = tvName;
    this.tvPeopleNumber = tvPeopleNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocietyItemSocietyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocietyItemSocietyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this inflater call. Attaching happens through addView only
    // when requested, and the returned binding is the same either way.
    View root = inflater.inflate(R.layout.society_item_society_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocietyItemSocietyListBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by name.
    String missingId;
    // missingId is reassigned before each lookup, so after a break it holds the name of the view
    // that failed. For example, if only tv_people_number is missing, nine lookups succeed and the
    // message ends in tvPeopleNumber.
    missingId: {
      missingId = "ivImage";
      ImageView ivImage = rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      missingId = "ivIsPk";
      ImageView ivIsPk = rootView.findViewById(R.id.iv_is_pk);
      if (ivIsPk == null) {
        break missingId;
      }

      missingId = "llRoot";
      FrameLayout llRoot = rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

      missingId = "tvGameState";
      TextView tvGameState = rootView.findViewById(R.id.tv_game_state);
      if (tvGameState == null) {
        break missingId;
      }

      missingId = "tvLeaderIcon";
      TextView tvLeaderIcon = rootView.findViewById(R.id.tv_leader_icon);
      if (tvLeaderIcon == null) {
        break missingId;
      }

      missingId = "tvLeaderName";
      TextView tvLeaderName = rootView.findViewById(R.id.tv_leader_name);
      if (tvLeaderName == null) {
        break missingId;
      }

      missingId = "tvLiveFee";
      TextView tvLiveFee = rootView.findViewById(R.id.tv_live_fee);
      if (tvLiveFee == null) {
        break missingId;
      }

      missingId = "tvLiveState";
      TextView tvLiveState = rootView.findViewById(R.id.tv_live_state);
      if (tvLiveState == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvPeopleNumber";
      TextView tvPeopleNumber = rootView.findViewById(R.id.tv_people_number);
      if (tvPeopleNumber == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views; the root itself must be a
      // FrameLayout for this cast to succeed.
      return new SocietyItemSocietyListBinding((FrameLayout) rootView, ivImage, ivIsPk, llRoot,
          tvGameState, tvLeaderIcon, tvLeaderName, tvLiveFee, tvLiveState, tvName,
          tvPeopleNumber);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
