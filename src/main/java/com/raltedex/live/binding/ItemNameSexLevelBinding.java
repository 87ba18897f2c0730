/*
 * Binds the item_name_sex_level layout, a LinearLayout with two icons and a nickname text, to
 * public final fields. Both inflate overloads inflate the layout and pass its root to bind. bind
 * finds iv_global_male, iv_rank and tv_nick_name in that order and builds a binding only when all
 * three exist. These are the same three ids ItemPayBalanceBinding requires.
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

public final class ItemNameSexLevelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Taken from iv_global_male; field names drop the iv_ and tv_ prefixes of their ids.
     */
    @NonNull
    public final ImageView globalMale;

    @NonNull
    public final ImageView rank;

    @NonNull
    public final TextView nickName;

    private ItemNameSexLevelBinding(@NonNull LinearLayout root, @NonNull ImageView globalMale,
            @NonNull ImageView rank, @NonNull TextView nickName) {
        this.root = root;
        this.globalMale = globalMale;
        this.rank = rank;
        this.nickName = nickName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemNameSexLevelBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without parent layout params and unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNameSexLevelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; a true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_name_sex_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNameSexLevelBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        missingId: {
            missingId = "ivGlobalMale";
            // The cast at assignment means a non-ImageView under this id throws ClassCastException
            // instead of being reported as missing.
            ImageView globalMale = rootView.findViewById(R.id.iv_global_male);
            if (globalMale == null) {
                break missingId;
            }

            missingId = "ivRank";
            ImageView rank = rootView.findViewById(R.id.iv_rank);
            if (rank == null) {
                break missingId;
            }

            missingId = "tvNickName";
            TextView nickName = rootView.findViewById(R.id.tv_nick_name);
            if (nickName == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ItemNameSexLevelBinding((LinearLayout) rootView, globalMale, rank,
                    nickName);
        }
        // Example: if iv_global_male is found but iv_rank is not, the message ends in "ivRank" and
        // tv_nick_name is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
