/*
 * Binds the dialog_create_live layout: a blur container, a close ImageView, a close
 * RelativeLayout, and three LinearLayout entries (createGallery, createLive, createVideo). inflate
 * creates the tree from that layout and hands it to bind. bind looks up all six children in a
 * fixed order and fails on the first one that is absent. The root is cast to RelativeLayout and
 * every field is final, so a binding always holds a full set of non-null views for one tree.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.lib.blur.view.FBlurLayout;

/**
 * View Binding
 */
public final class CreateLiveDialogBinding implements ViewBinding {
    /**
     * Found through R.id.bl_blur, and it is the first view bind checks.
     */
    @NonNull
    public final FBlurLayout blurLayout;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final LinearLayout createGallery;
    /**
     * 创建直播：直播模式
     */
    @NonNull
    public final LinearLayout createLive;
    /**
     * 创建直播：视频模式
     */
    @NonNull
    public final LinearLayout createVideo;
    /**
     * This is a separate view from closeImage (rl_close versus iv_close). bind requires both, so a
     * layout that drops either one fails to bind.
     */
    @NonNull
    public final RelativeLayout closeLayout;
    @NonNull
    private final RelativeLayout rootLayout;

    private CreateLiveDialogBinding(@NonNull RelativeLayout rootLayout, @NonNull FBlurLayout blurLayout,
                                    @NonNull ImageView closeImage, @NonNull LinearLayout createGallery,
                                    @NonNull LinearLayout createLive, @NonNull LinearLayout createVideo,
                                    @NonNull RelativeLayout closeLayout) {
        this.rootLayout = rootLayout;
        this.blurLayout = blurLayout;
        this.closeImage = closeImage;
        this.createGallery = createGallery;
        this.createLive = createLive;
        this.createVideo = createVideo;
        this.closeLayout = closeLayout;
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
     * @param inflater 从该参数使用 {@link LayoutInflater#inflate(int, ViewGroup, boolean)} 方法创建View并加载xml中的布局
     */
    @NonNull
    public static CreateLiveDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the returned root is detached and has no
        // layout params taken from a parent.
        return inflate(inflater, null, false);
    }

    /**
     * @param inflater 从该参数使用 {@link LayoutInflater#inflate(int, ViewGroup, boolean)} 方法创建View并加载xml中的布局
     * @param parent   用于infalte生成的布局作为子布局添加
     * @param attachToParent 为 true 时，infalte生成的布局作为子布局添加到 parent，此时 parent 不能为 null。
     */
    @NonNull
    public static CreateLiveDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // When a parent is given, it only supplies layout params here. Attaching happens through
        // addView, so inflate still returns the layout root that bind expects. With attachToParent
        // true and a null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_create_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateLiveDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the name of the first missing view
        String missingId;
        missingId: {
            // Order matters only for the error message. If both bl_blur and rl_close were missing,
            // the exception names blBlur, because the first failure breaks out of the block.
            FBlurLayout blurLayout = rootView.findViewById(R.id.bl_blur);
            if (blurLayout == null) {
                missingId = "blBlur";
                break missingId;
            }

            ImageView closeImage = rootView.findViewById(R.id.iv_close);
            if (closeImage == null) {
                missingId = "ivClose";
                break missingId;
            }

            LinearLayout createGallery = rootView.findViewById(R.id.ll_create_gallery);
            if (createGallery == null) {
                missingId = "llCreateGallery";
                break missingId;
            }

            LinearLayout createLive = rootView.findViewById(R.id.ll_create_live);
            if (createLive == null) {
                missingId = "llCreateLive";
                break missingId;
            }

            LinearLayout createVideo = rootView.findViewById(R.id.ll_create_video);
            if (createVideo == null) {
                missingId = "llCreateVideo";
                break missingId;
            }

            RelativeLayout closeLayout = rootView.findViewById(R.id.rl_close);
            if (closeLayout == null) {
                missingId = "rlClose";
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a RelativeLayout.
            return new CreateLiveDialogBinding((RelativeLayout) rootView, blurLayout, closeImage,
                    createGallery, createLive, createVideo, closeLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
