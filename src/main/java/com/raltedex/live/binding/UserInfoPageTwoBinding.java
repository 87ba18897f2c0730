/*
 * Binds the dialog_user_info_page_two layout under a LinearLayout root, exposing four TextViews
 * and one ImageView. The inflate overloads build the view tree and pass its root to bind. bind
 * looks up the five children by ID in field order and builds the binding only when every one is
 * found.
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

public final class UserInfoPageTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final TextView btnLetter;

  @NonNull
  public final TextView btnMainpage;

  @NonNull
  public final TextView btnReply;

  @NonNull
  public final ImageView ivFollow;

  /**
   * Private so instances come only from bind, which has already null-checked each view.
   */
  private UserInfoPageTwoBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFollow,
      @NonNull TextView btnLetter, @NonNull TextView btnMainpage, @NonNull TextView btnReply,
      @NonNull ImageView ivFollow) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.btnLetter = btnLetter;
    this.btnMainpage = btnMainpage;
    this.btnReply = btnReply;
    this.ivFollow = ivFollow;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoPageTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoPageTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching returns the new root itself. Attaching by hand afterwards needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_user_info_page_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoPageTwoBinding bind(@NonNull View rootView) {
    String missingId;
    // A failed lookup breaks out with missingId naming that view. For example, if only
    // R.id.btn_reply is absent, the first three checks pass and the message ends in btnReply.
    missingId: {
      missingId = "btnFollow";
      TextView btnFollow = (TextView) rootView.findViewById(R.id.btn_follow);
      if (btnFollow == null) {
        break missingId;
      }

      missingId = "btnLetter";
      TextView btnLetter = (TextView) rootView.findViewById(R.id.btn_letter);
      if (btnLetter == null) {
        break missingId;
      }

      missingId = "btnMainpage";
      TextView btnMainpage = (TextView) rootView.findViewById(R.id.btn_mainpage);
      if (btnMainpage == null) {
        break missingId;
      }

      missingId = "btnReply";
      TextView btnReply = (TextView) rootView.findViewById(R.id.btn_reply);
      if (btnReply == null) {
        break missingId;
      }

      missingId = "ivFollow";
      ImageView ivFollow = (ImageView) rootView.findViewById(R.id.iv_follow);
      if (ivFollow == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new UserInfoPageTwoBinding((LinearLayout) rootView, btnFollow, btnLetter, btnMainpage,
          btnReply, ivFollow);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
