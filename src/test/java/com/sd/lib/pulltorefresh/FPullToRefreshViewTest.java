package com.sd.lib.pulltorefresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.sd.lib.pulltorefresh.pullcondition.SimpleViewPullCondition;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Pulling the content changes the refresh state by distance, mode and pull condition. */
@RunWith(RobolectricTestRunner.class)
public class FPullToRefreshViewTest
{
    private FPullToRefreshView view;
    private final List<String> refreshes = new ArrayList<>();

    @Before
    public void setUp()
    {
        view = new FPullToRefreshView(RuntimeEnvironment.getApplication());
        view.addView(new View(RuntimeEnvironment.getApplication()));
        view.setOnRefreshCallback(new PullToRefreshView.OnRefreshCallback()
        {
            @Override
            public void onRefreshingFromHeader(PullToRefreshView v)
            {
                refreshes.add("header");
            }

            @Override
            public void onRefreshingFromFooter(PullToRefreshView v)
            {
                refreshes.add("footer");
            }
        });
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 1000);
    }

    private void drag(float dy, boolean release)
    {
        final long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 500, 500, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 500, 500 + Math.signum(dy) * 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 500, 500 + dy, 0));
        if (release)
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 500, 500 + dy, 0));
    }

    @Test
    public void aLongPullRefreshesAndAShortOneGoesBackToRest()
    {
        drag(120, false);
        assertEquals(PullToRefreshView.State.PULL_TO_REFRESH, view.getState());
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 500, 620, 0));
        assertEquals(PullToRefreshView.State.RESET, view.getState());
        assertEquals(0, view.getOffset());

        drag(900, false);
        assertEquals(PullToRefreshView.State.RELEASE_TO_REFRESH, view.getState());
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 500, 1400, 0));
        assertTrue(view.isRefreshing());
        assertEquals(List.of("header"), refreshes);
        assertTrue(view.getOffset() > 0);

        view.d();
        assertEquals(PullToRefreshView.State.RESET, view.getState());
        assertEquals(0, view.getOffset());
        assertFalse(view.e());
    }

    @Test
    public void theModeAndThePullConditionDecideWhichEndCanBePulled()
    {
        drag(-900, true);
        assertEquals(PullToRefreshView.State.RESET, view.getState());

        view.setMode(PullToRefreshView.Mode.PULL_BOTH);
        drag(-900, true);
        assertEquals(List.of("footer"), refreshes);
        view.stopRefreshing();

        view.setMode(PullToRefreshView.Mode.PULL_DISABLE);
        drag(900, true);
        assertEquals(PullToRefreshView.State.RESET, view.getState());

        // content that can still scroll up keeps the header from being pulled
        view.setMode(PullToRefreshView.Mode.PULL_BOTH);
        view.setPullCondition(new SimpleViewPullCondition(new View(RuntimeEnvironment.getApplication())
        {
            @Override
            public boolean canScrollVertically(int direction)
            {
                return direction < 0;
            }
        }));
        drag(900, true);
        assertEquals(List.of("footer"), refreshes);

        view.b();
        view.b();
        assertEquals(List.of("footer", "header"), refreshes);
    }
}
