/*
 * Binds the view_room_msg layout, a FrameLayout root, to three required views: a
 * TMUIRoundLinearLayout, an FRecyclerView and a TextView. Inflation runs through inflate into
 * bind, which checks each id in order. The instance is built only when no lookup fails.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.lib.views.FRecyclerView;
import com.mirovo.tmui.widget.round.TMUIRoundLinearLayout;

public final class ViewRoomMsgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TMUIRoundLinearLayout llMsgNum;

  @NonNull
  public final FRecyclerView lvContent;

  @NonNull
  public final TextView tvMsgNum;

  private ViewRoomMsgBinding(@NonNull FrameLayout rootView,
      @NonNull TMUIRoundLinearLayout llMsgNum, @NonNull FRecyclerView lvContent,
      @NonNull TextView tvMsgNum) {
    this.rootView = rootView;
    this.llMsgNum = llMsgNum;
    this.lvContent = lvContent;
    this.tvMsgNum = tvMsgNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; attaching happens below, and a true
    // flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_room_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomMsgBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups stop at the first null, so the exception names just one view even when several ids
    // are missing from the layout.
    missingId: {
      id = R.id.ll_msg_num;
      missingId = "llMsgNum";
      // The view with ll_msg_num must be a TMUIRoundLinearLayout or a subclass, or the assignment
      // throws ClassCastException.
      TMUIRoundLinearLayout llMsgNum = rootView.findViewById(id);
      if (llMsgNum == null) {
        break missingId;
      }

      id = R.id.lv_content;
      missingId = "lvContent";
      FRecyclerView lvContent = rootView.findViewById(id);
      if (lvContent == null) {
        break missingId;
      }

      id = R.id.tv_msg_num;
      missingId = "tvMsgNum";
      TextView tvMsgNum = rootView.findViewById(id);
      if (tvMsgNum == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new ViewRoomMsgBinding((FrameLayout) rootView, llMsgNum, lvContent, tvMsgNum);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
