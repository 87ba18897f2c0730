package com.sd.lib.player;

import android.media.MediaPlayer;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Media player of one data path. a(path) sets the path (the same path keeps the player as it
 * is), o() starts, n() starts or stops, q() stops, a(msec) seeks, j() is playing, h() the path,
 * b() prepares the player again after s() released it. State changes reach the state listeners,
 * the end of the media the completion listener.
 */
public class FMediaPlayer
{
    public enum State
    {
        Idle,
        Initialized,
        Playing,
        Paused,
        Completed,
        Stopped,
        Released,
        Error
    }

    /** The media played to its end. */
    public interface b
    {
        void a(FMediaPlayer player);
    }

    /** State changes. */
    public interface e
    {
        void a(FMediaPlayer player, State oldState, State newState);
    }

    private static FMediaPlayer sInstance;

    private MediaPlayer mPlayer;
    private State mState = State.Idle;
    private String mDataPath;
    private boolean mPrepared;

    private b mCompletionListener;
    private final List<e> mStateListeners = new ArrayList<>();

    public FMediaPlayer()
    {
        b();
    }

    /** The shared player. */
    public static synchronized FMediaPlayer a()
    {
        if (sInstance == null)
            sInstance = new FMediaPlayer();
        return sInstance;
    }

    /** Prepares the player; after s() released it, it can be used again. */
    public void b()
    {
        if (mPlayer != null)
            return;
        mPlayer = new MediaPlayer();
        mPlayer.setOnCompletionListener(mp -> {
            setState(State.Completed);
            if (mCompletionListener != null)
                mCompletionListener.a(FMediaPlayer.this);
        });
        mPlayer.setOnErrorListener((mp, what, extra) -> {
            mPrepared = false;
            setState(State.Error);
            return true;
        });
        mPrepared = false;
        mDataPath = null;
        setState(State.Idle);
    }

    public void a(b listener)
    {
        mCompletionListener = listener;
    }

    public void a(e listener)
    {
        if (listener != null && !mStateListeners.contains(listener))
            mStateListeners.add(listener);
    }

    public void b(e listener)
    {
        mStateListeners.remove(listener);
    }

    public State getState()
    {
        return mState;
    }

    public String h()
    {
        return mDataPath;
    }

    public boolean j()
    {
        return mState == State.Playing;
    }

    /** Sets the data path; a different path stops the current media first. */
    public void a(String path)
    {
        b();
        if (TextUtils.equals(path, mDataPath) && mState != State.Error)
            return;
        mPlayer.reset();
        mPrepared = false;
        mDataPath = path;
        if (TextUtils.isEmpty(path))
        {
            setState(State.Idle);
            return;
        }
        try
        {
            mPlayer.setDataSource(path);
            setState(State.Initialized);
        } catch (Exception e)
        {
            setState(State.Error);
        }
    }

    /** Starts, or resumes, playing the data path. */
    public void o()
    {
        if (mPlayer == null || mDataPath == null || mState == State.Playing)
            return;
        try
        {
            if (!mPrepared)
            {
                if (mState == State.Stopped || mState == State.Error)
                {
                    mPlayer.reset();
                    mPlayer.setDataSource(mDataPath);
                }
                mPlayer.prepare();
                mPrepared = true;
            }
            mPlayer.start();
            setState(State.Playing);
        } catch (Exception e)
        {
            mPrepared = false;
            setState(State.Error);
        }
    }

    /** Stops when playing, starts otherwise. */
    public void n()
    {
        if (j())
            q();
        else
            o();
    }

    /** Stops playing; o() starts again from the beginning. */
    public void q()
    {
        if (mPlayer == null)
            return;
        if (mState == State.Playing || mState == State.Paused || mState == State.Completed)
        {
            try
            {
                mPlayer.stop();
            } catch (IllegalStateException ignored)
            {
            }
            mPrepared = false;
            setState(State.Stopped);
        }
    }

    /** Seeks to the position in milliseconds, when the media is prepared. */
    public void a(int msec)
    {
        if (mPlayer != null && mPrepared)
            mPlayer.seekTo(msec);
    }

    /** Stops and releases the player. */
    public void s()
    {
        if (mPlayer == null)
            return;
        q();
        mPlayer.release();
        mPlayer = null;
        mPrepared = false;
        mDataPath = null;
        setState(State.Released);
    }

    private void setState(State state)
    {
        final State old = mState;
        if (old == state)
            return;
        mState = state;
        for (e item : new ArrayList<>(mStateListeners))
            item.a(this, old, state);
    }
}
