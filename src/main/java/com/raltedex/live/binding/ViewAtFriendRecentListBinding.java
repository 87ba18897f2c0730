/*
 * Binds the view_at_friend_recent_list layout, whose root must be a LinearLayout, to typed fields
 * for its FRecyclerView and FStateLayout. inflate builds the tree and passes its root to bind.
 * bind looks up the recycler first, then the state layout, and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.lib.statelayout.FStateLayout;
import com.sd.lib.views.FRecyclerView;

public final class ViewAtFriendRecentListBinding implements ViewBinding {

    /**
     * Root of the tree, typed LinearLayout because bind casts the inflated root to it; getRoot
     * returns this same object.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final FRecyclerView recyclerView;
    @NonNull
    public final FStateLayout stateLayout;

    private ViewAtFriendRecentListBinding(@NonNull LinearLayout rootLayout,
                                          @NonNull FRecyclerView recyclerView,
                                          @NonNull FStateLayout stateLayout) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.stateLayout = stateLayout;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public static ViewAtFriendRecentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAtFriendRecentListBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Here parent only supplies LayoutParams; attaching is done separately so that bind
        // receives the inflated root, not parent.
        View root = inflater.inflate(R.layout.view_at_friend_recent_list, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, or this call throws
            // NullPointerException after inflation.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAtFriendRecentListBinding bind(@NonNull View rootView) {
        String missingId;

        FRecyclerView recyclerView = rootView.findViewById(R.id.view_recycler);
        if (recyclerView == null) {
            missingId = "viewRecycler";
        } else {
            FStateLayout stateLayout = rootView.findViewById(R.id.view_state_layout);
            if (stateLayout == null) {
                missingId = "viewStateLayout";
            } else {
                return new ViewAtFriendRecentListBinding(
                        (LinearLayout) rootView,
                        recyclerView,
                        stateLayout);
            }
        }

        // With both views missing the message is Missing required view with ID: viewRecycler,
        // because the state layout is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
