/*
 * Binds the act_live_webview layout: a LinearLayout root holding a RelativeLayout, two TextViews,
 * a nested binding and a CommonWebView. The subtree at R.id.view_back is exposed through its own
 * LiveTitleBarBackBinding rather than as a plain view. inflate creates the tree, and bind resolves
 * every reference in order, throwing on the first one it cannot find.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.raltedex.module_common.view.CommonWebView;

public final class LiveWebviewBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvTitle;

  /**
   * Not a view but a binding object, built from the subtree found at R.id.view_back.
   */
  @NonNull
  public final LiveTitleBarBackBinding viewBack;

  @NonNull
  public final CommonWebView webview;

  private LiveWebviewBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvFinish, @NonNull TextView tvTitle, @NonNull LiveTitleBarBackBinding viewBack,
      @NonNull CommonWebView webview) {
    this.rootView = rootView;
    this.rlTitle = rlTitle;
    this.tvFinish = tvFinish;
    this.tvTitle = tvTitle;
    this.viewBack = viewBack;
    this.webview = webview;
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
  public static LiveWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false; attachment happens only through the addView below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_live_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveWebviewBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported if that view is missing.
    String missingId;
    missingId: {
      missingId = "rlTitle";
      RelativeLayout rlTitle = rootView.findViewById(R.id.rl_title);
      if (rlTitle == null) {
        break missingId;
      }

      missingId = "tvFinish";
      TextView tvFinish = rootView.findViewById(R.id.tv_finish);
      if (tvFinish == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "viewBack";
      // Looked up as a plain View because its contents are bound separately by
      // LiveTitleBarBackBinding.bind below.
      View viewBack = rootView.findViewById(R.id.view_back);
      if (viewBack == null) {
        break missingId;
      }
      // Runs before the webview lookup, so anything thrown inside this nested bind surfaces before
      // webview is ever checked.
      LiveTitleBarBackBinding binding_viewBack = LiveTitleBarBackBinding.bind(viewBack);

      missingId = "webview";
      CommonWebView webview = rootView.findViewById(R.id.webview);
      if (webview == null) {
        break missingId;
      }

      return new LiveWebviewBinding((LinearLayout) rootView, rlTitle, tvFinish, tvTitle,
          binding_viewBack, webview);
    }
    // missingId names the first absent view among rlTitle, tvFinish, tvTitle, viewBack and
    // webview, checked in that order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
