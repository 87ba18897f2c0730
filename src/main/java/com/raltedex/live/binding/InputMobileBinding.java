/*
 * Binds view_input_mobile, whose root is a ConstraintLayout, to five typed children: the EditText
 * etPhone, fl, the ImageView ivNext, and two TextViews, tvTips and tvTitle. inflate builds the
 * tree, optionally adds it to a parent, then hands it to bind. bind resolves the five ids in
 * declaration order and builds the binding only if all are present. A missing view ends the lookup
 * with a NullPointerException whose message carries that view's field name. getRoot and
 * getRootLayout return the same ConstraintLayout.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltedex.live.R;

public final class InputMobileBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootLayout;

  @androidx.annotation.NonNull
  public final EditText etPhone;

  @androidx.annotation.NonNull
  public final FrameLayout fl;

  @androidx.annotation.NonNull
  public final ImageView ivNext;

  @androidx.annotation.NonNull
  public final TextView tvTips;

  @androidx.annotation.NonNull
  public final TextView tvTitle;

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return getRootLayout();
  }

  private InputMobileBinding(@androidx.annotation.NonNull ConstraintLayout rootLayout,
      @androidx.annotation.NonNull EditText etPhone, @androidx.annotation.NonNull FrameLayout fl,
      @androidx.annotation.NonNull ImageView ivNext, @androidx.annotation.NonNull TextView tvTips,
      @androidx.annotation.NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.etPhone = etPhone;
    this.fl = fl;
    this.ivNext = ivNext;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @androidx.annotation.NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static InputMobileBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static InputMobileBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent lets the root's layout attributes become parent-typed params.
    // Attachment is left to the addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_input_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static InputMobileBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingView: {
      EditText etPhone = rootView.findViewById(R.id.et_phone);
      if (etPhone == null) {
        missingId = "etPhone";
        break missingView;
      }

      // Checked second, so a layout missing both etPhone and fl reports only etPhone.
      FrameLayout fl = rootView.findViewById(R.id.fl);
      if (fl == null) {
        missingId = "fl";
        break missingView;
      }

      ImageView ivNext = rootView.findViewById(R.id.iv_next);
      if (ivNext == null) {
        missingId = "ivNext";
        break missingView;
      }

      TextView tvTips = rootView.findViewById(R.id.tv_tips);
      if (tvTips == null) {
        missingId = "tvTips";
        break missingView;
      }

      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingView;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new InputMobileBinding((ConstraintLayout) rootView, etPhone, fl, ivNext, tvTips,
          tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
