/*
 * Binds the dialog_user_info_page_one layout: a LinearLayout root with four TextView buttons and
 * an ImageView. Both inflate overloads end in bind, which finds the five children by id in a fixed
 * order and fails on the first missing one. The private constructor keeps them as final fields.
 * DialogUserInfoPageThreeBinding looks up the same five ids with the same view types.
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

public final class DialogUserInfoPageOneBinding implements ViewBinding {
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

  private DialogUserInfoPageOneBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFollow,
      @NonNull TextView btnLetter, @NonNull TextView btnMainpage, @NonNull TextView btnReply,
      @NonNull ImageView ivFollow) {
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
  public static DialogUserInfoPageOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserInfoPageOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so a parent given with attachToParent false only
    // supplies layout params, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_user_info_page_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserInfoPageOneBinding bind(@NonNull View rootView) {
    // Holds the name of the lookup under way; if btn_follow and btn_letter exist but btn_mainpage
    // does not, the exception reports "btnMainpage" and btn_reply and iv_follow are not checked.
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
      // Last required child; only after it is found can the binding be built.
      ImageView ivFollow = rootView.findViewById(R.id.iv_follow);
      if (ivFollow == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout, or it throws ClassCastException.
      return new DialogUserInfoPageOneBinding((LinearLayout) rootView, btnFollow, btnLetter,
          btnMainpage, btnReply, ivFollow);
    }
    // Only reached through a break, so a binding is never returned with a missing child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
