/*
 * Receives each fling step's displacement, then a completion call on the final step.
 */
package com.lorvelia.view.media.gesture;

public interface FlingAnimationListener {
    public void onMove(float moveX, float moveY);
    public void onComplete();
}
