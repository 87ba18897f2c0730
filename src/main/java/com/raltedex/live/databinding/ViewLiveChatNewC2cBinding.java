/*
 * Binds the view_live_chat_new_c2c layout, exposing a FrameLayout, a LinearLayout and two
 * FTabUnderline views under a LinearLayout root. Callers either inflate through this class or pass
 * an existing root to bind. In both cases the binding is built only after all four ids resolve.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.lib.selection.views.FTabUnderline;

public final class ViewLiveChatNewC2cBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMsg;

  @NonNull
  public final LinearLayout llRead;

  /**
   * Two fields share the FTabUnderline type, so they are told apart only by their ids tab_friend
   * and tab_unknown.
   */
  @NonNull
  public final FTabUnderline tabFriend;

  @NonNull
  public final FTabUnderline tabUnknown;

  private ViewLiveChatNewC2cBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMsg,
      @NonNull LinearLayout llRead, @NonNull FTabUnderline tabFriend,
      @NonNull FTabUnderline tabUnknown) {
    this.rootView = rootView;
    this.flMsg = flMsg;
    this.llRead = llRead;
    this.tabFriend = tabFriend;
    this.tabUnknown = tabUnknown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveChatNewC2cBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveChatNewC2cBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from parent without attaching it;
    // the attach happens once, via addView below.
    View root = inflater.inflate(R.layout.view_live_chat_new_c2c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveChatNewC2cBinding bind(@NonNull View rootView) {
    // Field name of the view being looked up, reported if it is missing.
    String missingId;
    // missingId is reassigned before each lookup so the break leaves the failing field's name.
    // With fl_msg absent the exception reads "Missing required view with ID: flMsg" and no later
    // view is checked.
    missingId: {
      missingId = "flMsg";
      FrameLayout flMsg = rootView.findViewById(R.id.fl_msg);
      if (flMsg == null) {
        break missingId;
      }

      missingId = "llRead";
      LinearLayout llRead = rootView.findViewById(R.id.ll_read);
      if (llRead == null) {
        break missingId;
      }

      missingId = "tabFriend";
      FTabUnderline tabFriend = rootView.findViewById(R.id.tab_friend);
      if (tabFriend == null) {
        break missingId;
      }

      missingId = "tabUnknown";
      FTabUnderline tabUnknown = rootView.findViewById(R.id.tab_unknown);
      if (tabUnknown == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, matching getRoot's return type.
      return new ViewLiveChatNewC2cBinding((LinearLayout) rootView, flMsg, llRead, tabFriend,
          tabUnknown);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
