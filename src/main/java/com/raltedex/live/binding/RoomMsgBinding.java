/*
 * Keeps final references to the FrameLayout root of view_room_msg and three children: a
 * TMUIRoundLinearLayout, an FRecyclerView and a TextView. Callers either inflate the layout, which
 * then routes its root through bind, or bind an existing tree. bind checks ll_msg_num, lv_content
 * and tv_msg_num in that order and throws NullPointerException naming the first missing one.
 */
package com.raltedex.live.binding;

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

public final class RoomMsgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Typed as TMUIRoundLinearLayout, so the view at ll_msg_num must be that class or a subclass, or
   * the lookup's cast throws.
   */
  @NonNull
  public final TMUIRoundLinearLayout llMsgNum;

  @NonNull
  public final FRecyclerView lvContent;

  @NonNull
  public final TextView tvMsgNum;

  private RoomMsgBinding(@NonNull FrameLayout root,
      @NonNull TMUIRoundLinearLayout llMsgNum,
      @NonNull FRecyclerView lvContent, @NonNull TextView tvMsgNum) {
    this.root = root;
    this.llMsgNum = llMsgNum;
    this.lvContent = lvContent;
    this.tvMsgNum = tvMsgNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. Attachment happens through addView
   * when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static RoomMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_room_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomMsgBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its field name.
    String missingId;
    // Each failed lookup breaks to the throw, keeping the name set just before it. If only
    // lv_content is absent, the message ends in lvContent.
    missingId: {
      missingId = "llMsgNum";
      TMUIRoundLinearLayout llMsgNum = rootView.findViewById(R.id.ll_msg_num);
      if (llMsgNum == null) {
        break missingId;
      }

      missingId = "lvContent";
      FRecyclerView lvContent = rootView.findViewById(R.id.lv_content);
      if (lvContent == null) {
        break missingId;
      }

      missingId = "tvMsgNum";
      TextView tvMsgNum = rootView.findViewById(R.id.tv_msg_num);
      if (tvMsgNum == null) {
        break missingId;
      }

      // Runs only after all three views were found. A root that is not a FrameLayout fails on this
      // cast.
      return new RoomMsgBinding((FrameLayout) rootView, llMsgNum, lvContent, tvMsgNum);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
