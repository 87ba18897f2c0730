/*
 * Keeps final references to the LinearLayout root of view_room_select_friends and to four
 * children: a FrameLayout content area and three TextViews. inflate inflates the layout,
 * optionally attaches it, and passes the root to bind. bind looks up fl_content, tv_cancel,
 * tv_submit and tv_title in that order, throwing NullPointerException on the first that is absent.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class RoomSelectFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * A FrameLayout under fl_content, looked up like the TextViews. Its children are not part of
   * this binding and must be found or added by the caller.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private RoomSelectFriendsBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout flContent, @NonNull TextView tvCancel,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.root = root;
    this.flContent = flContent;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomSelectFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Only the inflater sees the parent, to derive layout params. addView then attaches the root
   * when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static RoomSelectFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_room_select_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomSelectFriendsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its field name.
    String missingId;
    // Order matters for the message: if both tv_cancel and tv_title are missing, the block breaks
    // at tv_cancel first, and the exception names tvCancel only.
    missingId: {
      missingId = "flContent";
      FrameLayout flContent = rootView.findViewById(R.id.fl_content);
      if (flContent == null) {
        break missingId;
      }

      missingId = "tvCancel";
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      missingId = "tvSubmit";
      TextView tvSubmit = rootView.findViewById(R.id.tv_submit);
      if (tvSubmit == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded. The cast to LinearLayout fails for any
      // other root type.
      return new RoomSelectFriendsBinding((LinearLayout) rootView, flContent, tvCancel, tvSubmit,
          tvTitle);
    }
    // Entered only by a break, so missingId always names the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
