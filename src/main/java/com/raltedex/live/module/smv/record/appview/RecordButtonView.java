/*
 * Hosts the record button and mirrors the recording state onto the button's selected flag. It
 * handles no clicks itself.
 */
package com.raltedex.live.module.smv.record.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.module.smv.record.R;
import com.sd.libcore.view.FViewGroup;

public class RecordButtonView extends FViewGroup {
    private View recordButton;

    public RecordButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(R.layout.smv_view_record_button);

        recordButton = findViewById(R.id.btn_record);
    }

    public void setRecording(boolean recording) {
        recordButton.setSelected(recording);
    }
}
