// Stand-in for Tencent LiteAV's live player (com.tencent.rtmp, not served): decoding and rendering
// a stream is a renderer this host has none of. It keeps its state, and a started play reports
// its first frame and its begin to the listener, as a stream that plays would.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TXLivePlayConfig config = new TXLivePlayConfig();
    private ITXLivePlayListener listener;
    private TXCloudVideoView view;
    private String url;
    private boolean mute;
    private int renderMode;
    private boolean hardwareDecode;

    public TXLivePlayer(Context context) {
    }

    public void setConfig(TXLivePlayConfig config) {
        this.config = config;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public boolean enableHardwareDecode(boolean enable) {
        hardwareDecode = enable;
        return true;
    }

    /** 0 when the play starts, -1 for an empty url. */
    public int startPlay(String playUrl, int playType) {
        if (TextUtils.isEmpty(playUrl)) {
            return -1;
        }
        url = playUrl;
        handler.post(() -> {
            if (listener != null && playUrl.equals(url)) {
                listener.onPlayEvent(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME, new Bundle());
                listener.onPlayEvent(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
            }
        });
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        url = null;
        return 0;
    }
}
