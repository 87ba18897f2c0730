/*
 * Binds the item_live_user_admin layout, a LinearLayout holding a round head image, rank and sex
 * icons and a nickname text, to public final fields. Both inflate overloads inflate the layout and
 * pass its root to bind. bind finds iv_head_image, iv_rank, iv_sex and tv_nick_name in that order.
 * Only when all four exist does it call the private constructor; otherwise it throws, naming the
 * first absent view.
 */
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

public final class ItemLiveUserAdminBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final CircleImageView headImage;

    @NonNull
    public final ImageView rank;

    @NonNull
    public final ImageView sex;

    @NonNull
    public final TextView nickName;

    private ItemLiveUserAdminBinding(@NonNull LinearLayout root, @NonNull CircleImageView headImage,
            @NonNull ImageView rank, @NonNull ImageView sex, @NonNull TextView nickName) {
        this.root = root;
        this.headImage = headImage;
        this.rank = rank;
        this.sex = sex;
        this.nickName = nickName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemLiveUserAdminBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false mean the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveUserAdminBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attached by the inflater itself; when attachToParent is true, parent must be
        // non-null for the addView call.
        View root = inflater.inflate(R.layout.item_live_user_admin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveUserAdminBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        missingId: {
            missingId = "ivHeadImage";
            // The assignment casts the generic lookup result, so a non-CircleImageView under
            // iv_head_image throws ClassCastException instead of being reported as missing.
            CircleImageView headImage = rootView.findViewById(R.id.iv_head_image);
            if (headImage == null) {
                break missingId;
            }

            missingId = "ivRank";
            ImageView rank = rootView.findViewById(R.id.iv_rank);
            if (rank == null) {
                break missingId;
            }

            missingId = "ivSex";
            ImageView sex = rootView.findViewById(R.id.iv_sex);
            if (sex == null) {
                break missingId;
            }

            missingId = "tvNickName";
            TextView nickName = rootView.findViewById(R.id.tv_nick_name);
            if (nickName == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new ItemLiveUserAdminBinding((LinearLayout) rootView, headImage, rank, sex,
                    nickName);
        }
        // Example: with iv_head_image and iv_rank present but iv_sex absent, the message ends in
        // "ivSex" and tv_nick_name is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
