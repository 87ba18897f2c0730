/*
 * Binds the dialog_live_viewer_list layout to typed fields: its ConstraintLayout root plus four
 * required children, among them a FrameLayout, a RecyclerView and a close ImageView. Both inflate
 * overloads build the view tree and then call bind, which finds each child by id and passes all of
 * them to the private constructor. The binding keeps only final references to the tree it was
 * built from.
 */
package com.raltedex.live.databinding;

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
  public final FrameLayout dialogLiveViewerListContent;

  @NonNull
  public final RecyclerView dialogLiveViewerListRecyclerView;

  @NonNull
  public final RelativeLayout dialogLiveViewerListTop;

  @NonNull
  public final ImageView dialogLiveViewerListTopCloseIv;

  private DialogLiveViewerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout dialogLiveViewerListContent,
      @NonNull RecyclerView dialogLiveViewerListRecyclerView,
      @NonNull RelativeLayout dialogLiveViewerListTop,
      @NonNull ImageView dialogLiveViewerListTopCloseIv) {
    this.rootView = rootView;
    this.dialogLiveViewerListContent = dialogLiveViewerListContent;
    this.dialogLiveViewerListRecyclerView = dialogLiveViewerListRecyclerView;
    this.dialogLiveViewerListTop = dialogLiveViewerListTop;
    this.dialogLiveViewerListTopCloseIv = dialogLiveViewerListTopCloseIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveViewerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without a container's layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveViewerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, and attaching is done by hand below, so a parent given with
    // attachToParent false only supplies layout params; attachToParent true needs a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_live_viewer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveViewerListBinding bind(@NonNull View rootView) {
    // missingId is set to a field name just before each lookup, so the first null result breaks
    // out carrying that name; if the content and recycler views are found but the top bar is not,
    // the message ends in "dialogLiveViewerListTop".
    String missingId;
    missingId: {
      missingId = "dialogLiveViewerListContent";
      FrameLayout dialogLiveViewerListContent = rootView.findViewById(R.id.dialog_live_viewer_list_content);
      if (dialogLiveViewerListContent == null) {
        break missingId;
      }

      missingId = "dialogLiveViewerListRecyclerView";
      RecyclerView dialogLiveViewerListRecyclerView = rootView.findViewById(R.id.dialog_live_viewer_list_recycler_view);
      if (dialogLiveViewerListRecyclerView == null) {
        break missingId;
      }

      missingId = "dialogLiveViewerListTop";
      RelativeLayout dialogLiveViewerListTop = rootView.findViewById(R.id.dialog_live_viewer_list_top);
      if (dialogLiveViewerListTop == null) {
        break missingId;
      }

      missingId = "dialogLiveViewerListTopCloseIv";
      ImageView dialogLiveViewerListTopCloseIv = rootView.findViewById(R.id.dialog_live_viewer_list_top_close_iv);
      if (dialogLiveViewerListTopCloseIv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new DialogLiveViewerListBinding((ConstraintLayout) rootView,
          dialogLiveViewerListContent, dialogLiveViewerListRecyclerView,
          dialogLiveViewerListTop, dialogLiveViewerListTopCloseIv);
    }
    // Only reached through a break, so a partly matching tree never produces a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
