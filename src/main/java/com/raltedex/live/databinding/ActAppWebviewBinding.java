/*
 * Binds the act_app_webview layout, whose FrameLayout root holds an inner frame, a loading
 * progress view and a web view. Callers inflate through either overload or call bind on an
 * existing view, and each path checks the three ids in order before any field is set, so a
 * half-filled binding is never returned.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.raltedex.live.appview.LoadingProgressView;
import com.raltedex.module_common.view.CommonWebView;

public final class ActAppWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout llFragWeb;

  @NonNull
  public final LoadingProgressView viewProgress;

  @NonNull
  public final CommonWebView webview;

  private ActAppWebviewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout llFragWeb,
      @NonNull LoadingProgressView viewProgress, @NonNull CommonWebView webview) {
    this.rootView = rootView;
    this.llFragWeb = llFragWeb;
    this.viewProgress = viewProgress;
    this.webview = webview;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAppWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAppWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using the parent only for layout params keeps the returned view as the inflated root; adding
    // it to the parent afterwards gives the same result as attaching, and attachToParent set to
    // true with a null parent throws.
    View root = inflater.inflate(R.layout.act_app_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAppWebviewBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String name;
    // Lookups run in field order, and name records the one in progress; with ll_frag_web present
    // but view_progress missing, the exception reads "Missing required view with ID:
    // viewProgress".
    missingId: {
      name = "llFragWeb";
      FrameLayout llFragWeb = rootView.findViewById(R.id.ll_frag_web);
      if (llFragWeb == null) {
        break missingId;
      }

      name = "viewProgress";
      LoadingProgressView viewProgress = rootView.findViewById(R.id.view_progress);
      if (viewProgress == null) {
        break missingId;
      }

      name = "webview";
      CommonWebView webview = rootView.findViewById(R.id.webview);
      if (webview == null) {
        break missingId;
      }

      // Casting assumes the layout root is a FrameLayout.
      return new ActAppWebviewBinding((FrameLayout) rootView, llFragWeb, viewProgress, webview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
