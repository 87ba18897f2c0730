/*
 * Gives typed access to the nine child views of the item_room_select_friends layout, whose root
 * must be a LinearLayout. inflate builds the view tree and passes its root to bind; bind can also
 * wrap a view inflated elsewhere. bind checks each id in order and builds the instance only when
 * all are present, otherwise it throws with the first missing label.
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
import com.raltedex.live.view.KeywordLightTextView;
import com.sd.libcore.view.CircleImageView;

public final class RoomSelectFriendsItemBinding implements ViewBinding {
    /**
     * The view given to bind, returned unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView headImage;

    @NonNull
    public final ImageView chat;

    @NonNull
    public final ImageView check;

    @NonNull
    public final ImageView mutual;

    @NonNull
    public final ImageView rank;

    @NonNull
    public final ImageView sex;

    @NonNull
    public final KeywordLightTextView nickName;

    @NonNull
    public final TextView userSign;

    /**
     * A plain View, so the class found under view_line is not checked; only its presence is.
     */
    @NonNull
    public final View line;

    /**
     * Reached only from bind, after each argument has been null-checked.
     */
    private RoomSelectFriendsItemBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView headImage, @NonNull ImageView chat, @NonNull ImageView check, @NonNull ImageView mutual, @NonNull ImageView rank, @NonNull ImageView sex, @NonNull KeywordLightTextView nickName, @NonNull TextView userSign, @NonNull View line) {
        this.rootView = rootView;
        this.headImage = headImage;
        this.chat = chat;
        this.check = check;
        this.mutual = mutual;
        this.rank = rank;
        this.sex = sex;
        this.nickName = nickName;
        this.userSign = userSign;
        this.line = line;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomSelectFriendsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout attributes yield no LayoutParams until it is
        // added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomSelectFriendsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value as the item's own root, which
        // bind needs.
        View root = inflater.inflate(R.layout.item_room_select_friends, parent, false);
        // A true attachToParent with a null parent fails on this addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomSelectFriendsItemBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first one missing breaks out with its name.
        String missingId;
        // A break leaves the block for the throw below; a full pass returns inside it.
        missingId:
        {
            // If civ_head_img is missing the message reads "Missing required view with ID:
            // civHeadImg"; when several are absent, the earliest in this order wins.
            missingId = "civHeadImg";
            CircleImageView headImage = rootView.findViewById(R.id.civ_head_img);
            if (headImage == null) {
                break missingId;
            }

            missingId = "ivChat";
            ImageView chat = rootView.findViewById(R.id.iv_chat);
            if (chat == null) {
                break missingId;
            }

            missingId = "ivCheck";
            ImageView check = rootView.findViewById(R.id.iv_check);
            if (check == null) {
                break missingId;
            }

            missingId = "ivMutual";
            ImageView mutual = rootView.findViewById(R.id.iv_mutual);
            if (mutual == null) {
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
            // The variable's type drives the generic lookup, so a view of another class under
            // tv_nick_name throws ClassCastException here rather than returning null.
            KeywordLightTextView nickName = rootView.findViewById(R.id.tv_nick_name);
            if (nickName == null) {
                break missingId;
            }

            missingId = "tvUserSign";
            TextView userSign = rootView.findViewById(R.id.tv_user_sign);
            if (userSign == null) {
                break missingId;
            }

            missingId = "viewLine";
            View line = rootView.findViewById(R.id.view_line);
            if (line == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new RoomSelectFriendsItemBinding((LinearLayout) rootView, headImage, chat, check, mutual, rank, sex, nickName, userSign, line);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
