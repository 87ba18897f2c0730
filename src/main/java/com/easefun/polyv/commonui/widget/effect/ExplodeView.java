package com.easefun.polyv.commonui.widget.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows a picture bursting into particles: explode breaks the bitmap, centred on pos, apart and
 * draws it until the animation ends.
 */
public class ExplodeView extends View {
    private ExplodeAnimator animator;

    public ExplodeView(Context context) {
        super(context);
    }

    public ExplodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void explode(Bitmap bitmap, PointF pos) {
        animator = new ExplodeAnimator(bitmap, pos, this);
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animator != null) {
            animator.draw(canvas);
        }
    }

    public void onExplodeEnd() {
        animator = null;
        invalidate();
    }
}
