/*
 * Binds the views of layout frag_live_mobile_bind, a LinearLayout that holds a mobile-number
 * field, a code field, an image-code field with its image and container, a send-code countdown
 * button and two text views. Callers either use inflate, which builds the layout and passes its
 * root to bind, or call bind directly on a view tree that is already inflated. bind looks each
 * required view up by ID and hands them all to the private constructor, so every public field of
 * an existing instance is non-null.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.R;
import com.sd.lib.views.FCountDownButton;

public final class FragLiveMobileBind implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final FCountDownButton btnSendCode;

  @androidx.annotation.NonNull
  public final EditText etCode;

  @androidx.annotation.NonNull
  public final EditText etImageCode;

  @androidx.annotation.NonNull
  public final EditText etMobile;

  @androidx.annotation.NonNull
  public final ImageView ivImageCode;

  @androidx.annotation.NonNull
  public final LinearLayout llImageCode;

  @androidx.annotation.NonNull
  public final TextView tvMobileBind;

  @androidx.annotation.NonNull
  public final TextView tvNum;

  private FragLiveMobileBind(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull FCountDownButton btnSendCode, @androidx.annotation.NonNull EditText etCode,
      @androidx.annotation.NonNull EditText etImageCode, @androidx.annotation.NonNull EditText etMobile,
      @androidx.annotation.NonNull ImageView ivImageCode, @androidx.annotation.NonNull LinearLayout llImageCode,
      @androidx.annotation.NonNull TextView tvMobileBind, @androidx.annotation.NonNull TextView tvNum) {
    this.rootView = rootView;
    this.btnSendCode = btnSendCode;
    this.etCode = etCode;
    this.etImageCode = etImageCode;
    this.etMobile = etMobile;
    this.ivImageCode = ivImageCode;
    this.llImageCode = llImageCode;
    this.tvMobileBind = tvMobileBind;
    this.tvNum = tvNum;
  }

  @androidx.annotation.NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public android.view.View getRoot() {
    return getRootView();
  }

  @androidx.annotation.NonNull
  public static FragLiveMobileBind inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragLiveMobileBind inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent is
    // still passed so the root gets layout params made for it, and the root is then added by hand.
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    android.view.View root = inflater.inflate(R.layout.frag_live_mobile_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragLiveMobileBind bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Name of the first required view not found in the layout
    String missingId;
    // The labeled block turns each failed lookup into a jump past the return. Because missingId is
    // set before each lookup, at the throw it holds the field name of the first view not found.
    // For example, if et_code is absent, the break runs with missingId "etCode" and the later
    // views are never searched.
    missingId: {
      missingId = "btnSendCode";
      FCountDownButton btnSendCode = rootView.findViewById(R.id.btn_send_code);
      if (btnSendCode == null) {
        break missingId;
      }

      missingId = "etCode";
      EditText etCode = rootView.findViewById(R.id.et_code);
      if (etCode == null) {
        break missingId;
      }

      missingId = "etImageCode";
      EditText etImageCode = rootView.findViewById(R.id.et_image_code);
      if (etImageCode == null) {
        break missingId;
      }

      missingId = "etMobile";
      EditText etMobile = rootView.findViewById(R.id.et_mobile);
      if (etMobile == null) {
        break missingId;
      }

      missingId = "ivImageCode";
      ImageView ivImageCode = rootView.findViewById(R.id.iv_image_code);
      if (ivImageCode == null) {
        break missingId;
      }

      missingId = "llImageCode";
      LinearLayout llImageCode = rootView.findViewById(R.id.ll_image_code);
      if (llImageCode == null) {
        break missingId;
      }

      missingId = "tvMobileBind";
      TextView tvMobileBind = rootView.findViewById(R.id.tv_mobile_bind);
      if (tvMobileBind == null) {
        break missingId;
      }

      missingId = "tvNum";
      TextView tvNum = rootView.findViewById(R.id.tv_num);
      if (tvNum == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new FragLiveMobileBind((LinearLayout) rootView, btnSendCode, etCode, etImageCode,
          etMobile, ivImageCode, llImageCode, tvMobileBind, tvNum);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
