package com.raltedex.live.module.livesdk.tencent.player;

import android.text.TextUtils;
import android.view.View;

import com.raltedex.live.module.livesdk.common.RenderMode;
import com.raltedex.live.module.livesdk.common.VideoSize;
import com.raltedex.live.module.livesdk.play.AutoPlaySDK;
import com.raltedex.live.module.livesdk.play.IPlaySDK;
import com.raltedex.live.module.livesdk.quality.PlayQualityMonitor;

public class SwitchablePlayer implements AutoPlaySDK
{
    private final String key;
    private IPlaySDK player;

    public SwitchablePlayer(String key)
    {
        // A null key becomes this wrapper's toString. The same key is handed to every player
        // created later, so all of them carry one tag.
        this.key = key == null ? this.toString() : key;
        this.player = new TencentLivePlayer(this.key);
    }

    private View view;
    private RenderMode renderMode;
    private Float autoRenderThreshold;
    private boolean hardwareDecode;
    private boolean lowLatency;
    private boolean mute;
    private boolean accMode;
    /**
     * Starts as an empty string, so setDataSource(null) or an empty url on a fresh wrapper matches
     * it and returns without touching the player.
     */
    private String url = "";


    @Override
    public void setDisplayView(View view)
    {
        this.view = view;
        player.setDisplayView(view);
    }
    public void setListener(IPlaySDK.StartedListener listener)
    {
        // Only a TencentLivePlayer can take the listener; with any other current player the cast
        // throws, and the exception is printed and swallowed. The listener is not kept in a field,
        // so restoreState cannot hand it to a player created by a later swap.
        try {
            ((TencentLivePlayer)player).setListener(listener);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void setRenderMode(RenderMode renderMode)
    {
        this.renderMode = renderMode;
        player.setRenderMode(renderMode);
    }

    @Override
    public void setVolume(Float autoRenderThreshold)
    {
        this.autoRenderThreshold = autoRenderThreshold;
        player.setVolume(autoRenderThreshold);
    }

    @Override
    public void setMuted(boolean enableHardwareDecode)
    {
        // Each setter pairs one field with one forwarding call, and restoreState reads the fields
        // back in the same pairing: hardwareDecode for setMuted, lowLatency for setLooping, mute
        // for setHardwareDecode. A new setting has to be added in both places.
        this.hardwareDecode = enableHardwareDecode;
        player.setMuted(enableHardwareDecode);
    }

    @Override
    public void setLooping(boolean looping)
    {
        this.lowLatency = looping;
        player.setLooping(looping);
    }

    @Override
    public void setHardwareDecode(boolean mute)
    {
        this.mute = mute;
        player.setHardwareDecode(mute);
    }

    @Override
    public void setAutoPlay(boolean accMode)
    {
        this.accMode = accMode;
        // The flag is recorded even when the current player cannot take it, so a later swap to an
        // AutoPlaySDK player receives it.
        if (player instanceof AutoPlaySDK)
        {
            ((AutoPlaySDK) player).setAutoPlay(accMode);
        }
    }

    @Override
    public void setDataSource(String url)
    {
        if (url == null)
        {
            url = "";
        }
        // A repeated url returns here without building a candidate or reloading.
        if (this.url.equals(url))
        {
            return;
        }
        this.url = url;

        IPlaySDK newPlayer = null;
        // An empty url builds no candidate, so the current player stays and is given the empty
        // url.
        if (!TextUtils.isEmpty(url))
        {
            boolean isRtmp = url.startsWith("rtmp://");
            boolean isFlvVod = (url.startsWith("http://") || url.startsWith("https://")) && (url.contains(".flv"));

            if (isRtmp || isFlvVod)
            {
                newPlayer = new TencentLivePlayer(key);
            } else
            {
                newPlayer = new TencentVodPlaySDK(key);
            }
        }

        // A candidate of the same class as the current player is dropped and the current one is
        // reused. Only a class change destroys the old player before restoreState replays the
        // settings.
        if (newPlayer != null && player.getClass() != newPlayer.getClass())
        {
            player.destroy();
            player = newPlayer;
            restoreState();
        }

        player.setDataSource(url);
    }

    private void restoreState()
    {
        // The view is replayed first because for TencentLivePlayer it creates the TXLivePlayer the
        // later setters call into; a null view there throws IllegalArgumentException.
        setDisplayView(view);
        setRenderMode(renderMode);
        setVolume(autoRenderThreshold);
        setMuted(hardwareDecode);
        setLooping(lowLatency);
        setHardwareDecode(mute);
        setAutoPlay(accMode);
    }

    @Override
    public void start()
    {
        player.start();
    }

    @Override
    public void pause()
    {
        player.pause();
    }

    @Override
    public void resume()
    {
        player.resume();
    }

    @Override
    public void stop()
    {
        player.stop();
    }

    @Override
    public void release()
    {
        player.release();
    }

    @Override
    public void seekTo(long position)
    {
        player.seekTo(position);
    }

    @Override
    public void prepare()
    {
        player.prepare();
    }

    @Override
    public void setStartPosition(long startPosition)
    {
        player.setStartPosition(startPosition);
    }

    @Override
    public void setBufferDuration(long bufferDuration)
    {
        player.setBufferDuration(bufferDuration);
    }

    @Override
    public long getDuration()
    {
        return player.getDuration();
    }

    @Override
    public long getPosition()
    {
        return player.getPosition();
    }

    @Override
    public VideoSize getVideoSize()
    {
        return player.getVideoSize();
    }

    @Override
    public PlayState getPlayState()
    {
        return player.getPlayState();
    }

    @Override
    public PlayQualityMonitor getQualityMonitor()
    {
        return player.getQualityMonitor();
    }

    @Override
    public String getUrl()
    {
        return url;
    }

    @Override
    public void destroy()
    {
        player.destroy();
    }
}
