/*
 * Hands a finished video to publishing: when the host publish activity class loads, two events are
 * posted on the default EventBus; otherwise the built-in publish page starts with the video path
 * and music name.
 */
package com.raltedex.smvaction;

import android.app.Activity;

import com.raltedex.live.module.smv.publish.act.SmvPublishActivity;
import com.raltedex.live.module.smv.record.setting.RecordSettings;
import com.raltedex.live.module.smv.record.service.ShareLauncher;
import com.sd.lib.stream.FStream;
import com.lorvelia.supreme.sdk.video.record.model.RecordResult;

public class SmvPublishLauncher implements ShareLauncher {
    @Override
    public void share(Activity activity, String videoPath, String musicName) {
        try {
            // 宿主应用有发布页时通过事件交给它处理，否则打开自带发布页
            Class.forName("com.lorvelia.housekeeper.ugc.pic.edit.TPublishTransparentActivity");

            org.greenrobot.eventbus.EventBus.getDefault().post(new RecordSettings(257));
            org.greenrobot.eventbus.EventBus.getDefault().post(new RecordResult(261));
        } catch (Exception e) {
            // The catch takes any Exception, so a failure while posting the events also ends in
            // the built-in page.
            e.printStackTrace();
            SmvPublishActivity.start(activity, videoPath, musicName);
        }
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> aClass) {
        return null;
    }
}
