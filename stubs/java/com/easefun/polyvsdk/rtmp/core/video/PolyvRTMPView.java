// Stand-in for the Polyv RTMP SDK's publishing view (com.easefun.polyvsdk, vendor repository only):
// the camera, the encoder, the renderer and the RTMP stream are a device and an engine this host has
// none of. It is a plain layout that keeps the state the app sets: microphone mute, beauty effect on
// or off, front or back camera, the live session it was begun with, and whether it was destroyed.
// The SDK's shrunk names (a, f, g and o) stand beside the plain ones, as the app calls both.
package com.easefun.polyvsdk.rtmp.core.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.easefun.polyvsdk.rtmp.sopcast.video.effect.BeautyEffect;

public class PolyvRTMPView extends FrameLayout {
    private boolean mute;
    private boolean backCamera;
    private BeautyEffect effect;
    private boolean effectOn;
    private String sessionId;
    private boolean destroyed;

    public PolyvRTMPView(Context context) {
        super(context);
    }

    public PolyvRTMPView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PolyvRTMPView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEffect(BeautyEffect effect) {
        this.effect = effect;
        effectOn = effect != null;
    }

    /** Turns the beauty effect that setEffect gave off, or on again. */
    public void switchEffect() {
        effectOn = !effectOn && effect != null;
    }

    public boolean isEffectOn() {
        return effectOn;
    }

    public void mute(boolean mute) {
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }

    public void toggleFrontBackCamera() {
        backCamera = !backCamera;
    }

    public boolean isBackCamera() {
        return backCamera;
    }

    /** Starts publishing the session; the view has to be live (not destroyed). */
    public void beginLive(String sessionId) {
        if (!destroyed) {
            this.sessionId = sessionId;
        }
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isLiving() {
        return sessionId != null && !destroyed;
    }

    /** Ends the live and releases the camera. */
    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public boolean o() {
        return isMute();
    }

    public void g() {
        switchEffect();
    }

    public void a() {
        toggleFrontBackCamera();
    }

    public void f() {
        destroy();
    }
}
