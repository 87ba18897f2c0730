/*
 * Binds the dialog_custom_loading layout: a LinearLayout root holding a message TextView, a
 * ProgressBar and an inner LinearLayout, each found by ID. Inflation always goes through bind,
 * which checks the three views in order. It stops at the first absent one by throwing
 * NullPointerException with that view's field name.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class DialogCustomLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCustomLoadingTxtProgressMsg;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout progressDialog;

  private DialogCustomLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCustomLoadingTxtProgressMsg, @NonNull ProgressBar progress,
      @NonNull LinearLayout progressDialog) {
    this.rootView = rootView;
    this.dialogCustomLoadingTxtProgressMsg = dialogCustomLoadingTxtProgressMsg;
    this.progress = progress;
    this.progressDialog = progressDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. A non-null parent still shapes the root's layout parameters, and
    // addView attaches the root only when requested.
    View root = inflater.inflate(R.layout.dialog_custom_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomLoadingBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    missingId: {
      missingId = "dialogCustomLoadingTxtProgressMsg";
      TextView dialogCustomLoadingTxtProgressMsg =
          rootView.findViewById(R.id.dialog_custom_loading_txt_progress_msg);
      if (dialogCustomLoadingTxtProgressMsg == null) {
        break missingId;
      }

      missingId = "progress";
      // This ID comes from the platform's android.R rather than the app's R. The layout must tag
      // the ProgressBar with the framework progress ID for this lookup to succeed.
      ProgressBar progress = rootView.findViewById(android.R.id.progress);
      if (progress == null) {
        break missingId;
      }

      missingId = "progressDialog";
      LinearLayout progressDialog = rootView.findViewById(R.id.progressDialog);
      if (progressDialog == null) {
        break missingId;
      }

      return new DialogCustomLoadingBinding((LinearLayout) rootView,
          dialogCustomLoadingTxtProgressMsg, progress, progressDialog);
    }
    // For example, a layout that has the message text but no progress view ends here, with a
    // message naming progress.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
