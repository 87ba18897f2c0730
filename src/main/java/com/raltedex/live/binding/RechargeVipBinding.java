/*
 * Binds the activity_recharge_vip layout, a RelativeLayout root with ten required children. Among
 * them are two FRecyclerView lists, a confirm Button, two ImageViews and the expiry-date labels.
 * inflate creates the tree and delegates to bind, which resolves the children in declaration order
 * and either returns a binding with every final field set or throws on the first missing ID.
 * UserAccountBinding also binds all of these child IDs except the three expiry-date ones, so
 * changing one of the shared IDs affects both bindings.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltedex.live.R;
import com.sd.lib.views.FRecyclerView;

public final class RechargeVipBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final Button btnConfirm;

    @androidx.annotation.NonNull
    public final ImageView ivClose;

    @androidx.annotation.NonNull
    public final ImageView ivMask;

    /**
     * Typed LinearLayout even though the name starts with rl; casting it to RelativeLayout would
     * fail.
     */
    @androidx.annotation.NonNull
    public final LinearLayout rlRecharge;

    @androidx.annotation.NonNull
    public final RelativeLayout rlTitle;

    @androidx.annotation.NonNull
    public final RelativeLayout rlVipExpiryDate;

    @androidx.annotation.NonNull
    public final FRecyclerView rvRechargeItem;

    /**
     * rvRechargeItem and rvRechargeType share a type but come from the distinct IDs
     * rv_recharge_item and rv_recharge_type. Swapping them in bind would therefore mix up the
     * lists without raising any error.
     */
    @androidx.annotation.NonNull
    public final FRecyclerView rvRechargeType;

    @androidx.annotation.NonNull
    public final TextView tvVipExpiryDate;

    @androidx.annotation.NonNull
    public final TextView tvVipExpiryDateText;

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return getRootView();
    }

    private RechargeVipBinding(@androidx.annotation.NonNull RelativeLayout rootView,
                               @androidx.annotation.NonNull Button btnConfirm,
                               @androidx.annotation.NonNull ImageView ivClose,
                               @androidx.annotation.NonNull ImageView ivMask,
                               @androidx.annotation.NonNull LinearLayout rlRecharge,
                               @androidx.annotation.NonNull RelativeLayout rlTitle,
                               @androidx.annotation.NonNull RelativeLayout rlVipExpiryDate,
                               @androidx.annotation.NonNull FRecyclerView rvRechargeItem,
                               @androidx.annotation.NonNull FRecyclerView rvRechargeType,
                               @androidx.annotation.NonNull TextView tvVipExpiryDate,
                               @androidx.annotation.NonNull TextView tvVipExpiryDateText) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.ivClose = ivClose;
        this.ivMask = ivMask;
        this.rlRecharge = rlRecharge;
        this.rlTitle = rlTitle;
        this.rlVipExpiryDate = rlVipExpiryDate;
        this.rvRechargeItem = rvRechargeItem;
        this.rvRechargeType = rvRechargeType;
        this.tvVipExpiryDate = tvVipExpiryDate;
        this.tvVipExpiryDateText = tvVipExpiryDateText;
    }

    @androidx.annotation.NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static RechargeVipBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent and no attaching: the root comes back detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static RechargeVipBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed to the inflater only for layout params. When attachToParent is
        // true, addView attaches the root, so parent must not be null.
        View root = inflater.inflate(R.layout.activity_recharge_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static RechargeVipBinding bind(@androidx.annotation.NonNull View rootView) {
        // CHECKSTYLE:OFF
        String missingId;
        // Each failed lookup records the field name and breaks to the throw after the block. With
        // a layout missing iv_mask, the caller sees "Missing required view with ID: ivMask" and
        // gets no binding.
        missingId:
        {
            // A view found under this ID with a class other than Button fails with
            // ClassCastException at the assignment, before the null check.
            Button btnConfirm = rootView.findViewById(R.id.btn_confirm);
            if (btnConfirm == null) {
                missingId = "btnConfirm";
                break missingId;
            }
            ImageView ivClose = rootView.findViewById(R.id.iv_close);
            if (ivClose == null) {
                missingId = "ivClose";
                break missingId;
            }
            ImageView ivMask = rootView.findViewById(R.id.iv_mask);
            if (ivMask == null) {
                missingId = "ivMask";
                break missingId;
            }
            LinearLayout rlRecharge = rootView.findViewById(R.id.rl_recharge);
            if (rlRecharge == null) {
                missingId = "rlRecharge";
                break missingId;
            }
            RelativeLayout rlTitle = rootView.findViewById(R.id.rl_title);
            if (rlTitle == null) {
                missingId = "rlTitle";
                break missingId;
            }
            RelativeLayout rlVipExpiryDate = rootView.findViewById(R.id.rl_vip_expiry_date);
            if (rlVipExpiryDate == null) {
                missingId = "rlVipExpiryDate";
                break missingId;
            }
            FRecyclerView rvRechargeItem = rootView.findViewById(R.id.rv_recharge_item);
            if (rvRechargeItem == null) {
                missingId = "rvRechargeItem";
                break missingId;
            }
            FRecyclerView rvRechargeType = rootView.findViewById(R.id.rv_recharge_type);
            if (rvRechargeType == null) {
                missingId = "rvRechargeType";
                break missingId;
            }
            TextView tvVipExpiryDate = rootView.findViewById(R.id.tv_vip_expiry_date);
            if (tvVipExpiryDate == null) {
                missingId = "tvVipExpiryDate";
                break missingId;
            }
            TextView tvVipExpiryDateText = rootView.findViewById(R.id.tv_vip_expiry_date_text);
            if (tvVipExpiryDateText == null) {
                missingId = "tvVipExpiryDateText";
                break missingId;
            }
            // Only reached when all ten children were found; the root must be a RelativeLayout for
            // the cast to pass.
            return new RechargeVipBinding((RelativeLayout) rootView, btnConfirm, ivClose, ivMask, rlRecharge, rlTitle, rlVipExpiryDate, rvRechargeItem, rvRechargeType, tvVipExpiryDate, tvVipExpiryDateText);
        }
        // CHECKSTYLE:ON
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
