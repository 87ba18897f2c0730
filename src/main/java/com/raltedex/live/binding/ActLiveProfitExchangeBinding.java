/*
 * Holds typed references to the root RelativeLayout of layout act_live_profit_exchange and sixteen
 * child views. These are an action bar, two TMUIRoundButton buttons, two ImageViews, two
 * LinearLayouts, a ConstraintLayout, and eight views typed as TextView or
 * TMUIPingFangMediumTextView. Both inflate overloads pass the inflated root to bind. bind looks up
 * every child by id in the same order as the fields and constructor parameters, and builds the
 * holder only when all sixteen are found. Any failed lookup ends in a NullPointerException naming
 * that child, so a returned holder has no null field.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.obtenor.tmui.common.actionbar.TBaseActionBar;
import com.mirovo.tmui.widget.round.TMUIRoundButton;
import com.mirovo.tmui.widget.textview.TMUIPingFangMediumTextView;

/**
 * 收益兑换
 */
public final class ActLiveProfitExchangeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TBaseActionBar actionBar;

    @NonNull
    public final TMUIRoundButton btnExchange;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivExchangeIcon;

    @NonNull
    public final LinearLayout llSuccess;

    @NonNull
    public final LinearLayout llSuccessBg;

    /**
     * bind fills this from id ll_user_ticket, so the view carrying that id must be a
     * ConstraintLayout or a subclass of it.
     */
    @NonNull
    public final ConstraintLayout llUserTicket;

    @NonNull
    public final TMUIPingFangMediumTextView tv1;

    @NonNull
    public final TextView tvExchangeSuccess;

    @NonNull
    public final TextView tvExplain;

    @NonNull
    public final TMUIPingFangMediumTextView tvTitle;

    /**
     * bind fills this from id tv_to_money, so the view carrying that id must be a TMUIRoundButton.
     */
    @NonNull
    public final TMUIRoundButton tvToMoney;

    @NonNull
    public final TextView tvUseableTicket;

    /**
     * tvUseableTicket2 is a separate view with its own id, tv_useable_ticket_2, not another handle
     * on tvUseableTicket.
     */
    @NonNull
    public final TextView tvUseableTicket2;

    @NonNull
    public final TextView tvUseableTicketText;

    /**
     * tvUseableTicketText2 is likewise a distinct view, found by tv_useable_ticket_text_2.
     */
    @NonNull
    public final TextView tvUseableTicketText2;

    /**
     * Parameter order must match the argument list in bind. Many parameters share a type: six
     * TextView, two ImageView, two LinearLayout, two TMUIRoundButton and two
     * TMUIPingFangMediumTextView. Swapping two of the same type would still compile but wire the
     * wrong views.
     */
    private ActLiveProfitExchangeBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TBaseActionBar actionBar,
            @NonNull TMUIRoundButton btnExchange,
            @NonNull ImageView ivClose,
            @NonNull ImageView ivExchangeIcon,
            @NonNull LinearLayout llSuccess,
            @NonNull LinearLayout llSuccessBg,
            @NonNull ConstraintLayout llUserTicket,
            @NonNull TMUIPingFangMediumTextView tv1,
            @NonNull TextView tvExchangeSuccess,
            @NonNull TextView tvExplain,
            @NonNull TMUIPingFangMediumTextView tvTitle,
            @NonNull TMUIRoundButton tvToMoney,
            @NonNull TextView tvUseableTicket,
            @NonNull TextView tvUseableTicket2,
            @NonNull TextView tvUseableTicketText,
            @NonNull TextView tvUseableTicketText2) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.btnExchange = btnExchange;
        this.ivClose = ivClose;
        this.ivExchangeIcon = ivExchangeIcon;
        this.llSuccess = llSuccess;
        this.llSuccessBg = llSuccessBg;
        this.llUserTicket = llUserTicket;
        this.tv1 = tv1;
        this.tvExchangeSuccess = tvExchangeSuccess;
        this.tvExplain = tvExplain;
        this.tvTitle = tvTitle;
        this.tvToMoney = tvToMoney;
        this.tvUseableTicket = tvUseableTicket;
        this.tvUseableTicket2 = tvUseableTicket2;
        this.tvUseableTicketText = tvUseableTicketText;
        this.tvUseableTicketText2 = tvUseableTicketText2;
    }

    @NonNull
    @Override
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ActLiveProfitExchangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActLiveProfitExchangeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The attach flag is false so the new root is returned. The parent only gives layout
        // params, and attachment, if requested, happens below.
        View root = inflater.inflate(R.layout.act_live_profit_exchange, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActLiveProfitExchangeBinding bind(@NonNull View rootView) {
        String missingId;
        // Lookups run in field order and the first miss breaks out. For example, if tv_explain is
        // missing, the nine lookups before it succeed, the tenth breaks out, the last six are
        // never attempted, and the message ends in tvExplain.
        missingId:
        {
            // findViewById is generic, so each assignment casts to the declared type. A view with
            // the right id but the wrong class throws ClassCastException here instead of reaching
            // the null check.
            TBaseActionBar actionBar = rootView.findViewById(R.id.action_bar);
            if (actionBar == null) {
                missingId = "actionBar";
                break missingId;
            }

            TMUIRoundButton btnExchange = rootView.findViewById(R.id.btn_exchange);
            if (btnExchange == null) {
                missingId = "btnExchange";
                break missingId;
            }

            ImageView ivClose = rootView.findViewById(R.id.iv_close);
            if (ivClose == null) {
                missingId = "ivClose";
                break missingId;
            }

            ImageView ivExchangeIcon = rootView.findViewById(R.id.iv_exchange_icon);
            if (ivExchangeIcon == null) {
                missingId = "ivExchangeIcon";
                break missingId;
            }

            LinearLayout llSuccess = rootView.findViewById(R.id.ll_success);
            if (llSuccess == null) {
                missingId = "llSuccess";
                break missingId;
            }

            LinearLayout llSuccessBg = rootView.findViewById(R.id.ll_success_bg);
            if (llSuccessBg == null) {
                missingId = "llSuccessBg";
                break missingId;
            }

            ConstraintLayout llUserTicket = rootView.findViewById(R.id.ll_user_ticket);
            if (llUserTicket == null) {
                missingId = "llUserTicket";
                break missingId;
            }

            // The id is tv_1 while the reported name is tv1. In this file, the message always uses
            // the field name, not the resource id.
            TMUIPingFangMediumTextView tv1 = rootView.findViewById(R.id.tv_1);
            if (tv1 == null) {
                missingId = "tv1";
                break missingId;
            }

            TextView tvExchangeSuccess = rootView.findViewById(R.id.tv_exchange_success);
            if (tvExchangeSuccess == null) {
                missingId = "tvExchangeSuccess";
                break missingId;
            }

            TextView tvExplain = rootView.findViewById(R.id.tv_explain);
            if (tvExplain == null) {
                missingId = "tvExplain";
                break missingId;
            }

            TMUIPingFangMediumTextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                missingId = "tvTitle";
                break missingId;
            }

            TMUIRoundButton tvToMoney = rootView.findViewById(R.id.tv_to_money);
            if (tvToMoney == null) {
                missingId = "tvToMoney";
                break missingId;
            }

            TextView tvUseableTicket = rootView.findViewById(R.id.tv_useable_ticket);
            if (tvUseableTicket == null) {
                missingId = "tvUseableTicket";
                break missingId;
            }

            TextView tvUseableTicket2 = rootView.findViewById(R.id.tv_useable_ticket_2);
            if (tvUseableTicket2 == null) {
                missingId = "tvUseableTicket2";
                break missingId;
            }

            TextView tvUseableTicketText = rootView.findViewById(R.id.tv_useable_ticket_text);
            if (tvUseableTicketText == null) {
                missingId = "tvUseableTicketText";
                break missingId;
            }

            TextView tvUseableTicketText2 = rootView.findViewById(R.id.tv_useable_ticket_text_2);
            if (tvUseableTicketText2 == null) {
                missingId = "tvUseableTicketText2";
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws.
            return new ActLiveProfitExchangeBinding((RelativeLayout) rootView, actionBar,
                    btnExchange, ivClose, ivExchangeIcon, llSuccess, llSuccessBg, llUserTicket, tv1,
                    tvExchangeSuccess, tvExplain, tvTitle, tvToMoney, tvUseableTicket,
                    tvUseableTicket2, tvUseableTicketText, tvUseableTicketText2);
        }
        // This line is only reached through a break, so missingId is always assigned here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
