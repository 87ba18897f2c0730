/*
 * Binds the bm_dialog_daily_tasks layout: a close ImageView, an FRecyclerView, an
 * FPullToRefreshView and an FStateLayout under a FrameLayout root. The inflate overloads create
 * the tree and pass it to bind. bind resolves the four IDs in a fixed order and throws a
 * NullPointerException naming the first one that is absent. Every field is final and non-null once
 * construction succeeds.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.statelayout.FStateLayout;
import com.sd.lib.views.FRecyclerView;

/**
 * View Binding
 */
public final class DialogDailyTasksBinding implements ViewBinding {
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final FRecyclerView tasksList;
    @NonNull
    public final FPullToRefreshView pullToRefresh;
    @NonNull
    public final FStateLayout stateLayout;
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Only bind calls this, after every lookup has succeeded.
     */
    private DialogDailyTasksBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView closeImage, @NonNull FRecyclerView tasksList, @NonNull FPullToRefreshView pullToRefresh, @NonNull FStateLayout stateLayout) {
        this.rootLayout = rootLayout;
        this.closeImage = closeImage;
        this.tasksList = tasksList;
        this.pullToRefresh = pullToRefresh;
        this.stateLayout = stateLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * 每日任务：每日任务弹窗
     *
     * @param inflater 从该参数使用 {@link LayoutInflater#inflate(int, ViewGroup, boolean)} 方法创建View并加载xml中的布局
     */
    @NonNull
    public static DialogDailyTasksBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, which gives a detached root.
        return inflate(inflater, null, false);
    }

    /**
     * 每日任务：每日任务弹窗
     *
     * @param inflater 从该参数使用 {@link LayoutInflater#inflate(int, ViewGroup, boolean)} 方法创建View并加载xml中的布局
     * @param parent   用于infalte生成的布局作为子布局添加
     * @param attachToParent 为 true 时，infalte生成的布局作为子布局添加到 parent，此时 parent 不能为 null。
     */
    @NonNull
    public static DialogDailyTasksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate returns the layout root because attachToRoot is false, and a given parent still
        // lends its layout params. attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.bm_dialog_daily_tasks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDailyTasksBinding bind(@NonNull View rootView) {
        // Breaks out with the name of the first missing view
        String missingId;
        missingId: {
            // This ID carries a layout-specific suffix (iv_close_bm_dialog_daily_tasks), unlike
            // the R.id.iv_close used by other layouts here. The error name mirrors it as
            // ivCloseBmDialogDailyTasks.
            ImageView closeImage = rootView.findViewById(R.id.iv_close_bm_dialog_daily_tasks);
            if (closeImage == null) {
                missingId = "ivCloseBmDialogDailyTasks";
                break missingId;
            }

            FRecyclerView tasksList = rootView.findViewById(R.id.rv_tasks_bm_dialog_daily_tasks);
            if (tasksList == null) {
                missingId = "rvTasksBmDialogDailyTasks";
                break missingId;
            }

            // The implicit cast on assignment checks each view's type. A view with this ID that is
            // not an FPullToRefreshView throws ClassCastException.
            FPullToRefreshView pullToRefresh = rootView.findViewById(R.id.view_pull_to_refresh);
            if (pullToRefresh == null) {
                missingId = "viewPullToRefresh";
                break missingId;
            }

            FStateLayout stateLayout = rootView.findViewById(R.id.view_state_layout);
            if (stateLayout == null) {
                missingId = "viewStateLayout";
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new DialogDailyTasksBinding((FrameLayout) rootView, closeImage, tasksList,
                    pullToRefresh, stateLayout);
        }
        // The exception type is NullPointerException, so callers that handle binding failures must
        // catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
