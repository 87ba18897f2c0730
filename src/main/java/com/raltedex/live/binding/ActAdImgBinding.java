/*
 * Gives typed access to the two views of the act_ad_img layout: the ad ImageView and the skip
 * TextView. Both inflate overloads build the view tree and pass it to bind. bind finds each child
 * by ID and wraps them together with the root, which must be a RelativeLayout. The fields are
 * final and set once, so they keep pointing into the tree that was bound.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

/**
 * View Binding
 */
public final class ActAdImgBinding implements ViewBinding {
    /**
     * 广告图
     */
    @NonNull
    public final ImageView adImage;
    /**
     * 跳过文本
     */
    @NonNull
    public final TextView skipText;
    /**
     * Same object that getRoot returns, kept here with its concrete RelativeLayout type.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    private ActAdImgBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView adImage, @NonNull TextView skipText) {
        this.rootLayout = rootLayout;
        this.adImage = adImage;
        this.skipText = skipText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * 广告图
     *
     * @param inflater 从该参数使用 {@link LayoutInflater#inflate(int, ViewGroup, boolean)} 方法创建View并加载xml中的布局
     */
    @NonNull
    public static ActAdImgBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no layout params are taken from a parent and nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * 广告图
     *
     * @param inflater 从该参数使用 {@link LayoutInflater#inflate(int, ViewGroup, boolean)} 方法创建View并加载xml中的布局
     * @param parent   用于infalte生成的布局作为子布局添加
     * @param attachToParent 为 true 时，infalte生成的布局作为子布局添加到 parent，此时 parent 不能为 null。
     */
    @NonNull
    public static ActAdImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // attachToRoot is false here so that inflate returns the layout's own root, and attaching
        // is done by hand below. If attachToParent is true and parent is null, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.act_ad_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActAdImgBinding bind(@NonNull View rootView) {
        // Breaks out with the name of the first missing view
        String missingId;
        missingId: {
            ImageView adImage = rootView.findViewById(R.id.iv_ad_img);
            if (adImage == null) {
                missingId = "ivAdImg";
                break missingId;
            }

            TextView skipText = rootView.findViewById(R.id.tv_skip);
            if (skipText == null) {
                missingId = "tvSkip";
                break missingId;
            }

            return new ActAdImgBinding((RelativeLayout) rootView, adImage, skipText);
        }
        // Only a break reaches here, and the message carries the name set just before it, such as
        // ivAdImg.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
