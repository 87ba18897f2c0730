package com.sd.lib.looper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sd.lib.looper.impl.FSimpleLooper;
import com.sd.lib.looper.impl.FSimpleTimeoutLooper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Loop timing on the main thread, stopping from inside a run, restarting and the timeout. */
@RunWith(RobolectricTestRunner.class)
public class LooperTest
{
    private final List<String> events = new ArrayList<>();

    private static void advance(long millis)
    {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void runsAtOnceThenEveryIntervalUntilTheRunnableStopsIt()
    {
        final FSimpleLooper looper = new FSimpleLooper();
        looper.setListener(new com.sd.lib.looper.Looper.Listener()
        {
            @Override
            public void onStateChanged(boolean started)
            {
                events.add("state " + started);
            }
        });
        looper.setInterval(100);
        final int[] runs = {0};
        looper.start(new Runnable()
        {
            @Override
            public void run()
            {
                runs[0]++;
                if (runs[0] == 3)
                    looper.stop();
            }
        });
        assertTrue(looper.isStarted());

        advance(0);
        assertEquals(1, runs[0]);
        advance(99);
        assertEquals(1, runs[0]);
        advance(1);
        assertEquals(2, runs[0]);
        advance(1000);
        assertEquals(3, runs[0]);
        assertFalse(looper.isStarted());
        assertEquals("[state true, state false]", events.toString());
    }

    @Test
    public void startingAgainReplacesTheLoopAndDelayedStartWaits()
    {
        final FSimpleLooper looper = new FSimpleLooper();
        looper.setInterval(50);
        looper.start(() -> events.add("first"));
        looper.startDelayed(() -> events.add("second"), 200);
        advance(199);
        assertTrue(events.isEmpty());
        advance(1);
        assertEquals("[second]", events.toString());
        advance(50);
        assertEquals("[second, second]", events.toString());

        looper.stop();
        advance(500);
        assertEquals(2, events.size());
    }

    @Test
    public void timeoutLooperEndsWithTheTimeoutRunnable()
    {
        final FSimpleTimeoutLooper looper = new FSimpleTimeoutLooper();
        looper.setTimeout(250);
        looper.setInterval(100L);
        looper.setTimeoutRunnable(() -> events.add("timeout"));
        looper.start(() -> events.add("run"));

        advance(1000);
        assertEquals("[run, run, run, timeout]", events.toString());
        assertFalse(looper.isStarted());
    }
}
