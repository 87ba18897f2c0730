package com.sd.lib.reqdata;

import android.os.Handler;
import android.os.Looper;

/**
 * Base of a request-data task. execute() keeps the caller's callback and runs
 * {@link #executeImpl(RequestDataTask.a)}, which reports through {@link #getExecuteCallback()}
 * and moves the state with {@link #setState(State)}; each change reaches
 * {@link #onStateChanged(State, State)} and the state callback. Results reach the caller on the
 * main thread.
 */
public abstract class BaseRequestDataTask<T> implements RequestDataTask<T>
{
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private State mState = State.None;
    private OnStateChangeCallback mOnStateChangeCallback;
    private volatile ResultCallback<T> mResultCallback;

    private final RequestDataTask.a<T> mExecuteCallback = new RequestDataTask.a<T>()
    {
        @Override
        public void a(final T data)
        {
            runOnMain(new Runnable()
            {
                @Override
                public void run()
                {
                    final ResultCallback<T> callback = mResultCallback;
                    if (callback != null)
                        callback.onSuccess(data);
                }
            });
        }

        @Override
        public void a(final int errorCode, final String errorMsg)
        {
            runOnMain(new Runnable()
            {
                @Override
                public void run()
                {
                    final ResultCallback<T> callback = mResultCallback;
                    if (callback != null)
                        callback.onError(errorCode, errorMsg);
                }
            });
        }
    };

    @Override
    public synchronized void setOnStateChangeCallback(OnStateChangeCallback callback)
    {
        mOnStateChangeCallback = callback;
    }

    @Override
    public synchronized State getState()
    {
        return mState;
    }

    /** The callback given to the last execute() replaces the earlier one. */
    @Override
    public final void execute(ResultCallback<T> callback)
    {
        mResultCallback = callback;
        executeImpl(mExecuteCallback);
    }

    /** Drops the caller's callback and stops the work. */
    @Override
    public final void cancel()
    {
        mResultCallback = null;
        cancelImpl();
    }

    /** Passes results to the callback of the last execute(), if it was not cancelled. */
    protected final RequestDataTask.a<T> getExecuteCallback()
    {
        return mExecuteCallback;
    }

    protected final void setState(State state)
    {
        if (state == null)
            throw new IllegalArgumentException("state is null");
        final State old;
        final OnStateChangeCallback callback;
        synchronized (this)
        {
            old = mState;
            if (old == state)
                return;
            mState = state;
            callback = mOnStateChangeCallback;
        }
        onStateChanged(old, state);
        if (callback != null)
            callback.onStateChanged(old, state);
    }

    protected abstract void executeImpl(RequestDataTask.a<T> callback);

    /** Stops the work started by executeImpl. */
    protected abstract void cancelImpl();

    protected void onStateChanged(State oldState, State newState)
    {
    }

    private void runOnMain(Runnable runnable)
    {
        if (Looper.myLooper() == Looper.getMainLooper())
            runnable.run();
        else
            mHandler.post(runnable);
    }
}
