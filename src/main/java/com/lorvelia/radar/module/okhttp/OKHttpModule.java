/*
 * Network collector module that receives finished OKHttpData records and stores API and image
 * requests in NetCacheManager, unless Radar has been turned off.
 */
package com.lorvelia.radar.module.okhttp;

import android.app.Application;
import android.text.TextUtils;

import com.lorvelia.radar.Radar;
import com.lorvelia.radar.module.CollectedData;
import com.lorvelia.radar.module.Module;
import com.lorvelia.radar.module.ModuleListener;
import com.lorvelia.radar.utils.cache.NetCacheManager;

/**
 * 网络数据采集器
 */

public class OKHttpModule extends Module {

    @Override
    public void init(Application application, ModuleListener moduleListener) {
        super.init(application, moduleListener);
    }

    @Override
    public String getName() {
        return this.getClass().getName();
    }

    /**
     * 监听收集数据回调
     */
    @Override
    public void onCollectData(CollectedData data) {
        // The base class handling runs for every kind of data before the OKHttpData filtering
        // below.
        super.onCollectData(data);

        if (data instanceof OKHttpData) {
            if(!Radar.isEnabled()){
                // 手动关闭了，不收集数据
                return;
            }

            OKHttpData requestData = (OKHttpData) data;
            // Records typed WEBVIEW, or with no dataType at all, are dropped here without being
            // cached.
            if (TextUtils.equals(requestData.dataType,OKHttpData.API)
                    || TextUtils.equals(requestData.dataType,OKHttpData.IMAGE)) {
                // 普通网络请求或图片请求
                NetCacheManager.get().put(requestData);
            }
        }
    }
}
