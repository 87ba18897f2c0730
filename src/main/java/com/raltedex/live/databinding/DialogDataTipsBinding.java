/*
 * Binds the dialog_data_tips layout, exposing its LinearLayout root, an inner container
 * LinearLayout and a TMUIPingFangMediumTextView title. Both inflate overloads end in bind. bind
 * looks up container, then tv_title, and throws NullPointerException naming the first absent one.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.mirovo.tmui.widget.textview.TMUIPingFangMediumTextView;

public final class DialogDataTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TMUIPingFangMediumTextView tvTitle;

  private DialogDataTipsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TMUIPingFangMediumTextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDataTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDataTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, and a given parent only supplies layout parameters. Calling
    // with attachToParent true and a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_data_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDataTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    missingId: {
      missingId = "container";
      LinearLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      missingId = "tvTitle";
      // The lookup is typed by assignment. A tv_title view of another class would throw
      // ClassCastException here rather than being reported as missing.
      TMUIPingFangMediumTextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogDataTipsBinding((LinearLayout) rootView, container, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
