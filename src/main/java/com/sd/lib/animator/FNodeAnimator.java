package com.sd.lib.animator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Node of an animation chain; {@code new FNodeAnimator(view)} starts a chain on the view. */
public class FNodeAnimator implements NodeAnimator
{
    private static final long DEFAULT_DURATION = 300;

    private final FAnimatorChain mChain;
    private final List<FNodeAnimator> mGroup;

    private View mTarget;
    private String mTag;
    private long mDuration = DEFAULT_DURATION;
    private int mRepeatCount;
    private long mStartDelay;
    private TimeInterpolator mInterpolator;
    private final List<Animator.AnimatorListener> mListeners = new ArrayList<>();

    /** Property values, or the views to move onto (computed when the chain is built). */
    private final List<Property> mProperties = new ArrayList<>();

    public FNodeAnimator(View target)
    {
        mChain = new FAnimatorChain();
        mGroup = new ArrayList<>();
        mGroup.add(this);
        mChain.mGroups.add(mGroup);
        mTarget = target;
    }

    private FNodeAnimator(FAnimatorChain chain, List<FNodeAnimator> group, View target)
    {
        mChain = chain;
        mGroup = group;
        mGroup.add(this);
        mTarget = target;
    }

    private interface Property
    {
        PropertyValuesHolder create(View target);
    }

    private static final class Values implements Property
    {
        final String name;
        final float[] values;

        Values(String name, float[] values)
        {
            if (values == null || values.length == 0)
                throw new IllegalArgumentException("no values for " + name);
            this.name = name;
            this.values = values.clone();
        }

        @Override
        public PropertyValuesHolder create(View target)
        {
            return PropertyValuesHolder.ofFloat(name, values);
        }
    }

    private NodeAnimator property(Property property)
    {
        mProperties.clear();
        mProperties.add(property);
        return this;
    }

    //---------- settings ----------

    @Override
    public NodeAnimator a(View target)
    {
        mTarget = target;
        return this;
    }

    @Override
    public NodeAnimator a(long duration)
    {
        if (duration < 0)
            throw new IllegalArgumentException("duration < 0");
        mDuration = duration;
        return this;
    }

    @Override
    public NodeAnimator a(int repeatCount)
    {
        mRepeatCount = repeatCount;
        return this;
    }

    @Override
    public NodeAnimator a(TimeInterpolator interpolator)
    {
        mInterpolator = interpolator;
        return this;
    }

    @Override
    public NodeAnimator a(Animator.AnimatorListener... listeners)
    {
        if (listeners != null)
        {
            for (Animator.AnimatorListener item : listeners)
            {
                if (item != null)
                    mListeners.add(item);
            }
        }
        return this;
    }

    @Override
    public NodeAnimator a(String tag)
    {
        mTag = tag;
        return this;
    }

    @Override
    public NodeAnimator b(long startDelay)
    {
        mStartDelay = startDelay < 0 ? 0 : startDelay;
        return this;
    }

    //---------- properties ----------

    @Override
    public NodeAnimator a(float... alpha)
    {
        return property(new Values("alpha", alpha));
    }

    @Override
    public NodeAnimator d(float... translationX)
    {
        return property(new Values("translationX", translationX));
    }

    @Override
    public NodeAnimator e(float... translationY)
    {
        return property(new Values("translationY", translationY));
    }

    @Override
    public NodeAnimator f(float... scaleX)
    {
        return property(new Values("scaleX", scaleX));
    }

    @Override
    public NodeAnimator g(float... scaleY)
    {
        return property(new Values("scaleY", scaleY));
    }

    @Override
    public NodeAnimator h(float... rotation)
    {
        return property(new Values("rotation", rotation));
    }

    @Override
    public NodeAnimator l(float... x)
    {
        return property(new Values("x", x));
    }

    @Override
    public NodeAnimator m(float... y)
    {
        return property(new Values("y", y));
    }

    @Override
    public NodeAnimator b(final View... targets)
    {
        if (targets == null || targets.length == 0)
            throw new IllegalArgumentException("no views to move onto");
        final View[] copy = targets.clone();
        return property(new Property()
        {
            @Override
            public PropertyValuesHolder create(View target)
            {
                final float[] values = new float[copy.length];
                for (int i = 0; i < copy.length; i++)
                    values[i] = target.getTranslationX() + centerOnScreen(copy[i], true) - centerOnScreen(target, true);
                return PropertyValuesHolder.ofFloat("translationX", values);
            }
        });
    }

    /** The view's centre on the screen, horizontally or vertically, as it is drawn now. */
    private static float centerOnScreen(View view, boolean horizontal)
    {
        final int[] location = new int[2];
        view.getLocationOnScreen(location);
        return horizontal
                ? location[0] + view.getWidth() * view.getScaleX() / 2f
                : location[1] + view.getHeight() * view.getScaleY() / 2f;
    }

    @Override
    public ScaleTo t()
    {
        return new ScaleTo()
        {
            @Override
            public ScaleTo a(final View other)
            {
                mProperties.add(new Property()
                {
                    @Override
                    public PropertyValuesHolder create(View target)
                    {
                        final float scale = target.getWidth() <= 0 ? 1f : other.getWidth() * other.getScaleX() / target.getWidth();
                        return PropertyValuesHolder.ofFloat("scaleX", scale);
                    }
                });
                return this;
            }

            @Override
            public ScaleTo b(final View other)
            {
                mProperties.add(new Property()
                {
                    @Override
                    public PropertyValuesHolder create(View target)
                    {
                        final float scale = target.getHeight() <= 0 ? 1f : other.getHeight() * other.getScaleY() / target.getHeight();
                        return PropertyValuesHolder.ofFloat("scaleY", scale);
                    }
                });
                mProperties.add(new Property()
                {
                    @Override
                    public PropertyValuesHolder create(View target)
                    {
                        final float y = target.getTranslationY() + centerOnScreen(other, false) - centerOnScreen(target, false);
                        return PropertyValuesHolder.ofFloat("translationY", y);
                    }
                });
                return this;
            }

            @Override
            public NodeAnimator a()
            {
                return FNodeAnimator.this;
            }
        };
    }

    //---------- nodes ----------

    @Override
    public FAnimatorChain w()
    {
        return mChain;
    }

    @Override
    public NodeAnimator x()
    {
        return new FNodeAnimator(mChain, mGroup, mTarget);
    }

    @Override
    public NodeAnimator y()
    {
        final FNodeAnimator node = new FNodeAnimator(mChain, mGroup, mTarget);
        node.mTag = mTag;
        node.mDuration = mDuration;
        node.mRepeatCount = mRepeatCount;
        node.mStartDelay = mStartDelay;
        node.mInterpolator = mInterpolator;
        node.mProperties.addAll(mProperties);
        return node;
    }

    @Override
    public NodeAnimator z()
    {
        final List<FNodeAnimator> group = new ArrayList<>();
        final int index = mChain.mGroups.indexOf(mGroup);
        mChain.mGroups.add(index + 1, group);
        return new FNodeAnimator(mChain, group, mTarget);
    }

    //---------- building ----------

    /** The node as an Animator: an ObjectAnimator on the target, or a pause without values. */
    Animator build()
    {
        final ValueAnimator animator;
        if (mProperties.isEmpty() || mTarget == null)
        {
            animator = ValueAnimator.ofFloat(0f, 1f);
        } else
        {
            final PropertyValuesHolder[] holders = new PropertyValuesHolder[mProperties.size()];
            for (int i = 0; i < holders.length; i++)
                holders[i] = mProperties.get(i).create(mTarget);
            animator = ObjectAnimator.ofPropertyValuesHolder(mTarget, holders);
        }
        animator.setDuration(mDuration);
        animator.setRepeatCount(mRepeatCount);
        animator.setStartDelay(mStartDelay);
        if (mInterpolator != null)
            animator.setInterpolator(mInterpolator);
        for (Animator.AnimatorListener item : mListeners)
            animator.addListener(item);
        return animator;
    }

    @Override
    public String toString()
    {
        return "g(" + (mTag == null ? "" : mTag + " ") + mTarget + " " + mProperties.size() + " properties " + mDuration + "ms)";
    }
}
