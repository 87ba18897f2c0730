/*
 * Wraps the view_state_error_net layout, which exposes no child views, so the binding carries only
 * its PercentLinearLayout root.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public final class ViewStateErrorNetBinding implements ViewBinding {
  @NonNull
  private final PercentLinearLayout rootView;

  private ViewStateErrorNetBinding(@NonNull PercentLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStateErrorNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStateErrorNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps root as the layout itself rather than the parent. If
    // attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.view_state_error_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStateErrorNetBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is the only validation. Casting null succeeds in
    // Java, so without the check a null view would become a root that getRoot returns despite its
    // @NonNull mark.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null view of any other type throws ClassCastException here.
    return new ViewStateErrorNetBinding((PercentLinearLayout) rootView);
  }
}
