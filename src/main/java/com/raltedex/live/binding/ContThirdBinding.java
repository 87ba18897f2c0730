package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.libcore.view.CircleImageView;

/**
 * A view Binding object class for the layout file {@code item_cont_third.xml}.
 */
public final class ContThirdBinding implements ViewBinding {
    /**
     * The root is the layout's top-level LinearLayout. bind casts to it, so any other root type
     * throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * {@link CircleImageView} instance mapped with {@code R.id#civ_head_third}.
     */
    @NonNull
    public final CircleImageView head;

    /**
     * {@link CircleImageView} instance mapped with {@code R.id#civ_level_third}.
     */
    @NonNull
    public final CircleImageView level;

    /**
     * {@link ImageView} instance mapped with {@code R.id#iv_global_male_third}.
     */
    @NonNull
    public final ImageView globalMale;

    /**
     * {@link ImageView} instance mapped with {@code R.id#iv_rank_third}.
     */
    @NonNull
    public final ImageView rank;

    /**
     * {@link TextView} instance mapped with {@code R.id#tv_nickname_third}.
     */
    @NonNull
    public final TextView nickname;

    /**
     * {@link TextView} instance mapped with {@code R.id#tv_num_third}.
     */
    @NonNull
    public final TextView num;

    /**
     * Only bind calls this, after every lookup succeeded, so no field of an instance is null.
     */
    private ContThirdBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView head,
            @NonNull CircleImageView level, @NonNull ImageView globalMale, @NonNull ImageView rank,
            @NonNull TextView nickname, @NonNull TextView num) {
        this.rootView = rootView;
        this.head = head;
        this.level = level;
        this.globalMale = globalMale;
        this.rank = rank;
        this.nickname = nickname;
        this.num = num;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same object as getRootView, widened to View as ViewBinding requires.
        return getRootView();
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * Inflates the views included in {@code item_cont_third.xml}.
     *
     * @param inflater An {@link LayoutInflater} to inflate views.
     * @return The instance of {@link ContThirdBinding} for the included views
     *     of {@code item_cont_third.xml}.
     */
    @NonNull
    public static ContThirdBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from one and is left unattached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the views included in {@code item_cont_third.xml}.
     *
     * @param inflater An {@link LayoutInflater} to inflate views.
     * @param parent The layout parent.
     * @param attachToParent true to include item views to {@code parent}; otherwise, false.
     * @return The instance of {@link ContThirdBinding} for the included views
     *     of {@code item_cont_third.xml}.
     */
    @NonNull
    public static ContThirdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false so inflate hands back the layout's root, not parent, and bind gets
        // the view it expects. parent still provides layout params.
        View root = inflater.inflate(R.layout.item_cont_third, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the included views in {@code item_cont_third.xml}.
     *
     * @param rootView The root view which has included views of {@code item_cont_third.xml}.
     * @return The instance of {@link ContThirdBinding} for the included views
     *     of {@code item_cont_third.xml}.
     */
    @NonNull
    public static ContThirdBinding bind(@NonNull View rootView) {
        // Each step records the name of the view it looks up, for the error message.
        int id;
        String missingId;
        // Each step sets missingId before findViewById, so a break names the first view that was
        // not found and skips the rest.
        missingId: {
            id = R.id.civ_head_third;
            // The reported name follows the ID, not the field: a missing civ_head_third gives
            // "Missing required view with ID: civHeadThird".
            missingId = "civHeadThird";
            CircleImageView head = rootView.findViewById(id);
            if (head == null) {
                break missingId;
            }

            id = R.id.civ_level_third;
            missingId = "civLevelThird";
            CircleImageView level = rootView.findViewById(id);
            if (level == null) {
                break missingId;
            }

            id = R.id.iv_global_male_third;
            missingId = "ivGlobalMaleThird";
            ImageView globalMale = rootView.findViewById(id);
            if (globalMale == null) {
                break missingId;
            }

            id = R.id.iv_rank_third;
            missingId = "ivRankThird";
            ImageView rank = rootView.findViewById(id);
            if (rank == null) {
                break missingId;
            }

            id = R.id.tv_nickname_third;
            missingId = "tvNicknameThird";
            TextView nickname = rootView.findViewById(id);
            if (nickname == null) {
                break missingId;
            }

            id = R.id.tv_num_third;
            missingId = "tvNumThird";
            TextView num = rootView.findViewById(id);
            if (num == null) {
                break missingId;
            }

            // Even with all six views found, a root that is not a LinearLayout throws
            // ClassCastException here.
            return new ContThirdBinding((LinearLayout) rootView, head, level, globalMale, rank,
                    nickname, num);
        }
        // Only reachable by break; missingId then names the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
