/*
 * Finishes a recorded video in one of two ways. If the host publish page class can be loaded, it
 * announces the result with two EventBus events. If not, it opens the bundled publish page with
 * the cover and MP4 paths.
 */
package com.raltedex.stream_impl.smv;

import android.app.Activity;

import com.raltedex.live.module.smv.publish.act.SmvPublishActivity;
import com.raltedex.live.module.smv.record.bean.FanWeiVideoEvent;
import com.raltedex.live.module.smv.record.stream.SMVStreamVideoPublisher;
import com.sd.lib.stream.FStream;
import com.lorvelia.supreme.sdk.video.record.eventbus.TSDKVideoStatusEvent;

import org.greenrobot.eventbus.EventBus;

public class SMVStreamVideoPublisherImpl implements SMVStreamVideoPublisher
{
    @Override
    public void smvPublishVideo(Activity activity, String outputCover, String newMp4Output)
    {
        try {
            // Throws when the host publish page is not available
            Class.forName("com.lorvelia.housekeeper.ugc.pic.edit.TPublishTransparentActivity");
            // The catch covers every Exception, so a failure while posting either event also ends
            // on the bundled publish page, even after the first event has gone out.
            EventBus.getDefault().post(new FanWeiVideoEvent(257));
            EventBus.getDefault().post(new TSDKVideoStatusEvent(261));
        } catch (Exception e) {
            e.printStackTrace();
            SmvPublishActivity.start(activity, outputCover, newMp4Output);
        }

    }

    @Override
    public Object getTagForStream(Class<? extends FStream> clazz)
    {
        return null;
    }
}
