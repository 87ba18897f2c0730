package com.sd.lib.progress.seek;

/**
 * A progress value between a minimum and a maximum that the user sets by dragging a thumb.
 * a(max), b(min) and c(progress) are the short names of the setters.
 */
public interface SeekLayout
{
    int getMin();

    int getMax();

    int getProgress();

    void setMin(int min);

    void setMax(int max);

    void setProgress(int progress);

    void a(int max);

    void b(int min);

    void c(int progress);

    /** Whether touches move the thumb. */
    void setTouchable(boolean touchable);

    /** Whether a progress bar inside follows the progress (on by default). */
    void setSynchronizeProgress(boolean synchronize);

    /** Adjusts every new progress value before it is taken; null takes them as they are. */
    void setProgressInterceptor(ProgressInterceptor interceptor);

    void setOnProgressChangeCallback(a callback);

    void setOnProgressChangeCallback(OnProgressChangeCallback callback);

    void setOnTrackingTouchCallback(OnTrackingTouchCallback callback);

    interface ProgressInterceptor
    {
        /** The progress to take instead of the given one. */
        int interceptProgress(SeekLayout view, int progress);
    }

    /** Short-named progress callback; fromUser is false for changes made by code. */
    interface a
    {
        void a(SeekLayout view, int progress, boolean fromUser);
    }

    interface OnProgressChangeCallback
    {
        void onProgressChanged(SeekLayout view, int progress, boolean fromUser);
    }

    interface OnTrackingTouchCallback
    {
        /** The user started (true) or stopped (false) dragging. */
        void onTrackingTouchChanged(SeekLayout view, boolean tracking);

        /** The drag was cancelled by the system. */
        void onTrackingTouchCancel(SeekLayout view);
    }
}
