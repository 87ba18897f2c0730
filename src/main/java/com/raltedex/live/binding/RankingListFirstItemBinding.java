/*
 * Gives typed access to the child views of the item_ranking_list_first layout, whose root must be
 * a LinearLayout. Either inflate overload inflates the layout and passes its root to bind; callers
 * holding an already inflated view can call bind directly. bind looks up twelve children by id in
 * a fixed order and builds an instance only when all of them are found, otherwise it throws. Every
 * field is final and set once in the private constructor, so an instance always points at the same
 * views.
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

public final class RankingListFirstItemBinding implements ViewBinding {
    /**
     * The exact view given to bind, after the cast; it is reached only through getRoot.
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
    public final ImageView position;

    @NonNull
    public final ImageView rankOther;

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
    public final TextView rankingType;

    @NonNull
    public final LiveStringTicketTextView ticketName;

    /**
     * Private, so bind is the only way to build one; it stores each argument unchecked because
     * bind has already rejected nulls.
     */
    private RankingListFirstItemBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView headOther, @NonNull CircleImageView levelOther, @NonNull ImageView globalMaleOther, @NonNull ImageView position, @NonNull ImageView rankOther, @NonNull LinearLayout followLayout, @NonNull LinearLayout itemContentLayout, @NonNull TextView isFollowText, @NonNull TextView nicknameOther, @NonNull TextView numOther, @NonNull TextView rankingType, @NonNull LiveStringTicketTextView ticketName) {
        this.rootView = rootView;
        this.headOther = headOther;
        this.levelOther = levelOther;
        this.globalMaleOther = globalMaleOther;
        this.position = position;
        this.rankOther = rankOther;
        this.followLayout = followLayout;
        this.itemContentLayout = itemContentLayout;
        this.isFollowText = isFollowText;
        this.nicknameOther = nicknameOther;
        this.numOther = numOther;
        this.rankingType = rankingType;
        this.ticketName = ticketName;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RankingListFirstItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has nothing to build LayoutParams from, so the
        // layout_width and layout_height of the layout's root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RankingListFirstItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so inflate returns the layout's own root; passing true would
        // return parent, and bind would then search and cast the wrong view. A non-null parent
        // still supplies the LayoutParams.
        View root = inflater.inflate(R.layout.item_ranking_list_first, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RankingListFirstItemBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first one missing breaks out with its name.
        String missingId;
        // The label shares the variable's name, which Java allows because labels have their own
        // namespace. A break skips to the throw after the block; the return inside is the only
        // other exit.
        missingId:
        {
            // Each label is set before its lookup, so a null leaves that label behind: a missing
            // civ_head_other gives "Missing required view with ID: civHeadOther". With several
            // views absent, only the first in this order is reported.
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

            missingId = "ivPosition";
            ImageView position = rootView.findViewById(R.id.iv_position);
            if (position == null) {
                break missingId;
            }

            missingId = "ivRankOther";
            ImageView rankOther = rootView.findViewById(R.id.iv_rank_other);
            if (rankOther == null) {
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

            missingId = "tvRankingType";
            TextView rankingType = rootView.findViewById(R.id.tv_ranking_type);
            if (rankingType == null) {
                break missingId;
            }

            missingId = "tvTicketName";
            // findViewById takes its type from this variable, so a view under tv_ticket_name of
            // another class fails here with ClassCastException instead of returning null.
            LiveStringTicketTextView ticketName = rootView.findViewById(R.id.tv_ticket_name);
            if (ticketName == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout; any other root throws ClassCastException
            // even after every child was found.
            return new RankingListFirstItemBinding((LinearLayout) rootView, headOther, levelOther, globalMaleOther, position, rankOther, followLayout, itemContentLayout, isFollowText, nicknameOther, numOther, rankingType, ticketName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
