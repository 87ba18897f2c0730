/*
 * Binds a user selection layout of a content list, a description text, a pull-to-refresh container
 * and an auto state layout under a `LinearLayout` root. `inflate` builds the tree from its layout
 * resource and passes it to `bind`. `bind` finds the four children in a fixed order and constructs
 * the object only when all exist. Callers then reach each child through a public final field.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.statelayout.FAutoStateLayout;
import com.sd.lib.views.FRecyclerView;

public final class SelectUserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final FRecyclerView rvContent;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final FPullToRefreshView viewPullToRefresh;
    /**
     * An auto state layout, unlike the plain state layout bound in `SelectHeadBodyBinding`; the
     * two bindings share the `rv_content` and `view_pull_to_refresh` IDs.
     */
    @NonNull
    public final FAutoStateLayout viewStateLayout;

    private SelectUserBinding(@NonNull LinearLayout root, @NonNull FRecyclerView rvContent,
                              @NonNull TextView tvDesc, @NonNull FPullToRefreshView viewPullToRefresh,
                              @NonNull FAutoStateLayout viewStateLayout) {
        this.root = root;
        this.rvContent = rvContent;
        this.tvDesc = tvDesc;
        this.viewPullToRefresh = viewPullToRefresh;
        this.viewStateLayout = viewStateLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Same instance as `getRoot`, typed as `LinearLayout`.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static SelectUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The parent supplies layout params without attaching; attaching happens only through the
        // `addView` below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_select_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectUserBinding bind(@NonNull View rootView) {
        // Looks up each child view in turn; the first one missing is named in the exception.
        String missingId;
        // Lookups include the root itself and its whole subtree; the first view matching each ID
        // wins.
        FRecyclerView rvContent = rootView.findViewById(R.id.rv_content);
        if (rvContent != null) {
            TextView tvDesc = rootView.findViewById(R.id.tv_desc);
            if (tvDesc != null) {
                FPullToRefreshView viewPullToRefresh = rootView.findViewById(R.id.view_pull_to_refresh);
                if (viewPullToRefresh != null) {
                    FAutoStateLayout viewStateLayout = rootView.findViewById(R.id.view_state_layout);
                    if (viewStateLayout != null) {
                        // The cast throws `ClassCastException` if the inflated root is not a
                        // `LinearLayout`.
                        return new SelectUserBinding((LinearLayout) rootView, rvContent, tvDesc,
                                viewPullToRefresh, viewStateLayout);
                    }
                    missingId = "viewStateLayout";
                } else {
                    missingId = "viewPullToRefresh";
                }
            } else {
                missingId = "tvDesc";
            }
        } else {
            missingId = "rvContent";
        }
        // Example: a root with `rvContent` and `tvDesc` but no pull-to-refresh view yields
        // "Missing required view with ID: viewPullToRefresh", and the state layout is never
        // searched for.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
