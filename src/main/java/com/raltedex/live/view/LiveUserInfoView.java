/*
 * Shows a user profile card in a live room. It inflates the card layout into itself and fills the
 * avatar, name, signature and four counts from an App_userinfoActModel. A dialog status plus an
 * isOwner flag decide which action buttons appear. Callers must call setDialogStatus before
 * setUserData, because setUserData does nothing while the status is null. Every button click goes
 * to one ViewClickListener, with ids read from the stored authorInfo and user fields at click
 * time, so a later setUserData call changes what a click sends.
 */
package com.raltedex.live.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.raltedex.live.R;
import com.raltedex.live.dialog.LiveUserInfoDialog;
import com.raltedex.live.dialog.LiveUserInfoDialog.ViewClickListener;
import com.raltedex.live.model.App_userinfoActModel;
import com.raltedex.live.module.common.image.HeadImageOptions;
import com.raltedex.live.module.common.expression.ExpressionUtils;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_live.api.CurrentUserManager;
import com.sd.lib.utils.FViewBinder;

/**
 * Description:个人信息
 */
public class LiveUserInfoView extends LinearLayout {

    /**
     * Hex colors parsed with Color.parseColor on each setFocusState call: gray for an existing
     * follow, red for the follow prompt.
     */
    private static final String COLOR_GRAY = "#878B99";
    private static final String COLOR_RED = "#FA5555";
    /**
     * Button labels that setUserData and setFocusState pick from according to status and follow
     * state.
     */
    private static final String TEXT_FOLLOW = "+关注";
    private static final String TEXT_FOLLOWED = "已关注";
    private static final String TEXT_MUTUAL_FOLLOW = "互相关注";
    private static final String TEXT_AT_HIM = "@他";
    private static final String TEXT_HOME_PAGE = "主页";
    private static final String TEXT_REPORT = "举报";
    private static final String TEXT_MANAGE = "管理";

    /**
     * Receiver for every click in the card; each handler checks it for null, so clicks before
     * setViewClickListener is called are dropped.
     */
    private ViewClickListener listener;
    /**
     * 主播的头像
     */
    private ImageView ivAuthorHeader;
    /**
     * Identity badge; setUserData makes it visible and loads it only when the identification
     * picture is non-empty.
     */
    private ImageView ivAuthorIdentityHeader;
    /**
     * 昵称
     */
    private TextView tvNickName;
    private TextView tvAuthorDesc;
    private TextView tvFocusNum;
    private TextView tvFansNum;
    private TextView tvSendTubiNum;
    private TextView tvCarrotNum;
    /**
     * Bottom action buttons; which of them show, with what label and handler, is decided by
     * dialogStatus in setUserData.
     */
    private TextView tvBottomHomePage;
    private TextView tvBottomFocus;
    private TextView tvBottomReply;

    /**
     * Top-left action whose label and click target (report, manage or forbidden manage) are set
     * per status in setUserData; ivTopRight always sends onCloseClick.
     */
    private TextView tvTopLeft;
    private View ivTopRight;
    /**
     * Bound to the bottom divider view, while bottomWrapperB is bound to the bottom wrapper; both
     * are hidden for an owner in statusPlayer2Player, and B also in statusViewer2Viewer.
     */
    private View bottomWrapperA;
    private View bottomWrapperB;

    /**
     * Chooses the button layout in setUserData; while it is null, setUserData returns without
     * touching the UI.
     */
    private LiveUserInfoDialog.LiveUserInfoDialogStatus dialogStatus;
    /**
     * Assigned before the null check in setUserData, so a model missing one part can leave either
     * field null; every click handler tests them again.
     */
    private App_userinfoActModel.To8toUser authorInfo;
    private UserModel user;

    public LiveUserInfoView(Context context) {
        this(context, null);
    }

    public LiveUserInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveUserInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true makes this view the parent of the card, so initViews
        // can find the children with findViewById right after.
        LayoutInflater.from(context).inflate(R.layout.dialog_layout_live_room_user_info, this, true);
        initViews();
    }

    public void setViewClickListener(ViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Fills the card and sets up its actions in one pass. It returns with no UI change if
     * dialogStatus or model is null, or, after storing the fields, if either user object is null.
     * An unrecognized status throws IllegalStateException before any profile data is drawn.
     */
    public void setUserData(App_userinfoActModel model, boolean isOwner) {
        if (dialogStatus == null || model == null) {
            return;
        }
        this.authorInfo = model.getTo8toUser();
        this.user = model.getUser();
        if (authorInfo == null || user == null) {
            return;
        }
        // Same-role cases. In statusPlayer2Player a non-owner gets only the home page button, and
        // an owner gets the whole bottom area hidden. In statusViewer2Viewer the home page button
        // and the wrapper are hidden.
        if (dialogStatus == LiveUserInfoDialog.LiveUserInfoDialogStatus.statusPlayer2Player
                || dialogStatus == LiveUserInfoDialog.LiveUserInfoDialogStatus.statusViewer2Viewer) {

            if (dialogStatus == LiveUserInfoDialog.LiveUserInfoDialogStatus.statusPlayer2Player) {
                if (!isOwner) {
                    tvBottomHomePage.setVisibility(View.VISIBLE);
                    tvBottomHomePage.setText(TEXT_HOME_PAGE);
                    bindHomePageClick();
                } else {
                    bottomWrapperA.setVisibility(View.GONE);
                    bottomWrapperB.setVisibility(View.GONE);
                }
            } else {
                tvBottomHomePage.setVisibility(View.GONE);
                bottomWrapperB.setVisibility(View.GONE);
            }

        } else if (dialogStatus == LiveUserInfoDialog.LiveUserInfoDialogStatus.statusViewer2OtherViewer
                || dialogStatus == LiveUserInfoDialog.LiveUserInfoDialogStatus.statusViewer2Player) {

            // Viewing another viewer or the player: the top-left action becomes report, and the
            // follow, mention and home page buttons all show.
            tvTopLeft.setText(TEXT_REPORT);
            bindReportClick();

            tvBottomFocus.setVisibility(View.VISIBLE);
            // setFocusState sets the label and color and binds either onFocusClick or
            // onUnfocusClick from the has_focus value.
            setFocusState(model.getHas_focus());

            tvBottomReply.setVisibility(View.VISIBLE);
            tvBottomReply.setText(TEXT_AT_HIM);
            bindReplyClick();

            tvBottomHomePage.setVisibility(View.VISIBLE);
            tvBottomHomePage.setText(TEXT_HOME_PAGE);
            bindHomePageClick();

        } else if (dialogStatus == LiveUserInfoDialog.LiveUserInfoDialogStatus.statusPlayer2Viewer) {
            // 主播点击观众
            if (model.getIs_forbid() == 1) {
                // An is_forbid of 1 routes the manage label to onForbiddenManageClick; any other
                // value routes it to onManageClick.
                tvTopLeft.setText(TEXT_MANAGE);
                bindForbidClick();
            } else {
                tvTopLeft.setText(TEXT_MANAGE);
                bindManageClick();
            }

            tvBottomFocus.setVisibility(View.VISIBLE);
            tvBottomFocus.setText(TEXT_FOLLOW);
            setFocusState(model.getHas_focus());

            // The mention button is shown and bound only when isOwner is false.
            if (!isOwner) {
                tvBottomReply.setVisibility(View.VISIBLE);
                tvBottomReply.setText(TEXT_AT_HIM);
                bindReplyClick();
            }

            tvBottomHomePage.setVisibility(View.VISIBLE);
            tvBottomHomePage.setText(TEXT_HOME_PAGE);
            bindHomePageClick();
        } else {
            throw new IllegalStateException("不能识别的状态");
        }
        // 显示主播头像
        Glide.with(com.sd.lib.context.FContext.get()).load(authorInfo.getAuthorAvatar()).apply(new HeadImageOptions()).into(ivAuthorHeader);
        // TextUtils.isEmpty treats null and empty alike, so either one skips the badge load.
        if (!TextUtils.isEmpty(authorInfo.getIdentificationPic())) {
            ivAuthorIdentityHeader.setVisibility(View.VISIBLE);
            Glide.with(com.sd.lib.context.FContext.get()).load(authorInfo.getIdentificationPic()).apply(new HeadImageOptions()).into(ivAuthorIdentityHeader);
        }
        // 设置主播的名称
        FViewBinder.setTextView(tvNickName, authorInfo.getAuthorName(), "您未设置昵称");
        // 设置主播的描述
        FViewBinder.setTextView(tvAuthorDesc, authorInfo.getSignature(), "");
        // 获取关注人数
        tvFocusNum.setText(ExpressionUtils.formatCountW(this.user.getFocus_count()));
        // 获取粉丝人数
        tvFansNum.setText(ExpressionUtils.formatCountW(this.user.getFans_count()));
        // 获取发送图币数量
        tvSendTubiNum.setText(ExpressionUtils.formatCountW(this.user.getUse_diamonds()));
        // 获取收到的虚拟币数量
        tvCarrotNum.setText(ExpressionUtils.formatCountW(this.user.getTicket()));
        // The avatar click is enabled unless isOwner is true and the status is
        // statusPlayer2Player; for example, an owner in statusViewer2Player still gets
        // onAuthorHeaderClick, with the uid converted to a string.
        if (!isOwner || dialogStatus != LiveUserInfoDialog.LiveUserInfoDialogStatus.statusPlayer2Player) {
            ivAuthorHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && authorInfo != null) {
                        listener.onAuthorHeaderClick(String.valueOf(authorInfo.getUid()), authorInfo.getAuthorIdentity());
                    }
                }
            });
        } else {
            // Only the clickable flag is cleared here; no listener is set in this branch.
            ivAuthorHeader.setClickable(false);
        }
    }

    /**
     * The report, manage and forbid handlers all send user.getUser_id() and replace one another on
     * the same tvTopLeft, so only the last one bound fires.
     */
    private void bindReportClick() {
        tvTopLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && user != null) {
                    listener.onReportClick(user.getUser_id());
                }
            }
        });
    }

    private void bindManageClick() {
        tvTopLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && user != null) {
                    listener.onManageClick(user.getUser_id());
                }
            }
        });
    }

    private void bindForbidClick() {
        tvTopLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && user != null) {
                    listener.onForbiddenManageClick(user.getUser_id());
                }
            }
        });
    }

    /**
     * Sends the user id together with the author identity from authorInfo; the click is ignored if
     * either object is null.
     */
    private void bindHomePageClick() {
        tvBottomHomePage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && user != null && authorInfo!= null) {
                    listener.onHomePageClick(user.getUser_id(),authorInfo.getAuthorIdentity());
                }
            }
        });
    }

    /**
     * Sends the user id as the mention target when the listener and user are present.
     */
    private void bindReplyClick() {
        tvBottomReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && user != null) {
                    listener.onReplyClick(user.getUser_id());
                }
            }
        });
    }

    /**
     * The focus and unfocus handlers share tvBottomFocus; each setFocusState call binds exactly
     * one of them.
     */
    private void bindFocusClick() {
        tvBottomFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && user != null) {
                    listener.onFocusClick(user.getUser_id());
                }
            }
        });
    }

    private void bindUnfocusClick() {
        tvBottomFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && user != null) {
                    listener.onUnfocusClick(user.getUser_id());
                }
            }
        });
    }

    /**
     * Called once from the constructor after inflation; each id must exist in the inflated layout,
     * or the matching field is null.
     */
    private void initViews() {
        tvTopLeft = (TextView) findViewById(R.id.dialog_layout_live_room_user_info_tv_top_left);
        ivTopRight = findViewById(R.id.dialog_layout_live_room_user_info_iv_top_right);
        ivAuthorHeader = (ImageView) findViewById(R.id.dialog_layout_live_room_user_info_iv_author_header);
        ivAuthorIdentityHeader = (ImageView) findViewById(R.id.dialog_layout_live_room_user_info_iv_author_identity_header);
        tvNickName = (TextView) findViewById(R.id.dialog_layout_live_room_user_info_tv_nick_name);
        tvAuthorDesc = (TextView) findViewById(R.id.dialog_layout_live_room_user_info_tv_author_desc);
        tvFansNum = (TextView) findViewById(R.id.dialog_layout_live_room_user_info_tv_fans_num);
        tvFocusNum = (TextView) findViewById(R.id.dialog_layout_live_room_user_info_tv_focus_num);
        tvSendTubiNum = (TextView) findViewById(R.id.dialog_layout_live_room_user_info_tv_send_tubi_num);
        tvCarrotNum = (TextView) findViewById(R.id.dialog_layout_live_room_user_info_tv_carrot_num);
        tvBottomHomePage = (TextView) findViewById(R.id.dialog_layout_live_room_user_info_tv_bottom_home_page);
        tvBottomReply = (TextView) findViewById(R.id.dialog_layout_live_room_user_info_tv_bottom_reply);
        tvBottomFocus = (TextView) findViewById(R.id.dialog_layout_live_room_user_info_tv_bottom_focus);
        bottomWrapperA = findViewById(R.id.dialog_layout_live_room_user_info_bottom_divider);
        bottomWrapperB = findViewById(R.id.dialog_layout_live_room_user_info_bottom_wrapper);

        ivTopRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCloseClick();
                }
            }
        });

        // Sets this view's width to the default display's width in pixels and its height to wrap
        // content; if no window manager is returned, the layout params are left as they were.
        WindowManager wm = (WindowManager) getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Display deft = wm.getDefaultDisplay();
            Point pt = new Point();
            deft.getSize(pt);
            setLayoutParams(new ViewGroup.LayoutParams(pt.x, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Must be called before setUserData; changing it later has no visible effect until setUserData
     * runs again.
     */
    public void setDialogStatus(LiveUserInfoDialog.LiveUserInfoDialogStatus dialogStatus) {
        this.dialogStatus = dialogStatus;
    }

    /**
     * 设置关注的状态
     *
     * @param focusState 0 没关注 1已关注 2 相互关注
     */
    public void setFocusState(int focusState) {

        // Example: 2 shows the mutual label in gray and binds onUnfocusClick; 0, or any value
        // other than 1 and 2, shows the red follow label and binds onFocusClick.
        if (focusState == 1) { //已关注
            tvBottomFocus.setText(TEXT_FOLLOWED);
            tvBottomFocus.setTextColor(Color.parseColor(COLOR_GRAY));
            bindUnfocusClick();
        } else if (focusState == 2) { //互相关注
            tvBottomFocus.setText(TEXT_MUTUAL_FOLLOW);
            tvBottomFocus.setTextColor(Color.parseColor(COLOR_GRAY));
            bindUnfocusClick();
        } else {
            tvBottomFocus.setText(TEXT_FOLLOW);
            tvBottomFocus.setTextColor(Color.parseColor(COLOR_RED));
            bindFocusClick();
        }
    }

    /**
     * 是否可以管理主播
     */
    public boolean canManageAuthor() {
        // True only when authorInfo is loaded, the current user manager reports manage permission,
        // and the author is a company author; no view is read.
        if (authorInfo == null) {
            return false;
        }
        if (CurrentUserManager.getInstance().hasManagePermission() && authorInfo.isCompanyAuthor()) {
            return true;
        }
        return false;
    }
}
