/*
 * Binds the bm_view_daily_tasks_entrance layout, a FrameLayout root holding one ImageView. inflate
 * creates the tree, and bind finds that image by R.id.iv_daily, throwing if it is absent, then
 * wraps the root and the image together.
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

/**
 * View Binding
 */
public final class DailyTasksEntranceBinding implements ViewBinding {
    /**
     * 每日任务：入口
     */
    @NonNull
    public final ImageView dailyImage;
    /**
     * The FrameLayout root, which getRoot returns as a plain View.
     */
    @NonNull
    private final FrameLayout rootLayout;

    private DailyTasksEntranceBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView dailyImage) {
        this.rootLayout = rootLayout;
        this.dailyImage = dailyImage;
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
     * 每日任务：入口
     *
     * @param inflater 从该参数使用 {@link LayoutInflater#inflate(int, ViewGroup, boolean)} 方法创建View并加载xml中的布局
     */
    @NonNull
    public static DailyTasksEntranceBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no parent layout params are applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * 每日任务：入口
     *
     * @param inflater 从该参数使用 {@link LayoutInflater#inflate(int, ViewGroup, boolean)} 方法创建View并加载xml中的布局
     * @param parent   用于infalte生成的布局作为子布局添加
     * @param attachToParent 为 true 时，infalte生成的布局作为子布局添加到 parent，此时 parent 不能为 null。
     */
    @NonNull
    public static DailyTasksEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflates without attaching so that the returned view is the layout root that bind casts.
        // When attaching is asked for, it happens through addView and needs a non-null parent, or
        // NullPointerException follows.
        View root = inflater.inflate(R.layout.bm_view_daily_tasks_entrance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DailyTasksEntranceBinding bind(@NonNull View rootView) {
        // Breaks out with the name of the first missing view
        String missingId;
        missingId: {
            // A missing iv_daily ends the block with missingId set to ivDaily, and the throw below
            // reports it.
            ImageView dailyImage = rootView.findViewById(R.id.iv_daily);
            if (dailyImage == null) {
                missingId = "ivDaily";
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new DailyTasksEntranceBinding((FrameLayout) rootView, dailyImage);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
