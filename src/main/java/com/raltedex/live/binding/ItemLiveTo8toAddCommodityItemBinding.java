/*
 * Binds the six named child views of the item_live_to8to_add_commodity_item layout, whose root is
 * a ConstraintLayout, to public final fields. Each inflate overload inflates the layout and hands
 * its root to bind. bind looks up the cover card, icon, add label, description, name and price in
 * that order and stops at the first one that is absent. Only a complete set reaches the private
 * constructor, so every field of a returned binding is non-null. Field names drop the long id
 * prefix; for example, commodityPrice comes from item_live_to8to_add_commodity_tv_commodity_price.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.raltedex.module_common.view.To8toLiveMediumTextView;

public final class ItemLiveTo8toAddCommodityItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * A CardView rather than an ImageView; it is found under item_live_to8to_add_commodity_cover.
     */
    @NonNull
    public final CardView cover;

    @NonNull
    public final ImageView commodityIcon;

    /**
     * Same view type as commodityName and commodityPrice, while commodityDesc is a plain TextView.
     */
    @NonNull
    public final To8toLiveMediumTextView addCommodity;

    @NonNull
    public final TextView commodityDesc;

    @NonNull
    public final To8toLiveMediumTextView commodityName;

    @NonNull
    public final To8toLiveMediumTextView commodityPrice;

    private ItemLiveTo8toAddCommodityItemBinding(@NonNull ConstraintLayout root, @NonNull CardView cover,
            @NonNull ImageView commodityIcon, @NonNull To8toLiveMediumTextView addCommodity,
            @NonNull TextView commodityDesc, @NonNull To8toLiveMediumTextView commodityName,
            @NonNull To8toLiveMediumTextView commodityPrice) {
        this.root = root;
        this.cover = cover;
        this.commodityIcon = commodityIcon;
        this.addCommodity = addCommodity;
        this.commodityDesc = commodityDesc;
        this.commodityName = commodityName;
        this.commodityPrice = commodityPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemLiveTo8toAddCommodityItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is neither given parent layout params nor
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveTo8toAddCommodityItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, so attaching happens only through the addView call
        // below; that call needs parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_live_to8to_add_commodity_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveTo8toAddCommodityItemBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        missingId: {
            // Each string is the camelCase form of the id looked up on the next line, so the
            // exception names the view by that id.
            missingId = "itemLiveTo8toAddCommodityCover";
            // The generic findViewById result is cast at assignment, so a view of another type
            // under this id throws ClassCastException rather than being reported as missing.
            CardView cover = rootView.findViewById(R.id.item_live_to8to_add_commodity_cover);
            if (cover == null) {
                break missingId;
            }

            missingId = "itemLiveTo8toAddCommodityIvCommodityIcon";
            ImageView commodityIcon = rootView.findViewById(R.id.item_live_to8to_add_commodity_iv_commodity_icon);
            if (commodityIcon == null) {
                break missingId;
            }

            missingId = "itemLiveTo8toAddCommodityTvAddCommodity";
            To8toLiveMediumTextView addCommodity = rootView.findViewById(R.id.item_live_to8to_add_commodity_tv_add_commodity);
            if (addCommodity == null) {
                break missingId;
            }

            missingId = "itemLiveTo8toAddCommodityTvCommodityDesc";
            TextView commodityDesc = rootView.findViewById(R.id.item_live_to8to_add_commodity_tv_commodity_desc);
            if (commodityDesc == null) {
                break missingId;
            }

            missingId = "itemLiveTo8toAddCommodityTvCommodityName";
            To8toLiveMediumTextView commodityName = rootView.findViewById(R.id.item_live_to8to_add_commodity_tv_commodity_name);
            if (commodityName == null) {
                break missingId;
            }

            missingId = "itemLiveTo8toAddCommodityTvCommodityPrice";
            To8toLiveMediumTextView commodityPrice = rootView.findViewById(R.id.item_live_to8to_add_commodity_tv_commodity_price);
            if (commodityPrice == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, since the cast is unchecked apart from the
            // runtime ClassCastException.
            return new ItemLiveTo8toAddCommodityItemBinding((ConstraintLayout) rootView, cover,
                    commodityIcon, addCommodity, commodityDesc, commodityName, commodityPrice);
        }
        // Example: if the cover and icon are found but the add label is not, the message ends in
        // "itemLiveTo8toAddCommodityTvAddCommodity", and the desc, name and price lookups never
        // run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
