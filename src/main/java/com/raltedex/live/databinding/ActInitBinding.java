/*
 * Wraps the act_init layout, whose RelativeLayout root has no bound children, so the binding
 * exposes only that root through getRoot.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class ActInitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActInitBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActInitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root, which bind needs, not
    // the parent.
    View root = inflater.inflate(R.layout.act_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActInitBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, the only checked case is a null root, reported by the
    // parameter name instead of a missing-view message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    return new ActInitBinding((RelativeLayout) rootView);
  }
}
