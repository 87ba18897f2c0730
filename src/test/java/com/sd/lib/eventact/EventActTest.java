package com.sd.lib.eventact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.sd.lib.eventact.observer.ActivityKeyEventObserver;
import com.sd.lib.eventact.observer.ActivityResultObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Key events reach the activity's observers newest first until consumed; results reach all. */
@RunWith(RobolectricTestRunner.class)
public class EventActTest
{
    private final List<String> events = new ArrayList<>();

    private ActivityKeyEventObserver keyObserver(final String name, final boolean consume)
    {
        return new ActivityKeyEventObserver()
        {
            @Override
            public boolean onActivityDispatchKeyEvent(Activity activity, KeyEvent event)
            {
                events.add(name);
                return consume;
            }
        };
    }

    @Test
    public void keyEventsGoNewestFirstUntilOneConsumesThem()
    {
        final Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        final Activity other = Robolectric.buildActivity(Activity.class).create().get();
        final KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        final ActivityKeyEventObserver older = keyObserver("older", false);
        final ActivityKeyEventObserver consuming = keyObserver("consuming", true);
        final ActivityKeyEventObserver otherActivity = keyObserver("other", true);
        older.register(activity);
        consuming.register(activity);
        otherActivity.register(other);

        assertTrue(FActivityEventDispatcher.getInstance().dispatchKeyEvent(activity, back));
        assertEquals("[consuming]", events.toString());

        consuming.unregister();
        assertFalse(FActivityEventDispatcher.getInstance().dispatchKeyEvent(activity, back));
        assertEquals("[consuming, older]", events.toString());

        FActivityEventDispatcher.getInstance().onActivityDestroyed(activity);
        assertFalse(FActivityEventDispatcher.getInstance().dispatchKeyEvent(activity, back));
        assertEquals(2, events.size());
    }

    @Test
    public void resultsReachEveryObserverOfTheActivityUntilUnregistered()
    {
        final Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        final ActivityResultObserver named = new ActivityResultObserver()
        {
            @Override
            public void onActivityResult(Activity a, int requestCode, int resultCode, Intent data)
            {
                events.add("named " + requestCode);
                unregister();
            }
        };
        final ActivityResultObserver shortNamed = new ActivityResultObserver()
        {
            @Override
            public void onActivityResult(Activity a, int requestCode, int resultCode, Intent data)
            {
                events.add("short " + resultCode);
            }
        };
        named.register(activity);
        shortNamed.register(activity);

        FActivityEventDispatcher.getInstance().dispatchActivityResult(activity, 1111, Activity.RESULT_OK, null);
        FActivityEventDispatcher.getInstance().dispatchActivityResult(activity, 1112, Activity.RESULT_CANCELED, null);
        assertEquals("[named 1111, short -1, short 0]", events.toString());
        shortNamed.unregister();
    }
}
