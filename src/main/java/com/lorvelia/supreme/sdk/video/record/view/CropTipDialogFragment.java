/*
 * Shows a modal dialog with a fan-style progress ring that callers advance through updateProgress.
 * The ring is sized to a 40dp circle with a 5dp stroke.
 */
package com.lorvelia.supreme.sdk.video.record.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lorvelia.sdk.base.ui.DensityUtils;
import com.example.videorecord.R;
import com.lorvelia.supreme.sdk.video.record.ui.edit.VideoFanProgressBar;

public class CropTipDialogFragment extends DialogFragment {
    private VideoFanProgressBar progressBar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Wrapped because getDialog() is null when the fragment is not shown as a dialog; any
        // failure is only logged.
        try {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Back presses and outside taps do not close the dialog, so the caller has to dismiss it.
        setCancelable(false);
        View view = inflater.inflate(R.layout.sdk_video_dialog_crop_tip, null);
        int strokeWidth = DensityUtils.dp2px(getContext(), 5.0f);
        progressBar = (VideoFanProgressBar) view.findViewById(R.id.aliyun_crop_progress);
        // Half of 40dp minus half the stroke keeps the stroke inside the circle. At density 2 this
        // gives 40 - 5 = 35px, with a 5px offset.
        progressBar.setOutRadius(DensityUtils.dp2px(getContext(), 40.0f) / 2 - strokeWidth / 2);
        progressBar.setOffset(strokeWidth / 2, strokeWidth / 2);
        progressBar.setOutStrokeWidth(strokeWidth);
        return view;
    }

    /**
     * 更新进度
     */
    public void updateProgress(int progress) {
        // Calls made before the view exists are ignored.
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }

    }
}
