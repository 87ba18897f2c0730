/*
 * Finishes a request record and hands it to the registered OKHttpModule, once per record and only
 * while network collection is enabled.
 */
package com.lorvelia.radar.module.okhttp;

import android.text.TextUtils;

import com.lorvelia.radar.Radar;
import com.lorvelia.radar.RadarSettings;
import com.lorvelia.radar.module.IModule;

/**
 * 请求结束时记录数据，并交给网络模块收集
 */

public class OKHttpReporter {

    public static final long THRESHOLD_MS = 500;

    public static void report(OKHttpData requestEvent) {
        // recordEnd sets isRecorded, so a second report for the same record returns here and the
        // computed costs are kept.
        if (requestEvent == null || TextUtils.isEmpty(requestEvent.url)
                || requestEvent.isRecorded) {
            return;
        }
        if (!RadarSettings.isModuleEnabled(IModule.MODULE.FLAG_MODULE_COLLECT_NETWORK)) {
            // 网络监控开关未开
            return;
        }

        requestEvent.recordEnd();
        final Radar radar = Radar.getInstance();
        // If no OKHttpModule is registered, the record is still finished but never collected.
        IModule module = radar.getModule(OKHttpModule.class);
        if(module instanceof OKHttpModule){
            ((OKHttpModule)module).onCollectData(requestEvent);
        }
    }

}
