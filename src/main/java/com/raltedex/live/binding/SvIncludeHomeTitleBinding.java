/*
 * Binds the sv_include_home_title layout, whose root is a LinearLayout, to typed fields for five
 * LinearLayouts and two text views labelled focus and name. It can inflate a fresh copy, or bind
 * can wrap any existing root whose subtree holds all seven IDs. Either way, the same ordered
 * lookup builds the object or throws on the first missing ID.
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

public final class SvIncludeHomeTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final LinearLayout llTitleChat;

  @NonNull
  public final LinearLayout llTitleClose;

  @NonNull
  public final LinearLayout llTitleMore;

  @NonNull
  public final TextView tvTitleFocus;

  @NonNull
  public final TextView tvTitleName;

  private SvIncludeHomeTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout llTitleBar,
      @NonNull LinearLayout llTitleChat,
      @NonNull LinearLayout llTitleClose,
      @NonNull LinearLayout llTitleMore,
      @NonNull TextView tvTitleFocus, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.llTitleBar = llTitleBar;
    this.llTitleChat = llTitleChat;
    this.llTitleClose = llTitleClose;
    this.llTitleMore = llTitleMore;
    this.tvTitleFocus = tvTitleFocus;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SvIncludeHomeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root is detached and has no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SvIncludeHomeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, the root is added afterwards with
    // addView, so bind sees the same view either way.
    View root = inflater.inflate(R.layout.sv_include_home_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SvIncludeHomeTitleBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by name.
    String missingId;
    // Lookups follow declaration order. If ll_title_close is absent, llTitle, llTitleBar and
    // llTitleChat resolve, missingId becomes llTitleClose, and llTitleMore and the two text views
    // are never searched.
    missingId: {
      missingId = "llTitle";
      LinearLayout llTitle = rootView.findViewById(R.id.ll_title);
      if (llTitle == null) {
        break missingId;
      }

      missingId = "llTitleBar";
      LinearLayout llTitleBar = rootView.findViewById(R.id.ll_title_bar);
      if (llTitleBar == null) {
        break missingId;
      }

      missingId = "llTitleChat";
      LinearLayout llTitleChat = rootView.findViewById(R.id.ll_title_chat);
      if (llTitleChat == null) {
        break missingId;
      }

      missingId = "llTitleClose";
      LinearLayout llTitleClose = rootView.findViewById(R.id.ll_title_close);
      if (llTitleClose == null) {
        break missingId;
      }

      missingId = "llTitleMore";
      LinearLayout llTitleMore = rootView.findViewById(R.id.ll_title_more);
      if (llTitleMore == null) {
        break missingId;
      }

      missingId = "tvTitleFocus";
      TextView tvTitleFocus = rootView.findViewById(R.id.tv_title_focus);
      if (tvTitleFocus == null) {
        break missingId;
      }

      missingId = "tvTitleName";
      TextView tvTitleName = rootView.findViewById(R.id.tv_title_name);
      if (tvTitleName == null) {
        break missingId;
      }

      // By this point seven non-null children have been found; the root cast still requires a
      // LinearLayout.
      return new SvIncludeHomeTitleBinding((LinearLayout) rootView, llTitle, llTitleBar,
          llTitleChat, llTitleClose, llTitleMore, tvTitleFocus, tvTitleName);
    }
    // The message carries the camel-case ID name, for example Missing required view with ID:
    // llTitleClose.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
