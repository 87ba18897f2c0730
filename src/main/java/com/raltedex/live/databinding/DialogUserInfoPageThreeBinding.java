/*
 * Binds the dialog_user_info_page_three layout: a LinearLayout root with four TextView buttons and
 * an ImageView. It uses the same five ids and types as DialogUserInfoPageOneBinding, but inflates
 * a different layout resource. inflate builds the tree and calls bind, which checks each id in
 * order before the private constructor stores them.
 */
package com.raltedex.live.databinding;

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
  public final TextView btnFollow;

  @NonNull
  public final TextView btnLetter;

  @NonNull
  public final TextView btnMainpage;

  @NonNull
  public final TextView btnReply;

  @NonNull
  public final ImageView ivFollow;

  private DialogUserInfoPageThreeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnFollow, @NonNull TextView btnLetter, @NonNull TextView btnMainpage,
      @NonNull TextView btnReply, @NonNull ImageView ivFollow) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.btnLetter = btnLetter;
    this.btnMainpage = btnMainpage;
    this.btnReply = btnReply;
    this.ivFollow = ivFollow;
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
    // The parent only affects layout params unless attachToParent is true, in which case it must
    // be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_user_info_page_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserInfoPageThreeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when one returns null the break carries the right name; with all
    // but iv_follow present, the message ends in "ivFollow".
    String missingId;
    missingId: {
      missingId = "btnFollow";
      TextView btnFollow = rootView.findViewById(R.id.btn_follow);
      if (btnFollow == null) {
        break missingId;
      }

      missingId = "btnLetter";
      TextView btnLetter = rootView.findViewById(R.id.btn_letter);
      if (btnLetter == null) {
        break missingId;
      }

      missingId = "btnMainpage";
      TextView btnMainpage = rootView.findViewById(R.id.btn_mainpage);
      if (btnMainpage == null) {
        break missingId;
      }

      missingId = "btnReply";
      TextView btnReply = rootView.findViewById(R.id.btn_reply);
      if (btnReply == null) {
        break missingId;
      }

      missingId = "ivFollow";
      // The result type is inferred, so a non-ImageView under this id throws ClassCastException
      // instead of returning null.
      ImageView ivFollow = rootView.findViewById(R.id.iv_follow);
      if (ivFollow == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a LinearLayout for this cast.
      return new DialogUserInfoPageThreeBinding((LinearLayout) rootView, btnFollow, btnLetter,
          btnMainpage, btnReply, ivFollow);
    }
    // Reports the first child id that was not found, so the exception message points to that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
