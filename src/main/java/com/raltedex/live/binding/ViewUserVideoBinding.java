/*
 * Binds the sv_view_user_video layout, rooted at a FrameLayout, to typed fields for its recycler,
 * a TextView with id tv_black, a pull-to-refresh view and an auto state layout. Both inflate
 * overloads inflate the layout and pass the root to bind. bind looks up the four views in that
 * order and returns a binding only when all exist. A missing view yields a NullPointerException
 * naming its id; a view of the wrong type yields a ClassCastException at its assignment.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.statelayout.FAutoStateLayout;
import com.sd.lib.views.FRecyclerView;

public final class ViewUserVideoBinding implements ViewBinding {

    /**
     * The same object as the inflated root; getRoot returns it through getRootView.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FRecyclerView recyclerView;
    @NonNull
    public final TextView black;
    @NonNull
    public final FPullToRefreshView pullToRefresh;
    @NonNull
    public final FAutoStateLayout stateLayout;

    private ViewUserVideoBinding(@NonNull FrameLayout rootView,
                                 @NonNull FRecyclerView recyclerView,
                                 @NonNull TextView black,
                                 @NonNull FPullToRefreshView pullToRefresh,
                                 @NonNull FAutoStateLayout stateLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.black = black;
        this.pullToRefresh = pullToRefresh;
        this.stateLayout = stateLayout;
    }

    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public static ViewUserVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root is inflated without parent LayoutParams and is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewUserVideoBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(R.layout.sv_view_user_video, parent, false);
        // Requires a non-null parent when the flag is true. addView runs before bind, so a failed
        // bind leaves the root already attached to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewUserVideoBinding bind(@NonNull View rootView) {
        String missingId;

        FRecyclerView recyclerView = rootView.findViewById(R.id.rv_content);
        if (recyclerView == null) {
            missingId = "rvContent";
        } else {
            TextView black = rootView.findViewById(R.id.tv_black);
            if (black == null) {
                missingId = "tvBlack";
            } else {
                FPullToRefreshView pullToRefresh = rootView.findViewById(R.id.view_pull_to_refresh);
                if (pullToRefresh == null) {
                    missingId = "viewPullToRefresh";
                } else {
                    FAutoStateLayout stateLayout = rootView.findViewById(R.id.view_state_layout);
                    if (stateLayout == null) {
                        missingId = "viewStateLayout";
                    } else {
                        // The FrameLayout cast runs only after all four lookups succeed and
                        // requires the layout's root element to be a FrameLayout.
                        return new ViewUserVideoBinding(
                                (FrameLayout) rootView,
                                recyclerView,
                                black,
                                pullToRefresh,
                                stateLayout);
                    }
                }
            }
        }

        // Only the first missing id is named: for a tree lacking both view_pull_to_refresh and
        // view_state_layout the message ends with viewPullToRefresh.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
