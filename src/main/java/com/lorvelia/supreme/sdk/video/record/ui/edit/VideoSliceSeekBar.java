package com.lorvelia.supreme.sdk.video.record.ui.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Two-thumb bar that picks a range, in percent (0..100) of the video: the thumbs keep at least
 * the minimum and at most the maximum gap, and a marker shows the play position. The listener
 * hears the moved thumb (source 0 left, 1 right) and the start and end of a drag.
 */
public class VideoSliceSeekBar extends View {

    public interface SeekBarListener {
        void onSeekBarValueChanged(float leftThumb, float rightThumb, int source);

        void onSeekBarMoveFinished();

        void onSeekBarMoveStart();
    }

    private static final int NONE = -1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SeekBarListener listener;
    private float left = 0;
    private float right = 100;
    private float minDiff = 0;
    private float maxDiff = 100;
    private float frameProgress;
    private boolean frameVisible;
    private boolean blocked;
    private int dragging = NONE;

    public VideoSliceSeekBar(Context context) {
        super(context);
    }

    public VideoSliceSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSeekBarChangeListener(SeekBarListener listener) {
        this.listener = listener;
    }

    public void setProgressMinDiff(float minDiff) {
        this.minDiff = minDiff;
    }

    public void setProgressMaxDiff(float maxDiff) {
        this.maxDiff = maxDiff;
    }

    public void setLeftProgress(float progress) {
        left = Math.max(0, Math.min(progress, right));
        invalidate();
    }

    public void setRightProgress(float progress) {
        right = Math.min(100, Math.max(progress, left));
        invalidate();
    }

    public float getLeftProgress() {
        return left;
    }

    public float getRightProgress() {
        return right;
    }

    /** @param progress the play position as a fraction (0..1) of the video */
    public void setFrameProgress(float progress) {
        frameProgress = progress;
        invalidate();
    }

    public void setFrameProgressVisible(boolean visible) {
        frameVisible = visible;
        invalidate();
    }

    /** A blocked bar ignores touches (while a crop runs). */
    public void setSliceBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        float x1 = width * left / 100;
        float x2 = width * right / 100;
        paint.setColor(0x99000000);
        canvas.drawRect(0, 0, x1, height, paint);
        canvas.drawRect(x2, 0, width, height, paint);
        paint.setColor(0xFF24C77E);
        paint.setStrokeWidth(height / 10);
        canvas.drawLine(x1, 0, x2, 0, paint);
        canvas.drawLine(x1, height, x2, height, paint);
        canvas.drawRect(x1 - height / 8, 0, x1, height, paint);
        canvas.drawRect(x2, 0, x2 + height / 8, height, paint);
        if (frameVisible) {
            paint.setColor(Color.WHITE);
            float x = width * frameProgress;
            canvas.drawRect(x - 2, 0, x + 2, height, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (blocked || getWidth() == 0) {
            return false;
        }
        float progress = Math.max(0, Math.min(100, event.getX() * 100 / getWidth()));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = Math.abs(progress - left) <= Math.abs(progress - right) ? 0 : 1;
                if (listener != null) listener.onSeekBarMoveStart();
                moveThumb(progress);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(progress);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != NONE && listener != null) listener.onSeekBarMoveFinished();
                dragging = NONE;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Moves the dragged thumb, kept within the gaps from the other one. */
    private void moveThumb(float progress) {
        if (dragging == 0) {
            left = Math.max(right - maxDiff, Math.min(progress, right - minDiff));
        } else if (dragging == 1) {
            right = Math.min(left + maxDiff, Math.max(progress, left + minDiff));
        } else {
            return;
        }
        invalidate();
        if (listener != null) listener.onSeekBarValueChanged(left, right, dragging);
    }
}
