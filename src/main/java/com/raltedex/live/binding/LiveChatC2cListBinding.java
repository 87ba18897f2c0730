/*
 * Binds view_live_chat_c2c_list to final typed fields: a LinearLayout root containing a ListView,
 * an FPullToRefreshView and an FAutoStateLayout. inflate produces the tree and hands its root to
 * bind. bind looks up lvContent, viewPullToRefresh and viewStateLayout in that order and calls the
 * private constructor only once all three are found. The first absent view stops the lookup and is
 * reported by field name in a NullPointerException.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.raltedex.live.R;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.statelayout.FAutoStateLayout;

public final class LiveChatC2cListBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootLayout;

  @androidx.annotation.NonNull
  public final ListView lvContent;

  @androidx.annotation.NonNull
  public final FPullToRefreshView viewPullToRefresh;

  @androidx.annotation.NonNull
  public final FAutoStateLayout viewStateLayout;

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return getRootLayout();
  }

  private LiveChatC2cListBinding(@androidx.annotation.NonNull LinearLayout rootLayout,
      @androidx.annotation.NonNull ListView lvContent,
      @androidx.annotation.NonNull FPullToRefreshView viewPullToRefresh,
      @androidx.annotation.NonNull FAutoStateLayout viewStateLayout) {
    this.rootLayout = rootLayout;
    this.lvContent = lvContent;
    this.viewPullToRefresh = viewPullToRefresh;
    this.viewStateLayout = viewStateLayout;
  }

  @androidx.annotation.NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static LiveChatC2cListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the tree is inflated detached, and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LiveChatC2cListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root receive params matching parent's type. The
    // addView below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_live_chat_c2c_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LiveChatC2cListBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingView: {
      // findViewById walks the whole subtree, so lvContent is found even if it sits nested inside
      // the other two views.
      ListView lvContent = rootView.findViewById(R.id.lv_content);
      if (lvContent == null) {
        missingId = "lvContent";
        break missingView;
      }

      FPullToRefreshView viewPullToRefresh = rootView.findViewById(R.id.view_pull_to_refresh);
      if (viewPullToRefresh == null) {
        missingId = "viewPullToRefresh";
        break missingView;
      }

      FAutoStateLayout viewStateLayout = rootView.findViewById(R.id.view_state_layout);
      if (viewStateLayout == null) {
        missingId = "viewStateLayout";
        break missingView;
      }

      // Reached only when all three views exist; the cast requires the root to be a LinearLayout.
      return new LiveChatC2cListBinding((LinearLayout) rootView, lvContent, viewPullToRefresh,
          viewStateLayout);
    }
    // A layout that has lvContent but no viewPullToRefresh reports viewPullToRefresh, and
    // viewStateLayout is then never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
