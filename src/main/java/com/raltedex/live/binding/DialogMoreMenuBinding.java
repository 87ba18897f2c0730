/*
 * Gives typed handles to the dialog_more_menu layout: three LinearLayout rows, each paired with a
 * TextView label. The inflate overloads create the tree, optionally add it to a parent, and call
 * bind. bind looks up all six children, the three rows first and then their three labels. It
 * throws naming the first one that is absent, so a returned binding has every field set.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class DialogMoreMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout black;

  @NonNull
  public final LinearLayout chat;

  @NonNull
  public final LinearLayout report;

  @NonNull
  public final TextView blackText;

  @NonNull
  public final TextView chatText;

  @NonNull
  public final TextView reportText;

  /**
   * Each row container and its label are separate fields, so a caller can handle taps on the row
   * while changing the text of the matching label.
   */
  private DialogMoreMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout black,
      @NonNull LinearLayout chat, @NonNull LinearLayout report, @NonNull TextView blackText,
      @NonNull TextView chatText, @NonNull TextView reportText) {
    this.rootView = rootView;
    this.black = black;
    this.chat = chat;
    this.report = report;
    this.blackText = blackText;
    this.chatText = chatText;
    this.reportText = reportText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false means the returned view is the menu's own root; this is
    // the view bind expects to receive.
    View root = inflater.inflate(R.layout.dialog_more_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a missing view is reported by that name.
    String missingId;
    // Six lookups share one labeled block. Each null check breaks to the throw, so at most one
    // missing view is reported per call; if ll_report is absent, the message ends in "llReport"
    // and no tv_* view is searched.
    missingId: {
      missingId = "llBlack";
      LinearLayout black = rootView.findViewById(R.id.ll_black);
      if (black == null) {
        break missingId;
      }

      missingId = "llChat";
      LinearLayout chat = rootView.findViewById(R.id.ll_chat);
      if (chat == null) {
        break missingId;
      }

      missingId = "llReport";
      LinearLayout report = rootView.findViewById(R.id.ll_report);
      if (report == null) {
        break missingId;
      }

      missingId = "tvBlack";
      TextView blackText = rootView.findViewById(R.id.tv_black);
      if (blackText == null) {
        break missingId;
      }

      missingId = "tvChat";
      TextView chatText = rootView.findViewById(R.id.tv_chat);
      if (chatText == null) {
        break missingId;
      }

      missingId = "tvReport";
      TextView reportText = rootView.findViewById(R.id.tv_report);
      if (reportText == null) {
        break missingId;
      }

      // All six views are confirmed non-null at this point; only the cast of the root to
      // LinearLayout can still fail.
      return new DialogMoreMenuBinding((LinearLayout) rootView, black, chat, report, blackText,
          chatText, reportText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
