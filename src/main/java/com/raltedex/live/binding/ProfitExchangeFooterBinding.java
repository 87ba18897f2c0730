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

/**
 * Binds view_user_profit_exchange_footer. Unlike the other bindings here, its root is a
 * RelativeLayout.
 */
public final class ProfitExchangeFooterBinding implements androidx.k.c {
    @androidx.annotation.ag
    public final ImageView exchangeCheck;
    @androidx.annotation.ag
    public final TextView exchangeCount;
    @androidx.annotation.ag
    public final ImageView exchangeDrawable;
    @androidx.annotation.ag
    public final LinearLayout exchangeInputLayout;
    @androidx.annotation.ag
    public final EditText exchangeInput;
    @androidx.annotation.ag
    public final TextView exchangeRate;
    @androidx.annotation.ag
    private final RelativeLayout root;

    @Override
    @androidx.annotation.ag
    public final View a() {
        return this.getRoot();
    }

    /**
     * Fields are assigned from parameters in the order bind passes them. Two ImageViews and two
     * TextViews mean a swapped pair compiles without complaint.
     */
    private ProfitExchangeFooterBinding(@androidx.annotation.ag RelativeLayout root, @androidx.annotation.ag EditText etExchangeInput, @androidx.annotation.ag ImageView ivExchangeCheck, @androidx.annotation.ag ImageView ivExchangeDrawable, @androidx.annotation.ag LinearLayout llExchangeInput, @androidx.annotation.ag TextView tvExchangeCount, @androidx.annotation.ag TextView tvExchangeRate) {
        this.root = root;
        this.exchangeInput = etExchangeInput;
        this.exchangeCheck = ivExchangeCheck;
        this.exchangeDrawable = ivExchangeDrawable;
        this.exchangeInputLayout = llExchangeInput;
        this.exchangeCount = tvExchangeCount;
        this.exchangeRate = tvExchangeRate;
    }

    @androidx.annotation.ag
    public RelativeLayout getRoot() {
        return this.root;
    }

    @androidx.annotation.ag
    public static ProfitExchangeFooterBinding inflate(@androidx.annotation.ag LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.ag
    public static ProfitExchangeFooterBinding inflate(@androidx.annotation.ag LayoutInflater inflater, @androidx.annotation.ah ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only supplies layout params. When attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.view_user_profit_exchange_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.ag
    public static ProfitExchangeFooterBinding bind(@androidx.annotation.ag View rootView) {
        // Only the first absent view is named. Without iv_exchange_drawable, for example, the
        // message ends "ivExchangeDrawable" and later ids go unchecked.
        String missingId;
        // The view under et_exchange_input must be an EditText. A plain TextView there throws
        // ClassCastException instead of the missing-view message.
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
                                // The cast to RelativeLayout fails if the layout's root type
                                // changes.
                                return new ProfitExchangeFooterBinding((RelativeLayout) rootView, etExchangeInput, ivExchangeCheck, ivExchangeDrawable, llExchangeInput, tvExchangeCount, tvExchangeRate);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
