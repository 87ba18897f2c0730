/*
 * Binds the dialog_level_base layout to typed references for its LinearLayout root, a Button, an
 * ImageView and two TextViews. Both inflate methods create the view tree and delegate to bind,
 * which resolves the four children by id and stops at the first one missing. Every field is final
 * and set once in the private constructor, so a binding cannot be re-pointed at other views; a
 * fresh tree needs a fresh bind call.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class LevelBaseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    
    public final Button confirmButton;

    @NonNull
    
    public final ImageView tipImage;

    @NonNull
    
    public final TextView contentText;

    @NonNull
    
    public final TextView titleText;

    private LevelBaseBinding(@NonNull LinearLayout rootView,  @NonNull Button confirmButton,  @NonNull ImageView tipImage,  @NonNull TextView contentText,  @NonNull TextView titleText
    ) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.tipImage = tipImage;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LevelBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form inflates the layout detached and without parent layout params;
        // the root can be added to a container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LevelBaseBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_level_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LevelBaseBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the name of the first view that is missing.
        int id;
        String missingId;
        missingId: {
            // The button is checked first, so a layout lacking both btnConfirm and tvTitle reports
            // "btnConfirm".
            id = R.id.btn_confirm;
            missingId = "btnConfirm";
            Button confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.iv_tip_image;
            missingId = "ivTipImage";
            ImageView tipImage = rootView.findViewById(id);
            if (tipImage == null) {
                break missingId;
            }

            // The lookup covers only this root's subtree. The same tv_content id used in the
            // invite-recharge layout is therefore never picked up here, and vice versa.
            id = R.id.tv_content;
            missingId = "tvContent";
            TextView contentText = rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            missingId = "tvTitle";
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            return new LevelBaseBinding((LinearLayout) rootView, confirmButton, tipImage,
                    contentText, titleText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
