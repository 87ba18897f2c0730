/*
 * Gives typed access to the view_user_home_tab layout: a LinearLayout root with three image views,
 * seven row layouts and seven text views. inflate builds the layout and passes the root to bind,
 * which looks the seventeen children up one by one and creates the instance only when all are
 * present. The first missing child stops the lookup with a NullPointerException naming it, so
 * every public field is non-null once an instance exists. Several of the IDs, such as ll_my_fans
 * and tv_fans_count, are also looked up by UserInfoTabBinding, each time within the layout that
 * class inflates.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.R;

public final class UserHomeTabBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final LinearLayout broadcastEntranceLayout;
    @androidx.annotation.NonNull
    public final ImageView globalMale;
    @androidx.annotation.NonNull
    public final ImageView rank;
    @androidx.annotation.NonNull
    public final LinearLayout editLayout;
    @androidx.annotation.NonNull
    public final LinearLayout myFansLayout;
    @androidx.annotation.NonNull
    public final LinearLayout myFocusLayout;
    @androidx.annotation.NonNull
    public final LinearLayout storeLayout;
    @androidx.annotation.NonNull
    public final LinearLayout userIdLayout;
    @androidx.annotation.NonNull
    public final ImageView vip;
    @androidx.annotation.NonNull
    public final TextView broadcastEntranceText;
    @androidx.annotation.NonNull
    public final TextView fansCount;
    @androidx.annotation.NonNull
    public final TextView focusCount;
    @androidx.annotation.NonNull
    public final LinearLayout vExplainLayout;
    @androidx.annotation.NonNull
    public final TextView nickName;
    @androidx.annotation.NonNull
    public final TextView userIdText;
    @androidx.annotation.NonNull
    public final TextView useDiamond;
    @androidx.annotation.NonNull
    public final TextView vExplainText;
    /**
     * Private and handed out by getRoot, which narrows the ViewBinding return type from View to
     * LinearLayout.
     */
    @androidx.annotation.NonNull
    private final LinearLayout root;

    /**
     * Parameters come grouped as three image views, seven layouts and seven text views, in the
     * same order bind finds them, which differs from the order the fields are declared. Many
     * parameters share a type, so swapping two still compiles but wires a field to the wrong view;
     * a change to this list must be mirrored in the call from bind.
     */
    private UserHomeTabBinding(@androidx.annotation.NonNull LinearLayout root, @androidx.annotation.NonNull ImageView ivGlobalMale, @androidx.annotation.NonNull ImageView ivRank, @androidx.annotation.NonNull ImageView ivVip, @androidx.annotation.NonNull LinearLayout llBroadcastEntrance, @androidx.annotation.NonNull LinearLayout llEdit, @androidx.annotation.NonNull LinearLayout llMyFans, @androidx.annotation.NonNull LinearLayout llMyFocus, @androidx.annotation.NonNull LinearLayout llStore, @androidx.annotation.NonNull LinearLayout llUserId, @androidx.annotation.NonNull LinearLayout llVExplain, @androidx.annotation.NonNull TextView tvBroadcastEntrance, @androidx.annotation.NonNull TextView tvFansCount, @androidx.annotation.NonNull TextView tvFocusCount, @androidx.annotation.NonNull TextView tvNickName, @androidx.annotation.NonNull TextView tvUserId, @androidx.annotation.NonNull TextView tvUseDiamond, @androidx.annotation.NonNull TextView tvVExplain) {
        this.root = root;
        this.globalMale = ivGlobalMale;
        this.rank = ivRank;
        this.vip = ivVip;
        this.broadcastEntranceLayout = llBroadcastEntrance;
        this.editLayout = llEdit;
        this.myFansLayout = llMyFans;
        this.myFocusLayout = llMyFocus;
        this.storeLayout = llStore;
        this.userIdLayout = llUserId;
        this.vExplainLayout = llVExplain;
        this.broadcastEntranceText = tvBroadcastEntrance;
        this.fansCount = tvFansCount;
        this.focusCount = tvFocusCount;
        this.nickName = tvNickName;
        this.userIdText = tvUserId;
        this.useDiamond = tvUseDiamond;
        this.vExplainText = tvVExplain;
    }

    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @androidx.annotation.NonNull
    public static UserHomeTabBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static UserHomeTabBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the parent only supplies layout params for the root. The root is
        // added to parent below only when attachToParent is true, and that case requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.view_user_home_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static UserHomeTabBinding bind(@androidx.annotation.NonNull View rootView) {
        String missingId;
        // The image views are checked first, in the order global male, rank, VIP. A miss here ends
        // the search, so a message naming ivGlobalMale says nothing about whether any later view
        // exists.
        ImageView ivGlobalMale = (ImageView) rootView.findViewById(R.id.iv_global_male);
        if (ivGlobalMale == null) {
            missingId = "ivGlobalMale";
        } else {
            ImageView ivRank = (ImageView) rootView.findViewById(R.id.iv_rank);
            if (ivRank == null) {
                missingId = "ivRank";
            } else {
                ImageView ivVip = (ImageView) rootView.findViewById(R.id.iv_vip);
                if (ivVip == null) {
                    missingId = "ivVip";
                } else {
                    // The seven row layouts are checked next, in constructor parameter order; each
                    // lookup runs only after every earlier one succeeded.
                    LinearLayout llBroadcastEntrance = (LinearLayout) rootView.findViewById(R.id.ll_broadcast_entrance);
                    if (llBroadcastEntrance == null) {
                        missingId = "llBroadcastEntrance";
                    } else {
                        LinearLayout llEdit = (LinearLayout) rootView.findViewById(R.id.ll_edit);
                        if (llEdit == null) {
                            missingId = "llEdit";
                        } else {
                            LinearLayout llMyFans = (LinearLayout) rootView.findViewById(R.id.ll_my_fans);
                            if (llMyFans == null) {
                                missingId = "llMyFans";
                            } else {
                                LinearLayout llMyFocus = (LinearLayout) rootView.findViewById(R.id.ll_my_focus);
                                if (llMyFocus == null) {
                                    missingId = "llMyFocus";
                                } else {
                                    LinearLayout llStore = (LinearLayout) rootView.findViewById(R.id.ll_store);
                                    if (llStore == null) {
                                        missingId = "llStore";
                                    } else {
                                        LinearLayout llUserId = (LinearLayout) rootView.findViewById(R.id.ll_user_id);
                                        if (llUserId == null) {
                                            missingId = "llUserId";
                                        } else {
                                            LinearLayout llVExplain = (LinearLayout) rootView.findViewById(R.id.ll_v_explain);
                                            if (llVExplain == null) {
                                                missingId = "llVExplain";
                                            } else {
                                                // The seven text views come last. If only
                                                // tv_v_explain is missing, all sixteen earlier
                                                // lookups succeed and the message ends with
                                                // tvVExplain.
                                                TextView tvBroadcastEntrance = (TextView) rootView.findViewById(R.id.tv_broadcast_entrance);
                                                if (tvBroadcastEntrance == null) {
                                                    missingId = "tvBroadcastEntrance";
                                                } else {
                                                    TextView tvFansCount = (TextView) rootView.findViewById(R.id.tv_fans_count);
                                                    if (tvFansCount == null) {
                                                        missingId = "tvFansCount";
                                                    } else {
                                                        TextView tvFocusCount = (TextView) rootView.findViewById(R.id.tv_focus_count);
                                                        if (tvFocusCount == null) {
                                                            missingId = "tvFocusCount";
                                                        } else {
                                                            TextView tvNickName = (TextView) rootView.findViewById(R.id.tv_nick_name);
                                                            if (tvNickName == null) {
                                                                missingId = "tvNickName";
                                                            } else {
                                                                TextView tvUserId = (TextView) rootView.findViewById(R.id.tv_user_id);
                                                                if (tvUserId == null) {
                                                                    missingId = "tvUserId";
                                                                } else {
                                                                    // This view's ID is tv_userhome_use_diamond, so a
                                                                    // miss reports tvUserhomeUseDiamond, the camel-case
                                                                    // form of that ID, while the local and the field use
                                                                    // shorter names.
                                                                    TextView tvUseDiamond = (TextView) rootView.findViewById(R.id.tv_userhome_use_diamond);
                                                                    if (tvUseDiamond == null) {
                                                                        missingId = "tvUserhomeUseDiamond";
                                                                    } else {
                                                                        TextView tvVExplain = (TextView) rootView.findViewById(R.id.tv_v_explain);
                                                                        if (tvVExplain == null) {
                                                                            missingId = "tvVExplain";
                                                                        } else {
                                                                            // Reached only after all seventeen views are found;
                                                                            // the cast still requires the root to be a
                                                                            // LinearLayout and throws ClassCastException for any
                                                                            // other type.
                                                                            return new UserHomeTabBinding((LinearLayout) rootView, ivGlobalMale, ivRank, ivVip, llBroadcastEntrance, llEdit, llMyFans, llMyFocus, llStore, llUserId, llVExplain, tvBroadcastEntrance, tvFansCount, tvFocusCount, tvNickName, tvUserId, tvUseDiamond, tvVExplain);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId always holds the name of the first view not found, since each failed branch
        // sets it and skips every later lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
