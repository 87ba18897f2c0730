/*
 * Binds a list screen body made of a content list, a hint text, an index bar, a divider line, a
 * pull-to-refresh container and a state layout. Either `inflate` overload builds the tree from its
 * layout resource and hands it to `bind`. `bind` looks up all six children and builds the object
 * only when none is missing. The fields are public and final, so callers use the same view
 * instances for the life of the binding.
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
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.statelayout.FStateLayout;
import com.sd.lib.views.FRecyclerView;

public final class SelectHeadBodyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final FRecyclerView rvContent;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final IndexBar viewIndex;
    /**
     * Typed as plain `View`, so any widget carrying this ID satisfies the lookup.
     */
    @NonNull
    public final View viewLine;
    @NonNull
    public final FPullToRefreshView viewPullToRefresh;
    @NonNull
    public final FStateLayout viewState;

    private SelectHeadBodyBinding(@NonNull LinearLayout root, @NonNull FRecyclerView rvContent,
                                  @NonNull TextView tvHint, @NonNull IndexBar viewIndex, @NonNull View viewLine,
                                  @NonNull FPullToRefreshView viewPullToRefresh, @NonNull FStateLayout viewState) {
        this.root = root;
        this.rvContent = rvContent;
        this.tvHint = tvHint;
        this.viewIndex = viewIndex;
        this.viewLine = viewLine;
        this.viewPullToRefresh = viewPullToRefresh;
        this.viewState = viewState;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Returns the same root as `getRoot`, typed as `LinearLayout`.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static SelectHeadBodyBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the result is a detached tree without
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectHeadBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The parent only supplies layout params here; attaching is left to the explicit
        // `addView`, which runs only when `attachToParent` is true and then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.view_select_head_body, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectHeadBodyBinding bind(@NonNull View rootView) {
        // Looks up each child view in turn; the first one missing is named in the exception.
        String missingId;
        // `findViewById` searches the root and all its descendants and returns the first match, so
        // a nested view reusing one of these short IDs could be the one bound.
        FRecyclerView rvContent = rootView.findViewById(R.id.rv_content);
        if (rvContent != null) {
            TextView tvHint = rootView.findViewById(R.id.tv_hint);
            if (tvHint != null) {
                IndexBar viewIndex = rootView.findViewById(R.id.view_index);
                if (viewIndex != null) {
                    View viewLine = rootView.findViewById(R.id.view_line);
                    if (viewLine != null) {
                        FPullToRefreshView viewPullToRefresh = rootView.findViewById(R.id.view_pull_to_refresh);
                        if (viewPullToRefresh != null) {
                            FStateLayout viewState = rootView.findViewById(R.id.view_state);
                            if (viewState != null) {
                                // Reached only after all six lookups succeed; the cast throws
                                // `ClassCastException` if the layout's root is not a
                                // `LinearLayout`.
                                return new SelectHeadBodyBinding((LinearLayout) rootView, rvContent,
                                        tvHint, viewIndex, viewLine, viewPullToRefresh, viewState);
                            }
                            missingId = "viewState";
                        } else {
                            missingId = "viewPullToRefresh";
                        }
                    } else {
                        missingId = "viewLine";
                    }
                } else {
                    missingId = "viewIndex";
                }
            } else {
                missingId = "tvHint";
            }
        } else {
            missingId = "rvContent";
        }
        // Example: if `rvContent`, `tvHint` and `viewIndex` exist but `viewLine` does not, the
        // message ends in `viewLine`. The pull-to-refresh and state views are then not checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
