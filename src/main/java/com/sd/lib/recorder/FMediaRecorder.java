package com.sd.lib.recorder;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Audio recorder (AAC in an MPEG-4 file). a(context) prepares it, a(file) starts recording into
 * the file (a new one in the record directory when null), b() stops and reports the file and its
 * duration to the finish listener, c() releases it; a() is the state.
 */
public class FMediaRecorder
{
    public enum State
    {
        Idle,
        Recording,
        Stopped,
        Released,
        Error
    }

    /** Recording ended: the file (null when none was written) and its duration in milliseconds. */
    public interface b
    {
        void a(File file, long duration);
    }

    /** State changes. */
    public interface c
    {
        void a(FMediaRecorder recorder, State oldState, State newState);
    }

    private Context mContext;
    private MediaRecorder mRecorder;
    private State mState = State.Idle;
    private File mFile;
    private long mStartTime;

    private b mFinishListener;
    private final List<c> mStateListeners = new ArrayList<>();

    /** Directory of the recordings, created when missing; null when it cannot be made. */
    public static File b(Context context)
    {
        if (context == null)
            return null;
        File dir = context.getExternalFilesDir("f_media_recorder");
        if (dir == null)
            dir = new File(context.getFilesDir(), "f_media_recorder");
        if (!dir.exists() && !dir.mkdirs())
            return null;
        return dir;
    }

    /** Prepares the recorder on a context; a released recorder becomes usable again. */
    public void a(Context context)
    {
        if (context == null)
            throw new IllegalArgumentException("context is null");
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (mState == State.Released)
            setState(State.Idle);
    }

    public void a(b listener)
    {
        mFinishListener = listener;
    }

    public void a(c listener)
    {
        if (listener != null && !mStateListeners.contains(listener))
            mStateListeners.add(listener);
    }

    public State a()
    {
        return mState;
    }

    /**
     * Starts recording into the file, or into a new file of the record directory when null.
     * Does nothing while recording; on failure the state becomes Error.
     */
    public void a(File file)
    {
        if (mContext == null)
            throw new IllegalStateException("call a(Context) first");
        if (mState == State.Recording || mState == State.Released)
            return;

        if (file == null)
            file = FileUtils2.createUniqueFile(b(mContext), ".m4a");
        if (file == null)
        {
            setState(State.Error);
            return;
        }

        final MediaRecorder recorder = new MediaRecorder();
        try
        {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e)
        {
            recorder.release();
            file.delete();
            setState(State.Error);
            return;
        }

        mRecorder = recorder;
        mFile = file;
        mStartTime = SystemClock.elapsedRealtime();
        setState(State.Recording);
    }

    /** Stops recording and reports the file; a recording too short to be written reports null. */
    public void b()
    {
        if (mState != State.Recording)
            return;
        final long duration = SystemClock.elapsedRealtime() - mStartTime;
        File file = mFile;
        try
        {
            mRecorder.stop();
        } catch (RuntimeException e)
        {
            // Stopping right after starting throws: nothing usable was recorded.
            if (file != null)
                file.delete();
            file = null;
        }
        mRecorder.release();
        mRecorder = null;
        mFile = null;
        setState(State.Stopped);
        if (mFinishListener != null)
            mFinishListener.a(file, duration);
    }

    /** Stops (discarding nothing) and releases the recorder. */
    public void c()
    {
        b();
        setState(State.Released);
    }

    private void setState(State state)
    {
        final State old = mState;
        if (old == state)
            return;
        mState = state;
        for (c item : new ArrayList<>(mStateListeners))
            item.a(this, old, state);
    }
}
