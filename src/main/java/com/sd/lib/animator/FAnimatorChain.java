package com.sd.lib.animator;

import android.animation.Animator;
import android.animation.AnimatorSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A chain of node groups: the nodes of a group play together, the groups one after another.
 * start() starts it, cancel() cancels it, toAnimator() gives it as one Animator (built on first use).
 */
public class FAnimatorChain
{
    final List<List<FNodeAnimator>> mGroups = new ArrayList<>();
    private AnimatorSet mAnimatorSet;

    FAnimatorChain()
    {
    }

    /** The chain as one AnimatorSet, built from the nodes the first time it is asked for. */
    public Animator toAnimator()
    {
        if (mAnimatorSet == null)
        {
            final AnimatorSet set = new AnimatorSet();
            final List<Animator> sequence = new ArrayList<>();
            for (List<FNodeAnimator> group : mGroups)
            {
                if (group.size() == 1)
                {
                    sequence.add(group.get(0).build());
                } else
                {
                    final AnimatorSet together = new AnimatorSet();
                    final List<Animator> items = new ArrayList<>();
                    for (FNodeAnimator node : group)
                        items.add(node.build());
                    together.playTogether(items);
                    sequence.add(together);
                }
            }
            set.playSequentially(sequence);
            mAnimatorSet = set;
        }
        return mAnimatorSet;
    }

    /** Starts the chain, from the beginning when it is running. */
    public FAnimatorChain start()
    {
        final Animator animator = toAnimator();
        if (animator.isStarted())
            animator.cancel();
        animator.start();
        return this;
    }

    /** Cancels the chain if it runs. */
    public void cancel()
    {
        if (mAnimatorSet != null && mAnimatorSet.isStarted())
            mAnimatorSet.cancel();
    }

    public boolean isRunning()
    {
        return mAnimatorSet != null && mAnimatorSet.isRunning();
    }
}
