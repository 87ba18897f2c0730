/*
 * Binds the room friend-selection layout, whose root is a LinearLayout, to typed fields for a
 * content frame and three text views. Callers either inflate the layout through one of the inflate
 * overloads or pass an already inflated tree to bind. Both paths end in bind, which looks each
 * child up once and keeps the references for as long as the binding lives.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class ViewRoomSelectFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private ViewRoomSelectFriendsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull TextView tvCancel, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomSelectFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomSelectFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's LayoutParams from that container. Attach
    // stays false so the returned view is the layout root itself, which bind needs, rather than
    // the parent.
    View root = inflater.inflate(R.layout.view_room_select_friends, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because the add happens here rather than
      // inside the inflater.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomSelectFriendsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its field name for the error message.
    String missingId;
    // Lookups run in field order, so if both tv_cancel and tv_title were absent the message would
    // name only tvCancel.
    missingId: {
      missingId = "flContent";
      FrameLayout flContent = rootView.findViewById(R.id.fl_content);
      if (flContent == null) {
        break missingId;
      }

      missingId = "tvCancel";
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      missingId = "tvSubmit";
      TextView tvSubmit = rootView.findViewById(R.id.tv_submit);
      if (tvSubmit == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the bound view to be a LinearLayout, so any other root type fails with
      // ClassCastException even after every lookup succeeded.
      return new ViewRoomSelectFriendsBinding((LinearLayout) rootView, flContent, tvCancel,
          tvSubmit, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
