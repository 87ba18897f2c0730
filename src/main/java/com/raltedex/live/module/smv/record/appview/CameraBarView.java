/*
 * Provides a camera toolbar with a flash control and a camera-switch control, and forwards taps on
 * either one to a single CameraBarListener. The host sets the listener and sets the flash
 * control's visibility and selected state. The view keeps no camera state of its own.
 */
package com.raltedex.live.module.smv.record.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.module.smv.record.R;
import com.sd.lib.utils.FViewUtil;
import com.sd.libcore.view.FViewGroup;

public class CameraBarView extends FViewGroup {
    public interface CameraBarListener {
        void onFlashClick();

        void onSwitchCameraClick();
    }

    private CameraBarListener callback;

    private View flashView;
    private View flashIcon;

    private View switchCameraView;

    public CameraBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(R.layout.smv_view_record_camera_bar);

        flashView = findViewById(R.id.view_flash);
        flashIcon = findViewById(R.id.iv_flash);

        switchCameraView = findViewById(R.id.view_switch_camera);

        // Both controls use this view as their click listener, so every tap arrives in onClick
        // below, which tells the two apart by identity.
        flashView.setOnClickListener(this);
        switchCameraView.setOnClickListener(this);
    }

    public void setCallback(CameraBarListener callback) {
        this.callback = callback;
    }

    /**
     * Applies to the whole flash container, so its click target hides with it; setFlashSelected
     * changes only the icon's selected state.
     */
    public void setFlashVisibility(int visibility) {
        FViewUtil.setVisibility(flashView, visibility);
    }

    public void setFlashSelected(boolean selected) {
        flashIcon.setSelected(selected);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // With no callback set, taps still reach super.onClick but are otherwise dropped.
        if (callback != null) {
            if (view == flashView) {
                callback.onFlashClick();
            } else if (view == switchCameraView) {
                callback.onSwitchCameraClick();
            }
        }
    }
}
