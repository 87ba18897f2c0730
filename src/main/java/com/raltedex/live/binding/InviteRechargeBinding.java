/*
 * Gives typed access to the dialog_invite_recharge layout: its LinearLayout root, one ImageView
 * and three TextViews. The two inflate methods build the views and pass the root to bind. bind
 * finds each child by id in field order and builds the binding only once all four are found. A
 * missing child stops the search and raises a NullPointerException naming it, so callers never
 * receive a partly filled binding.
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

public final class InviteRechargeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    
    public final ImageView qrCodeImage;

    @NonNull
    
    public final TextView contentText;

    @NonNull
    
    public final TextView shareText;

    @NonNull
    
    public final TextView titleText;

    private InviteRechargeBinding(@NonNull LinearLayout rootView,  @NonNull ImageView qrCodeImage,  @NonNull TextView contentText,  @NonNull TextView shareText,  @NonNull TextView titleText
    ) {
        this.rootView = rootView;
        this.qrCodeImage = qrCodeImage;
        this.contentText = contentText;
        this.shareText = shareText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InviteRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InviteRechargeBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_invite_recharge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InviteRechargeBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the name of the first view that is missing.
        int id;
        String missingId;
        missingId: {
            id = R.id.iv_qr_code;
            missingId = "ivQrCode";
            // findViewById searches the root and all its descendants, and the result is cast to
            // the declared type on assignment. A view with this id but of another type therefore
            // throws ClassCastException instead of breaking out.
            ImageView qrCodeImage = rootView.findViewById(id);
            if (qrCodeImage == null) {
                break missingId;
            }

            // The reported name is the camel-case form of the layout id, not the field name: a
            // missing contentText yields "tvContent".
            id = R.id.tv_content;
            missingId = "tvContent";
            TextView contentText = rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.tv_share;
            missingId = "tvShare";
            TextView shareText = rootView.findViewById(id);
            if (shareText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            missingId = "tvTitle";
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. Adding a view means changing the
            // field, the constructor, this call and a lookup step together.
            return new InviteRechargeBinding((LinearLayout) rootView, qrCodeImage, contentText,
                    shareText, titleText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
