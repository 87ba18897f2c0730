/*
 * Inflates or wraps the include_list_empty layout and exposes its icon, inner layout and text as
 * typed fields under a RelativeLayout root. Both inflate overloads end in bind, which looks up the
 * three children by resource id in a fixed order and either builds the holder or throws an
 * exception naming the first child it could not find.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltedex.live.R;

public final class ListEmptyBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView emptyIcon;

  @androidx.annotation.NonNull
  public final RelativeLayout emptyLayout;

  @androidx.annotation.NonNull
  public final TextView emptyText;

  private ListEmptyBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageView emptyIcon, @androidx.annotation.NonNull RelativeLayout emptyLayout,
      @androidx.annotation.NonNull TextView emptyText) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ListEmptyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the returned root has no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ListEmptyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; a given parent only supplies layout params, and
    // the addView below does the attaching, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.include_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ListEmptyBinding.bind(root);
  }

  @androidx.annotation.NonNull
  public static ListEmptyBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    String missingId;
    // Each step sets missingId before its lookup, so breaking out carries the name of the first
    // absent view; if iv_empty_icon exists but rl_empty does not, the message ends in "rlEmpty"
    // and tv_empty is never looked up.
    missingId: {
      id = R.id.iv_empty_icon;
      missingId = "ivEmptyIcon";
      ImageView emptyIcon = rootView.findViewById(id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      missingId = "rlEmpty";
      RelativeLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      missingId = "tvEmpty";
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      // This cast needs the root itself to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new ListEmptyBinding((RelativeLayout) rootView, emptyIcon, emptyLayout, emptyText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
