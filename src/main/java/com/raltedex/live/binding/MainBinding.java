/*
 * Holds the three child views of the act_main layout, whose root is a FrameLayout: an ImageView, a
 * nested FrameLayout and a CommonWebView. Instances come only from bind, called either directly or
 * through the inflate overloads. bind guarantees that all three references exist before the
 * private constructor runs.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.raltedex.module_common.view.CommonWebView;

public final class MainBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivWel;

  @NonNull
  public final FrameLayout llFl;

  @NonNull
  public final CommonWebView webview;

  private MainBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivWel, @NonNull FrameLayout llFl,
      @NonNull CommonWebView webview) {
    this.rootView = rootView;
    this.ivWel = ivWel;
    this.llFl = llFl;
    this.webview = webview;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches the root by itself; the addView call below does, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported if that view is missing.
    String missingId;
    // Lookups run ivWel, then llFl, then webview; the first null ends the search.
    missingId: {
      missingId = "ivWel";
      ImageView ivWel = rootView.findViewById(R.id.iv_wel);
      if (ivWel == null) {
        break missingId;
      }

      missingId = "llFl";
      FrameLayout llFl = rootView.findViewById(R.id.ll_fl);
      if (llFl == null) {
        break missingId;
      }

      missingId = "webview";
      CommonWebView webview = rootView.findViewById(R.id.webview);
      if (webview == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, otherwise this cast throws even though every lookup
      // succeeded.
      return new MainBinding((FrameLayout) rootView, ivWel, llFl, webview);
    }
    // For example, a tree with iv_wel but no ll_fl fails here with a message ending in llFl.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
