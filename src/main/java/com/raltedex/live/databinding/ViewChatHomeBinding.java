/*
 * Binds the chat home layout: a LinearLayout holding a title bar and a MsgConversationView. The
 * inflate overloads build the tree and pass its root to bind. bind resolves both children by ID
 * before creating the binding, so neither public field can be null.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.raltedex.live.module.msg.appview.MsgConversationView;
import com.sd.lib.title.FTitle;

public final class ViewChatHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MsgConversationView viewConversation;

  @NonNull
  public final FTitle viewTitle;

  private ViewChatHomeBinding(@NonNull LinearLayout rootView,
      @NonNull MsgConversationView viewConversation, @NonNull FTitle viewTitle) {
    this.rootView = rootView;
    this.viewConversation = viewConversation;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and its layout_* attributes have no effect
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the root itself. When attachToParent is true, the
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_chat_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatHomeBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found.
    String missingId;
    missingId: {
      missingId = "viewConversation";
      // The conversation view is looked up first, so if both IDs are absent the exception names
      // viewConversation.
      MsgConversationView viewConversation = rootView.findViewById(R.id.view_conversation);
      if (viewConversation == null) {
        break missingId;
      }

      missingId = "viewTitle";
      FTitle viewTitle = rootView.findViewById(R.id.view_title);
      if (viewTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the layout's root element is a
      // different view type.
      return new ViewChatHomeBinding((LinearLayout) rootView, viewConversation, viewTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
