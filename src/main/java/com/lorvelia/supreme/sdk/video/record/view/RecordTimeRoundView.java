/*
 * Draws recording progress as a ring: first a translucent full ring, then each finished segment as
 * an arc with a small gap after it, then the live clip. Segment lengths are kept in a stack, so
 * pushSegment closes the current clip and popSegment drops the latest one. Every length is taken
 * as a share of totalLength over 360 degrees, starting at the top.
 */
package com.lorvelia.supreme.sdk.video.record.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.example.videorecord.R;
import com.lorvelia.sdk.base.ui.DensityUtils;

import java.util.Stack;

public class RecordTimeRoundView extends View {
    private int viewWidth, viewHeight;
    /**
     * Uses the same units as the progress values. It must be positive before drawing, because
     * every sweep divides by it.
     */
    private int totalLength, currentProgress;
    private Stack<Integer> segments = new Stack<>();
    private Paint progressPaint, segmentPaint, backgroundPaint;
    private int strokeWidth;
    /**
     * Degrees cut from the end of each finished segment to leave a visible gap before the next
     * arc.
     */
    private float gapAngle;
    /**
     * Anchored at the origin; onDraw translates the canvas so that the ring ends up centred.
     */
    private RectF bounds;

    public RecordTimeRoundView(Context context) {
        super(context);
        initPaints();
    }

    public RecordTimeRoundView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public RecordTimeRoundView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        strokeWidth = DensityUtils.dp2px(getContext(), 5.0F);
        gapAngle = 3;

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(Color.WHITE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        segmentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        segmentPaint.setColor(Color.WHITE);
        segmentPaint.setStrokeWidth(strokeWidth);
        segmentPaint.setStyle(Paint.Style.STROKE);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(0x50FFFFFF);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setStyle(Paint.Style.STROKE);

        viewWidth = (int) getContext().getResources().getDimension(R.dimen.sdk_rec_play_btn_total_width);
        viewHeight = (int) getContext().getResources().getDimension(R.dimen.sdk_rec_play_btn_total_height);
        bounds = new RectF(0, 0, viewWidth, viewHeight);

        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Twice the ring size, because onDraw shifts the ring by half its size, which places it
        // from w/2 to 3w/2 inside a 2w-wide view.
        setMeasuredDimension(viewWidth * 2, viewHeight * 2);
    }

    public void setTotalLength(int length) {
        this.totalLength = length;
    }

    public void setPerProgress(int progress) {
        this.currentProgress = progress;
        invalidate();
    }

    public void pushSegment() {
        // The current length is read 50ms later, so progress set during that window is included.
        // Until the runnable runs, hasNoSegments can still report true for the first segment.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                segments.push(currentProgress);
                currentProgress = 0;
            }
        }, 50);
    }

    public void popSegment() {
        int size = segments.size();
        if (size > 0) {
            segments.pop();
        }
        currentProgress = 0;
        invalidate();
    }

    public boolean hasNoSegments() {
        return segments.isEmpty();
    }

    public void clearSegments() {
        segments.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.translate(viewWidth / 2.0f, viewHeight / 2.0f);
        canvas.drawRoundRect(bounds, viewWidth * 1.0f / 2, viewHeight * 1.0f / 2, backgroundPaint);

        int segSize = segments.size();
        float startAngle = -90;
        if (segSize != 0) {
            for (int i = 0; i < segSize; i++) {
                // Segments are read oldest first. For example, with totalLength 100 and segments
                // 25 and 50, the first arc sweeps 90 - 3 = 87 degrees from -90, and the next
                // starts at 0 and sweeps 177.
                float sweepAngle = segments.get(i) * 1.0f / totalLength * 360;
                sweepAngle = sweepAngle - gapAngle;
                // Only the first arc is split, so that its first half uses the round-capped paint
                // and the ring gets a rounded start at the top. A zero-length first segment leaves
                // startAngle at -90, so the next segment is treated as the first.
                if (startAngle == -90) {
                    float middle = sweepAngle * 1.0f / 2;
                    canvas.drawArc(bounds, startAngle, middle, false, progressPaint);
                    canvas.drawArc(bounds, startAngle + middle, sweepAngle - middle, false, segmentPaint);
                } else {
                    canvas.drawArc(bounds, startAngle, sweepAngle, false, segmentPaint);
                }
                startAngle = startAngle + sweepAngle + gapAngle;
            }
        }

        float sweepAngle = currentProgress * 1.0f / totalLength * 360;
        // With no segments, the whole live arc uses the round cap. Otherwise only its second half
        // does, which rounds just its leading end.
        if (startAngle == -90) {
            canvas.drawArc(bounds, startAngle, sweepAngle, false, progressPaint);
        } else {
            float middle = sweepAngle * 1.0f / 2;
            canvas.drawArc(bounds, startAngle, middle, false, segmentPaint);
            canvas.drawArc(bounds, startAngle + middle, sweepAngle - middle, false, progressPaint);
        }


    }
}
