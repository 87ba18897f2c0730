/*
 * Binds the act_live_account_center layout: a LinearLayout root with an ImageView, a nested
 * LinearLayout and two TextViews. The one-argument inflate delegates with no parent and no attach;
 * the three-argument form inflates and hands the root to bind. bind finds the four children in
 * declared order, stops at the first one that is absent, and builds an instance only after all
 * four are found, so callers can use every field without null checks.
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

public final class ActLiveAccountCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAccountSafe;

  @NonNull
  public final LinearLayout llAccountBindMobilephone;

  @NonNull
  public final TextView tvBandMobilephone;

  @NonNull
  public final TextView tvSafeGrade;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * argument for null.
   */
  private ActLiveAccountCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAccountSafe, @NonNull LinearLayout llAccountBindMobilephone,
      @NonNull TextView tvBandMobilephone, @NonNull TextView tvSafeGrade) {
    this.rootView = rootView;
    this.ivAccountSafe = ivAccountSafe;
    this.llAccountBindMobilephone = llAccountBindMobilephone;
    this.tvBandMobilephone = tvBandMobilephone;
    this.tvSafeGrade = tvSafeGrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the layout's own root, typed as LinearLayout, even when inflate attached it to a
    // parent.
    return rootView;
  }

  @NonNull
  public static ActLiveAccountCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLiveAccountCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root and the parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.act_live_account_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLiveAccountCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first required view that is missing.
    String missingField;
    // Since the search stops at the first gap, the exception names one field even when several are
    // absent; for example, missing both tvBandMobilephone and tvSafeGrade reports only
    // tvBandMobilephone.
    missingId: {
      missingField = "ivAccountSafe";
      ImageView ivAccountSafe = rootView.findViewById(R.id.iv_account_safe);
      if (ivAccountSafe == null) {
        break missingId;
      }

      missingField = "llAccountBindMobilephone";
      LinearLayout llAccountBindMobilephone = rootView.findViewById(R.id.ll_account_bind_mobilephone);
      if (llAccountBindMobilephone == null) {
        break missingId;
      }

      missingField = "tvBandMobilephone";
      TextView tvBandMobilephone = rootView.findViewById(R.id.tv_band_mobilephone);
      if (tvBandMobilephone == null) {
        break missingId;
      }

      missingField = "tvSafeGrade";
      TextView tvSafeGrade = rootView.findViewById(R.id.tv_safe_grade);
      if (tvSafeGrade == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException here.
      return new ActLiveAccountCenterBinding((LinearLayout) rootView, ivAccountSafe,
          llAccountBindMobilephone, tvBandMobilephone, tvSafeGrade);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingField));
  }
}
