/*
 * Plays background music through a TXLivePusher and keeps its own Idle, Playing and Paused state.
 * The constructor registers an OnBGMNotify. Its progress callbacks cache position and duration for
 * the getters, while start and completion events go to a lazily built listener that relays them to
 * a tag-based stream proxy on the main thread. start, pause, resume and stop act only from the
 * matching state, and they change the state only when the pusher reports success; stop is the
 * exception and always moves to Idle. Each change is broadcast through a freshly built
 * MusicPlayStateListener proxy.
 */
package com.raltedex.live.module.livesdk.tencent.pushcontrol;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.raltedex.live.module.livesdk.push.IPushMusic;
import com.raltedex.live.module.log.PushSDKLogger;
import com.tencent.rtmp.TXLivePusher;

class TencentBgmPlayer implements IPushMusic
{
    private final TXLivePusher pusher;
    private final String tag;
    private String path;
    private PlayState playState = PlayState.Idle;
    private long progressMs;
    private long durationMs;
    private MusicEventListener listener;
    private final TXLivePusher.OnBGMNotify bgmNotify = new TXLivePusher.OnBGMNotify()
    {
        @Override
        public void onBGMStart()
        {
            com.sd.lib.log.FLogger.get(PushSDKLogger.class).info("Music onBGMStart");
            getListener().onPrepared();
        }

        @Override
        public void onBGMProgress(long progress, long duration)
        {
            // Stored as delivered; getPosition and getDuration return these values, which stay 0
            // until the first progress callback.
            progressMs = progress;
            durationMs = duration;
        }

        @Override
        public void onBGMComplete(int errCode)
        {
            com.sd.lib.log.FLogger.get(PushSDKLogger.class).info("Music onBGMComplete");
            // This only notifies: playState stays Playing, so stop must be called before start can
            // play again.
            getListener().onCompletion();

        }
    };

    public TencentBgmPlayer(String tag, TXLivePusher pusher)
    {
        if (pusher == null)
        {
            throw new IllegalArgumentException();
        }
        this.tag = tag;
        this.pusher = pusher;
        // Registered in the constructor, so callbacks can arrive before any listener has been
        // requested; getListener builds one on demand.
        this.pusher.setBGMNofify(this.bgmNotify);
    }

    private MusicEventListener getListener()
    {
        // Built on first use and then reused. The proxy is wrapped so that its events run on the
        // main thread.
        if (this.listener == null)
        {
            MusicEventListener tmpListener = new com.sd.lib.stream.FStream.ProxyBuilder()
                    .setTag(tag)
                    .build(MusicEventListener.class);
            this.listener = new MainThreadMusicListener(tmpListener);
        }
        return this.listener;
    }

    private MusicPlayStateListener createStateNotifier()
    {
        return new com.sd.lib.stream.FStream.ProxyBuilder()
                .setTag(tag)
                .build(MusicPlayStateListener.class);
    }

    @Override
    public void setUrl(String path)
    {
        this.path = path;
        com.sd.lib.log.FLogger.get(PushSDKLogger.class).info("Music setPath:" + path);
    }

    @Override
    public void seekTo(int progressValue)
    {
        // The slider value becomes a BGM volume factor: 0 → 0, 50 → 1.0 and 100 → 2.0.
        float volume = progressValue / 50f;
        this.pusher.setBGMVolume(volume);
        com.sd.lib.log.FLogger.get(PushSDKLogger.class).info("Music setVolume:" + progressValue + "," + volume);
    }

    @Override
    public void start()
    {
        if (this.playState == PlayState.Idle)
        {
            // A null or empty path leaves the state Idle and makes no pusher call.
            if (TextUtils.isEmpty(this.path))
            {
                return;
            }

            boolean result = this.pusher.playBGM(this.path);
            com.sd.lib.log.FLogger.get(PushSDKLogger.class).info("Music startPlay result:" + result);
            // If playBGM returns false the state stays Idle, so start can be tried again.
            if (result)
            {
                setPlayState(PlayState.Playing);
            }
        }
    }

    @Override
    public void pause()
    {
        if (this.playState == PlayState.Playing)
        {
            boolean pause = this.pusher.pauseBGM();
            com.sd.lib.log.FLogger.get(PushSDKLogger.class).info("Music pause result:" + pause);
            if (pause)
            {
                setPlayState(PlayState.Paused);
            }
        }
    }

    @Override
    public void resume()
    {
        if (this.playState == PlayState.Paused)
        {
            boolean resume = this.pusher.resumeBGM();
            com.sd.lib.log.FLogger.get(PushSDKLogger.class).info("Music resume result:" + resume);
            if (resume)
            {
                setPlayState(PlayState.Playing);
            }
        }
    }

    @Override
    public void stop()
    {
        if (this.playState != PlayState.Idle)
        {
            boolean stopPlay = this.pusher.stopBGM();
            com.sd.lib.log.FLogger.get(PushSDKLogger.class).info("Music stopPlay result:" + stopPlay);
            // The state returns to Idle even when stopBGM reports failure.
            setPlayState(PlayState.Idle);
        }
    }

    @Override
    public void release()
    {
        com.sd.lib.log.FLogger.get(PushSDKLogger.class).info("Music performPlayPause");
        // Works as a play/pause toggle: Idle starts, Paused resumes and Playing pauses.
        if (this.playState == PlayState.Idle)
        {
            this.start();
        }
        else if (this.playState == PlayState.Paused)
        {
            this.resume();
        }
        else if (this.playState == PlayState.Playing)
        {
            this.pause();
        }
    }

    @Override
    public long getDuration()
    {
        return durationMs;
    }

    @Override
    public long getPosition()
    {
        return progressMs;
    }

    @Override
    public PlayState getPlayState()
    {
        return playState;
    }

    private void setPlayState(PlayState state)
    {
        if (this.playState != state)
        {
            this.playState = state;
            // Called after the field is set, so getPlayState already returns the new state inside
            // the notification.
            this.createStateNotifier().onPlayStateChanged(this.playState);
            com.sd.lib.log.FLogger.get(PushSDKLogger.class).info("Music setPlayState:" + this.playState);
        }
    }

    /**
     * Moves event calls onto the main thread, whatever thread the pusher's callbacks arrive on.
     */
    static final class MainThreadMusicListener implements MusicEventListener
    {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final MusicEventListener listener;

        public MainThreadMusicListener(MusicEventListener listener)
        {
            if (listener == null)
            {
                throw new IllegalArgumentException();
            }
            this.listener = listener;
        }

        private void runOnMainThread(Runnable runnable)
        {
            // On the main thread the event runs at once; from any other thread it is posted and
            // runs after the caller returns.
            if (Looper.myLooper() == Looper.getMainLooper())
            {
                runnable.run();
            }
            else
            {
                mainHandler.post(runnable);
            }
        }

        @Override
        public void onPrepared()
        {
            runOnMainThread(new Runnable()
            {
                @Override
                public void run()
                {
                    listener.onPrepared();
                }
            });
        }

        @Override
        public void onCompletion()
        {
            runOnMainThread(new Runnable()
            {
                @Override
                public void run()
                {
                    listener.onCompletion();
                }
            });
        }

        @Override
        public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> eventClass)
        {
            // Answered directly on the calling thread; only the event calls are moved to the main
            // thread.
            return listener.getTagForStream(eventClass);
        }
    }
}
