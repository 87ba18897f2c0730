/*
 * Confirm view preset with a mobile-data warning and yes and no buttons. No callback is set here,
 * so the code that shows it decides what confirm does.
 */
package com.raltedex.live.dialog;

import android.app.Activity;

public class NetworkWarningDialog extends com.sd.lib.dialogview.impl.FDialogConfirmView {

    public NetworkWarningDialog(Activity context) {
        super(context);
        setTextContent("当前处于数据网络下，会耗费较多流量，是否继续？")
                .setTextCancel("否")
                .setTextConfirm("是");
    }
}
