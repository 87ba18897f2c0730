/*
 * Runs animations on a dedicated thread. play stores an Animation and wakes the loop, which calls
 * update with the milliseconds since the previous step, redraws the view, and polls waitForDraw
 * until it returns true before taking the next step. When update returns false, cancel is called,
 * or the wait is interrupted, the thread blocks on its own monitor until activate or finish wakes
 * it.
 */
package com.lorvelia.view.media.gesture;

public class Animator extends Thread {

    private GestureImageView view;

    private boolean running = false;
    private boolean active = false;
    private long lastTime = -1;

    private Animation animation;

    public Animator(GestureImageView view, String name) {
        super(name);
        this.view = view;
    }

    public void run() {
        running = true;
        while (running) {
            while (active && (animation != null)) {
                long duration;
                long time = System.currentTimeMillis();
                // On the first step, lastTime is the moment activate ran, so duration measures the
                // time since play rather than since an earlier animation.
                duration = time - lastTime;
                active = animation.update(view, duration);
                view.redraw();
                lastTime = time;
                while (active) {
                    try {
                        if (view.waitForDraw(32L)) {
                            break;
                        }
                    } catch (InterruptedException e) {
                        active = false;
                    }
                }
            }
            // The flags are checked again while holding the lock, so an activate call that arrives
            // after the inner loop ends is not missed by wait.
            synchronized (this) {
                if (running && !(active && (animation != null))) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                    }
                }
            }
        }
    }

    public synchronized void finish() {
        running = false;
        active = false;
        notifyAll();
    }

    public void play(Animation animation) {
        if (this.active) {
            cancel();
        }
        this.animation = animation;
        activate();
    }

    public synchronized void activate() {
        lastTime = System.currentTimeMillis();
        active = true;
        notifyAll();
    }

    public void cancel() {
        active = false;
    }
}
