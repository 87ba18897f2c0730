package com.raltedex.module_live.animator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.raltedex.module_live.animator.manager.AnimatorBusiness;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The gift and entrance queues play their animations through AnimatorBusiness, stepping it on each
 * tick of their loop.
 */
public class AnimatorBusinessTest
{
    /** A view whose preparation succeeds or fails at once, and that completes when played. */
    private static class FakeView implements AnimatorView
    {
        final String item;
        final boolean prepares;
        State state = State.Idle;

        FakeView(String item, boolean prepares)
        {
            this.item = item;
            this.prepares = prepares;
        }

        @Override
        public State getState()
        {
            return state;
        }

        @Override
        public void prepare()
        {
            state = prepares ? State.PrepareSuccess : State.PrepareFailed;
        }

        @Override
        public void play()
        {
            state = State.Complete;
        }
    }

    private static class Recorder extends AnimatorBusiness<String>
    {
        final List<String> attached = new ArrayList<>();
        int finished;

        @Override
        protected AnimatorView createView(String item)
        {
            return item.startsWith("none") ? null : new FakeView(item, !item.startsWith("broken"));
        }

        @Override
        protected void prepareView(AnimatorView view)
        {
            attached.add(((FakeView) view).item);
        }

        @Override
        protected void onFinish()
        {
            finished++;
        }
    }

    @Test
    public void playsItemsInTurnAndFinishesOnceAfterTheLast()
    {
        Recorder business = new Recorder();
        business.setItems(Arrays.asList("a", "broken", "b"));
        assertFalse(business.isIdle());
        for (int tick = 0; tick < 10; tick++)
        {
            business.play();
        }
        // a failed preparation still plays (and so completes), and the queue moves on
        assertEquals(Arrays.asList("a", "broken", "b"), business.attached);
        assertEquals(1, business.finished);
        assertTrue(business.isIdle());
    }

    @Test
    public void itemsWithoutAViewAreSkippedAndStillFinish()
    {
        Recorder business = new Recorder();
        business.setItem("none");
        business.play();
        assertTrue(business.attached.isEmpty());
        assertEquals(1, business.finished);
        assertTrue(business.isIdle());
    }
}
