/*
 * A fling motion that slows down with each step. Each update passes a displacement to the
 * listener, and Animator keeps calling update until it returns false.
 */
package com.lorvelia.view.media.gesture;

/**
 * 拖动播放动画类
 */
public class FlingAnimation implements Animation {

    private FlingAnimationListener listener;
    private float velocityX;
    private float velocityY;
    private float factor = 0.95f;
    private float threshold = 10.0f;


    public boolean update(GestureImageView view, long duration) {
        // Velocity is per second and duration is in milliseconds, so a velocity of 2000 over 16 ms
        // moves 32.
        float moveX = (velocityX * duration) / 1000f;
        float moveY = (velocityY * duration) / 1000f;

        velocityX = factor * velocityX;
        velocityY = factor * velocityY;

        // Both axes must stay above 10. For example, with velocityY 5 it becomes 4.75 after decay,
        // so the first step returns false and calls onComplete.
        boolean more = (Math.abs(velocityX) > threshold) && (Math.abs(velocityY) > threshold);

        if (listener != null) {
            listener.onMove(moveX, moveY);
            if (!more) {
                listener.onComplete();
            }
        }

        return more;
    }

    public void setVelocityX(float velocityX) {
        this.velocityX = velocityX;
    }


    public void setVelocityY(float velocityY) {
        this.velocityY = velocityY;
    }


    public void setFactor(float factor) {
        this.factor = factor;
    }


    public void setListener(FlingAnimationListener listener) {
        this.listener = listener;
    }
}
