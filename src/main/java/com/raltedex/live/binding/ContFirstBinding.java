package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.libcore.view.CircleImageView;

/**
 * A view Binding object class for the layout file {@code item_cont_first.xml}.
 */
public final class ContFirstBinding implements ViewBinding {
    /**
     * The root is typed as the layout's top-level FrameLayout. bind casts to it, so a root of any
     * other type fails with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * {@link CircleImageView} instance mapped with {@code R.id#civ_head_first}.
     */
    @NonNull
    public final CircleImageView civHead;

    /**
     * {@link CircleImageView} instance mapped with {@code R.id#civ_level_first}.
     */
    @NonNull
    public final CircleImageView civLevel;

    /**
     * {@link ImageView} instance mapped with {@code R.id#iv_global_male_first}.
     */
    @NonNull
    public final ImageView globalMale;

    /**
     * {@link ImageView} instance mapped with {@code R.id#iv_rank_first}.
     */
    @NonNull
    public final ImageView rank;

    /**
     * {@link TextView} instance mapped with {@code R.id#tv_nickname_first}.
     */
    @NonNull
    public final TextView nickname;

    /**
     * {@link TextView} instance mapped with {@code R.id#tv_num_first}.
     */
    @NonNull
    public final TextView num;

    /**
     * Only bind calls this, and only after all six lookups succeeded, so no field of a built
     * instance is ever null.
     */
    private ContFirstBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView civHead,
            @NonNull CircleImageView civLevel, @NonNull ImageView globalMale, @NonNull ImageView rank,
            @NonNull TextView nickname, @NonNull TextView num) {
        this.rootView = rootView;
        this.civHead = civHead;
        this.civLevel = civLevel;
        this.globalMale = globalMale;
        this.rank = rank;
        this.nickname = nickname;
        this.num = num;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same FrameLayout as getRootView, widened to View for the ViewBinding
        // interface.
        return getRootView();
    }

    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }

    /**
     * Inflates the views included in {@code item_cont_first.xml}.
     *
     * @param inflater An {@link LayoutInflater} to inflate views.
     * @return The instance of {@link ContFirstBinding} for the included views
     *     of {@code item_cont_first.xml}.
     */
    @NonNull
    public static ContFirstBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the views included in {@code item_cont_first.xml}.
     *
     * @param inflater An {@link LayoutInflater} to inflate views.
     * @param parent The layout parent.
     * @param attachToParent true to include item views to {@code parent}; otherwise, false.
     * @return The instance of {@link ContFirstBinding} for the included views
     *     of {@code item_cont_first.xml}.
     */
    @NonNull
    public static ContFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here, so inflate returns the layout's own root, which bind needs,
        // rather than parent. Passing parent still lets the root's layout params be generated for
        // it.
        View root = inflater.inflate(R.layout.item_cont_first, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null; a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the included views in {@code item_cont_first.xml}.
     *
     * @param rootView The root view which has included views of {@code item_cont_first.xml}.
     * @return The instance of {@link ContFirstBinding} for the included views
     *     of {@code item_cont_first.xml}.
     */
    @NonNull
    public static ContFirstBinding bind(@NonNull View rootView) {
        // Each step records the name of the view it looks up, for the error message.
        int id;
        String missingId;
        // missingId is set before each findViewById, so a break reports the first view not found.
        // Lookups after it are skipped.
        missingId: {
            id = R.id.civ_head_first;
            // The reported name follows the ID, not the field. A missing civ_head_first gives
            // "Missing required view with ID: civHeadFirst".
            missingId = "civHeadFirst";
            CircleImageView civHead = rootView.findViewById(id);
            if (civHead == null) {
                break missingId;
            }

            id = R.id.civ_level_first;
            missingId = "civLevelFirst";
            CircleImageView civLevel = rootView.findViewById(id);
            if (civLevel == null) {
                break missingId;
            }

            id = R.id.iv_global_male_first;
            missingId = "ivGlobalMaleFirst";
            ImageView globalMale = rootView.findViewById(id);
            if (globalMale == null) {
                break missingId;
            }

            id = R.id.iv_rank_first;
            missingId = "ivRankFirst";
            ImageView rank = rootView.findViewById(id);
            if (rank == null) {
                break missingId;
            }

            id = R.id.tv_nickname_first;
            missingId = "tvNicknameFirst";
            TextView nickname = rootView.findViewById(id);
            if (nickname == null) {
                break missingId;
            }

            id = R.id.tv_num_first;
            missingId = "tvNumFirst";
            TextView num = rootView.findViewById(id);
            if (num == null) {
                break missingId;
            }

            // The cast requires the root to be a FrameLayout. Even with all six views found,
            // another root type throws ClassCastException.
            return new ContFirstBinding((FrameLayout) rootView, civHead, civLevel, globalMale, rank,
                    nickname, num);
        }
        // Only reachable through break, when missingId names the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
