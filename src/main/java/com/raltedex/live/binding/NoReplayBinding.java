/*
 * Inflates or wraps include_no_replay and exposes its ll_no_jilu LinearLayout under a LinearLayout
 * root. Both inflate overloads funnel into bind, which throws if ll_no_jilu is absent.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.raltedex.live.R;

public final class NoReplayBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final LinearLayout noJiluLayout;

  private NoReplayBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull LinearLayout noJiluLayout) {
    this.rootView = rootView;
    this.noJiluLayout = noJiluLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static NoReplayBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent means the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static NoReplayBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_no_replay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return NoReplayBinding.bind(root);
  }

  @androidx.annotation.NonNull
  public static NoReplayBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    String missingId;
    // missingId is set before the lookup, so a missing ll_no_jilu yields "Missing required view
    // with ID: llNoJilu".
    missingId: {
      id = R.id.ll_no_jilu;
      missingId = "llNoJilu";
      LinearLayout noJiluLayout = rootView.findViewById(id);
      if (noJiluLayout == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new NoReplayBinding((LinearLayout) rootView, noJiluLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
