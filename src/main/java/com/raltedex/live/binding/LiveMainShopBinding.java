/*
 * Binds view_live_main_shop, whose root is an FStatusBarFitLayout containing a LoadingProgressView
 * and a CommonWebView. inflate builds the tree and optionally attaches it, then bind finds
 * view_progress and webview. bind casts the root to FStatusBarFitLayout and returns the binding
 * only when both children exist.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.raltedex.live.appview.LoadingProgressView;
import com.raltedex.module_common.view.CommonWebView;
import com.sd.lib.statusbar.FStatusBarFitLayout;

public final class LiveMainShopBinding implements ViewBinding {
  @NonNull
  private final FStatusBarFitLayout rootView;

  @NonNull
  public final LoadingProgressView progressView;

  @NonNull
  public final CommonWebView webView;

  private LiveMainShopBinding(@NonNull FStatusBarFitLayout rootView,
      @NonNull LoadingProgressView progressView, @NonNull CommonWebView webView) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.webView = webView;
  }

  /**
   * Returns the root typed as FStatusBarFitLayout, narrowing the View that ViewBinding declares,
   * so callers can use that class's methods without a cast.
   */
  @Override
  @NonNull
  public FStatusBarFitLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMainShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The separate addView call keeps the returned
   * binding wrapped around the inflated root.
   */
  @NonNull
  public static LiveMainShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_live_main_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root of another class gets past both lookups and then fails at the cast with
   * ClassCastException instead of the missing-view NullPointerException.
   */
  @NonNull
  public static LiveMainShopBinding bind(@NonNull View rootView) {
    // Each lookup first notes the name of its view, so a missing view can be reported by it.
    String missingId;
    missingId: {
      missingId = "viewProgress";
      LoadingProgressView progressView = rootView.findViewById(R.id.view_progress);
      if (progressView == null) {
        break missingId;
      }

      missingId = "webview";
      CommonWebView webView = rootView.findViewById(R.id.webview);
      if (webView == null) {
        break missingId;
      }

      return new LiveMainShopBinding((FStatusBarFitLayout) rootView, progressView, webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
