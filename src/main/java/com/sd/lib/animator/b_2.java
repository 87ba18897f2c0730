package com.sd.lib.animator;

import android.animation.Animator;
import android.animation.AnimatorSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A chain of node groups: the nodes of a group play together, the groups one after another.
 * j() starts it, i() cancels it, m() gives it as one Animator (built on first use).
 */
public class b_2
{
    final List<List<g>> mGroups = new ArrayList<>();
    private AnimatorSet mAnimatorSet;

    b_2()
    {
    }

    /** The chain as one AnimatorSet, built from the nodes the first time it is asked for. */
    public Animator m()
    {
        if (mAnimatorSet == null)
        {
            final AnimatorSet set = new AnimatorSet();
            final List<Animator> sequence = new ArrayList<>();
            for (List<g> group : mGroups)
            {
                if (group.size() == 1)
                {
                    sequence.add(group.get(0).build());
                } else
                {
                    final AnimatorSet together = new AnimatorSet();
                    final List<Animator> items = new ArrayList<>();
                    for (g node : group)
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
    public b_2 j()
    {
        final Animator animator = m();
        if (animator.isStarted())
            animator.cancel();
        animator.start();
        return this;
    }

    /** Cancels the chain if it runs. */
    public void i()
    {
        if (mAnimatorSet != null && mAnimatorSet.isStarted())
            mAnimatorSet.cancel();
    }

    public boolean isRunning()
    {
        return mAnimatorSet != null && mAnimatorSet.isRunning();
    }
}
