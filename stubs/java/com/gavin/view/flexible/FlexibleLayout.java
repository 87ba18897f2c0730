// Stand-in for the FlexibleLayout library (com.gavin, JitPack only; shrunk method names): a
// FrameLayout that, while its ready-check holds, enlarges its header view as the finger pulls
// down, and puts it back when the finger lifts.
package com.gavin.view.flexible;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.gavin.view.flexible.callback.OnReadyPullListener;

public class FlexibleLayout extends FrameLayout {
    private View header;
    private OnReadyPullListener readyCheck;
    private float downY;
    private boolean pulling;

    public FlexibleLayout(Context context) {
        super(context);
    }

    public FlexibleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the header that stretches. */
    public FlexibleLayout a(View header) {
        this.header = header;
        return this;
    }

    /** Sets the check that allows stretching. */
    public FlexibleLayout a(OnReadyPullListener readyCheck) {
        this.readyCheck = readyCheck;
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && header != null
                && ev.getY() > downY && (readyCheck == null || readyCheck.isReady())) {
            pulling = true;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!pulling || header == null) {
            return super.onTouchEvent(ev);
        }
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float scale = 1f + Math.max(0f, ev.getY() - downY) / Math.max(1, header.getHeight()) / 2f;
            header.setPivotY(0);
            header.setScaleX(scale);
            header.setScaleY(scale);
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            header.setScaleX(1f);
            header.setScaleY(1f);
            pulling = false;
        }
        return true;
    }
}
