/*
 * Holds typed references to the views of view_chat_contacts: a LinearLayout root, two
 * ComTabUnderline tabs and an FViewPager. Both inflate paths end in bind, which resolves tabChat,
 * tabContacts and vpgContent in that order. It builds the binding only when all three are found;
 * the first one missing aborts with a NullPointerException. The root is private and is reached
 * through getRootLayout, which getRoot also returns as a plain View.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.raltedex.live.R;
import com.raltedex.live.module.common.view.ComTabUnderline;
import com.sd.lib.viewpager.FViewPager;

public final class ChatContactsBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootLayout;

  @androidx.annotation.NonNull
  public final ComTabUnderline tabChat;

  @androidx.annotation.NonNull
  public final ComTabUnderline tabContacts;

  @androidx.annotation.NonNull
  public final FViewPager vpgContent;

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return getRootLayout();
  }

  private ChatContactsBinding(@androidx.annotation.NonNull LinearLayout rootLayout,
      @androidx.annotation.NonNull ComTabUnderline tabChat, @androidx.annotation.NonNull ComTabUnderline tabContacts,
      @androidx.annotation.NonNull FViewPager vpgContent) {
    this.rootLayout = rootLayout;
    this.tabChat = tabChat;
    this.tabContacts = tabContacts;
    this.vpgContent = vpgContent;
  }

  @androidx.annotation.NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static ChatContactsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes have no container to build params from,
    // and the inflated tree is left unattached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ChatContactsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-typed layout params without
    // adding it; the addView below adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_chat_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ChatContactsBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingView: {
      ComTabUnderline tabChat = rootView.findViewById(R.id.tab_chat);
      if (tabChat == null) {
        // The reported name is the field name, not the resource id: tabChat rather than tab_chat.
        missingId = "tabChat";
        break missingView;
      }

      ComTabUnderline tabContacts = rootView.findViewById(R.id.tab_contacts);
      if (tabContacts == null) {
        missingId = "tabContacts";
        break missingView;
      }

      FViewPager vpgContent = rootView.findViewById(R.id.vpg_content);
      if (vpgContent == null) {
        missingId = "vpgContent";
        break missingView;
      }

      // Reached only when all three lookups succeed; the cast requires a LinearLayout root.
      return new ChatContactsBinding((LinearLayout) rootView, tabChat, tabContacts, vpgContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
