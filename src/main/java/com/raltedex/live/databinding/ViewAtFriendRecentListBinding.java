/*
 * Wraps the recent-friends list layout, whose LinearLayout root holds a recycler and a state
 * layout. Both inflate overloads end in bind, which resolves the two children by ID. Only then
 * does bind create the binding; otherwise it throws NullPointerException naming the missing field.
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
import com.sd.lib.statelayout.FStateLayout;
import com.sd.lib.views.FRecyclerView;

public final class ViewAtFriendRecentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FRecyclerView viewRecycler;

  @NonNull
  public final FStateLayout viewStateLayout;

  private ViewAtFriendRecentListBinding(@NonNull LinearLayout rootView,
      @NonNull FRecyclerView viewRecycler, @NonNull FStateLayout viewStateLayout) {
    this.rootView = rootView;
    this.viewRecycler = viewRecycler;
    this.viewStateLayout = viewStateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAtFriendRecentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree: without a parent, the root's layout_* attributes are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAtFriendRecentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false here, inflate returns the new root itself. The optional addView
    // below then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_at_friend_recent_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAtFriendRecentListBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found.
    String missingId;
    missingId: {
      // Lookup order decides which name the exception reports. If both views are absent, the
      // message names viewRecycler, because the block breaks on the first miss.
      missingId = "viewRecycler";
      FRecyclerView viewRecycler = rootView.findViewById(R.id.view_recycler);
      if (viewRecycler == null) {
        break missingId;
      }

      missingId = "viewStateLayout";
      // The view_state_layout ID is also used by SvViewUserVideoBinding. Here the view found in
      // this tree must be assignable to FStateLayout, or the generic assignment throws
      // ClassCastException.
      FStateLayout viewStateLayout = rootView.findViewById(R.id.view_state_layout);
      if (viewStateLayout == null) {
        break missingId;
      }

      return new ViewAtFriendRecentListBinding((LinearLayout) rootView, viewRecycler,
          viewStateLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
