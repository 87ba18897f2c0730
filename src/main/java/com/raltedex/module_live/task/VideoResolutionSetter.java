/*
 * Reads the init data from storage and sets the Tencent push video resolution from its
 * video_resolution_type.
 */
package com.raltedex.module_live.task;

import com.raltedex.live.module.livesdk.common.VideoResolution;
import com.raltedex.live.module.livesdk.tencent.pushcontrol.TencentPushManager;
import com.raltedex.module_common.e.InitActStorage;
import com.raltedex.module_init.model.InitActModel;

/**
 * 设置直播清晰度
 */
public class VideoResolutionSetter implements Runnable
{
    @Override
    public void run()
    {
        final InitActModel model = InitActStorage.queryInitAct();
        // Without stored init data, the resolution is left unchanged.
        if (model == null)
            return;

        // 0 maps to Standard, 1 to High and 2 to Super. Any other value matches no case and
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
