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
 * A view Binding object class for the layout file {@code item_live_blacklist.xml}.
 */
public final class LiveBlacklistBinding implements ViewBinding {
    /**
     * The root is the layout's top-level FrameLayout. bind casts to it, so a root of another type
     * fails with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * {@link CircleImageView} instance mapped with {@code R.id#iv_head_image}.
     */
    @NonNull
    public final CircleImageView head;

    /**
     * {@link ImageView} instance mapped with {@code R.id#iv_rank}.
     */
    @NonNull
    public final ImageView rank;

    /**
     * {@link ImageView} instance mapped with {@code R.id#iv_sex}.
     */
    @NonNull
    public final ImageView sex;

    /**
     * {@link TextView} instance mapped with {@code R.id#tv_nick_name}.
     */
    @NonNull
    public final TextView nickName;

    /**
     * {@link TextView} instance mapped with {@code R.id#tv_signature}.
     */
    @NonNull
    public final TextView signature;

    /**
     * Only bind calls this, after all five lookups succeeded, so every field is non-null.
     */
    private LiveBlacklistBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView head,
            @NonNull ImageView rank, @NonNull ImageView sex, @NonNull TextView nickName, @NonNull TextView signature) {
        this.rootView = rootView;
        this.head = head;
        this.rank = rank;
        this.sex = sex;
        this.nickName = nickName;
        this.signature = signature;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same FrameLayout as getRootView, widened to View for ViewBinding.
        return getRootView();
    }

    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }

    /**
     * Inflates the views included in {@code item_live_blacklist.xml}.
     *
     * @param inflater An {@link LayoutInflater} to inflate views.
     * @return The instance of {@link LiveBlacklistBinding} for the included views
     *     of {@code item_live_blacklist.xml}.
     */
    @NonNull
    public static LiveBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the views included in {@code item_live_blacklist.xml}.
     *
     * @param inflater An {@link LayoutInflater} to inflate views.
     * @param parent The layout parent.
     * @param attachToParent true to include item views to {@code parent}; otherwise, false.
     * @return The instance of {@link LiveBlacklistBinding} for the included views
     *     of {@code item_live_blacklist.xml}.
     */
    @NonNull
    public static LiveBlacklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false so inflate returns the layout root instead of parent, which is
        // what bind needs. parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.item_live_blacklist, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the included views in {@code item_live_blacklist.xml}.
     *
     * @param rootView The root view which has included views of {@code item_live_blacklist.xml}.
     * @return The instance of {@link LiveBlacklistBinding} for the included views
     *     of {@code item_live_blacklist.xml}.
     */
    @NonNull
    public static LiveBlacklistBinding bind(@NonNull View rootView) {
        // Each step records the name of the view it looks up, for the error message.
        int id;
        String missingId;
        // missingId is set before each findViewById, so a break names the first view absent from
        // rootView and its descendants, and the later lookups are skipped.
        missingId: {
            id = R.id.iv_head_image;
            // The reported name follows the ID, not the field: a missing iv_head_image gives
            // "Missing required view with ID: ivHeadImage", not "head".
            missingId = "ivHeadImage";
            CircleImageView head = rootView.findViewById(id);
            if (head == null) {
                break missingId;
            }

            id = R.id.iv_rank;
            missingId = "ivRank";
            ImageView rank = rootView.findViewById(id);
            if (rank == null) {
                break missingId;
            }

            id = R.id.iv_sex;
            missingId = "ivSex";
            ImageView sex = rootView.findViewById(id);
            if (sex == null) {
                break missingId;
            }

            id = R.id.tv_nick_name;
            missingId = "tvNickName";
            TextView nickName = rootView.findViewById(id);
            if (nickName == null) {
                break missingId;
            }

            id = R.id.tv_signature;
            missingId = "tvSignature";
            TextView signature = rootView.findViewById(id);
            if (signature == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a FrameLayout, even when all
            // five views were found.
            return new LiveBlacklistBinding((FrameLayout) rootView, head, rank, sex, nickName, signature);
        }
        // Reached only by break, with missingId holding the failed lookup's name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
