/*
 * Turns a bitmap into a grid of colored circles placed around a point and animates them over 500
 * ms from 0 to 1. The constructor samples the bitmap into particles. Each frame then invalidates
 * the target view, and draw(Canvas) paints every particle at the current animated value. The view
 * is held weakly: the animation cancels itself once the view is gone or no longer shown, and the
 * end listener then calls onExplodeEnd on it.
 */
package com.easefun.polyv.commonui.widget.effect;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import java.lang.ref.WeakReference;
import java.util.Random;

public class ExplodeAnimator extends ValueAnimator {

    /**
     * Weak reference, so a view collected mid-animation makes the update listener cancel instead
     * of repainting.
     */
    private WeakReference<ExplodeView> viewRef;

    private Particle[][] particles;

    public ExplodeAnimator(Bitmap bitmap, PointF pos, ExplodeView targetView) {
        viewRef = new WeakReference<>(targetView);

        setFloatValues(0f, 1f);
        setDuration(500);

        // createParticles recycles the bitmap, so the caller must not use that bitmap after
        // constructing the animator.
        particles = createParticles(bitmap, pos);

        addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ExplodeView targetView = viewRef.get();
                if (targetView != null && targetView.isShown()) {
                    targetView.invalidate();
                } else {
                    // On Android, cancel() still fires onAnimationEnd, so onExplodeEnd runs on
                    // this path too while the view is still referenced.
                    cancel();
                }
            }
        });
        addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ExplodeView targetView = viewRef.get();
                if (targetView != null) {
                    targetView.onExplodeEnd();
                }
            }
        });
    }

    public void draw(Canvas canvas) {
        for (int i = 0; i < particles.length; i++) {
            for (int j = 0; j < particles[i].length; j++) {
                // The animated value runs from 0 to 1 and drives each particle's shrinking radius.
                particles[i][j].draw(Float.parseFloat(getAnimatedValue().toString()), canvas);
            }
        }
    }

    private Particle[][] createParticles(Bitmap bitmap, PointF pos) {
        Particle[][] particles;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The shorter side is split into six cells. A 60x90 bitmap gives size 10 and a grid of 9
        // rows by 6 columns, with each color sampled at its cell's top-left pixel.
        float particleSize = Math.min(width, height) / 6f;
        float startX = pos.x - bitmap.getWidth() / 2f;
        float startY = pos.y - bitmap.getHeight() / 2f;
        particles = new Particle[(int) (height / particleSize)][(int) (width / particleSize)];
        for (int i = 0; i < particles.length; i++) {
            for (int j = 0; j < particles[i].length; j++) {
                Particle particle = new Particle();
                particle.color = bitmap.getPixel((int) (j * particleSize), (int) (i * particleSize));
                particle.posX = j * particleSize + startX;
                particle.posY = i * particleSize + startY;
                particle.size = particleSize;
                particle.spread = Math.max(width, height);
                particles[i][j] = particle;
            }
        }
        bitmap.recycle();
        return particles;
    }

    private class Particle {

        float posX;
        float posY;
        int color;
        float size;
        int spread;

        Paint paint = new Paint();
        Random random;

        public Particle() {
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            random = new Random();
        }

        public void draw(float factor, Canvas canvas) {
            paint.setColor(color);
            // Each draw nudges the position by a random amount that accumulates across frames;
            // spread 90 moves it by at most just under 4.5 px each way per frame.
            posX += random.nextInt(spread) * .1f * (random.nextFloat() - .5f);
            posY += random.nextInt(spread) * .1f * (random.nextFloat() - .5f);
            // The radius falls linearly from size at factor 0 to zero at factor 1.
            canvas.drawCircle(posX, posY, size - (factor * size), paint);
        }

    }
}
