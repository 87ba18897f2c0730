/*
 * Gives typed access to the item_live_room_tab_live_single layout: a PercentLinearLayout root with
 * two ImageViews, ivLevel and ivRoomImage, and three TextViews, tvCity, tvIsNew and tvLiveState.
 * Callers get a binding from inflate, which creates the tree and optionally adds it to a parent,
 * or from bind on an existing view. bind resolves the five ids in field order and throws
 * NullPointerException at the first one absent, so a returned binding has every field set.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.zhy.android.percent.support.PercentLinearLayout;

/**
 * item_live_room_tab_live_single
 */
public final class ItemLiveRoomTabLiveSingleBinding implements ViewBinding {

    /**
     * Returned by getRoot with its concrete PercentLinearLayout type, so callers need no cast.
     */
    @NonNull
    private final PercentLinearLayout rootView;

    @NonNull
    public final ImageView ivLevel;

    @NonNull
    public final ImageView ivRoomImage;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvIsNew;

    @NonNull
    public final TextView tvLiveState;

    private ItemLiveRoomTabLiveSingleBinding(
            @NonNull PercentLinearLayout rootView,

            @NonNull ImageView ivLevel,

            @NonNull ImageView ivRoomImage,

            @NonNull TextView tvCity,

            @NonNull TextView tvIsNew,

            @NonNull TextView tvLiveState
    ) {
        this.rootView = rootView;

        this.ivLevel = ivLevel;

        this.ivRoomImage = ivRoomImage;

        this.tvCity = tvCity;

        this.tvIsNew = tvIsNew;

        this.tvLiveState = tvLiveState;
    }

    @Override
    @NonNull
    public PercentLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiveRoomTabLiveSingleBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the caller decides where, and with what layout
        // parameters, the root is added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveRoomTabLiveSingleBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.item_live_room_tab_live_single, parent, false);

        if (attachToParent) {

            // Done after inflation rather than by the inflater, so that bind receives the new
            // root. A null parent here throws NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemLiveRoomTabLiveSingleBinding bind(@NonNull View rootView) {

        String missingId;

        // Lookup order is ivLevel, ivRoomImage, tvCity, tvIsNew, tvLiveState. With tv_city and
        // tv_live_state both absent, the message names only tvCity.
        ImageView ivLevel = rootView.findViewById(R.id.iv_level);
        if (ivLevel == null) {
            missingId = "ivLevel";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        ImageView ivRoomImage = rootView.findViewById(R.id.iv_room_image);
        if (ivRoomImage == null) {
            missingId = "ivRoomImage";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView tvCity = rootView.findViewById(R.id.tv_city);
        if (tvCity == null) {
            missingId = "tvCity";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView tvIsNew = rootView.findViewById(R.id.tv_is_new);
        if (tvIsNew == null) {
            missingId = "tvIsNew";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView tvLiveState = rootView.findViewById(R.id.tv_live_state);
        if (tvLiveState == null) {
            missingId = "tvLiveState";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast throws ClassCastException if the layout root is not a PercentLinearLayout.
        return new ItemLiveRoomTabLiveSingleBinding(
                (PercentLinearLayout) rootView,

                ivLevel,

                ivRoomImage,

                tvCity,

                tvIsNew,

                tvLiveState
        );
    }
}
