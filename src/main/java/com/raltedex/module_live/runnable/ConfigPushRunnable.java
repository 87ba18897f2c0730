/*
 * Applies the video resolution stored in the cached init configuration to the Tencent push
 * manager.
 */
package com.raltedex.module_live.runnable;

import com.raltedex.live.module.livesdk.common.VideoResolution;
import com.raltedex.live.module.livesdk.tencent.pushcontrol.TencentPushManager;
import com.raltedex.module_common.dao.InitActModelDao;
import com.raltedex.module_init.model.InitActModel;

public class ConfigPushRunnable implements Runnable
{
    @Override
    public void run()
    {
        final InitActModel model = InitActModelDao.query();
        // With no cached configuration, the push resolution is left unchanged.
        if (model == null)
        {
            return;
        }

        // Types 0, 1 and 2 map to Standard, High and Super. Any other value matches no case and
        // changes nothing.
        switch (model.getVideo_resolution_type())
        {
            case 0:
                TencentPushManager.getInstance().setVideoResolution(VideoResolution.Standard);
                break;
            case 1:
                TencentPushManager.getInstance().setVideoResolution(VideoResolution.High);
                break;
            case 2:
                TencentPushManager.getInstance().setVideoResolution(VideoResolution.Super);
                break;
        }
    }
}
