/*
 * Binds the bm_view_holder_daily_tasks layout: a FrameLayout, an ImageView and four TextViews, all
 * under a RelativeLayout root. inflate creates the tree, and bind resolves the six IDs in a fixed
 * order, throwing on the first one that is missing. The binding keeps them as final fields, so
 * each instance stays tied to the one view tree passed to bind.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

/**
 * View Binding
 */
public final class DailyTasksHolderBinding implements ViewBinding {
    @NonNull
    public final FrameLayout anchorRight;
    @NonNull
    public final ImageView taskIcon;
    @NonNull
    public final TextView receiveAward;
    @NonNull
    public final TextView awardDescription;
    @NonNull
    public final TextView taskDescription;
    @NonNull
    public final TextView taskProgress;
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Receives views that bind has already checked are non-null. The constructor is private, so
     * bind is the only way to create an instance.
     */
    private DailyTasksHolderBinding(@NonNull RelativeLayout rootLayout, @NonNull FrameLayout anchorRight, @NonNull ImageView taskIcon, @NonNull TextView receiveAward, @NonNull TextView awardDescription, @NonNull TextView taskDescription, @NonNull TextView taskProgress) {
        this.rootLayout = rootLayout;
        this.anchorRight = anchorRight;
        this.taskIcon = taskIcon;
        this.receiveAward = receiveAward;
        this.awardDescription = awardDescription;
        this.taskDescription = taskDescription;
        this.taskProgress = taskProgress;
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

    /**
     * @param inflater 从该参数使用 {@link LayoutInflater#inflate(int, ViewGroup, boolean)} 方法创建View并加载xml中的布局
     */
    @NonNull
    public static DailyTasksHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the full form with a null parent and false, so the root is detached and carries
        // no layout params from a parent.
        return inflate(inflater, null, false);
    }

    /**
     * @param inflater 从该参数使用 {@link LayoutInflater#inflate(int, ViewGroup, boolean)} 方法创建View并加载xml中的布局
     * @param parent   用于infalte生成的布局作为子布局添加
     * @param attachToParent 为 true 时，infalte生成的布局作为子布局添加到 parent，此时 parent 不能为 null。
     */
    @NonNull
    public static DailyTasksHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // With a non-null parent and false, the inflater still applies the parent's layout params
        // to the root, which the single-argument inflate does not. attachToRoot is false so that
        // inflate returns the layout root. addView then attaches it when asked, and a null parent
        // there throws NullPointerException.
        View root = inflater.inflate(R.layout.bm_view_holder_daily_tasks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DailyTasksHolderBinding bind(@NonNull View rootView) {
        // Breaks out with the name of the first missing view
        String missingId;
        missingId: {
            FrameLayout anchorRight = rootView.findViewById(R.id.fl_anchor_right);
            if (anchorRight == null) {
                missingId = "flAnchorRight";
                break missingId;
            }

            ImageView taskIcon = rootView.findViewById(R.id.iv_task_icon);
            if (taskIcon == null) {
                missingId = "ivTaskIcon";
                break missingId;
            }

            TextView receiveAward = rootView.findViewById(R.id.tv_receive_award);
            if (receiveAward == null) {
                missingId = "tvReceiveAward";
                break missingId;
            }

            // The field, ID and error name all differ: awardDescription, tv_task_award_description
            // and tvTaskAwardDescription. Only the ID must match the layout.
            TextView awardDescription = rootView.findViewById(R.id.tv_task_award_description);
            if (awardDescription == null) {
                missingId = "tvTaskAwardDescription";
                break missingId;
            }

            TextView taskDescription = rootView.findViewById(R.id.tv_task_description);
            if (taskDescription == null) {
                missingId = "tvTaskDescription";
                break missingId;
            }

            TextView taskProgress = rootView.findViewById(R.id.tv_task_progress);
            if (taskProgress == null) {
                missingId = "tvTaskProgress";
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new DailyTasksHolderBinding((RelativeLayout) rootView, anchorRight, taskIcon,
                    receiveAward, awardDescription, taskDescription, taskProgress);
        }
        // Only a break reaches here, naming the first missing view. For example, it names
        // tvReceiveAward when tv_receive_award is absent but the two views checked before it
        // exist.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
