/*
 * Declares a music-picking service that starts from an Activity and the current music, and reports
 * the chosen VideoMusicModel to a listener. instance is a proxy built by ProxyBuilder for this
 * interface.
 */
package com.raltedex.live.module.smv.record.service;

import android.app.Activity;

import com.raltedex.live.module.smv.record.model.VideoMusicModel;
import com.sd.lib.stream.FStream;

public interface MusicSelector extends FStream
{
    public static final MusicSelector instance = new ProxyBuilder().build(MusicSelector.class);

    interface OnMusicSelectListener
    {
        void onMusicSelected(VideoMusicModel model);
    }

    void selectMusic(Activity activity, VideoMusicModel music, OnMusicSelectListener listener);
}
