package com.sd.lib.animator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.os.Looper;
import android.view.View;

import com.sd.lib.animator.listener.FAnimatorListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Nodes made with x()/y() play together, z() plays after; y() copies the node, a pause node waits. */
@RunWith(RobolectricTestRunner.class)
public class NodeChainTest
{
    @Test
    public void groupsPlayInTurnAndClonesRepeatTheCopiedNode()
    {
        final View first = new View(RuntimeEnvironment.getApplication());
        final View second = new View(RuntimeEnvironment.getApplication());
        final List<String> events = new ArrayList<>();

        final FAnimatorChain chain = new FNodeAnimator(first)
                .h(90f).a(100L)
                .y().a(second)
                .z().a(200L)
                .z().a(first).a(0.5f).a(100L)
                .a(new FAnimatorListener()
                {
                    @Override
                    public void onAnimationStart(Animator animation)
                    {
                        events.add("last start " + second.getRotation());
                    }

                    @Override
                    public void onAnimationEnd(Animator animation)
                    {
                        events.add("last end");
                    }
                })
                .w();

        chain.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(90f, first.getRotation(), 0.01f);
        assertEquals("the clone rotates the second view too, before the last group", "[last start 90.0, last end]", events.toString());
        assertEquals(0.5f, first.getAlpha(), 0.01f);
        assertEquals(1f, second.getAlpha(), 0.01f);
    }

    @Test
    public void startListenerShowsAndEndListenerHidesTheAnimatedView()
    {
        final View view = new View(RuntimeEnvironment.getApplication());
        view.setVisibility(View.GONE);
        final List<Integer> seen = new ArrayList<>();
        new FNodeAnimator(view).d(0f, 10f).a(50L)
                .a(new com.sd.lib.animator.listener.a.OnStartVisible(), new com.sd.lib.animator.listener.a.OnEndInvisible())
                .a(new FAnimatorListener()
                {
                    @Override
                    public void onAnimationStart(Animator animation)
                    {
                        seen.add(view.getVisibility());
                    }
                })
                .w().start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("[" + View.VISIBLE + "]", seen.toString());
        assertEquals(View.INVISIBLE, view.getVisibility());
        assertEquals(10f, view.getTranslationX(), 0.01f);
    }
}
