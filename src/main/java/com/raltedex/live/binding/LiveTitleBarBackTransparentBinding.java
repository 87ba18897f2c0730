/*
 * Inflates or wraps include_live_title_bar_back_transparent and exposes its rl_back RelativeLayout
 * under a RelativeLayout root. It looks up the same rl_back id as LiveTitleBarBackBinding but
 * inflates a different layout. Both inflate overloads hand the tree to bind, which throws when
 * rl_back is missing.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.raltedex.live.R;

public final class LiveTitleBarBackTransparentBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final RelativeLayout backLayout;

  private LiveTitleBarBackTransparentBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull RelativeLayout backLayout) {
    this.rootView = rootView;
    this.backLayout = backLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LiveTitleBarBackTransparentBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LiveTitleBarBackTransparentBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // A given parent only supplies layout params here; addView below attaches, requiring a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_live_title_bar_back_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return LiveTitleBarBackTransparentBinding.bind(root);
  }

  @androidx.annotation.NonNull
  public static LiveTitleBarBackTransparentBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    String missingId;
    // The failure message uses missingId set just before the lookup, giving "Missing required view
    // with ID: rlBack".
    missingId: {
      id = R.id.rl_back;
      missingId = "rlBack";
      RelativeLayout backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new LiveTitleBarBackTransparentBinding((RelativeLayout) rootView, backLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
