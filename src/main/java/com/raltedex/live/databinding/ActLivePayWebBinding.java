/*
 * Binds the act_live_pay_web layout, a LinearLayout root holding one CommonWebView. Both inflate
 * overloads end in bind, which returns an instance only when the web view is found by ID and
 * otherwise throws NullPointerException naming "webview".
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
import com.raltedex.module_common.view.CommonWebView;

public final class ActLivePayWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonWebView webview;

  private ActLivePayWebBinding(@NonNull LinearLayout rootView, @NonNull CommonWebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLivePayWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLivePayWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout's own root; addView attaches it
    // afterwards only when asked.
    View root = inflater.inflate(R.layout.act_live_pay_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLivePayWebBinding bind(@NonNull View rootView) {
    // Only one child is looked up, so this name is always "webview" when the exception is thrown.
    String missingField;
    missingId: {
      missingField = "webview";
      CommonWebView webview = rootView.findViewById(R.id.webview);
      if (webview == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ActLivePayWebBinding((LinearLayout) rootView, webview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingField));
  }
}
