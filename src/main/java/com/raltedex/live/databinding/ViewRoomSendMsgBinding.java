/*
 * Binds the room message-input layout to an edit text, a switch button and a send button under a
 * LinearLayout root. Every inflate path ends in bind, which resolves each child once and stops
 * with an exception at the first one that is absent.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.lib.switchbutton.FSwitchButton;

public final class ViewRoomSendMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final FSwitchButton sbPop;

  @NonNull
  public final Button tvSend;

  private ViewRoomSendMsgBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull FSwitchButton sbPop, @NonNull Button tvSend) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.sbPop = sbPop;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomSendMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomSendMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the inflater returns the layout root, not parent, while parent
    // still supplies the LayoutParams for that root.
    View root = inflater.inflate(R.layout.view_room_send_msg, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomSendMsgBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its field name for the error message.
    String missingId;
    // With et_content present and sb_pop missing, the message ends in "sbPop" whether or not
    // tv_send is also missing.
    missingId: {
      missingId = "etContent";
      EditText etContent = rootView.findViewById(R.id.et_content);
      if (etContent == null) {
        break missingId;
      }

      missingId = "sbPop";
      FSwitchButton sbPop = rootView.findViewById(R.id.sb_pop);
      if (sbPop == null) {
        break missingId;
      }

      missingId = "tvSend";
      Button tvSend = rootView.findViewById(R.id.tv_send);
      if (tvSend == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ViewRoomSendMsgBinding((LinearLayout) rootView, etContent, sbPop, tvSend);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
