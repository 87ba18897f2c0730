/*
 * Inflates or wraps the item_cont layout and keeps typed, non-null references to its eleven child
 * views: two CircleImageViews, two ImageViews, two LinearLayouts, three TextViews and two plain
 * Views. Control runs from either inflate overload into bind, which checks the children one at a
 * time in a fixed order and builds the object through the private constructor only once all are
 * found. A root that is not a LinearLayout fails the cast in bind.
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

public final class ContentItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final CircleImageView headOther;

    @NonNull
    public final CircleImageView levelOther;

    @NonNull
    public final ImageView globalMale;

    @NonNull
    public final ImageView rank;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final LinearLayout itemContent;

    @NonNull
    public final TextView nickName;

    @NonNull
    public final TextView numOther;

    @NonNull
    public final TextView positionOther;

    @NonNull
    public final View bottom;

    @NonNull
    public final View line;

    @NonNull
    @Override
    public View getRoot() {
        // Delegates to getRootLayout so the ViewBinding interface and the typed accessor return
        // the same root object.
        return getRootLayout();
    }

    /**
     * Private so that every instance comes from bind, which has already checked each argument for
     * null; the order of parameters must match the argument list in bind.
     */
    private ContentItemBinding(@NonNull LinearLayout root, @NonNull CircleImageView headOther,
            @NonNull CircleImageView levelOther, @NonNull ImageView globalMale, @NonNull ImageView rank,
            @NonNull LinearLayout content, @NonNull LinearLayout itemContent, @NonNull TextView nickName,
            @NonNull TextView numOther, @NonNull TextView positionOther, @NonNull View bottom, @NonNull View line) {
        this.root = root;
        this.headOther = headOther;
        this.levelOther = levelOther;
        this.globalMale = globalMale;
        this.rank = rank;
        this.content = content;
        this.itemContent = itemContent;
        this.nickName = nickName;
        this.numOther = numOther;
        this.positionOther = positionOther;
        this.bottom = bottom;
        this.line = line;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static ContentItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the inflated root rather than the
        // parent; the optional addView afterwards requires a non-null parent.
        View root = inflater.inflate(R.layout.item_cont, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentItemBinding bind(@NonNull View rootView) {
        // Each lookup first stores its name in missingId and breaks out of the labeled block on
        // null, skipping the return. The throw below therefore reports the first missing view in
        // check order: if civ_head_other and civ_level_other are present but iv_global_male is
        // absent, the message ends in "ivGlobalMale" and later ids are never searched.
        String missingId;
        missingId:
        {
            // The reported names are fixed strings that differ from the field names, so
            // "civHeadOther" in an error refers to the headOther field.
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

            missingId = "ivGlobalMale";
            ImageView globalMale = rootView.findViewById(R.id.iv_global_male);
            if (globalMale == null) {
                break missingId;
            }

            missingId = "ivRank";
            ImageView rank = rootView.findViewById(R.id.iv_rank);
            if (rank == null) {
                break missingId;
            }

            missingId = "llContent";
            LinearLayout content = rootView.findViewById(R.id.ll_content);
            if (content == null) {
                break missingId;
            }

            missingId = "llItemContent";
            LinearLayout itemContent = rootView.findViewById(R.id.ll_item_content);
            if (itemContent == null) {
                break missingId;
            }

            missingId = "tvNickName";
            TextView nickName = rootView.findViewById(R.id.tv_nick_name);
            if (nickName == null) {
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

            missingId = "viewBottom";
            View bottom = rootView.findViewById(R.id.view_bottom);
            if (bottom == null) {
                break missingId;
            }

            missingId = "viewLine";
            View line = rootView.findViewById(R.id.view_line);
            if (line == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned non-null, which is what keeps the
            // public fields non-null.
            return new ContentItemBinding((LinearLayout) rootView, headOther, levelOther, globalMale,
                    rank, content, itemContent, nickName, numOther, positionOther, bottom, line);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
