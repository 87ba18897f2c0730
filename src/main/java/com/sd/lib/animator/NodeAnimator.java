package com.sd.lib.animator;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.view.View;

/**
 * One node of an animation chain: a target view animated on one property. Nodes made with
 * {@link #x()} (with) and {@link #y()} (with, copying this node's target, property values,
 * duration, repeat count, interpolator and start delay) play together with this node;
 * {@link #z()} (next, keeping the target) plays after this node's group. A node without property
 * values only takes its time, as a pause. {@link #w()} gives the chain.
 * <p>
 * Properties: a(float...) alpha, d translationX, e translationY, f scaleX, g scaleY, h rotation,
 * l x, m y, b(View...) moves the view's centre horizontally onto the given views in turn.
 * Settings: a(long) duration, a(int) repeat count, b(long) start delay, a(interpolator),
 * a(View) target, a(listeners...), a(String) tag.
 */
public interface NodeAnimator
{
    NodeAnimator a(View target);

    NodeAnimator a(long duration);

    NodeAnimator a(int repeatCount);

    NodeAnimator a(TimeInterpolator interpolator);

    NodeAnimator a(Animator.AnimatorListener... listeners);

    /** A name for the node, shown in its description. */
    NodeAnimator a(String tag);

    NodeAnimator b(long startDelay);

    NodeAnimator a(float... alpha);

    NodeAnimator b(View... targets);

    NodeAnimator d(float... translationX);

    NodeAnimator e(float... translationY);

    NodeAnimator f(float... scaleX);

    NodeAnimator g(float... scaleY);

    NodeAnimator h(float... rotation);

    NodeAnimator l(float... x);

    NodeAnimator m(float... y);

    /** Scales this node's view to the size of other views. */
    ScaleTo t();

    /** The chain this node belongs to. */
    FAnimatorChain w();

    /** Starts the chain. */
    default FAnimatorChain j()
    {
        return w().start();
    }

    /** Cancels the chain. */
    default void i()
    {
        w().cancel();
    }

    /** A new node playing with this one. */
    NodeAnimator x();

    /** A copy of this node playing with it. */
    NodeAnimator y();

    /** A new node on the same target, playing after this node's group. */
    NodeAnimator z();

    /**
     * Adds scale properties to a node: a(view) scales the width to that view's width,
     * b(view) moves the centre vertically onto that view and scales the height to its height;
     * a() returns to the node.
     */
    interface ScaleTo
    {
        ScaleTo a(View target);

        ScaleTo b(View target);

        NodeAnimator a();
    }
}
