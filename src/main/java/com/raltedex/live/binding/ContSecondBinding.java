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
 * A view Binding object class for the layout file {@code item_cont_second.xml}.
 */
public final class ContSecondBinding implements ViewBinding {
    /**
     * The root is the layout's top-level LinearLayout. bind casts to it, so a root of another type
     * fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * {@link CircleImageView} instance mapped with {@code R.id#civ_head_second}.
     */
    @NonNull
    public final CircleImageView head;

    /**
     * {@link CircleImageView} instance mapped with {@code R.id#civ_level_second}.
     */
    @NonNull
    public final CircleImageView level;

    /**
     * {@link ImageView} instance mapped with {@code R.id#iv_global_male_second}.
     */
    @NonNull
    public final ImageView globalMale;

    /**
     * {@link ImageView} instance mapped with {@code R.id#iv_rank_second}.
     */
    @NonNull
    public final ImageView rank;

    /**
     * {@link TextView} instance mapped with {@code R.id#tv_nickname_second}.
     */
    @NonNull
    public final TextView nickname;

    /**
     * {@link TextView} instance mapped with {@code R.id#tv_num_second}.
     */
    @NonNull
    public final TextView num;

    /**
     * Called only from bind after all six views were found, so none of these fields is null.
     */
    private ContSecondBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView head,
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
        // Returns the same LinearLayout as getRootView, typed as View for the ViewBinding
        // interface.
        return getRootView();
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * Inflates the views included in {@code item_cont_second.xml}.
     *
     * @param inflater An {@link LayoutInflater} to inflate views.
     * @return The instance of {@link ContSecondBinding} for the included views
     *     of {@code item_cont_second.xml}.
     */
    @NonNull
    public static ContSecondBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no parent layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the views included in {@code item_cont_second.xml}.
     *
     * @param inflater An {@link LayoutInflater} to inflate views.
     * @param parent The layout parent.
     * @param attachToParent true to include item views to {@code parent}; otherwise, false.
     * @return The instance of {@link ContSecondBinding} for the included views
     *     of {@code item_cont_second.xml}.
     */
    @NonNull
    public static ContSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false so inflate returns the layout root rather than parent, which is what
        // bind must receive. parent is still used to build the root's layout params.
        View root = inflater.inflate(R.layout.item_cont_second, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; otherwise addView is called on null
            // and throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the included views in {@code item_cont_second.xml}.
     *
     * @param rootView The root view which has included views of {@code item_cont_second.xml}.
     * @return The instance of {@link ContSecondBinding} for the included views
     *     of {@code item_cont_second.xml}.
     */
    @NonNull
    public static ContSecondBinding bind(@NonNull View rootView) {
        // Each step records the name of the view it looks up, for the error message.
        int id;
        String missingId;
        // Setting missingId before each lookup means the break reports the first missing view, and
        // later lookups do not run.
        missingId: {
            id = R.id.civ_head_second;
            // The name comes from the ID: a missing civ_head_second yields "Missing required view
            // with ID: civHeadSecond".
            missingId = "civHeadSecond";
            CircleImageView head = rootView.findViewById(id);
            if (head == null) {
                break missingId;
            }

            id = R.id.civ_level_second;
            missingId = "civLevelSecond";
            CircleImageView level = rootView.findViewById(id);
            if (level == null) {
                break missingId;
            }

            id = R.id.iv_global_male_second;
            missingId = "ivGlobalMaleSecond";
            ImageView globalMale = rootView.findViewById(id);
            if (globalMale == null) {
                break missingId;
            }

            id = R.id.iv_rank_second;
            missingId = "ivRankSecond";
            ImageView rank = rootView.findViewById(id);
            if (rank == null) {
                break missingId;
            }

            id = R.id.tv_nickname_second;
            missingId = "tvNicknameSecond";
            TextView nickname = rootView.findViewById(id);
            if (nickname == null) {
                break missingId;
            }

            id = R.id.tv_num_second;
            missingId = "tvNumSecond";
            TextView num = rootView.findViewById(id);
            if (num == null) {
                break missingId;
            }

            // The cast fails with ClassCastException when the root is not a LinearLayout, even if
            // every child view was found.
            return new ContSecondBinding((LinearLayout) rootView, head, level, globalMale, rank,
                    nickname, num);
        }
        // Reached only via break, with missingId naming the failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
