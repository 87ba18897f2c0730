/*
 * Inflates or wraps include_replay_top_view and holds two tab texts, a count text and a plain
 * divider view under a LinearLayout root. Both inflate overloads pass the view tree to bind, which
 * resolves the four children by resource id in a fixed order. bind throws at the first child it
 * cannot find, naming that child.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.R;

public final class ReplayTopViewBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView sortHotTab;

  @androidx.annotation.NonNull
  public final TextView sortNewTab;

  @androidx.annotation.NonNull
  public final TextView count;

  @androidx.annotation.NonNull
  public final View line;

  private ReplayTopViewBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView sortHotTab, @androidx.annotation.NonNull TextView sortNewTab,
      @androidx.annotation.NonNull TextView count, @androidx.annotation.NonNull View line) {
    this.rootView = rootView;
    this.sortHotTab = sortHotTab;
    this.sortNewTab = sortNewTab;
    this.count = count;
    this.line = line;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ReplayTopViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // The root is returned detached and without container layout params, since no parent is given.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ReplayTopViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params; attaching is done by addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_replay_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ReplayTopViewBinding.bind(root);
  }

  @androidx.annotation.NonNull
  public static ReplayTopViewBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    String missingId;
    // missingId is updated before each lookup; if tab_sort_hot and tab_sort_new are found but
    // tv_count is not, the message ends in "tvCount" and view_line is never searched.
    missingId: {
      id = R.id.tab_sort_hot;
      missingId = "tabSortHot";
      // Assigning to TextView casts the found view, so a view with this id that is not a TextView
      // throws ClassCastException rather than reaching the missing-view exception.
      TextView sortHotTab = rootView.findViewById(id);
      if (sortHotTab == null) {
        break missingId;
      }

      id = R.id.tab_sort_new;
      missingId = "tabSortNew";
      TextView sortNewTab = rootView.findViewById(id);
      if (sortNewTab == null) {
        break missingId;
      }

      id = R.id.tv_count;
      missingId = "tvCount";
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.view_line;
      missingId = "viewLine";
      // Typed as plain View, so any view type carrying view_line is accepted here.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast.
      return new ReplayTopViewBinding((LinearLayout) rootView, sortHotTab, sortNewTab, count, line);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
