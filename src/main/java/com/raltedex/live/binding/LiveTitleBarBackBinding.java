/*
 * Inflates or wraps include_live_title_bar_back and exposes its rl_back RelativeLayout under a
 * RelativeLayout root. Both inflate overloads pass the view tree to bind, which throws if rl_back
 * is absent.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.raltedex.live.R;

public final class LiveTitleBarBackBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final RelativeLayout backLayout;

  private LiveTitleBarBackBinding(@androidx.annotation.NonNull RelativeLayout rootView,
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
  public static LiveTitleBarBackBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached and with no container layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LiveTitleBarBackBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the addView below does, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.include_live_title_bar_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return LiveTitleBarBackBinding.bind(root);
  }

  @androidx.annotation.NonNull
  public static LiveTitleBarBackBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    String missingId;
    // missingId is set before the single lookup, so a missing rl_back produces "Missing required
    // view with ID: rlBack".
    missingId: {
      id = R.id.rl_back;
      missingId = "rlBack";
      RelativeLayout backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout for this cast to succeed.
      return new LiveTitleBarBackBinding((RelativeLayout) rootView, backLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
