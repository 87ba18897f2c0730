/*
 * Holds typed references to the views of the act_app_webview layout: a frame container, a loading
 * progress view and a web view. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each required child by ID and fails fast if one is absent, so a constructed
 * instance always has every field set.
 */
package com.raltedex.live.binding;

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

public final class AppWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout llFragWeb;

  @NonNull
  public final LoadingProgressView viewProgress;

  @NonNull
  public final CommonWebView webview;

  private AppWebviewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout llFragWeb,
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
  public static AppWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater derive layout params from it and
    // return the new root rather than the parent. Attaching is done separately below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.act_app_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWebviewBinding bind(@NonNull View rootView) {
    String missingId;
    // Each name is set before its lookup, so a break leaves the name of the first absent view. For
    // example, without R.id.view_progress the message ends in viewProgress.
    missingId: {
      missingId = "llFragWeb";
      FrameLayout llFragWeb = (FrameLayout) rootView.findViewById(R.id.ll_frag_web);
      if (llFragWeb == null) {
        break missingId;
      }

      missingId = "viewProgress";
      LoadingProgressView viewProgress = (LoadingProgressView) rootView.findViewById(R.id.view_progress);
      if (viewProgress == null) {
        break missingId;
      }

      missingId = "webview";
      CommonWebView webview = (CommonWebView) rootView.findViewById(R.id.webview);
      if (webview == null) {
        break missingId;
      }

      return new AppWebviewBinding((FrameLayout) rootView, llFragWeb, viewProgress, webview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
