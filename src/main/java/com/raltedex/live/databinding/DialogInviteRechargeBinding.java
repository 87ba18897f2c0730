/*
 * Keeps typed references to the views of the dialog_invite_recharge layout: an ImageView and three
 * TextViews under a LinearLayout root. Each inflate overload inflates the layout and hands the
 * root to bind. bind checks iv_qr_code, tv_content, tv_share and tv_title in that order, and
 * throws NullPointerException naming the first field whose view is absent.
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

public final class DialogInviteRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  private DialogInviteRechargeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQrCode,
      @NonNull TextView tvContent, @NonNull TextView tvShare, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.tvContent = tvContent;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, and a non-null parent only informs layout
    // parameters. Calling with attachToParent true and a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_invite_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteRechargeBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    missingId: {
      missingId = "ivQrCode";
      ImageView ivQrCode = rootView.findViewById(R.id.iv_qr_code);
      if (ivQrCode == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvShare";
      TextView tvShare = rootView.findViewById(R.id.tv_share);
      if (tvShare == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout means any other root type throws ClassCastException.
      return new DialogInviteRechargeBinding((LinearLayout) rootView, ivQrCode, tvContent, tvShare,
          tvTitle);
    }
    // Example: if iv_qr_code and tv_content are found but tv_share is absent, the message names
    // tvShare and tv_title is not looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
