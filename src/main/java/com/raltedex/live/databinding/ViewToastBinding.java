/*
 * Binds the view_toast layout, a LinearLayout holding one content text view, which bind looks up
 * and checks before building the holder.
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

public final class ViewToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewToastTvContent;

  /**
   * Reached only from bind, after the content view is confirmed present.
   */
  private ViewToastBinding(@NonNull LinearLayout rootView, @NonNull TextView viewToastTvContent) {
    this.rootView = rootView;
    this.viewToastTvContent = viewToastTvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching afterwards rather than through inflate keeps the returned view the LinearLayout
    // that bind casts. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.view_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToastBinding bind(@NonNull View rootView) {
    // With a single child no labelled block is needed, so a failed lookup throws directly with the
    // field name.
    TextView viewToastTvContent = (TextView) rootView.findViewById(R.id.view_toast_tv_content);
    if (viewToastTvContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("viewToastTvContent"));
    }

    // A root of any type other than LinearLayout throws ClassCastException here.
    return new ViewToastBinding((LinearLayout) rootView, viewToastTvContent);
  }
}
