/*
 * Holds typed references to the seven views of the sv_item_user_video layout, so callers use
 * fields instead of repeated id lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each child by id in a fixed order, stops at the first miss and throws a
 * NullPointerException that names it. A binding is built only when every view was found, so each
 * public field of an instance is non-null for its whole life.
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

public final class ItemUserVideoBinding implements ViewBinding {

    /**
     * The inflated root itself, typed FrameLayout because bind casts the root view to that type;
     * getRootView and getRoot both return this one object.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final CircleImageView portrait;
    @NonNull
    public final ImageView videoCover;
    @NonNull
    public final LinearLayout userLayout;
    @NonNull
    public final TextView nickName;
    @NonNull
    public final TextView playCount;
    @NonNull
    public final TextView title;

    private ItemUserVideoBinding(@NonNull FrameLayout rootView,
                                 @NonNull FrameLayout rootFrame,
                                 @NonNull CircleImageView portrait,
                                 @NonNull ImageView videoCover,
                                 @NonNull LinearLayout userLayout,
                                 @NonNull TextView nickName,
                                 @NonNull TextView playCount,
                                 @NonNull TextView title) {
        this.rootView = rootView;
        this.rootFrame = rootFrame;
        this.portrait = portrait;
        this.videoCover = videoCover;
        this.userLayout = userLayout;
        this.nickName = nickName;
        this.playCount = playCount;
        this.title = title;
    }

    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public static ItemUserVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_* attributes get no LayoutParams from a parent,
        // and the view comes back detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserVideoBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Passing a real parent with attach false still lets the parent build LayoutParams;
        // attaching happens below, so bind always receives the inflated root and never the parent.
        View root = inflater.inflate(R.layout.sv_item_user_video, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, which needs a non-null parent. Because it
            // runs before bind, a later bind failure leaves the root already added to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserVideoBinding bind(@NonNull View rootView) {
        String missingId;

        // findViewById is generic, so this assignment inserts a cast: a view under fl_root of
        // another type throws ClassCastException rather than yielding null.
        FrameLayout rootFrame = rootView.findViewById(R.id.fl_root);
        if (rootFrame == null) {
            missingId = "flRoot";
        } else {
            CircleImageView portrait = rootView.findViewById(R.id.iv_por);
            if (portrait == null) {
                missingId = "ivPor";
            } else {
                ImageView videoCover = rootView.findViewById(R.id.iv_video_cover);
                if (videoCover == null) {
                    missingId = "ivVideoCover";
                } else {
                    LinearLayout userLayout = rootView.findViewById(R.id.ll);
                    if (userLayout == null) {
                        missingId = "ll";
                    } else {
                        TextView nickName = rootView.findViewById(R.id.tv_nick_name);
                        if (nickName == null) {
                            missingId = "tvNickName";
                        } else {
                            TextView playCount = rootView.findViewById(R.id.tv_play_count);
                            if (playCount == null) {
                                missingId = "tvPlayCount";
                            } else {
                                TextView title = rootView.findViewById(R.id.tv_title);
                                if (title == null) {
                                    missingId = "tvTitle";
                                } else {

                                    // Reached only after all seven lookups succeed; the cast
                                    // requires the layout's root element to be a FrameLayout.
                                    return new ItemUserVideoBinding(
                                            (FrameLayout) rootView,
                                            rootFrame,
                                            portrait,
                                            videoCover,
                                            userLayout,
                                            nickName,
                                            playCount,
                                            title);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Lookups stop at the first null, so only one id is reported: with tv_nick_name and
        // tv_title both absent the message is Missing required view with ID: tvNickName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
