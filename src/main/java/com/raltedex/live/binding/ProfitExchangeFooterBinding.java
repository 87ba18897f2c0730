/*
 * Gives typed access to the view_user_profit_exchange_footer layout: a RelativeLayout root with an
 * input field, two image views, an input row layout and two text views. inflate creates the layout
 * and hands the root to bind; bind finds the six children by ID, one after another, and builds the
 * instance only when all are present. A missing child ends the lookup at once with a
 * NullPointerException naming it, so no partly filled binding is ever returned.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltedex.live.R;

public final class ProfitExchangeFooterBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final ImageView exchangeCheck;
    @androidx.annotation.NonNull
    public final TextView exchangeCount;
    @androidx.annotation.NonNull
    public final ImageView exchangeDrawable;
    @androidx.annotation.NonNull
    public final LinearLayout exchangeInputLayout;
    @androidx.annotation.NonNull
    public final EditText exchangeInput;
    @androidx.annotation.NonNull
    public final TextView exchangeRate;
    /**
     * Private and returned by getRoot as a RelativeLayout, narrowing the View type of the
     * ViewBinding method.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout root;

    /**
     * Parameters follow the order in which bind finds the views; several share a type, so swapping
     * two of them would still compile but wire a field to the wrong view.
     */
    private ProfitExchangeFooterBinding(@androidx.annotation.NonNull RelativeLayout root, @androidx.annotation.NonNull EditText etExchangeInput, @androidx.annotation.NonNull ImageView ivExchangeCheck, @androidx.annotation.NonNull ImageView ivExchangeDrawable, @androidx.annotation.NonNull LinearLayout llExchangeInput, @androidx.annotation.NonNull TextView tvExchangeCount, @androidx.annotation.NonNull TextView tvExchangeRate) {
        this.root = root;
        this.exchangeInput = etExchangeInput;
        this.exchangeCheck = ivExchangeCheck;
        this.exchangeDrawable = ivExchangeDrawable;
        this.exchangeInputLayout = llExchangeInput;
        this.exchangeCount = tvExchangeCount;
        this.exchangeRate = tvExchangeRate;
    }

    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @androidx.annotation.NonNull
    public static ProfitExchangeFooterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ProfitExchangeFooterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the parent only shapes the root's layout params; adding to
        // parent is done below only when asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.view_user_profit_exchange_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ProfitExchangeFooterBinding bind(@androidx.annotation.NonNull View rootView) {
        String missingId;
        // Six lookups run in fixed order, each nested inside the success of the one before. If
        // et_exchange_input exists but iv_exchange_check does not, the message ends with
        // ivExchangeCheck and the later four IDs are never searched.
        EditText etExchangeInput = (EditText) rootView.findViewById(R.id.et_exchange_input);
        if (etExchangeInput == null) {
            missingId = "etExchangeInput";
        } else {
            ImageView ivExchangeCheck = (ImageView) rootView.findViewById(R.id.iv_exchange_check);
            if (ivExchangeCheck == null) {
                missingId = "ivExchangeCheck";
            } else {
                ImageView ivExchangeDrawable = (ImageView) rootView.findViewById(R.id.iv_exchange_drawable);
                if (ivExchangeDrawable == null) {
                    missingId = "ivExchangeDrawable";
                } else {
                    LinearLayout llExchangeInput = (LinearLayout) rootView.findViewById(R.id.ll_exchange_input);
                    if (llExchangeInput == null) {
                        missingId = "llExchangeInput";
                    } else {
                        TextView tvExchangeCount = (TextView) rootView.findViewById(R.id.tv_exchange_count);
                        if (tvExchangeCount == null) {
                            missingId = "tvExchangeCount";
                        } else {
                            TextView tvExchangeRate = (TextView) rootView.findViewById(R.id.tv_exchange_rate);
                            if (tvExchangeRate == null) {
                                missingId = "tvExchangeRate";
                            } else {
                                // The cast requires the inflated root to be a RelativeLayout; a
                                // different root type throws ClassCastException.
                                return new ProfitExchangeFooterBinding((RelativeLayout) rootView, etExchangeInput, ivExchangeCheck, ivExchangeDrawable, llExchangeInput, tvExchangeCount, tvExchangeRate);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; missingId holds the camel-case name of the first view
        // not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
