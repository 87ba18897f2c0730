/*
 * Gives typed access to the fifteen child views of the item_ranking_list layout, whose root must
 * be a LinearLayout. The inflate overloads inflate that layout and hand the root to bind, which
 * can also be called on a view inflated elsewhere. bind checks each id in a fixed order and either
 * builds the instance or throws naming the first missing view. Unlike the first-item binding
 * above, the position here is a TextView under tv_position_other, and ll_content, view_line and
 * view_margin are also required.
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
import com.raltedex.live.view.LiveStringTicketTextView;
import com.sd.libcore.view.CircleImageView;

public final class RankingListItemBinding implements ViewBinding {
    /**
     * Holds the view passed to bind; getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView headOther;

    @NonNull
    public final CircleImageView levelOther;

    @NonNull
    public final ImageView globalMaleOther;

    @NonNull
    public final ImageView rankOther;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout followLayout;

    @NonNull
    public final LinearLayout itemContentLayout;

    @NonNull
    public final TextView isFollowText;

    @NonNull
    public final TextView nicknameOther;

    @NonNull
    public final TextView numOther;

    @NonNull
    public final TextView positionOther;

    @NonNull
    public final TextView rankingType;

    @NonNull
    public final LiveStringTicketTextView ticketName;

    /**
     * Typed as plain View, so any view class under view_line is accepted; bind checks only that it
     * exists.
     */
    @NonNull
    public final View line;

    @NonNull
    public final View margin;

    /**
     * Private; only bind calls it, and it does so after every argument has been checked for null.
     */
    private RankingListItemBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView headOther, @NonNull CircleImageView levelOther, @NonNull ImageView globalMaleOther, @NonNull ImageView rankOther, @NonNull LinearLayout contentLayout, @NonNull LinearLayout followLayout, @NonNull LinearLayout itemContentLayout, @NonNull TextView isFollowText, @NonNull TextView nicknameOther, @NonNull TextView numOther, @NonNull TextView positionOther, @NonNull TextView rankingType, @NonNull LiveStringTicketTextView ticketName, @NonNull View line, @NonNull View margin) {
        this.rootView = rootView;
        this.headOther = headOther;
        this.levelOther = levelOther;
        this.globalMaleOther = globalMaleOther;
        this.rankOther = rankOther;
        this.contentLayout = contentLayout;
        this.followLayout = followLayout;
        this.itemContentLayout = itemContentLayout;
        this.isFollowText = isFollowText;
        this.nicknameOther = nicknameOther;
        this.numOther = numOther;
        this.positionOther = positionOther;
        this.rankingType = rankingType;
        this.ticketName = ticketName;
        this.line = line;
        this.margin = margin;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RankingListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root gets no LayoutParams until a
        // caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RankingListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the return value; parent, when given, only supplies
        // LayoutParams, and attaching is done below.
        View root = inflater.inflate(R.layout.item_ranking_list, parent, false);
        // If this is true, parent must not be null, or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RankingListItemBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first one missing breaks out with its name.
        String missingId;
        // Reaching the code after this block means a break was taken, because a full pass returns
        // from inside it.
        missingId:
        {
            // Names are checked in this fixed order; e.g. if view_line and view_margin are both
            // absent, the message names only viewLine.
            missingId = "civHeadOther";
            CircleImageView headOther = rootView.findViewById(R.id.civ_head_other);
            if (headOther == null) {
                break missingId;
            }

            missingId = "civLevelOther";
            CircleImageView levelOther = rootView.findViewById(R.id.civ_level_other);
            if (levelOther == null) {
                break missingId;
            }

            missingId = "ivGlobalMaleOther";
            ImageView globalMaleOther = rootView.findViewById(R.id.iv_global_male_other);
            if (globalMaleOther == null) {
                break missingId;
            }

            missingId = "ivRankOther";
            ImageView rankOther = rootView.findViewById(R.id.iv_rank_other);
            if (rankOther == null) {
                break missingId;
            }

            missingId = "llContent";
            LinearLayout contentLayout = rootView.findViewById(R.id.ll_content);
            if (contentLayout == null) {
                break missingId;
            }

            missingId = "llIsFollow";
            LinearLayout followLayout = rootView.findViewById(R.id.ll_is_follow);
            if (followLayout == null) {
                break missingId;
            }

            missingId = "llItemContent";
            LinearLayout itemContentLayout = rootView.findViewById(R.id.ll_item_content);
            if (itemContentLayout == null) {
                break missingId;
            }

            missingId = "tvIsFollow";
            TextView isFollowText = rootView.findViewById(R.id.tv_is_follow);
            if (isFollowText == null) {
                break missingId;
            }

            missingId = "tvNicknameOther";
            TextView nicknameOther = rootView.findViewById(R.id.tv_nickname_other);
            if (nicknameOther == null) {
                break missingId;
            }

            missingId = "tvNumOther";
            TextView numOther = rootView.findViewById(R.id.tv_num_other);
            if (numOther == null) {
                break missingId;
            }

            missingId = "tvPositionOther";
            TextView positionOther = rootView.findViewById(R.id.tv_position_other);
            if (positionOther == null) {
                break missingId;
            }

            missingId = "tvRankingType";
            TextView rankingType = rootView.findViewById(R.id.tv_ranking_type);
            if (rankingType == null) {
                break missingId;
            }

            missingId = "tvTicketName";
            // The inferred generic type makes the result a LiveStringTicketTextView, so a view of
            // another class under that id throws ClassCastException here.
            LiveStringTicketTextView ticketName = rootView.findViewById(R.id.tv_ticket_name);
            if (ticketName == null) {
                break missingId;
            }

            missingId = "viewLine";
            View line = rootView.findViewById(R.id.view_line);
            if (line == null) {
                break missingId;
            }

            missingId = "viewMargin";
            View margin = rootView.findViewById(R.id.view_margin);
            if (margin == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout, even
            // though every child was found.
            return new RankingListItemBinding((LinearLayout) rootView, headOther, levelOther, globalMaleOther, rankOther, contentLayout, followLayout, itemContentLayout, isFollowText, nicknameOther, numOther, positionOther, rankingType, ticketName, line, margin);
        }
        // missingId always holds a value here, since each break follows an assignment; the message
        // ends with that camelCase label.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
