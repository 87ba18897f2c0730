/*
 * Binds the download service layout, exposing three TextViews under a LinearLayout root. Both
 * inflate paths end in bind, which resolves the views under the upgradeService IDs in order. A
 * layout edit that drops one of those IDs makes bind throw a NullPointerException naming the first
 * missing one.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class ServiceDownloadViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView upgradeTv;

    @NonNull
    public final TextView appNameTv;

    @NonNull
    public final TextView statusTv;

    @Override
    @NonNull
    public View getRoot() {
        return getRootView();
    }

    private ServiceDownloadViewBinding(@NonNull LinearLayout rootView, @NonNull TextView upgradeTv, @NonNull TextView appNameTv, @NonNull TextView statusTv) {
        this.rootView = rootView;
        this.upgradeTv = upgradeTv;
        this.appNameTv = appNameTv;
        this.statusTv = statusTv;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ServiceDownloadViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ServiceDownloadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root for bind; the later addView attaches
        // it only on request and requires a non-null parent.
        View root = inflater.inflate(R.layout.service_download_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServiceDownloadViewBinding bind(@NonNull View rootView) {
        String missingId;
        // Error names are camel-case forms of the resource IDs. For example,
        // upgradeService_tv_status is reported as upgradeServiceTvStatus when the first two texts
        // exist but the status text does not.
        missingId: {
            TextView upgradeTv = rootView.findViewById(R.id.upgradeService_tv);
            if (upgradeTv != null) {
                TextView appNameTv = rootView.findViewById(R.id.upgradeService_tv_appname);
                if (appNameTv != null) {
                    TextView statusTv = rootView.findViewById(R.id.upgradeService_tv_status);
                    if (statusTv != null) {
                        return new ServiceDownloadViewBinding((LinearLayout) rootView, upgradeTv, appNameTv, statusTv);
                    }
                    missingId = "upgradeServiceTvStatus";
                    break missingId;
                }
                missingId = "upgradeServiceTvAppname";
                break missingId;
            }
            missingId = "upgradeServiceTv";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
