/*
 * Binds the activity_user_account layout, a RelativeLayout root with ten required children. These
 * include a confirm Button, two FRecyclerView lists and the diamond labels. Both inflate forms end
 * in bind, which looks the children up in a fixed order and yields a binding with every field set,
 * or throws a NullPointerException naming the first absent one. Apart from the three diamond IDs,
 * the IDs and field types match RechargeVipBinding, so changing one of those resource IDs touches
 * both bindings.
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

public final class UserAccountBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final Button btnConfirm;

    @androidx.annotation.NonNull
    public final ImageView ivClose;

    @androidx.annotation.NonNull
    public final ImageView ivMask;

    /**
     * This is a LinearLayout in this layout despite the rl prefix, so code must not treat it as a
     * RelativeLayout.
     */
    @androidx.annotation.NonNull
    public final LinearLayout rlRecharge;

    @androidx.annotation.NonNull
    public final RelativeLayout rlTitle;

    /**
     * rlUserDiamond, tvUserDiamond and tvUserDiamondText are the only fields whose IDs
     * RechargeVipBinding does not also bind.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout rlUserDiamond;

    @androidx.annotation.NonNull
    public final FRecyclerView rvRechargeItem;

    @androidx.annotation.NonNull
    public final FRecyclerView rvRechargeType;

    @androidx.annotation.NonNull
    public final TextView tvUserDiamond;

    @androidx.annotation.NonNull
    public final TextView tvUserDiamondText;

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return getRootView();
    }

    /**
     * The constructor is private, so the only way to get an instance is through bind, which
     * ensures every argument passed here is non-null.
     */
    private UserAccountBinding(@androidx.annotation.NonNull RelativeLayout rootView,
                               @androidx.annotation.NonNull Button btnConfirm,
                               @androidx.annotation.NonNull ImageView ivClose,
                               @androidx.annotation.NonNull ImageView ivMask,
                               @androidx.annotation.NonNull LinearLayout rlRecharge,
                               @androidx.annotation.NonNull RelativeLayout rlTitle,
                               @androidx.annotation.NonNull RelativeLayout rlUserDiamond,
                               @androidx.annotation.NonNull FRecyclerView rvRechargeItem,
                               @androidx.annotation.NonNull FRecyclerView rvRechargeType,
                               @androidx.annotation.NonNull TextView tvUserDiamond,
                               @androidx.annotation.NonNull TextView tvUserDiamondText) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.ivClose = ivClose;
        this.ivMask = ivMask;
        this.rlRecharge = rlRecharge;
        this.rlTitle = rlTitle;
        this.rlUserDiamond = rlUserDiamond;
        this.rvRechargeItem = rvRechargeItem;
        this.rvRechargeType = rvRechargeType;
        this.tvUserDiamond = tvUserDiamond;
        this.tvUserDiamondText = tvUserDiamondText;
    }

    @androidx.annotation.NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static UserAccountBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so nothing is attached and the root gets no layout params
        // built from a parent.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static UserAccountBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, with attachToRoot false. Attaching is done
        // by addView, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_user_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static UserAccountBinding bind(@androidx.annotation.NonNull View rootView) {
        // CHECKSTYLE:OFF
        String missingId;
        // The labeled block turns each null lookup into a jump to the throw below, with the field
        // name set. A layout with no tv_user_diamond ends with "Missing required view with ID:
        // tvUserDiamond".
        missingId:
        {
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
            // Lookups follow the field declaration order, so when several IDs are absent only the
            // earliest in this sequence is reported.
            RelativeLayout rlUserDiamond = rootView.findViewById(R.id.rl_user_diamond);
            if (rlUserDiamond == null) {
                missingId = "rlUserDiamond";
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
            TextView tvUserDiamond = rootView.findViewById(R.id.tv_user_diamond);
            if (tvUserDiamond == null) {
                missingId = "tvUserDiamond";
                break missingId;
            }
            TextView tvUserDiamondText = rootView.findViewById(R.id.tv_user_diamond_text);
            if (tvUserDiamondText == null) {
                missingId = "tvUserDiamondText";
                break missingId;
            }
            // Every child was found by the time control reaches here. The root is cast to
            // RelativeLayout, which fails for any other root type.
            return new UserAccountBinding((RelativeLayout) rootView, btnConfirm, ivClose, ivMask, rlRecharge, rlTitle, rlUserDiamond, rvRechargeItem, rvRechargeType, tvUserDiamond, tvUserDiamondText);
        }
        // CHECKSTYLE:ON
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
