/*
 * Keeps final references to the LinearLayout root of view_room_send_msg and to its text input,
 * switch and send button. inflate inflates that layout, optionally attaches it, and passes the
 * root to bind. bind finds et_content, sb_pop and tv_send in that order, throwing
 * NullPointerException naming the first missing one.
 */
package com.raltedex.live.binding;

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

public final class RoomSendMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final FSwitchButton sbPop;

  /**
   * Declared as Button, so the view at tv_send must be a Button or a subclass. A plain TextView
   * there makes the lookup's cast throw ClassCastException.
   */
  @NonNull
  public final Button tvSend;

  private RoomSendMsgBinding(@NonNull LinearLayout root,
      @NonNull EditText etContent, @NonNull FSwitchButton sbPop,
      @NonNull Button tvSend) {
    this.root = root;
    this.etContent = etContent;
    this.sbPop = sbPop;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomSendMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params while inflating. Attaching is a separate addView
   * step, so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static RoomSendMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_room_send_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomSendMsgBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its field name.
    String missingId;
    // A break leaves the block with missingId naming the failed lookup. For example, a tree
    // lacking sb_pop yields a message ending in sbPop, and tv_send is never looked up.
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

      // Runs only when all three views were found. A root that is not a LinearLayout fails on this
      // cast.
      return new RoomSendMsgBinding((LinearLayout) rootView, etContent, sbPop, tvSend);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
