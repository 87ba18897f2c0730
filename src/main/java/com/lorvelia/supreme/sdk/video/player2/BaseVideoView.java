/*
 * A FrameLayout base for player views that stores the custom-event callback passed to
 * setOnCustomEventCallback and hands it back from getCustomCallback. Every playback control here
 * does nothing and isPlaying reports false until a subclass overrides them. It stays abstract
 * because the PlayerCallback events without defaults are left to subclasses.
 */
package com.lorvelia.supreme.sdk.video.player2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseVideoView extends FrameLayout implements VideoPlayer {
    /**
     * Starts as null, so getCustomCallback returns null until a callback is set.
     */
    protected PlayerCallback.CustomCallback customCallback = null;

    public BaseVideoView(Context context) {
        super(context);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public CustomCallback getCustomCallback() {
        return customCallback;
    }

    @Override
    public void setOnCustomEventCallback(CustomCallback callback) {
        this.customCallback = callback;
    }

    @Override
    public void seekTo(int milliseconds) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void start() {

    }

    @Override
    public void release() {

    }

    @Override
    public void stop() {

    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public void reset() {

    }
}
