/*
 * Binds the act_car_mall layout, which exposes no child views, so the binding only carries its
 * LinearLayout root for callers to use as content.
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

public final class ActCarMallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActCarMallBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCarMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCarMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_car_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCarMallBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is the only guard, throwing at
    // once with the message "rootView" instead of building a binding around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the root to be a LinearLayout.
    return new ActCarMallBinding((LinearLayout) rootView);
  }
}
