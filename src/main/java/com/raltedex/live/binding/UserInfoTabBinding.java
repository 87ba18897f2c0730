/*
 * Gives typed access to the view_user_info_tab layout: a LinearLayout root with four row layouts
 * and four text views covering fans, focus, small video and video. inflate builds the layout and
 * hands the root to bind, which looks up the eight children in a fixed order. An instance is built
 * only when all eight are found; otherwise a NullPointerException names the first missing one, so
 * no field is ever null on a returned binding.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.R;

public final class UserInfoTabBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final TextView fansCount;
    @androidx.annotation.NonNull
    public final TextView focusCount;
    @androidx.annotation.NonNull
    public final LinearLayout myFansLayout;
    @androidx.annotation.NonNull
    public final LinearLayout myFocusLayout;
    /**
     * The root is the only private field; callers reach it through getRoot, which returns it as a
     * LinearLayout rather than the plain View of the ViewBinding method.
     */
    @androidx.annotation.NonNull
    private final LinearLayout root;
    @androidx.annotation.NonNull
    public final LinearLayout smallVideoLayout;
    @androidx.annotation.NonNull
    public final TextView smallVideoNum;
    @androidx.annotation.NonNull
    public final LinearLayout videoLayout;
    @androidx.annotation.NonNull
    public final TextView videoNum;

    /**
     * Parameters list the four layouts and then the four text views, matching the lookup order in
     * bind rather than the field order. Since each group shares one type, swapping two arguments
     * would compile but bind a field to the wrong view.
     */
    private UserInfoTabBinding(@androidx.annotation.NonNull LinearLayout root, @androidx.annotation.NonNull LinearLayout llMyFans, @androidx.annotation.NonNull LinearLayout llMyFocus, @androidx.annotation.NonNull LinearLayout llSmallVideo, @androidx.annotation.NonNull LinearLayout llVideo, @androidx.annotation.NonNull TextView tvFansCount, @androidx.annotation.NonNull TextView tvFocusCount, @androidx.annotation.NonNull TextView tvSmallVideoNum, @androidx.annotation.NonNull TextView tvVideoNum) {
        this.root = root;
        this.myFansLayout = llMyFans;
        this.myFocusLayout = llMyFocus;
        this.smallVideoLayout = llSmallVideo;
        this.videoLayout = llVideo;
        this.fansCount = tvFansCount;
        this.focusCount = tvFocusCount;
        this.smallVideoNum = tvSmallVideoNum;
        this.videoNum = tvVideoNum;
    }

    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @androidx.annotation.NonNull
    public static UserInfoTabBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static UserInfoTabBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root its layout params during inflation; adding the root to parent
        // happens below only when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.view_user_info_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static UserInfoTabBinding bind(@androidx.annotation.NonNull View rootView) {
        String missingId;
        // Lookups are nested so that each runs only if the previous one succeeded. If
        // ll_small_video is missing, the message ends with llSmallVideo and the five later IDs are
        // never searched.
        LinearLayout llMyFans = (LinearLayout) rootView.findViewById(R.id.ll_my_fans);
        if (llMyFans == null) {
            missingId = "llMyFans";
        } else {
            LinearLayout llMyFocus = (LinearLayout) rootView.findViewById(R.id.ll_my_focus);
            if (llMyFocus == null) {
                missingId = "llMyFocus";
            } else {
                LinearLayout llSmallVideo = (LinearLayout) rootView.findViewById(R.id.ll_small_video);
                if (llSmallVideo == null) {
                    missingId = "llSmallVideo";
                } else {
                    LinearLayout llVideo = (LinearLayout) rootView.findViewById(R.id.ll_video);
                    if (llVideo == null) {
                        missingId = "llVideo";
                    } else {
                        // The text views are found after all four layouts; tv_fans_count and
                        // tv_focus_count are the same IDs UserHomeTabBinding uses, looked up here
                        // within this layout's root.
                        TextView tvFansCount = (TextView) rootView.findViewById(R.id.tv_fans_count);
                        if (tvFansCount == null) {
                            missingId = "tvFansCount";
                        } else {
                            TextView tvFocusCount = (TextView) rootView.findViewById(R.id.tv_focus_count);
                            if (tvFocusCount == null) {
                                missingId = "tvFocusCount";
                            } else {
                                TextView tvSmallVideoNum = (TextView) rootView.findViewById(R.id.tv_small_video_num);
                                if (tvSmallVideoNum == null) {
                                    missingId = "tvSmallVideoNum";
                                } else {
                                    TextView tvVideoNum = (TextView) rootView.findViewById(R.id.tv_video_num);
                                    if (tvVideoNum == null) {
                                        missingId = "tvVideoNum";
                                    } else {
                                        // The cast requires the root to be a LinearLayout; any
                                        // other root type throws ClassCastException at this point.
                                        return new UserInfoTabBinding((LinearLayout) rootView, llMyFans, llMyFocus, llSmallVideo, llVideo, tvFansCount, tvFocusCount, tvSmallVideoNum, tvVideoNum);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a failed lookup, with missingId set to the camel-case name of the
        // first view not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
