/*
 * Gives typed access to the dialog_layout_live_room_user_info layout: a ConstraintLayout root and
 * sixteen children, among them a CardView, two CircleImageViews, an ImageView, a FrameLayout, a
 * plain View and ten TextViews. The inflate overloads create the tree and hand its root to bind,
 * which looks up all sixteen ids one after another and constructs the binding only after the last
 * succeeds. The first missing id ends the lookup with a NullPointerException that names it, so a
 * returned binding has no null fields. The binding only holds references; it neither fills nor
 * listens to any of these views.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.libcore.view.CircleImageView;

public final class LiveRoomUserInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so the layout may declare any view class under this id without making
     * bind fail.
     */
    @NonNull
    
    public final View bottomDivider;

    @NonNull
    
    public final FrameLayout bottomWrapper;

    @NonNull
    
    public final CardView cardView;

    @NonNull
    
    public final CircleImageView authorHeader;

    @NonNull
    
    public final CircleImageView authorIdentityHeader;

    @NonNull
    
    public final ImageView topRightImage;

    @NonNull
    
    public final TextView authorDescText;

    @NonNull
    
    public final TextView bottomFocusText;

    @NonNull
    
    public final TextView bottomHomePageText;

    @NonNull
    
    public final TextView bottomReplyText;

    @NonNull
    
    public final TextView carrotNumText;

    @NonNull
    
    public final TextView fansNumText;

    @NonNull
    
    public final TextView focusNumText;

    @NonNull
    
    public final TextView nickNameText;

    @NonNull
    
    public final TextView sendTubiNumText;

    @NonNull
    
    public final TextView topLeftText;

    /**
     * Parameters mirror the field order. The constructor is private, so bind is the only way to
     * obtain an instance, and its checks always run first.
     */
    private LiveRoomUserInfoBinding(@NonNull ConstraintLayout rootView,  @NonNull View bottomDivider,  @NonNull FrameLayout bottomWrapper,  @NonNull CardView cardView,  @NonNull CircleImageView authorHeader,  @NonNull CircleImageView authorIdentityHeader,  @NonNull ImageView topRightImage,  @NonNull TextView authorDescText,  @NonNull TextView bottomFocusText,  @NonNull TextView bottomHomePageText,  @NonNull TextView bottomReplyText,  @NonNull TextView carrotNumText,  @NonNull TextView fansNumText,  @NonNull TextView focusNumText,  @NonNull TextView nickNameText,  @NonNull TextView sendTubiNumText,  @NonNull TextView topLeftText
    ) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.bottomWrapper = bottomWrapper;
        this.cardView = cardView;
        this.authorHeader = authorHeader;
        this.authorIdentityHeader = authorIdentityHeader;
        this.topRightImage = topRightImage;
        this.authorDescText = authorDescText;
        this.bottomFocusText = bottomFocusText;
        this.bottomHomePageText = bottomHomePageText;
        this.bottomReplyText = bottomReplyText;
        this.carrotNumText = carrotNumText;
        this.fansNumText = fansNumText;
        this.focusNumText = focusNumText;
        this.nickNameText = nickNameText;
        this.sendTubiNumText = sendTubiNumText;
        this.topLeftText = topLeftText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returned as ConstraintLayout, narrowing ViewBinding's View return type, so callers can
        // use ConstraintLayout methods without casting.
        return rootView;
    }

    @NonNull
    public static LiveRoomUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent: the root gets no container layout params and stays detached
        // until it is added elsewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveRoomUserInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // With a non-null parent, the inflater uses it to build the root's layout params. Since
        // the root is added by hand afterwards, attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_layout_live_room_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveRoomUserInfoBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the name of the first view that is missing.
        int id;
        String missingId;
        missingId: {
            // Lookups run in alphabetical order of id, and the reported names carry the full
            // dialogLayoutLiveRoomUserInfo prefix while the fields use short names. A missing
            // authorHeader, for instance, is reported as
            // "dialogLayoutLiveRoomUserInfoIvAuthorHeader".
            id = R.id.dialog_layout_live_room_user_info_bottom_divider;
            missingId = "dialogLayoutLiveRoomUserInfoBottomDivider";
            View bottomDivider = rootView.findViewById(id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.dialog_layout_live_room_user_info_bottom_wrapper;
            missingId = "dialogLayoutLiveRoomUserInfoBottomWrapper";
            FrameLayout bottomWrapper = rootView.findViewById(id);
            if (bottomWrapper == null) {
                break missingId;
            }

            id = R.id.dialog_layout_live_room_user_info_card_view;
            missingId = "dialogLayoutLiveRoomUserInfoCardView";
            // CardView is a FrameLayout subclass. The result is cast to CardView on assignment, so
            // a plain FrameLayout under this id would throw ClassCastException rather than count
            // as missing.
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.dialog_layout_live_room_user_info_iv_author_header;
            missingId = "dialogLayoutLiveRoomUserInfoIvAuthorHeader";
            // authorHeader and authorIdentityHeader share one type, so only their ids keep them
            // from being swapped; the same holds for the ten TextViews below.
            CircleImageView authorHeader = rootView.findViewById(id);
            if (authorHeader == null) {
                break missingId;
            }

            id = R.id.dialog_layout_live_room_user_info_iv_author_identity_header;
            missingId = "dialogLayoutLiveRoomUserInfoIvAuthorIdentityHeader";
            CircleImageView authorIdentityHeader = rootView.findViewById(id);
            if (authorIdentityHeader == null) {
                break missingId;
            }

            id = R.id.dialog_layout_live_room_user_info_iv_top_right;
            missingId = "dialogLayoutLiveRoomUserInfoIvTopRight";
            ImageView topRightImage = rootView.findViewById(id);
            if (topRightImage == null) {
                break missingId;
            }

            id = R.id.dialog_layout_live_room_user_info_tv_author_desc;
            missingId = "dialogLayoutLiveRoomUserInfoTvAuthorDesc";
            TextView authorDescText = rootView.findViewById(id);
            if (authorDescText == null) {
                break missingId;
            }

            // Because the order is fixed, a layout missing both tv_bottom_focus and tv_top_left
            // reports "dialogLayoutLiveRoomUserInfoTvBottomFocus", the one checked first.
            id = R.id.dialog_layout_live_room_user_info_tv_bottom_focus;
            missingId = "dialogLayoutLiveRoomUserInfoTvBottomFocus";
            TextView bottomFocusText = rootView.findViewById(id);
            if (bottomFocusText == null) {
                break missingId;
            }

            id = R.id.dialog_layout_live_room_user_info_tv_bottom_home_page;
            missingId = "dialogLayoutLiveRoomUserInfoTvBottomHomePage";
            TextView bottomHomePageText = rootView.findViewById(id);
            if (bottomHomePageText == null) {
                break missingId;
            }

            id = R.id.dialog_layout_live_room_user_info_tv_bottom_reply;
            missingId = "dialogLayoutLiveRoomUserInfoTvBottomReply";
            TextView bottomReplyText = rootView.findViewById(id);
            if (bottomReplyText == null) {
                break missingId;
            }

            id = R.id.dialog_layout_live_room_user_info_tv_carrot_num;
            missingId = "dialogLayoutLiveRoomUserInfoTvCarrotNum";
            // Each lookup searches the whole root subtree and returns the first matching view it
            // reaches, so each id is expected to appear once under this root.
            TextView carrotNumText = rootView.findViewById(id);
            if (carrotNumText == null) {
                break missingId;
            }

            id = R.id.dialog_layout_live_room_user_info_tv_fans_num;
            missingId = "dialogLayoutLiveRoomUserInfoTvFansNum";
            TextView fansNumText = rootView.findViewById(id);
            if (fansNumText == null) {
                break missingId;
            }

            id = R.id.dialog_layout_live_room_user_info_tv_focus_num;
            missingId = "dialogLayoutLiveRoomUserInfoTvFocusNum";
            TextView focusNumText = rootView.findViewById(id);
            if (focusNumText == null) {
                break missingId;
            }

            id = R.id.dialog_layout_live_room_user_info_tv_nick_name;
            missingId = "dialogLayoutLiveRoomUserInfoTvNickName";
            TextView nickNameText = rootView.findViewById(id);
            if (nickNameText == null) {
                break missingId;
            }

            id = R.id.dialog_layout_live_room_user_info_tv_send_tubi_num;
            missingId = "dialogLayoutLiveRoomUserInfoTvSendTubiNum";
            TextView sendTubiNumText = rootView.findViewById(id);
            if (sendTubiNumText == null) {
                break missingId;
            }

            id = R.id.dialog_layout_live_room_user_info_tv_top_left;
            missingId = "dialogLayoutLiveRoomUserInfoTvTopLeft";
            TextView topLeftText = rootView.findViewById(id);
            if (topLeftText == null) {
                break missingId;
            }

            // The constructor takes seventeen arguments in field order. Many share the TextView
            // type, so a misordered argument still compiles. Adding or removing a view means
            // editing the field, the constructor parameter, this call and a lookup step together.
            return new LiveRoomUserInfoBinding((ConstraintLayout) rootView, bottomDivider,
                    bottomWrapper, cardView, authorHeader, authorIdentityHeader, topRightImage,
                    authorDescText, bottomFocusText, bottomHomePageText, bottomReplyText,
                    carrotNumText, fansNumText, focusNumText, nickNameText, sendTubiNumText,
                    topLeftText);
        }
        // missingId is always set by the step that broke out, since every path to this line passes
        // through a break.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
