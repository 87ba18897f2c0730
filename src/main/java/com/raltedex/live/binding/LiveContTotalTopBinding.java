/*
 * Inflates or wraps include_live_cont_total_top and exposes its single TextView under a
 * LinearLayout root. Both inflate overloads pass the view tree to bind, which throws if tv_num
 * cannot be found.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.R;

public final class LiveContTotalTopBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView num;

  private LiveContTotalTopBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView num) {
    this.rootView = rootView;
    this.num = num;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LiveContTotalTopBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LiveContTotalTopBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; the addView below does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_live_cont_total_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return LiveContTotalTopBinding.bind(root);
  }

  @androidx.annotation.NonNull
  public static LiveContTotalTopBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    String missingId;
    // missingId is set before the lookup, so a missing tv_num produces "Missing required view with
    // ID: tvNum".
    missingId: {
      id = R.id.tv_num;
      missingId = "tvNum";
      TextView num = rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new LiveContTotalTopBinding((LinearLayout) rootView, num);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
