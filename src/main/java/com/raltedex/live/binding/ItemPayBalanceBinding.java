/*
 * Binds the nine named child views of the item_pay_balance layout, whose root is a LinearLayout,
 * to public final fields. Both inflate overloads inflate the layout and hand its root to bind.
 * bind looks up two icons, two container layouts, four text views and one
 * LiveStringDiamondTextView, stopping at the first absent one. Only a complete set reaches the
 * private constructor, so every field of a returned binding is non-null.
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
import com.raltedex.live.view.LiveStringDiamondTextView;

public final class ItemPayBalanceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView globalMale;

    @NonNull
    public final ImageView rank;

    /**
     * A LinearLayout container from ll_diamonds_cost, not a text view; totalTime below is the same
     * kind.
     */
    @NonNull
    public final LinearLayout diamondsCost;

    @NonNull
    public final LinearLayout totalTime;

    @NonNull
    public final TextView nickName;

    @NonNull
    public final TextView startTime;

    @NonNull
    public final TextView totalDiamonds;

    /**
     * Taken from tv_total_time_format; it is separate from the totalTime container above.
     */
    @NonNull
    public final TextView totalTimeFormat;

    /**
     * The only field of the module's LiveStringDiamondTextView type; it is found under
     * tv_type_text.
     */
    @NonNull
    public final LiveStringDiamondTextView typeText;

    private ItemPayBalanceBinding(@NonNull LinearLayout root, @NonNull ImageView globalMale,
            @NonNull ImageView rank, @NonNull LinearLayout diamondsCost, @NonNull LinearLayout totalTime,
            @NonNull TextView nickName, @NonNull TextView startTime, @NonNull TextView totalDiamonds,
            @NonNull TextView totalTimeFormat, @NonNull LiveStringDiamondTextView typeText) {
        this.root = root;
        this.globalMale = globalMale;
        this.rank = rank;
        this.diamondsCost = diamondsCost;
        this.totalTime = totalTime;
        this.nickName = nickName;
        this.startTime = startTime;
        this.totalDiamonds = totalDiamonds;
        this.totalTimeFormat = totalTimeFormat;
        this.typeText = typeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemPayBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPayBalanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView below does, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_pay_balance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPayBalanceBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        missingId: {
            // Each string is the camelCase form of the id on the next line, so the exception names
            // the view by its id.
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

            missingId = "llDiamondsCost";
            // The cast at assignment means a view of another type under ll_diamonds_cost throws
            // ClassCastException rather than taking the missing-view path.
            LinearLayout diamondsCost = rootView.findViewById(R.id.ll_diamonds_cost);
            if (diamondsCost == null) {
                break missingId;
            }

            missingId = "llTotalTime";
            LinearLayout totalTime = rootView.findViewById(R.id.ll_total_time);
            if (totalTime == null) {
                break missingId;
            }

            missingId = "tvNickName";
            TextView nickName = rootView.findViewById(R.id.tv_nick_name);
            if (nickName == null) {
                break missingId;
            }

            missingId = "tvStartTime";
            TextView startTime = rootView.findViewById(R.id.tv_start_time);
            if (startTime == null) {
                break missingId;
            }

            missingId = "tvTotalDiamonds";
            TextView totalDiamonds = rootView.findViewById(R.id.tv_total_diamonds);
            if (totalDiamonds == null) {
                break missingId;
            }

            missingId = "tvTotalTimeFormat";
            TextView totalTimeFormat = rootView.findViewById(R.id.tv_total_time_format);
            if (totalTimeFormat == null) {
                break missingId;
            }

            missingId = "tvTypeText";
            // Checked last, so this view is reported only when all eight earlier views were found.
            LiveStringDiamondTextView typeText = rootView.findViewById(R.id.tv_type_text);
            if (typeText == null) {
                break missingId;
            }

            // The root must be a LinearLayout; the argument order matches the constructor's
            // parameter order, so swapping two same-typed views here would bind them to the wrong
            // fields.
            return new ItemPayBalanceBinding((LinearLayout) rootView, globalMale, rank,
                    diamondsCost, totalTime, nickName, startTime, totalDiamonds, totalTimeFormat,
                    typeText);
        }
        // Example: if the two icons and ll_diamonds_cost are found but ll_total_time is not, the
        // message ends in "llTotalTime" and the remaining five lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
