/*
 * Binds the dialog_live_viewer_list layout. It is a ConstraintLayout root with a content frame, a
 * RecyclerView, a top bar and a close icon, each exposed as a final field. inflate produces the
 * tree, optionally adds it to a parent, and then calls bind. bind resolves the four children in a
 * fixed order and builds the binding only when every one is present. The binding holds only
 * references into the view tree and keeps no other state.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class DialogLiveViewerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final ImageView close;

  private DialogLiveViewerListBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout content,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout top, @NonNull ImageView close) {
    this.rootView = rootView;
    this.content = content;
    this.recyclerView = recyclerView;
    this.top = top;
    this.close = close;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveViewerListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no parent layout params and nothing is
    // attached; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveViewerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the flag below adds the root afterwards. A true flag
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_live_viewer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveViewerListBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a missing view is reported by that name.
    String missingId;
    // Lookups run content, list, top bar, then close icon. The first one that findViewById, which
    // searches the root and its descendants, cannot find ends the block early and reaches the
    // throw with that label.
    missingId: {
      missingId = "dialogLiveViewerListContent";
      FrameLayout content = rootView.findViewById(R.id.dialog_live_viewer_list_content);
      if (content == null) {
        break missingId;
      }

      missingId = "dialogLiveViewerListRecyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.dialog_live_viewer_list_recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "dialogLiveViewerListTop";
      RelativeLayout top = rootView.findViewById(R.id.dialog_live_viewer_list_top);
      if (top == null) {
        break missingId;
      }

      missingId = "dialogLiveViewerListTopCloseIv";
      ImageView close = rootView.findViewById(R.id.dialog_live_viewer_list_top_close_iv);
      if (close == null) {
        break missingId;
      }

      // Reaching this line means all four lookups succeeded. The root must itself be a
      // ConstraintLayout for the cast to pass.
      return new DialogLiveViewerListBinding((ConstraintLayout) rootView, content, recyclerView,
          top, close);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
