/*
 * Wraps one IPlaySDK delegate and picks its type from the URL: TCLivePlaySDK for rtmp and http(s)
 * FLV URLs, TCVodPlaySDK for other non-empty URLs. Each setting used by updatePlaySDK is stored
 * before it is forwarded, so when setUrl swaps the delegate the view and settings can be replayed
 * onto the new one. Everything else forwards straight to the current delegate. It starts with a
 * live delegate, and init must run before a URL switch so there is a view to rebind.
 */
package com.raltedex.live.module.livesdk.tencent.play;

import android.text.TextUtils;
import android.view.View;

import com.raltedex.live.module.livesdk.common.RenderMode;
import com.raltedex.live.module.livesdk.common.VideoInfo;
import com.raltedex.live.module.livesdk.play.ILivePlaySDK;
import com.raltedex.live.module.livesdk.play.IPlaySDK;
import com.raltedex.live.module.livesdk.quality.PlayQuality;

public class TCPlaySDK implements ILivePlaySDK
{
    private final String mTag;
    /**
     * Current delegate; replaced only in setUrl when the URL needs the other player type.
     */
    private IPlaySDK mPlaySDK;
    private String mUrl = "";
    private View mVideoView;

    private RenderMode mRenderMode;
    private Float mAutoRenderMode;
    private boolean mIsEnableHardwareDecode;
    private boolean mLoop;
    private boolean mMute;
    private boolean mAccMode;

    public TCPlaySDK(String tag)
    {
        if (tag == null)
        {
            tag = this.toString();
        }
        mTag = tag;

        mPlaySDK = new TCLivePlaySDK(tag);

    }

    @Override
    public void init(View view)
    {
        mVideoView = view;
        mPlaySDK.init(view);
    }

    /**
     * Reaches the callback only while the delegate is the live player; otherwise the cast throws
     * and the exception is printed.
     */
    public void setPlayEndCallback(PlayEndCallback callback) {
        try {
            TCLivePlaySDK livePlaySDK = (TCLivePlaySDK) mPlaySDK;
            livePlaySDK.setPlayEndCallback(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setRenderMode(RenderMode mode)
    {
        mRenderMode = mode;
        mPlaySDK.setRenderMode(mode);
    }

    @Override
    public void setAutoRenderMode(Float autoRenderMode)
    {
        mAutoRenderMode = autoRenderMode;
        mPlaySDK.setAutoRenderMode(autoRenderMode);
    }

    @Override
    public void setEnableHardwareDecode(boolean enable)
    {
        mIsEnableHardwareDecode = enable;
        mPlaySDK.setEnableHardwareDecode(enable);
    }

    @Override
    public void setLoop(boolean loop)
    {
        mLoop = loop;
        mPlaySDK.setLoop(mLoop);
    }

    @Override
    public void setMute(boolean mute)
    {
        mMute = mute;
        mPlaySDK.setMute(mute);
    }

    @Override
    public void setAccMode(boolean accMode)
    {
        mAccMode = accMode;
        // Only delegates implementing ILivePlaySDK accept acc mode; the value is kept for later
        // swaps either way.
        if (mPlaySDK instanceof ILivePlaySDK)
        {
            ((ILivePlaySDK) mPlaySDK).setAccMode(accMode);
        }
    }

    @Override
    public void setUrl(String url)
    {
        if (url == null)
        {
            url = "";
        }

        // Repeating the same URL returns before the delegate sees it, and null and "" count as
        // equal after the step above. An empty URL keeps the current delegate but is still passed
        // on.
        if (mUrl.equals(url))
        {
            return;
        }

        mUrl = url;

        if (!TextUtils.isEmpty(url))
        {
            // Same rtmp/FLV rule as the live player's setUrl. A candidate is built every time and
            // dropped when its class matches the current delegate.
            final boolean liveMode = url.startsWith("rtmp://") || ((url.startsWith("http://") || url.startsWith("https://")) && url.contains(".flv"));
            final IPlaySDK playSDK = liveMode ? new TCLivePlaySDK(mTag) : new TCVodPlaySDK(mTag);
            if (mPlaySDK.getClass() != playSDK.getClass())
            {
                // The old delegate is destroyed first, so its player and layout listener are
                // released before the new one binds the same view.
                mPlaySDK.destroy();
                mPlaySDK = playSDK;
                updatePlaySDK();
            }
        }
        mPlaySDK.setUrl(url);
    }

    /**
     * init goes first because the live delegate's setters use the player it creates; each setter
     * also re-stores the same value in its field. A null render mode is ignored by the live
     * delegate.
     */
    private void updatePlaySDK()
    {
        init(mVideoView);
        setRenderMode(mRenderMode);
        setAutoRenderMode(mAutoRenderMode);
        setEnableHardwareDecode(mIsEnableHardwareDecode);
        setLoop(mLoop);
        setMute(mMute);
        setAccMode(mAccMode);
    }

    @Override
    public void startPlay()
    {
        mPlaySDK.startPlay();
    }

    @Override
    public void pause()
    {
        mPlaySDK.pause();
    }

    @Override
    public void resume()
    {
        mPlaySDK.resume();
    }

    @Override
    public void stopPlay()
    {
        mPlaySDK.stopPlay();
    }

    @Override
    public void performPlayPause()
    {
        mPlaySDK.performPlayPause();
    }

    @Override
    public void retryPlay(long delayMillis)
    {
        mPlaySDK.retryPlay(delayMillis);
    }

    @Override
    public void clearLastFrame()
    {
        mPlaySDK.clearLastFrame();
    }

    @Override
    public void seek(long second)
    {
        mPlaySDK.seek(second);
    }

    @Override
    public void seekFix(long second)
    {
        mPlaySDK.seekFix(second);
    }

    @Override
    public long getTotalDuration()
    {
        return mPlaySDK.getTotalDuration();
    }

    @Override
    public long getProgressDuration()
    {
        return mPlaySDK.getProgressDuration();
    }

    @Override
    public VideoInfo getVideoInfo()
    {
        return mPlaySDK.getVideoInfo();
    }

    @Override
    public IPlaySDK.PlayState getPlayState()
    {
        return mPlaySDK.getPlayState();
    }

    @Override
    public PlayQuality getPlayQuality()
    {
        return mPlaySDK.getPlayQuality();
    }

    @Override
    public String getTag()
    {
        return mTag;
    }

    @Override
    public void destroy()
    {
        mPlaySDK.destroy();
    }
}
