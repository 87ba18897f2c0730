package com.sd.lib.retry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.sd.lib.task.RetryTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Attempts until success or the maximum count, ignoring late reports, and waiting for a network. */
@RunWith(RobolectricTestRunner.class)
public class FRetryHandlerTest
{
    private final List<String> events = new ArrayList<>();
    private final List<FRetryHandler.LoadSession> sessions = new ArrayList<>();

    private static void advance(long millis)
    {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private class Recording extends FRetryHandler
    {
        Recording(int max)
        {
            super(max);
            setRetryInterval(1000);
        }

        @Override
        protected void onStateChanged(boolean started)
        {
            events.add("state " + started);
        }

        @Override
        protected void onRetry(LoadSession session)
        {
            events.add("retry " + getRetryCount());
            session.onLoading();
            sessions.add(session);
        }

        @Override
        protected void onRetryMaxCount()
        {
            events.add("max");
        }
    }

    @Test
    public void failedAttemptsRetryAfterTheIntervalUntilOneSucceeds()
    {
        final Recording handler = new Recording(5);
        handler.start();
        handler.start();
        advance(0);
        sessions.get(0).onLoadError();
        advance(999);
        assertEquals("[state true, retry 0]", events.toString());
        advance(1);
        sessions.get(1).onLoadSuccess();
        assertFalse(handler.isStarted());
        sessions.get(1).onLoadError();
        advance(5000);
        assertEquals("[state true, retry 0, retry 1, state false]", events.toString());
    }

    @Test
    public void theMaximumCountStopsTheHandlerAndIdleAttemptsCountAsFailed()
    {
        final FRetryHandler handler = new FRetryHandler(3)
        {
            @Override
            protected void onRetry(LoadSession session)
            {
                events.add("retry " + getRetryCount());
            }

            @Override
            protected void onRetryMaxCount()
            {
                events.add("max " + isStarted());
            }
        };
        handler.setRetryInterval(10);
        handler.start();
        advance(100);
        assertEquals("[retry 0, retry 1, retry 2, max false]", events.toString());
    }

    @Test
    public void reportsOfACancelledAttemptAreIgnored()
    {
        final Recording handler = new Recording(5);
        handler.start();
        advance(0);
        handler.cancel();
        sessions.get(0).onLoadError();
        advance(5000);
        assertEquals("[state true, retry 0, state false]", events.toString());

        handler.start();
        advance(0);
        assertEquals("retry 0", events.get(events.size() - 1));
    }

    @Test
    public void retryTaskRunsWithTheDelaySetInTheRun()
    {
        final RetryTask task = new RetryTask(2)
        {
            @Override
            protected void onRunTask(Runner runner)
            {
                events.add("run " + getRetryCount());
                setDelay(500);
                runner.begin();
                runner.fail();
            }

            @Override
            protected void onRetryMax()
            {
                events.add("max");
            }
        };
        task.start();
        advance(499);
        assertEquals("[run 0]", events.toString());
        advance(1);
        assertEquals("[run 0, run 1, max]", events.toString());
    }

    @Test
    public void netHandlerWaitsForANetwork()
    {
        final Context context = RuntimeEnvironment.getApplication();
        final ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);

        final FNetRetryHandler handler = new FNetRetryHandler(context, 3)
        {
            @Override
            protected void onRetry(LoadSession session)
            {
                events.add("retry");
                session.onLoadSuccess();
            }
        };
        handler.start();
        advance(1000);
        assertTrue(events.isEmpty());

        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        advance(0);
        assertEquals("[retry]", events.toString());
        assertFalse(handler.isStarted());
    }
}
