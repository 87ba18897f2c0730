/*
 * Binds the bottom view layout of five views under a RelativeLayout root: a circular user icon, a
 * scrolling audio info text, create time and nickname texts, and an SMVCommentEditText for the
 * video title. The inflate methods build the tree and call bind. bind resolves the views in that
 * order and either builds the binding or throws a NullPointerException naming the first ID that
 * has no view.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.raltedex.live.module.smv.publish.view.SMVCommentEditText;
import com.raltedex.module_small_video.appview.SMVScrollTextView;
import com.sd.libcore.view.CircleImageView;

public final class SmvBottomViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CircleImageView userIcon;

    @NonNull
    public final SMVScrollTextView audioInfo;

    @NonNull
    public final TextView createTime;

    @NonNull
    public final TextView userNick;

    @NonNull
    public final SMVCommentEditText videoTitle;

    @Override
    @NonNull
    public View getRoot() {
        return getRootView();
    }

    private SmvBottomViewBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView userIcon, @NonNull SMVScrollTextView audioInfo, @NonNull TextView createTime, @NonNull TextView userNick, @NonNull SMVCommentEditText videoTitle) {
        this.rootView = rootView;
        this.userIcon = userIcon;
        this.audioInfo = audioInfo;
        this.createTime = createTime;
        this.userNick = userNick;
        this.videoTitle = videoTitle;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static SmvBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmvBottomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params; attaching is done by hand so bind gets the layout
        // root, and attaching requires a non-null parent.
        View root = inflater.inflate(R.layout.smv_bottom_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmvBottomViewBinding bind(@NonNull View rootView) {
        String missingId;
        // Five nested checks each break to the shared throw on failure. For example, with
        // smv_tv_create_time absent, the icon and audio info are found, the nickname and title are
        // never looked up, and the message ends in smvTvCreateTime.
        missingId: {
            CircleImageView userIcon = rootView.findViewById(R.id.smv_iv_user_icon);
            if (userIcon != null) {
                SMVScrollTextView audioInfo = rootView.findViewById(R.id.smv_tv_audio_info);
                if (audioInfo != null) {
                    TextView createTime = rootView.findViewById(R.id.smv_tv_create_time);
                    if (createTime != null) {
                        TextView userNick = rootView.findViewById(R.id.smv_tv_user_nick);
                        if (userNick != null) {
                            // findViewById's generic result is cast to SMVCommentEditText at
                            // assignment, so a view of another type under smv_tv_video_title
                            // throws ClassCastException.
                            SMVCommentEditText videoTitle = rootView.findViewById(R.id.smv_tv_video_title);
                            if (videoTitle != null) {
                                // The root must be a RelativeLayout, or the cast throws
                                // ClassCastException.
                                return new SmvBottomViewBinding((RelativeLayout) rootView, userIcon, audioInfo, createTime, userNick, videoTitle);
                            }
                            missingId = "smvTvVideoTitle";
                            break missingId;
                        }
                        missingId = "smvTvUserNick";
                        break missingId;
                    }
                    missingId = "smvTvCreateTime";
                    break missingId;
                }
                missingId = "smvTvAudioInfo";
                break missingId;
            }
            missingId = "smvIvUserIcon";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
