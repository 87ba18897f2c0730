/*
 * Inflates or wraps the act_black_list layout and keeps typed references to its list,
 * pull-to-refresh container and state layout. Both inflate overloads end in bind, which looks up
 * each child by id in a fixed order. Only after all three are found does bind call the private
 * constructor, so every public field of a built instance is non-null. A missing child ends binding
 * with a NullPointerException that names it.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.statelayout.FAutoStateLayout;

public final class BlackListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ListView listContent;

    @NonNull
    public final FPullToRefreshView pullToRefresh;

    @NonNull
    public final FAutoStateLayout stateLayout;

    @NonNull
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    private BlackListBinding(@NonNull LinearLayout root, @NonNull ListView listContent,
            @NonNull FPullToRefreshView pullToRefresh, @NonNull FAutoStateLayout stateLayout) {
        this.root = root;
        this.listContent = listContent;
        this.pullToRefresh = pullToRefresh;
        this.stateLayout = stateLayout;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static BlackListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Giving the inflater the parent while passing false for attachToRoot lets it build layout
        // params from that parent without adding the view; attaching is done by hand below. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.act_black_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlackListBinding bind(@NonNull View rootView) {
        String missingId;
        // missingId always holds the name of the lookup in progress, and each break jumps past the
        // return to the throw. For example, if lv_content is found but view_pull_to_refresh is
        // not, the message ends in "viewPullToRefresh".
        missingId:
        {
            missingId = "lvContent";
            ListView listContent = rootView.findViewById(R.id.lv_content);
            if (listContent == null) {
                break missingId;
            }

            missingId = "viewPullToRefresh";
            FPullToRefreshView pullToRefresh = rootView.findViewById(R.id.view_pull_to_refresh);
            if (pullToRefresh == null) {
                break missingId;
            }

            missingId = "viewStateLayout";
            FAutoStateLayout stateLayout = rootView.findViewById(R.id.view_state_layout);
            if (stateLayout == null) {
                break missingId;
            }

            return new BlackListBinding((LinearLayout) rootView, listContent, pullToRefresh, stateLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
