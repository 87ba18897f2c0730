/*
 * Binds a LinearLayout that holds two ComTabUnderline tabs and an FViewPager. inflate builds the
 * tree from view_chat_contacts and calls bind. bind resolves tabChat, tabContacts and vpgContent
 * in that order and creates the binding only if all three are found. Otherwise it throws
 * NullPointerException naming the first missing field.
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
import com.raltedex.live.module.common.view.ComTabUnderline;
import com.sd.lib.viewpager.FViewPager;

public final class ViewChatContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComTabUnderline tabChat;

  @NonNull
  public final ComTabUnderline tabContacts;

  @NonNull
  public final FViewPager vpgContent;

  private ViewChatContactsBinding(@NonNull LinearLayout rootView,
      @NonNull ComTabUnderline tabChat, @NonNull ComTabUnderline tabContacts,
      @NonNull FViewPager vpgContent) {
    this.rootView = rootView;
    this.tabChat = tabChat;
    this.tabContacts = tabContacts;
    this.vpgContent = vpgContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent LayoutParams; the caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chat_contacts, parent, false);
    if (attachToParent) {
      // Adding the view after inflating with attach false keeps a single path for both cases. bind
      // always gets the inflated root, never the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatContactsBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found.
    String missingId;
    missingId: {
      missingId = "tabChat";
      // Both tabs have the same type but separate IDs. If the layout swapped tab_chat and
      // tab_contacts, the fields would swap silently instead of failing.
      ComTabUnderline tabChat = rootView.findViewById(R.id.tab_chat);
      if (tabChat == null) {
        break missingId;
      }

      missingId = "tabContacts";
      ComTabUnderline tabContacts = rootView.findViewById(R.id.tab_contacts);
      if (tabContacts == null) {
        break missingId;
      }

      missingId = "vpgContent";
      FViewPager vpgContent = rootView.findViewById(R.id.vpg_content);
      if (vpgContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or ClassCastException is thrown.
      return new ViewChatContactsBinding((LinearLayout) rootView, tabChat, tabContacts, vpgContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
