/*
 * Binds the dialog_user_info_page_one layout: four TextView controls and an ImageView follow icon
 * inside a LinearLayout root. The inflate overloads build the tree and call bind. bind checks five
 * IDs in sequence and either returns a binding holding them all or throws naming the first one
 * missing. DialogUserInfoPageThreeBinding looks up the same five IDs with the same field names.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class DialogUserInfoPageOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView follow;

  @NonNull
  public final TextView letter;

  @NonNull
  public final TextView mainPage;

  @NonNull
  public final TextView reply;

  @NonNull
  public final ImageView followIcon;

  /**
   * This is only called by bind after all five views are confirmed non-null. The fields are final,
   * so the references never change afterwards.
   */
  private DialogUserInfoPageOneBinding(@NonNull LinearLayout rootView, @NonNull TextView follow,
      @NonNull TextView letter, @NonNull TextView mainPage, @NonNull TextView reply, @NonNull ImageView followIcon) {
    this.rootView = rootView;
    this.follow = follow;
    this.letter = letter;
    this.mainPage = mainPage;
    this.reply = reply;
    this.followIcon = followIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserInfoPageOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserInfoPageOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the page root that bind casts. The
    // caller's flag alone decides whether it is added to the parent.
    View root = inflater.inflate(R.layout.dialog_user_info_page_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserInfoPageOneBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a missing view is reported by that name.
    String missingId;
    // Each lookup breaks out on null, so the first gap wins. If btn_follow and btn_letter exist
    // but btn_mainpage does not, the message ends in "btnMainpage" and btn_reply and iv_follow are
    // never searched.
    missingId: {
      missingId = "btnFollow";
      TextView follow = rootView.findViewById(R.id.btn_follow);
      if (follow == null) {
        break missingId;
      }

      missingId = "btnLetter";
      TextView letter = rootView.findViewById(R.id.btn_letter);
      if (letter == null) {
        break missingId;
      }

      missingId = "btnMainpage";
      TextView mainPage = rootView.findViewById(R.id.btn_mainpage);
      if (mainPage == null) {
        break missingId;
      }

      missingId = "btnReply";
      TextView reply = rootView.findViewById(R.id.btn_reply);
      if (reply == null) {
        break missingId;
      }

      missingId = "ivFollow";
      ImageView followIcon = rootView.findViewById(R.id.iv_follow);
      if (followIcon == null) {
        break missingId;
      }

      // This is reached only when every required view exists. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new DialogUserInfoPageOneBinding((LinearLayout) rootView, follow, letter, mainPage,
          reply, followIcon);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
