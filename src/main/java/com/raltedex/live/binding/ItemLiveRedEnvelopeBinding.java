/*
 * Gives typed access to the item_live_red_envelope layout: a LinearLayout root holding a
 * CircleImageView ivHead, a nested LinearLayout llBest and a TextView tvDiamonds. inflate builds
 * the tree and hands the root to bind. bind looks up iv_head, ll_best and tv_diamonds in that
 * order, throws at the first absent one, and stores all four views in final fields.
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
import com.sd.libcore.view.CircleImageView;

/**
 * item_live_red_envelope
 */
public final class ItemLiveRedEnvelopeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView ivHead;

    /**
     * Same LinearLayout type as the root but a separate child; getRoot returns the outer view, not
     * this one.
     */
    @NonNull
    public final LinearLayout llBest;

    @NonNull
    public final TextView tvDiamonds;

    private ItemLiveRedEnvelopeBinding(
            @NonNull LinearLayout rootView,

            @NonNull CircleImageView ivHead,

            @NonNull LinearLayout llBest,

            @NonNull TextView tvDiamonds
    ) {
        this.rootView = rootView;

        this.ivHead = ivHead;

        this.llBest = llBest;

        this.tvDiamonds = tvDiamonds;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiveRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveRedEnvelopeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot stays false, so the inflater returns the new root, which bind then casts to
        // LinearLayout.
        View root = inflater.inflate(R.layout.item_live_red_envelope, parent, false);

        if (attachToParent) {

            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemLiveRedEnvelopeBinding bind(@NonNull View rootView) {

        String missingId;

        CircleImageView ivHead = rootView.findViewById(R.id.iv_head);
        if (ivHead == null) {
            missingId = "ivHead";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The lookup searches all descendants of rootView, so ll_best may sit at any depth. A view
        // with that id of another type fails with ClassCastException.
        LinearLayout llBest = rootView.findViewById(R.id.ll_best);
        if (llBest == null) {
            missingId = "llBest";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView tvDiamonds = rootView.findViewById(R.id.tv_diamonds);
        if (tvDiamonds == null) {
            missingId = "tvDiamonds";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Non-null arguments are guaranteed by the checks above.
        return new ItemLiveRedEnvelopeBinding(
                (LinearLayout) rootView,

                ivHead,

                llBest,

                tvDiamonds
        );
    }
}
