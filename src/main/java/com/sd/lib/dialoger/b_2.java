package com.sd.lib.dialoger;

import com.sd.lib.dialoger.animator.AnimatorCreator;

/**
 * A dialoger under its shrunk name (see {@link Dialoger}): {@code v_()} shows, {@code A()}
 * dismisses, {@code c(b)} cancelable, {@code d(b)} canceled on touch outside, {@code g(gravity)},
 * {@code a(l, t, r, b)} padding, {@code a(creator)} the animation, {@code a(listener)} told of
 * the dismiss.
 */
public interface b_2
{
    void v_();

    void A();

    void c(boolean cancelable);

    void d(boolean cancel);

    void g(int gravity);

    void a(int left, int top, int right, int bottom);

    void a(AnimatorCreator creator);

    void a(c listener);

    /** Told of the dismiss. */
    interface c
    {
        void a(b_2 dialoger);
    }
}
