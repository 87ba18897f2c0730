/*
 * Wraps the act_no_network layout, a LinearLayout root with a single TextView, tvReload. bind
 * checks that this one view exists and returns the holder; otherwise it throws a
 * NullPointerException naming tvReload.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class NoNetworkBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvReload;

  private NoNetworkBinding(@NonNull LinearLayout rootView, @NonNull TextView tvReload) {
    this.rootView = rootView;
    this.tvReload = tvReload;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only guides the root's layout parameters; attachment, when requested, is the
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.act_no_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoNetworkBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported if that view is missing.
    String missingId;
    missingId: {
      missingId = "tvReload";
      // This is the only lookup, so tvReload is the only name the exception can report.
      TextView tvReload = rootView.findViewById(R.id.tv_reload);
      if (tvReload == null) {
        break missingId;
      }

      // Fails with ClassCastException if the tree's root is not a LinearLayout.
      return new NoNetworkBinding((LinearLayout) rootView, tvReload);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
