/*
 * Binds the dialog_more_menu layout, whose LinearLayout root holds three LinearLayout rows and
 * three TextViews. Each row and its label get their own field (black, chat, report). inflate
 * builds the tree and hands it to bind. bind checks all six ids in a fixed order before the
 * private constructor stores them, so a built binding always has every field set.
 */
package com.raltedex.live.databinding;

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
  public final LinearLayout llBlack;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final TextView tvBlack;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvReport;

  private DialogMoreMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBlack,
      @NonNull LinearLayout llChat, @NonNull LinearLayout llReport, @NonNull TextView tvBlack,
      @NonNull TextView tvChat, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.llBlack = llBlack;
    this.llChat = llChat;
    this.llReport = llReport;
    this.tvBlack = tvBlack;
    this.tvChat = tvChat;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and attaching is done separately, so with attachToParent
    // true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_more_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreMenuBinding bind(@NonNull View rootView) {
    // Updated before each of the six lookups, so it always names the one under way; if ll_black,
    // ll_chat and ll_report are found but tv_black is missing, the exception names "tvBlack" and
    // the two later TextViews are never looked up.
    String missingId;
    missingId: {
      missingId = "llBlack";
      LinearLayout llBlack = rootView.findViewById(R.id.ll_black);
      if (llBlack == null) {
        break missingId;
      }

      missingId = "llChat";
      LinearLayout llChat = rootView.findViewById(R.id.ll_chat);
      if (llChat == null) {
        break missingId;
      }

      missingId = "llReport";
      LinearLayout llReport = rootView.findViewById(R.id.ll_report);
      if (llReport == null) {
        break missingId;
      }

      missingId = "tvBlack";
      TextView tvBlack = rootView.findViewById(R.id.tv_black);
      if (tvBlack == null) {
        break missingId;
      }

      missingId = "tvChat";
      TextView tvChat = rootView.findViewById(R.id.tv_chat);
      if (tvChat == null) {
        break missingId;
      }

      missingId = "tvReport";
      TextView tvReport = rootView.findViewById(R.id.tv_report);
      if (tvReport == null) {
        break missingId;
      }

      // Only reached when none of the six lookups returned null; the cast needs the given root to
      // be a LinearLayout.
      return new DialogMoreMenuBinding((LinearLayout) rootView, llBlack, llChat, llReport, tvBlack,
          tvChat, tvReport);
    }
    // The break skips the return, so this throw is the only way out for an incomplete tree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
