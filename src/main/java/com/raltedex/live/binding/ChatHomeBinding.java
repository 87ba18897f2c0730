/*
 * Wraps view_chat_home, a LinearLayout root that holds a MsgConversationView and an FTitle, as a
 * binding with final public fields. inflate creates the view tree and passes its root to bind.
 * bind looks up viewConversation before viewTitle and throws a NullPointerException naming
 * whichever one it finds missing first. Only a complete lookup reaches the private constructor.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.raltedex.live.R;
import com.raltedex.live.module.msg.appview.MsgConversationView;
import com.sd.lib.title.FTitle;

public final class ChatHomeBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootLayout;

  @androidx.annotation.NonNull
  public final MsgConversationView viewConversation;

  @androidx.annotation.NonNull
  public final FTitle viewTitle;

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return getRootLayout();
  }

  private ChatHomeBinding(@androidx.annotation.NonNull LinearLayout rootLayout,
      @androidx.annotation.NonNull MsgConversationView viewConversation,
      @androidx.annotation.NonNull FTitle viewTitle) {
    this.rootLayout = rootLayout;
    this.viewConversation = viewConversation;
    this.viewTitle = viewTitle;
  }

  @androidx.annotation.NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static ChatHomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Suited to roots that the caller will add to a container or set as content itself, since
    // nothing is attached here.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ChatHomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chat_home, parent, false);
    // addView runs before bind, so if binding then fails, the inflated root is already inside
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ChatHomeBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingView: {
      MsgConversationView viewConversation = rootView.findViewById(R.id.view_conversation);
      if (viewConversation == null) {
        missingId = "viewConversation";
        break missingView;
      }

      // Reached only after viewConversation is found; if both views are absent, the message names
      // viewConversation.
      FTitle viewTitle = rootView.findViewById(R.id.view_title);
      if (viewTitle == null) {
        missingId = "viewTitle";
        break missingView;
      }

      // The cast requires the root to be a LinearLayout; any other root throws ClassCastException.
      return new ChatHomeBinding((LinearLayout) rootView, viewConversation, viewTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
