/*
 * Gives typed access to twenty-five views of R.layout.act_user_center_authent, plus its root
 * LinearLayout. inflate builds the tree and passes the root to bind. bind resolves each view by ID
 * in a fixed order, throws NullPointerException naming the first absent one, and casts each found
 * view to its field type. The private constructor stores all results in final fields, so the
 * binding holds no state beyond these references, and callers read or change the views through it.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.obtenor.tmui.common.actionbar.TBaseActionBar;
import com.mirovo.tmui.widget.round.TMUIRoundButton;

/**
 * Only bind creates instances. The binding calls no methods on the views it holds; it stores them
 * and nothing else.
 */
public final class UserCenterAuthentBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final TBaseActionBar actionBar;

    /**
     * Bound from the ID agreement_ll. Its error message reports agreementLl, not the field name
     * agreementLayout.
     */
    @androidx.annotation.NonNull
    public final LinearLayout agreementLayout;

    @androidx.annotation.NonNull
    public final TMUIRoundButton btnSubmit;

    /**
     * Bound from the ID cl_agree_group but typed LinearLayout, so the view under that ID must be a
     * LinearLayout or a subclass, or the cast in bind throws ClassCastException.
     */
    @androidx.annotation.NonNull
    public final LinearLayout agreeGroup;

    /**
     * This ScrollView cannot be the same object as rootView, because bind casts the root to
     * LinearLayout; it is a view nested inside the root.
     */
    @androidx.annotation.NonNull
    public final ScrollView contentRootView;

    /**
     * Five EditText fields follow. bind checks them in the order etIdentifyNumber, etInvite,
     * etInviteCode, etMobile, etName, which also matches the constructor's parameter order.
     */
    @androidx.annotation.NonNull
    public final EditText etIdentifyNumber;

    @androidx.annotation.NonNull
    public final EditText etInvite;

    @androidx.annotation.NonNull
    public final EditText etInviteCode;

    @androidx.annotation.NonNull
    public final EditText etMobile;

    @androidx.annotation.NonNull
    public final EditText etName;

    /**
     * Five ImageView fields follow, all resolved by ID in declaration order like the rest.
     */
    @androidx.annotation.NonNull
    public final ImageView imgLookCheck;

    @androidx.annotation.NonNull
    public final ImageView ivBgHandCard;

    @androidx.annotation.NonNull
    public final ImageView ivHand;

    @androidx.annotation.NonNull
    public final ImageView ivNegative;

    @androidx.annotation.NonNull
    public final ImageView ivPositive;

    @androidx.annotation.NonNull
    public final LinearLayout llInviteInfo;

    @androidx.annotation.NonNull
    public final LinearLayout llInviteType;

    @androidx.annotation.NonNull
    public final LinearLayout llLayoutIdentify;

    @androidx.annotation.NonNull
    public final LinearLayout llSocietyCode;

    /**
     * Bound from an ID that is itself written textView, so the error message and the ID read the
     * same.
     */
    @androidx.annotation.NonNull
    public final TextView textView;

    @androidx.annotation.NonNull
    public final TextView tvInviteType;

    @androidx.annotation.NonNull
    public final TextView tvInviteTypeName;

    @androidx.annotation.NonNull
    public final TextView tvReason;

    @androidx.annotation.NonNull
    public final TextView tvType;

    @androidx.annotation.NonNull
    public final TextView txtLook;

    /**
     * Returns the same LinearLayout as getRootView, widened to View for the ViewBinding interface.
     */
    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return getRootView();
    }

    /**
     * Parameters follow the field order and bind's lookup order. Many share a type: six TextView,
     * six LinearLayout besides the root, five EditText and five ImageView. Swapping two arguments
     * of the same type therefore compiles, yet puts views in the wrong fields.
     */
    private UserCenterAuthentBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull TBaseActionBar actionBar,
            @androidx.annotation.NonNull LinearLayout agreementLayout,
            @androidx.annotation.NonNull TMUIRoundButton btnSubmit,
            @androidx.annotation.NonNull LinearLayout agreeGroup,
            @androidx.annotation.NonNull ScrollView contentRootView,
            @androidx.annotation.NonNull EditText etIdentifyNumber,
            @androidx.annotation.NonNull EditText etInvite,
            @androidx.annotation.NonNull EditText etInviteCode,
            @androidx.annotation.NonNull EditText etMobile,
            @androidx.annotation.NonNull EditText etName,
            @androidx.annotation.NonNull ImageView imgLookCheck,
            @androidx.annotation.NonNull ImageView ivBgHandCard,
            @androidx.annotation.NonNull ImageView ivHand,
            @androidx.annotation.NonNull ImageView ivNegative,
            @androidx.annotation.NonNull ImageView ivPositive,
            @androidx.annotation.NonNull LinearLayout llInviteInfo,
            @androidx.annotation.NonNull LinearLayout llInviteType,
            @androidx.annotation.NonNull LinearLayout llLayoutIdentify,
            @androidx.annotation.NonNull LinearLayout llSocietyCode,
            @androidx.annotation.NonNull TextView textView,
            @androidx.annotation.NonNull TextView tvInviteType,
            @androidx.annotation.NonNull TextView tvInviteTypeName,
            @androidx.annotation.NonNull TextView tvReason,
            @androidx.annotation.NonNull TextView tvType,
            @androidx.annotation.NonNull TextView txtLook) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.agreementLayout = agreementLayout;
        this.btnSubmit = btnSubmit;
        this.agreeGroup = agreeGroup;
        this.contentRootView = contentRootView;
        this.etIdentifyNumber = etIdentifyNumber;
        this.etInvite = etInvite;
        this.etInviteCode = etInviteCode;
        this.etMobile = etMobile;
        this.etName = etName;
        this.imgLookCheck = imgLookCheck;
        this.ivBgHandCard = ivBgHandCard;
        this.ivHand = ivHand;
        this.ivNegative = ivNegative;
        this.ivPositive = ivPositive;
        this.llInviteInfo = llInviteInfo;
        this.llInviteType = llInviteType;
        this.llLayoutIdentify = llLayoutIdentify;
        this.llSocietyCode = llSocietyCode;
        this.textView = textView;
        this.tvInviteType = tvInviteType;
        this.tvInviteTypeName = tvInviteTypeName;
        this.tvReason = tvReason;
        this.tvType = tvType;
        this.txtLook = txtLook;
    }

    @androidx.annotation.NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static UserCenterAuthentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static UserCenterAuthentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching keeps the returned view as the layout root, which bind casts to
        // LinearLayout, while parent still supplies the layout params.
        final View view = inflater.inflate(R.layout.act_user_center_authent, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @androidx.annotation.NonNull
    public static UserCenterAuthentBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup throws as soon as its own ID is absent, so a layout lacking several views
        // reports only the first. For example, a layout without both et_mobile and tv_reason fails
        // with the message naming etMobile.
        TBaseActionBar actionBar = (TBaseActionBar) rootView.findViewById(R.id.action_bar);
        if (actionBar == null) {
            String missingId = "actionBar";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The message names agreementLl, the camel-case form of the ID agreement_ll, rather than
        // the field agreementLayout.
        LinearLayout agreementLayout = (LinearLayout) rootView.findViewById(R.id.agreement_ll);
        if (agreementLayout == null) {
            String missingId = "agreementLl";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TMUIRoundButton btnSubmit = (TMUIRoundButton) rootView.findViewById(R.id.btn_submit);
        if (btnSubmit == null) {
            String missingId = "btnSubmit";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // As above, the message uses the ID form clAgreeGroup, not the field name agreeGroup.
        LinearLayout agreeGroup = (LinearLayout) rootView.findViewById(R.id.cl_agree_group);
        if (agreeGroup == null) {
            String missingId = "clAgreeGroup";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The view under content_root_view must be a ScrollView or a subclass of it for this cast
        // to succeed.
        ScrollView contentRootView = (ScrollView) rootView.findViewById(R.id.content_root_view);
        if (contentRootView == null) {
            String missingId = "contentRootView";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        EditText etIdentifyNumber = (EditText) rootView.findViewById(R.id.et_identify_number);
        if (etIdentifyNumber == null) {
            String missingId = "etIdentifyNumber";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        EditText etInvite = (EditText) rootView.findViewById(R.id.et_invite);
        if (etInvite == null) {
            String missingId = "etInvite";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        EditText etInviteCode = (EditText) rootView.findViewById(R.id.et_invite_code);
        if (etInviteCode == null) {
            String missingId = "etInviteCode";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        EditText etMobile = (EditText) rootView.findViewById(R.id.et_mobile);
        if (etMobile == null) {
            String missingId = "etMobile";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        EditText etName = (EditText) rootView.findViewById(R.id.et_name);
        if (etName == null) {
            String missingId = "etName";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ImageView imgLookCheck = (ImageView) rootView.findViewById(R.id.img_look_check);
        if (imgLookCheck == null) {
            String missingId = "imgLookCheck";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ImageView ivBgHandCard = (ImageView) rootView.findViewById(R.id.iv_bg_hand_card);
        if (ivBgHandCard == null) {
            String missingId = "ivBgHandCard";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ImageView ivHand = (ImageView) rootView.findViewById(R.id.iv_hand);
        if (ivHand == null) {
            String missingId = "ivHand";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ImageView ivNegative = (ImageView) rootView.findViewById(R.id.iv_negative);
        if (ivNegative == null) {
            String missingId = "ivNegative";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ImageView ivPositive = (ImageView) rootView.findViewById(R.id.iv_positive);
        if (ivPositive == null) {
            String missingId = "ivPositive";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        LinearLayout llInviteInfo = (LinearLayout) rootView.findViewById(R.id.ll_invite_info);
        if (llInviteInfo == null) {
            String missingId = "llInviteInfo";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        LinearLayout llInviteType = (LinearLayout) rootView.findViewById(R.id.ll_invite_type);
        if (llInviteType == null) {
            String missingId = "llInviteType";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        LinearLayout llLayoutIdentify = (LinearLayout) rootView.findViewById(R.id.ll_layout_identify);
        if (llLayoutIdentify == null) {
            String missingId = "llLayoutIdentify";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        LinearLayout llSocietyCode = (LinearLayout) rootView.findViewById(R.id.ll_society_code);
        if (llSocietyCode == null) {
            String missingId = "llSocietyCode";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The ID is already camel case, so this message and the field name match.
        TextView textView = (TextView) rootView.findViewById(R.id.textView);
        if (textView == null) {
            String missingId = "textView";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView tvInviteType = (TextView) rootView.findViewById(R.id.tv_invite_type);
        if (tvInviteType == null) {
            String missingId = "tvInviteType";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView tvInviteTypeName = (TextView) rootView.findViewById(R.id.tv_invite_type_name);
        if (tvInviteTypeName == null) {
            String missingId = "tvInviteTypeName";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView tvReason = (TextView) rootView.findViewById(R.id.tv_reason);
        if (tvReason == null) {
            String missingId = "tvReason";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView tvType = (TextView) rootView.findViewById(R.id.tv_type);
        if (tvType == null) {
            String missingId = "tvType";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView txtLook = (TextView) rootView.findViewById(R.id.txt_look);
        if (txtLook == null) {
            String missingId = "txtLook";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root cast runs only after all twenty-five lookups pass. A root of the wrong type
        // therefore shows up as ClassCastException here, not as a missing-view message.
        return new UserCenterAuthentBinding((LinearLayout) rootView, actionBar, agreementLayout,
                btnSubmit, agreeGroup, contentRootView, etIdentifyNumber, etInvite, etInviteCode, etMobile, etName, imgLookCheck, ivBgHandCard, ivHand, ivNegative, ivPositive, llInviteInfo, llInviteType, llLayoutIdentify, llSocietyCode, textView, tvInviteType, tvInviteTypeName, tvReason, tvType, txtLook);
    }
}
