/*
 * Binds the act_live_banding_alipay layout: a LinearLayout root holding two ClearEditText inputs
 * and a TextView. The inflate overloads inflate the layout, optionally attach it to a parent, and
 * pass the root to bind. bind resolves the three children by ID in order and throws
 * NullPointerException naming the first absent one, so any returned instance has all fields set.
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
import com.sd.libcore.customview.ClearEditText;

public final class ActLiveBandingAlipayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etAlipayAccount;

  @NonNull
  public final ClearEditText etAlipayNickname;

  @NonNull
  public final TextView tvDoSubmit;

  private ActLiveBandingAlipayBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etAlipayAccount, @NonNull ClearEditText etAlipayNickname,
      @NonNull TextView tvDoSubmit) {
    this.rootView = rootView;
    this.etAlipayAccount = etAlipayAccount;
    this.etAlipayNickname = etAlipayNickname;
    this.tvDoSubmit = tvDoSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLiveBandingAlipayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLiveBandingAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout parameters here; attaching is done afterwards so
    // bind receives the layout's own root.
    View root = inflater.inflate(R.layout.act_live_banding_alipay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLiveBandingAlipayBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first required view that is missing.
    String missingField;
    // The checks run in declared order, so a layout missing both inputs reports "etAlipayAccount",
    // not "etAlipayNickname".
    missingId: {
      missingField = "etAlipayAccount";
      ClearEditText etAlipayAccount = rootView.findViewById(R.id.et_alipay_account);
      if (etAlipayAccount == null) {
        break missingId;
      }

      missingField = "etAlipayNickname";
      ClearEditText etAlipayNickname = rootView.findViewById(R.id.et_alipay_nickname);
      if (etAlipayNickname == null) {
        break missingId;
      }

      missingField = "tvDoSubmit";
      TextView tvDoSubmit = rootView.findViewById(R.id.tv_do_submit);
      if (tvDoSubmit == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ActLiveBandingAlipayBinding((LinearLayout) rootView, etAlipayAccount,
          etAlipayNickname, tvDoSubmit);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingField));
  }
}
