/*
 * Binds the dialog_daily_task layout: a close ImageView, a ListView, a title RelativeLayout, an
 * FStateLayout and a title TextView, all under a RelativeLayout root. The inflate overloads create
 * the tree and hand it to bind. bind resolves the five IDs in a fixed order and throws on the
 * first one that is absent. The resulting final fields give callers direct access without repeated
 * lookups.
 */
package com.raltedex.live.binding;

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

/**
 * View Binding
 */
public final class DailyTaskDialogBinding implements ViewBinding {
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ListView taskList;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final FStateLayout taskState;
    @NonNull
    public final TextView titleText;
    @NonNull
    private final RelativeLayout rootLayout;

    private DailyTaskDialogBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView closeImage,
                                   @NonNull ListView taskList, @NonNull RelativeLayout titleLayout,
                                   @NonNull FStateLayout taskState, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.closeImage = closeImage;
        this.taskList = taskList;
        this.titleLayout = titleLayout;
        this.taskState = taskState;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static DailyTaskDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DailyTaskDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Passing false keeps inflate's return value as the layout root, and the parent only
        // contributes layout params. attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_daily_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DailyTaskDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the name of the first missing view
        String missingId;
        missingId: {
            // R.id.iv_close is the same constant that other layouts here use. The search stays
            // inside rootView, so only this tree's view is found.
            ImageView closeImage = rootView.findViewById(R.id.iv_close);
            if (closeImage == null) {
                missingId = "ivClose";
                break missingId;
            }

            ListView taskList = rootView.findViewById(R.id.lv_task_list);
            if (taskList == null) {
                missingId = "lvTaskList";
                break missingId;
            }

            RelativeLayout titleLayout = rootView.findViewById(R.id.rl_dialog_title);
            if (titleLayout == null) {
                missingId = "rlDialogTitle";
                break missingId;
            }

            // Typed as FStateLayout. A view with sl_task_state of another type makes the
            // assignment throw ClassCastException instead of taking the missing-view path.
            FStateLayout taskState = rootView.findViewById(R.id.sl_task_state);
            if (taskState == null) {
                missingId = "slTaskState";
                break missingId;
            }

            TextView titleText = rootView.findViewById(R.id.tv_title);
            if (titleText == null) {
                missingId = "tvTitle";
                break missingId;
            }

            // The missing-view logic does not check the root's type, so this cast throws
            // ClassCastException if the root is not a RelativeLayout.
            return new DailyTaskDialogBinding((RelativeLayout) rootView, closeImage, taskList,
                    titleLayout, taskState, titleText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
