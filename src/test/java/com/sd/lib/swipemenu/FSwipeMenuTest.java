package com.sd.lib.swipemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sd.lib.swipemenu.ext.InfiniteSwipeMenuHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Dragging opens a menu past half its size, the pull condition can refuse, the handler pages on. */
@RunWith(RobolectricTestRunner.class)
public class FSwipeMenuTest
{
    private FSwipeMenu menu;
    private View content;
    private final List<String> events = new ArrayList<>();

    private View child(String idName, int width, int height)
    {
        final Context context = RuntimeEnvironment.getApplication();
        final View view = new View(context);
        view.setId(context.getResources().getIdentifier(idName, "id", context.getPackageName()));
        menu.addView(view, new FrameLayout.LayoutParams(width, height));
        return view;
    }

    @Before
    public void setUp()
    {
        menu = new FSwipeMenu(RuntimeEnvironment.getApplication());
        content = child("lib_swipemenu_content", 400, 800);
        child("lib_swipemenu_menu_top", 400, 200);
        child("lib_swipemenu_menu_bottom", 400, 200);
        menu.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 400, 800);
        menu.setOnStateChangeCallback((m, oldState, newState) -> events.add(oldState + ">" + newState));
    }

    private void drag(float fromY, float toY)
    {
        final long time = SystemClock.uptimeMillis();
        menu.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 200, fromY, 0));
        for (int i = 1; i <= 10; i++)
            menu.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 100, MotionEvent.ACTION_MOVE, 200, fromY + (toY - fromY) * i / 10, 0));
        menu.dispatchTouchEvent(MotionEvent.obtain(time, time + 2000, MotionEvent.ACTION_UP, 200, toY, 0));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    @Test
    public void draggingPastHalfOpensAndLessSpringsBack()
    {
        drag(300, 380);
        assertSame(SwipeMenu.State.Close, menu.getState());
        assertEquals(0f, content.getTranslationY(), 0.01f);

        drag(300, 450);
        assertSame(SwipeMenu.State.OpenTop, menu.getState());
        assertEquals(200f, content.getTranslationY(), 0.01f);
        assertEquals("[Close>OpenTop]", events.toString());

        assertFalse("no left menu", menu.a(SwipeMenu.State.OpenLeft, false));
        assertTrue(menu.a(SwipeMenu.State.Close, false));
        assertEquals(0f, content.getTranslationY(), 0.01f);
    }

    @Test
    public void detachingDuringAnAnimationEndsWhereItWasGoing()
    {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        activity.setContentView(menu);
        ShadowLooper.idleMainLooper();
        assertTrue(menu.a(SwipeMenu.State.OpenTop, true));
        ((ViewGroup) menu.getParent()).removeView(menu);
        assertSame(SwipeMenu.State.OpenTop, menu.getState());
        assertEquals(200f, content.getTranslationY(), 0.01f);
    }

    @Test
    public void pullConditionRefusesADirection()
    {
        menu.a((m, direction, event) -> direction != SwipeMenu.Direction.Bottom);
        drag(300, 500);
        assertSame(SwipeMenu.State.Close, menu.getState());
        drag(500, 300);
        assertSame(SwipeMenu.State.OpenBottom, menu.getState());
    }

    @Test
    public void infiniteHandlerMovesTheIndexAndClosesTheMenu()
    {
        final int[] index = {5};
        final InfiniteSwipeMenuHandler handler = new InfiniteSwipeMenuHandler()
        {
            @Override
            protected void a(Direction viewType, Direction modelType, boolean isInfinite)
            {
                if (viewType == Direction.Center)
                    events.add("bind " + index[0] + " " + isInfinite);
            }

            @Override
            protected void a(Direction direction)
            {
                index[0] += direction == Direction.Top ? -1 : 1;
            }

            @Override
            protected void b(Direction direction)
            {
                events.add("moved " + direction);
            }
        };
        handler.a(menu);
        drag(500, 300);
        assertEquals(6, index[0]);
        assertSame(SwipeMenu.State.Close, menu.getState());
        assertEquals("[Close>OpenBottom, bind 6 true, OpenBottom>Close, moved Bottom]", events.toString());
    }
}
