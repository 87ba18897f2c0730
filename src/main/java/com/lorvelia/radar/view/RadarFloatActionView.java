/*
 * Keeps one process-wide floating radar button and the activity content frame it lives in. Callers
 * attach an activity to record its content frame, and show() then builds the button once with the
 * application context and adds it there, provided Radar is enabled. attach and detach move the
 * button between activities as they come and go. remove() disables Radar and drops the button on
 * the main thread, and setEnable switches between showing and removing. Status listeners are told
 * only when show() actually creates a new button.
 */
package com.lorvelia.radar.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.lorvelia.radar.Radar;

import java.util.ArrayList;
import java.util.List;

public class RadarFloatActionView {

    /**
     * volatile so that the double-checked locking in get() never sees a half-built instance.
     */
    private volatile static RadarFloatActionView mInstance;

    public int[][] currentPostion = null;

    /**
     * Null until show() builds it, and null again after remove(). It may exist without a
     * container, in which case it is not on screen.
     */
    private RadarMagnetViewRadar mRadarFloatingView;

    /**
     * Content frame of the currently attached activity, or null.
     */
    private FrameLayout mContainer;

    public List<IRadarFloatViewListener> mRadarFloatViewStatusListeners = new ArrayList<>();

    private RadarFloatActionView() {
    }

    public static RadarFloatActionView get() {
        if (mInstance == null) {
            synchronized (RadarFloatActionView.class) {
                if (mInstance == null) {
                    mInstance = new RadarFloatActionView();
                }
            }
        }

        return mInstance;
    }

    public RadarFloatActionView remove() {

        // Posted to the main looper so any thread may call this. The method returns before the
        // removal runs.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mRadarFloatingView == null) {
                    return;
                }
                // The view is removed only when it is in a window and a container is known. The
                // field is cleared and Radar disabled either way.
                if (ViewCompat.isAttachedToWindow(mRadarFloatingView) && mContainer != null) {
                    mContainer.removeView(mRadarFloatingView);
                }

                Radar.getInstance().setEnabled(false);

                mRadarFloatingView = null;
            }
        });

        return this;
    }

    private void ensureMiniRadarView(Context context) {
        // When Radar is disabled nothing is built, so show() does nothing.
        if(!isEnable()){
            return;
        }

        // The lock makes concurrent show() calls build a single view. An early return here also
        // skips the listener call below.
        synchronized (this) {
            if (mRadarFloatingView != null) {
                return;
            }
            // Uses the application context so the view does not hold one activity while it moves
            // between them.
            mRadarFloatingView = new RadarMagnetViewRadar(context.getApplicationContext());

            mRadarFloatingView.setLayoutParams(getParams());

            addViewToWindow(mRadarFloatingView);
        }

        onViewChanged();
    }

    public RadarFloatActionView show() {
        ensureMiniRadarView(Radar.getInstance().getContext());
        return this;
    }

    public RadarFloatActionView attach(Activity activity) {
        try {
            attach(getActivityRoot(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public RadarFloatActionView attach(FrameLayout container) {
        // With no view yet, or a null container, only the container is remembered (null clears
        // it), so a later show() adds the view there.
        if (container == null || mRadarFloatingView == null) {
            mContainer = container;
        } else {
            if (mRadarFloatingView.getParent() == container) {
                return this;
            }

            // Takes the view out of the previous activity before recording the new one.
            if (mContainer != null && mRadarFloatingView.getParent() == mContainer) {
                mContainer.removeView(mRadarFloatingView);
            }

            mContainer = container;

            // When Radar is disabled the new container is recorded but the view is not added.
            if (isEnable()) {
                container.removeView(mRadarFloatingView);
                container.addView(mRadarFloatingView);
            }
        }
        return this;
    }

    public RadarFloatActionView detach(Activity activity) {
        // While disabled, only the remembered container is forgotten, and only if it belongs to
        // this activity.
        if (!isEnable()) {
            if (mContainer != null && mContainer == getActivityRoot(activity)) {
                mContainer = null;
            }
            return this;
        }
        try {
            detach(getActivityRoot(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public RadarFloatActionView detach(FrameLayout container) {

        if (mRadarFloatingView != null && container != null && ViewCompat.isAttachedToWindow(mRadarFloatingView)) {
            container.removeView(mRadarFloatingView);
        }

        // Compared by reference, so detaching some other container leaves the current one
        // remembered.
        if (mContainer == container) {
            mContainer = null;
        }
        return this;
    }

    public RadarMagnetViewRadar getView() {
        return mRadarFloatingView;
    }

    public RadarFloatActionView layoutParams(ViewGroup.LayoutParams params) {
        if (mRadarFloatingView != null) {
            mRadarFloatingView.setLayoutParams(params);
        }
        return this;
    }

    public RadarFloatActionView addListener(IRadarFloatViewListener floatViewListener) {
        // Listeners equal by equals() are added once, so each is called once per change.
        if (!mRadarFloatViewStatusListeners.contains(floatViewListener)) {
            mRadarFloatViewStatusListeners.add(floatViewListener);
        }
        return this;
    }

    private void onViewChanged() {
        for (IRadarFloatViewListener eventListener : mRadarFloatViewStatusListeners) {
            eventListener.onChanged(this);
        }
    }

    private void addViewToWindow(final RadarMagnetViewRadar view) {
        // With no attached activity the view is built but stays off screen until attach(container)
        // adds it.
        if (mContainer == null) {
            return;
        }

        mContainer.addView(view);
    }

    private FrameLayout.LayoutParams getParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Starts vertically centred at the right. Margins are pixels: MARGIN_EDGE on the left, 56
        // at the bottom, and the default top and right kept.
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        params.setMargins(RadarFloatActionMagnetView.MARGIN_EDGE, params.topMargin, params.rightMargin, 56);
        return params;
    }

    private FrameLayout getActivityRoot(Activity context) {
        if (context == null) return null;
        try {
            // Returns null instead of throwing, for example when the content view is not a
            // FrameLayout. attach and detach then act as if there is no container.
            return (FrameLayout) context.getWindow().getDecorView().findViewById(android.R.id.content);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void reset() {
        currentPostion = null;
    }

    private boolean isEnable() {
        return Radar.isEnabled();
    }

    public void setEnable(boolean enable) {
        // The flag is written before show() because ensureMiniRadarView checks it.
        Radar.getInstance().setEnabled(enable);
        if (enable) {
            show();
        } else {
            remove();
        }
    }
}
