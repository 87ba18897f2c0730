/*
 * Keeps typed references to the views of the dialog_daily_task layout. Its RelativeLayout root
 * holds a close icon, a task ListView, a title bar, an FStateLayout and a title TextView. The
 * inflate overloads build the view tree and delegate to bind, which resolves the five children in
 * field order. A binding exists only when all five are present; otherwise bind throws
 * NullPointerException naming the first missing one. getRoot returns the same RelativeLayout that
 * bind was given.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.lib.statelayout.FStateLayout;

public final class DialogDailyTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ListView lvTaskList;

  @NonNull
  public final RelativeLayout rlDialogTitle;

  @NonNull
  public final FStateLayout slTaskState;

  @NonNull
  public final TextView tvTitle;

  private DialogDailyTaskBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ListView lvTaskList, @NonNull RelativeLayout rlDialogTitle,
      @NonNull FStateLayout slTaskState, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lvTaskList = lvTaskList;
    this.rlDialogTitle = rlDialogTitle;
    this.slTaskState = slTaskState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. The root is added afterwards by addView
    // if attachToParent is true, which throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.dialog_daily_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailyTaskBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    missingId: {
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "lvTaskList";
      ListView lvTaskList = rootView.findViewById(R.id.lv_task_list);
      if (lvTaskList == null) {
        break missingId;
      }

      missingId = "rlDialogTitle";
      RelativeLayout rlDialogTitle = rootView.findViewById(R.id.rl_dialog_title);
      if (rlDialogTitle == null) {
        break missingId;
      }

      missingId = "slTaskState";
      FStateLayout slTaskState = rootView.findViewById(R.id.sl_task_state);
      if (slTaskState == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to RelativeLayout means bind accepts only roots of that type; any other root
      // throws ClassCastException.
      return new DialogDailyTaskBinding((RelativeLayout) rootView, ivClose, lvTaskList,
          rlDialogTitle, slTaskState, tvTitle);
    }
    // If iv_close and lv_task_list are found but rl_dialog_title is absent, the message names
    // rlDialogTitle and the later lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
