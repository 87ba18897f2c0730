/*
 * Wraps the dialog_user_info_page_three layout: four TextView controls and a follow ImageView
 * under a LinearLayout root, exposed as final fields. It resolves the same five IDs as the
 * page-one binding, in the same order. Either inflate overload builds the tree and hands it to
 * bind. bind returns the binding only when all five children are present and otherwise throws
 * naming the first absent one.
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

public final class DialogUserInfoPageThreeBinding implements ViewBinding {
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
   * This is private, so bind is the only way to obtain an instance; it guarantees that every
   * argument is a found view.
   */
  private DialogUserInfoPageThreeBinding(@NonNull LinearLayout rootView, @NonNull TextView follow,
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
  public static DialogUserInfoPageThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserInfoPageThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added to the parent only if requested. A true flag
    // with a null parent cannot be added.
    View root = inflater.inflate(R.layout.dialog_user_info_page_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserInfoPageThreeBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a missing view is reported by that name.
    String missingId;
    // There are five lookups in a fixed order. The first null jumps past the return to the throw,
    // so a layout missing both btn_reply and iv_follow reports only "btnReply".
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

      // All five views were found. The cast demands that the view given to bind be the page's
      // LinearLayout root itself.
      return new DialogUserInfoPageThreeBinding((LinearLayout) rootView, follow, letter, mainPage,
          reply, followIcon);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
