/*
 * Binds the operation dialog layout: three SMVShareItemView items for download, report and unlike,
 * an operation LinearLayout, and a plain background View, all under a RelativeLayout root. inflate
 * builds the tree and calls bind, which looks up the five views in that order. bind returns a
 * binding only if each one is found; otherwise it throws a NullPointerException with the first
 * missing ID.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.raltedex.module_small_video.appview.SMVShareItemView;

public final class SmvDialogOperationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SMVShareItemView downloadItem;

    @NonNull
    public final SMVShareItemView reportItem;

    @NonNull
    public final SMVShareItemView unlikeItem;

    @NonNull
    public final LinearLayout operationLayout;

    @NonNull
    public final View bgView;

    @Override
    @NonNull
    public View getRoot() {
        return getRootView();
    }

    private SmvDialogOperationBinding(@NonNull RelativeLayout rootView, @NonNull SMVShareItemView downloadItem, @NonNull SMVShareItemView reportItem, @NonNull SMVShareItemView unlikeItem, @NonNull LinearLayout operationLayout, @NonNull View bgView) {
        this.rootView = rootView;
        this.downloadItem = downloadItem;
        this.reportItem = reportItem;
        this.unlikeItem = unlikeItem;
        this.operationLayout = operationLayout;
        this.bgView = bgView;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static SmvDialogOperationBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmvDialogOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root for bind. The following addView
        // attaches it only when asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.smv_dialog_operation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmvDialogOperationBinding bind(@NonNull View rootView) {
        String missingId;
        // Each found view gates the next lookup, and a failed lookup sets missingId before
        // breaking. For example, smvItemReport is reported when download exists but report does
        // not, and the three later lookups are skipped.
        missingId: {
            SMVShareItemView downloadItem = rootView.findViewById(R.id.smv_item_download);
            if (downloadItem != null) {
                SMVShareItemView reportItem = rootView.findViewById(R.id.smv_item_report);
                if (reportItem != null) {
                    SMVShareItemView unlikeItem = rootView.findViewById(R.id.smv_item_unlike);
                    if (unlikeItem != null) {
                        LinearLayout operationLayout = rootView.findViewById(R.id.smv_ll_operation);
                        if (operationLayout != null) {
                            // bgView is held as a plain View, so any view type under smv_view_bg
                            // passes; only its presence is checked.
                            View bgView = rootView.findViewById(R.id.smv_view_bg);
                            if (bgView != null) {
                                // Throws ClassCastException if the root is not a RelativeLayout.
                                return new SmvDialogOperationBinding((RelativeLayout) rootView, downloadItem, reportItem, unlikeItem, operationLayout, bgView);
                            }
                            missingId = "smvViewBg";
                            break missingId;
                        }
                        missingId = "smvLlOperation";
                        break missingId;
                    }
                    missingId = "smvItemUnlike";
                    break missingId;
                }
                missingId = "smvItemReport";
                break missingId;
            }
            missingId = "smvItemDownload";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
