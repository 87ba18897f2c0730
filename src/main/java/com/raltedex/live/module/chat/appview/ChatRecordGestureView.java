/*
 * Turns a press on the record view into a hold-to-record gesture with a cancel zone, and reports
 * each stage to a GestureCallback. The layout intercepts a down event over the record view, so the
 * whole gesture reaches its own onTouchEvent. There the down is accepted only when the callback
 * agrees, moves report entering and leaving the cancel view, and lifting the finger reports a
 * release either inside or outside that view. forceCancel and a system cancel end the gesture
 * early through onCancel, and reset clears both state flags when a gesture finishes.
 */
package com.raltedex.live.module.chat.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.sd.lib.utils.ViewUtils;

public class ChatRecordGestureView extends LinearLayout
{
    /**
     * Both views and the callback must be set before the first touch, since the touch handling
     * uses them without a null check.
     */
    private View cancelView;
    private View recordView;

    private GestureCallback callback;

    /**
     * inCancelArea makes the enter and leave reports fire once per transition, and forceCancelled
     * marks a gesture already ended by forceCancel. reset clears both on up or cancel.
     */
    private boolean inCancelArea = false;
    private boolean forceCancelled = false;

    public ChatRecordGestureView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setCallback(GestureCallback callback)
    {
        this.callback = callback;
    }

    public void setCancelView(View cancelView)
    {
        this.cancelView = cancelView;
    }

    public void setRecordView(View recordView)
    {
        this.recordView = recordView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        // Take over the gesture as soon as it starts on the record view
        if (ev.getAction() == MotionEvent.ACTION_DOWN)
        {
            if (ViewUtils.isViewUnder(recordView, ev))
            {
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                if (recordView.getVisibility() == View.VISIBLE && ViewUtils.isViewUnder(recordView, event))
                {
                    // The callback's result decides whether this view keeps the gesture: returning
                    // false on the down means later moves and the up are not delivered here.
                    // super.onTouchEvent still sees the down for the default touch handling.
                    boolean result = callback.onTouchDown();
                    super.onTouchEvent(event);
                    return result;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (forceCancelled)
                {
                    // Each move after forceCancel calls onCancel again and falls through to super
                    // instead of consuming the event.
                    callback.onCancel();
                }
                else
                {
                    // Report entering and leaving the cancel area once per transition
                    if (ViewUtils.isViewUnder(cancelView, event))
                    {
                        if (!inCancelArea)
                        {
                            inCancelArea = true;
                            callback.onEnterCancel();
                        }
                    }
                    else
                    {
                        if (inCancelArea)
                        {
                            inCancelArea = false;
                            callback.onLeaveCancel();
                        }
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A force-cancelled gesture has reported onCancel, so lifting the finger only ends it
                final boolean cancelled = forceCancelled;
                reset();
                if (cancelled)
                {
                    break;
                }
                if (ViewUtils.isViewUnder(cancelView, event))
                {
                    callback.onReleaseInCancel();
                }
                else
                {
                    callback.onRelease();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A gesture taken away ends like a force cancel, unless forceCancel already reported it
                if (!forceCancelled)
                {
                    callback.onCancel();
                }
                reset();
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    protected void reset()
    {
        forceCancelled = false;
        inCancelArea = false;
    }

    /**
     * Reports onCancel at once, without waiting for the finger to lift. The flag then suppresses
     * the release callbacks on up, and the second onCancel on a system cancel.
     */
    public void forceCancel()
    {
        forceCancelled = true;
        callback.onCancel();
    }

    public interface GestureCallback
    {
        boolean onTouchDown();

        void onCancel();

        void onRelease();

        void onReleaseInCancel();

        void onEnterCancel();

        void onLeaveCancel();
    }
}
