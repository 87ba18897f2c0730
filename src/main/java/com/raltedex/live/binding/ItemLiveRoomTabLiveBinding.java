/*
 * Binds the item_live_room_tab_live layout, a PercentLinearLayout root holding two
 * ItemLiveRoomTabLiveSingle views under ids item_view0 and item_view1. inflate creates the tree
 * and optionally adds it to a parent, then bind resolves both children in order. bind throws
 * NullPointerException naming the first absent one, and keeps the root and both children in final
 * fields.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.raltedex.live.appview.ItemLiveRoomTabLiveSingle;
import com.zhy.android.percent.support.PercentLinearLayout;

/**
 * item_live_room_tab_live
 */
public final class ItemLiveRoomTabLiveBinding implements ViewBinding {

    @NonNull
    private final PercentLinearLayout rootView;

    /**
     * Found by id item_view0 and checked first; itemView1 is looked up only once this one exists.
     */
    @NonNull
    public final ItemLiveRoomTabLiveSingle itemView0;

    @NonNull
    public final ItemLiveRoomTabLiveSingle itemView1;

    private ItemLiveRoomTabLiveBinding(
            @NonNull PercentLinearLayout rootView,

            @NonNull ItemLiveRoomTabLiveSingle itemView0,

            @NonNull ItemLiveRoomTabLiveSingle itemView1
    ) {
        this.rootView = rootView;

        this.itemView0 = itemView0;

        this.itemView1 = itemView1;
    }

    @Override
    @NonNull
    public PercentLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiveRoomTabLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveRoomTabLiveBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater never attaches the view, so root is always the inflated layout root,
        // whatever parent is.
        View root = inflater.inflate(R.layout.item_live_room_tab_live, parent, false);

        if (attachToParent) {

            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemLiveRoomTabLiveBinding bind(@NonNull View rootView) {

        String missingId;

        // A view under item_view0 of another class fails with ClassCastException on this
        // assignment, before the null check.
        ItemLiveRoomTabLiveSingle itemView0 = rootView.findViewById(R.id.item_view0);
        if (itemView0 == null) {
            missingId = "itemView0";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        ItemLiveRoomTabLiveSingle itemView1 = rootView.findViewById(R.id.item_view1);
        if (itemView1 == null) {
            missingId = "itemView1";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast throws ClassCastException if the layout root is not a PercentLinearLayout.
        return new ItemLiveRoomTabLiveBinding(
                (PercentLinearLayout) rootView,

                itemView0,

                itemView1
        );
    }
}
