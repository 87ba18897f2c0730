/*
 * Binds the mobile-number input layout under a ConstraintLayout root: an EditText for the phone
 * number, a FrameLayout, a next ImageView and two text views. inflate creates the tree from
 * view_input_mobile and passes its root to bind. bind resolves the five children in declaration
 * order. It builds the binding only once all of them are found, and otherwise throws with the name
 * of the first missing field.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class ViewInputMobileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private ViewInputMobileBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etPhone,
      @NonNull FrameLayout fl, @NonNull ImageView ivNext, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.fl = fl;
    this.ivNext = ivNext;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; with no parent, the root's layout_* attributes have no effect until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the new root rather than the parent. The explicit
    // addView below attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_input_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputMobileBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found.
    String missingId;
    // Lookups run etPhone, fl, ivNext, tvTips, tvTitle. For example, if only tv_tips and tv_title
    // are absent, the block breaks at tvTips and the message ends with "tvTips".
    missingId: {
      missingId = "etPhone";
      // Generic findViewById casts the result. A non-EditText view under et_phone throws
      // ClassCastException rather than being reported as missing.
      EditText etPhone = rootView.findViewById(R.id.et_phone);
      if (etPhone == null) {
        break missingId;
      }

      missingId = "fl";
      FrameLayout fl = rootView.findViewById(R.id.fl);
      if (fl == null) {
        break missingId;
      }

      missingId = "ivNext";
      ImageView ivNext = rootView.findViewById(R.id.iv_next);
      if (ivNext == null) {
        break missingId;
      }

      missingId = "tvTips";
      TextView tvTips = rootView.findViewById(R.id.tv_tips);
      if (tvTips == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, matching the getRoot return
      // type; any other root throws ClassCastException.
      return new ViewInputMobileBinding((ConstraintLayout) rootView, etPhone, fl, ivNext, tvTips,
          tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
