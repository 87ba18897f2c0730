/*
 * Binds the dialog_crop_photo layout, whose LinearLayout root holds a PhotoViewCrop, a plain View
 * under crop_view, a close ImageView and two TextViews. inflate builds the tree and bind resolves
 * the five child IDs in order. bind stops at the first missing one with a NullPointerException
 * that names it. Callers keep the binding and use its final fields rather than calling
 * findViewById again.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

import uk.co.senab.photoview.PhotoViewCrop;

/**
 * View Binding
 */
public final class CropPhotoDialogBinding implements ViewBinding {
    @NonNull
    public final PhotoViewCrop cropImage;
    /**
     * Declared as a plain View, so bind accepts any view type that carries R.id.crop_view. Callers
     * that need a subtype must cast.
     */
    @NonNull
    public final View cropView;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final TextView chooseText;
    @NonNull
    public final TextView sureText;
    @NonNull
    private final LinearLayout rootLayout;

    private CropPhotoDialogBinding(@NonNull LinearLayout rootLayout, @NonNull PhotoViewCrop cropImage,
                                   @NonNull View cropView, @NonNull ImageView closeImage,
                                   @NonNull TextView chooseText, @NonNull TextView sureText) {
        this.rootLayout = rootLayout;
        this.cropImage = cropImage;
        this.cropView = cropView;
        this.closeImage = closeImage;
        this.chooseText = chooseText;
        this.sureText = sureText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * @param inflater 从该参数使用 {@link LayoutInflater#inflate(int, ViewGroup, boolean)} 方法创建View并加载xml中的布局
     */
    @NonNull
    public static CropPhotoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    /**
     * @param inflater 从该参数使用 {@link LayoutInflater#inflate(int, ViewGroup, boolean)} 方法创建View并加载xml中的布局
     * @param parent   用于infalte生成的布局作为子布局添加
     * @param attachToParent 为 true 时，infalte生成的布局作为子布局添加到 parent，此时 parent 不能为 null。
     */
    @NonNull
    public static CropPhotoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflates without attaching so that inflate returns the LinearLayout root itself, and the
        // optional addView follows. Passing attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_crop_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CropPhotoDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the name of the first missing view
        String missingId;
        missingId: {
            // The ID is crop_iamge and the error name is cropIamge. These strings must stay in
            // step with the layout, while the field name cropImage can differ from them.
            PhotoViewCrop cropImage = rootView.findViewById(R.id.crop_iamge);
            if (cropImage == null) {
                missingId = "cropIamge";
                break missingId;
            }

            View cropView = rootView.findViewById(R.id.crop_view);
            if (cropView == null) {
                missingId = "cropView";
                break missingId;
            }

            ImageView closeImage = rootView.findViewById(R.id.iv_close);
            if (closeImage == null) {
                missingId = "ivClose";
                break missingId;
            }

            TextView chooseText = rootView.findViewById(R.id.tv_choose);
            if (chooseText == null) {
                missingId = "tvChoose";
                break missingId;
            }

            TextView sureText = rootView.findViewById(R.id.tv_sure);
            if (sureText == null) {
                missingId = "tvSure";
                break missingId;
            }

            // If rootView is not a LinearLayout, this cast throws ClassCastException even after
            // all five lookups succeeded.
            return new CropPhotoDialogBinding((LinearLayout) rootView, cropImage, cropView, closeImage,
                    chooseText, sureText);
        }
        // The exception type is NullPointerException even though it reports a missing view, so
        // code that handles binding failures must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
