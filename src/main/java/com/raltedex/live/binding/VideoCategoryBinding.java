/*
 * Binds the activity_video_category layout, a RelativeLayout root with a back ImageView, a top
 * LinearLayout, two FRecyclerView lists, an FPullToRefreshView and an FAutoStateLayout. inflate
 * builds the view tree and passes the root to bind. bind resolves the six children in order and
 * returns a binding only when all are present; otherwise it throws with the name of the first
 * missing field.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.raltedex.live.R;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.statelayout.FAutoStateLayout;
import com.sd.lib.views.FRecyclerView;

public final class VideoCategoryBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView ivBack;

    @androidx.annotation.NonNull
    public final LinearLayout llTop;

    @androidx.annotation.NonNull
    public final FRecyclerView rvVideoCategory;

    @androidx.annotation.NonNull
    public final FRecyclerView rvVideoList;

    /**
     * Held as FPullToRefreshView; bind checks only that a view exists under view_pull_to_refresh
     * and has this class.
     */
    @androidx.annotation.NonNull
    public final FPullToRefreshView viewPullToRefresh;

    /**
     * This binding expects FAutoStateLayout under view_state_layout, while RecyclerWrapBinding and
     * LocationSelectBinding expect FStateLayout under the same ID. Each layout must place the
     * class its binding asks for.
     */
    @androidx.annotation.NonNull
    public final FAutoStateLayout viewStateLayout;

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return getRootView();
    }

    private VideoCategoryBinding(@androidx.annotation.NonNull RelativeLayout rootView,
                                 @androidx.annotation.NonNull ImageView ivBack,
                                 @androidx.annotation.NonNull LinearLayout llTop,
                                 @androidx.annotation.NonNull FRecyclerView rvVideoCategory,
                                 @androidx.annotation.NonNull FRecyclerView rvVideoList,
                                 @androidx.annotation.NonNull FPullToRefreshView viewPullToRefresh,
                                 @androidx.annotation.NonNull FAutoStateLayout viewStateLayout) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.llTop = llTop;
        this.rvVideoCategory = rvVideoCategory;
        this.rvVideoList = rvVideoList;
        this.viewPullToRefresh = viewPullToRefresh;
        this.viewStateLayout = viewStateLayout;
    }

    @androidx.annotation.NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static VideoCategoryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // A null parent with no attaching returns a detached root that has no layout params built
        // from a parent.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static VideoCategoryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens only through the addView below, never inside the inflater, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_video_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static VideoCategoryBinding bind(@androidx.annotation.NonNull View rootView) {
        // CHECKSTYLE:OFF
        String missingId;
        // Breaking out of this block skips the return and reaches the throw. For example, a layout
        // with no ll_top gives "Missing required view with ID: llTop".
        missingId:
        {
            ImageView ivBack = rootView.findViewById(R.id.iv_back);
            if (ivBack == null) {
                missingId = "ivBack";
                break missingId;
            }
            LinearLayout llTop = rootView.findViewById(R.id.ll_top);
            if (llTop == null) {
                missingId = "llTop";
                break missingId;
            }
            FRecyclerView rvVideoCategory = rootView.findViewById(R.id.rv_video_category);
            if (rvVideoCategory == null) {
                missingId = "rvVideoCategory";
                break missingId;
            }
            FRecyclerView rvVideoList = rootView.findViewById(R.id.rv_video_list);
            if (rvVideoList == null) {
                missingId = "rvVideoList";
                break missingId;
            }
            FPullToRefreshView viewPullToRefresh = rootView.findViewById(R.id.view_pull_to_refresh);
            if (viewPullToRefresh == null) {
                missingId = "viewPullToRefresh";
                break missingId;
            }
            // A view of the wrong class under this ID throws ClassCastException at the assignment,
            // before the null check is reached.
            FAutoStateLayout viewStateLayout = rootView.findViewById(R.id.view_state_layout);
            if (viewStateLayout == null) {
                missingId = "viewStateLayout";
                break missingId;
            }
            // All six lookups have succeeded by this point; the cast requires the root passed to
            // bind to be a RelativeLayout.
            return new VideoCategoryBinding((RelativeLayout) rootView, ivBack, llTop, rvVideoCategory, rvVideoList, viewPullToRefresh, viewStateLayout);
        }
        // CHECKSTYLE:ON
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
