/*
 * Forwards a finished OkHttp request record to the registered OKHttpModule. It does so only when
 * network collection is enabled in RadarSettings, the record has a URL, and it has not been
 * reported before.
 */
package com.lorvelia.radar.module.okhttp;

import android.text.TextUtils;

import com.lorvelia.radar.Radar;
import com.lorvelia.radar.RadarSettings;
import com.lorvelia.radar.module.IModule;

public class HttpNetDataRecord {
    public static final long LONG_COST_TIME = 500;

    public static void recordUrlRequest(OKHttpData data) {
        if (!RadarSettings.isModuleEnabled(IModule.MODULE.FLAG_MODULE_COLLECT_NETWORK)) {
            return;
        }

        if (data == null || TextUtils.isEmpty(data.url)) return;
        // The isRecorded check stops a record from being reported twice; recordEnd runs only on
        // the first pass.
        if (data.isRecorded) {
            return;
        } else {
            data.recordEnd();
        }

        // The instanceof check also covers getModule returning null or a different module type.
        IModule iModule = Radar.getInstance().getModule(OKHttpModule.class);
        if (iModule instanceof OKHttpModule) {
            OKHttpModule networkModule = (OKHttpModule) iModule;
            networkModule.onCollectData(data);
        }
    }
}
