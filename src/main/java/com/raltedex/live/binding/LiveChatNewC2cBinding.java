/*
 * Maps view_live_chat_new_c2c onto final fields under a LinearLayout root. They are a FrameLayout
 * flMsg, a LinearLayout llRead, and two FTabUnderline tabs, tabFriend and tabUnknown. inflate
 * creates the tree and passes it to bind, which finds the four children in that order. It builds
 * the binding only when none is missing; otherwise it throws a NullPointerException with the first
 * absent field name. The root stays private behind getRootLayout and getRoot.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.raltedex.live.R;
import com.sd.lib.selection.views.FTabUnderline;

public final class LiveChatNewC2cBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootLayout;

  @androidx.annotation.NonNull
  public final FrameLayout flMsg;

  @androidx.annotation.NonNull
  public final LinearLayout llRead;

  @androidx.annotation.NonNull
  public final FTabUnderline tabFriend;

  @androidx.annotation.NonNull
  public final FTabUnderline tabUnknown;

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return getRootLayout();
  }

  private LiveChatNewC2cBinding(@androidx.annotation.NonNull LinearLayout rootLayout,
      @androidx.annotation.NonNull FrameLayout flMsg, @androidx.annotation.NonNull LinearLayout llRead,
      @androidx.annotation.NonNull FTabUnderline tabFriend, @androidx.annotation.NonNull FTabUnderline tabUnknown) {
    this.rootLayout = rootLayout;
    this.flMsg = flMsg;
    this.llRead = llRead;
    this.tabFriend = tabFriend;
    this.tabUnknown = tabUnknown;
  }

  @androidx.annotation.NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static LiveChatNewC2cBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LiveChatNewC2cBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only determines the root's layout params. Attaching is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_live_chat_new_c2c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LiveChatNewC2cBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingView: {
      FrameLayout flMsg = rootView.findViewById(R.id.fl_msg);
      if (flMsg == null) {
        missingId = "flMsg";
        break missingView;
      }

      // The lookup is scoped to this rootView, so the same ll_read id used in another layout's
      // binding resolves within that layout only.
      LinearLayout llRead = rootView.findViewById(R.id.ll_read);
      if (llRead == null) {
        missingId = "llRead";
        break missingView;
      }

      // Both tabs share the type FTabUnderline, so only their ids keep them apart; swapping the
      // ids in the layout would swap the fields without any error.
      FTabUnderline tabFriend = rootView.findViewById(R.id.tab_friend);
      if (tabFriend == null) {
        missingId = "tabFriend";
        break missingView;
      }

      FTabUnderline tabUnknown = rootView.findViewById(R.id.tab_unknown);
      if (tabUnknown == null) {
        missingId = "tabUnknown";
        break missingView;
      }

      // Only a lookup that finds all four views gets here; the cast requires a LinearLayout root.
      return new LiveChatNewC2cBinding((LinearLayout) rootView, flMsg, llRead, tabFriend,
          tabUnknown);
    }
    // If both tabs are missing, the message names tabFriend, because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
