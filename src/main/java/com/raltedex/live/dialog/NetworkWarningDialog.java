package com.raltedex.live.dialog;

import android.app.Activity;

public class NetworkWarningDialog extends com.sd.lib.dialogview.impl.FDialogConfirmView {

    /**
     * Asks before continuing on mobile data, with the labels set as no, then yes.
     */
    public NetworkWarningDialog(Activity context) {
        super(context);
        b("当前处于数据网络下，会耗费较多流量，是否继续？")
                .c("否")
                .d("是");
    }
}
