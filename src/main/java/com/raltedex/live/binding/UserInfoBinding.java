/*
 * Inflates or wraps the include_user_info layout and keeps typed, non-null references to seventeen
 * of its child views: a FrameLayout, five ImageViews counting the two CircleImageViews, four
 * LinearLayouts and six TextViews. Both inflate overloads end in bind, which searches the root for
 * each child by id in a fixed order and hands them all to the private constructor only once every
 * lookup has succeeded. The first absent child stops binding with a NullPointerException naming
 * it, and a root that is not a LinearLayout fails the cast.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.libcore.view.CircleImageView;

public final class UserInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final FrameLayout head;

    @NonNull
    public final ImageView globalMale;

    @NonNull
    public final CircleImageView headImage;

    @NonNull
    public final CircleImageView levelImage;

    @NonNull
    public final ImageView rankImage;

    @NonNull
    public final ImageView remarkImage;

    @NonNull
    public final ImageView vipImage;

    @NonNull
    public final LinearLayout fansLayout;

    @NonNull
    public final LinearLayout focusLayout;

    @NonNull
    public final LinearLayout userIdLayout;

    @NonNull
    public final LinearLayout vExplainLayout;

    @NonNull
    public final TextView fansCount;

    @NonNull
    public final TextView focusCount;

    @NonNull
    public final TextView introduce;

    @NonNull
    public final TextView nickName;

    @NonNull
    public final TextView userId;

    @NonNull
    public final TextView vExplain;

    @NonNull
    @Override
    public View getRoot() {
        // Delegates to getRootLayout so the interface method and the typed accessor return the
        // same LinearLayout.
        return getRootLayout();
    }

    /**
     * Private, so instances come only from bind, which has checked each argument; the parameter
     * order must match the argument list in bind exactly, because many neighbouring parameters
     * share a type and a swap would still compile.
     */
    private UserInfoBinding(@NonNull LinearLayout root, @NonNull FrameLayout head,
            @NonNull ImageView globalMale, @NonNull CircleImageView headImage, @NonNull CircleImageView levelImage,
            @NonNull ImageView rankImage, @NonNull ImageView remarkImage, @NonNull ImageView vipImage,
            @NonNull LinearLayout fansLayout, @NonNull LinearLayout focusLayout, @NonNull LinearLayout userIdLayout,
            @NonNull LinearLayout vExplainLayout, @NonNull TextView fansCount, @NonNull TextView focusCount,
            @NonNull TextView introduce, @NonNull TextView nickName, @NonNull TextView userId,
            @NonNull TextView vExplain) {
        this.root = root;
        this.head = head;
        this.globalMale = globalMale;
        this.headImage = headImage;
        this.levelImage = levelImage;
        this.rankImage = rankImage;
        this.remarkImage = remarkImage;
        this.vipImage = vipImage;
        this.fansLayout = fansLayout;
        this.focusLayout = focusLayout;
        this.userIdLayout = userIdLayout;
        this.vExplainLayout = vExplainLayout;
        this.fansCount = fansCount;
        this.focusCount = focusCount;
        this.introduce = introduce;
        this.nickName = nickName;
        this.userId = userId;
        this.vExplain = vExplain;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static UserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the root gets no parent layout params
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so it returns the inflated root rather
        // than the parent; the manual addView below then needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.include_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserInfoBinding bind(@NonNull View rootView) {
        // The labeled block runs seventeen lookups in order; each stores its name in missingId
        // before searching, and a null result breaks past the return to the throw. If fl_head,
        // iv_global_male and iv_head are found but iv_level is not, the message ends in "ivLevel"
        // and the remaining ids are never searched.
        String missingId;
        missingId:
        {
            // The reported names are fixed strings that differ from the field names, so "flHead"
            // in an error refers to the head field and "llMyFans" to fansLayout.
            missingId = "flHead";
            FrameLayout head = rootView.findViewById(R.id.fl_head);
            if (head == null) {
                break missingId;
            }

            missingId = "ivGlobalMale";
            ImageView globalMale = rootView.findViewById(R.id.iv_global_male);
            if (globalMale == null) {
                break missingId;
            }

            missingId = "ivHead";
            // Both this lookup and the next must resolve to CircleImageView; a plain ImageView
            // under these ids throws ClassCastException rather than being reported as missing.
            CircleImageView headImage = rootView.findViewById(R.id.iv_head);
            if (headImage == null) {
                break missingId;
            }

            missingId = "ivLevel";
            CircleImageView levelImage = rootView.findViewById(R.id.iv_level);
            if (levelImage == null) {
                break missingId;
            }

            missingId = "ivRank";
            ImageView rankImage = rootView.findViewById(R.id.iv_rank);
            if (rankImage == null) {
                break missingId;
            }

            missingId = "ivRemark";
            ImageView remarkImage = rootView.findViewById(R.id.iv_remark);
            if (remarkImage == null) {
                break missingId;
            }

            missingId = "ivVip";
            ImageView vipImage = rootView.findViewById(R.id.iv_vip);
            if (vipImage == null) {
                break missingId;
            }

            missingId = "llMyFans";
            LinearLayout fansLayout = rootView.findViewById(R.id.ll_my_fans);
            if (fansLayout == null) {
                break missingId;
            }

            missingId = "llMyFocus";
            LinearLayout focusLayout = rootView.findViewById(R.id.ll_my_focus);
            if (focusLayout == null) {
                break missingId;
            }

            missingId = "llUserId";
            LinearLayout userIdLayout = rootView.findViewById(R.id.ll_user_id);
            if (userIdLayout == null) {
                break missingId;
            }

            missingId = "llVExplain";
            LinearLayout vExplainLayout = rootView.findViewById(R.id.ll_v_explain);
            if (vExplainLayout == null) {
                break missingId;
            }

            // From here on the lookups are TextViews; a view of another type under one of these
            // ids throws ClassCastException instead of producing a missing-view message.
            missingId = "tvFansCount";
            TextView fansCount = rootView.findViewById(R.id.tv_fans_count);
            if (fansCount == null) {
                break missingId;
            }

            missingId = "tvFocusCount";
            TextView focusCount = rootView.findViewById(R.id.tv_focus_count);
            if (focusCount == null) {
                break missingId;
            }

            missingId = "tvIntroduce";
            TextView introduce = rootView.findViewById(R.id.tv_introduce);
            if (introduce == null) {
                break missingId;
            }

            missingId = "tvNickName";
            TextView nickName = rootView.findViewById(R.id.tv_nick_name);
            if (nickName == null) {
                break missingId;
            }

            missingId = "tvUserId";
            TextView userId = rootView.findViewById(R.id.tv_user_id);
            if (userId == null) {
                break missingId;
            }

            missingId = "tvVExplain";
            TextView vExplain = rootView.findViewById(R.id.tv_v_explain);
            if (vExplain == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups returned non-null, which is what lets the
            // public fields be declared NonNull.
            return new UserInfoBinding((LinearLayout) rootView, head, globalMale, headImage,
                    levelImage, rankImage, remarkImage, vipImage, fansLayout, focusLayout,
                    userIdLayout, vExplainLayout, fansCount, focusCount, introduce, nickName, userId,
                    vExplain);
        }
        // Thrown only after a break, so missingId always names the first view in check order that
        // was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
