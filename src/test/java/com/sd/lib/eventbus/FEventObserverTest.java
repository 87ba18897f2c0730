package com.sd.lib.eventbus;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** An observer bound to an activity hears events until it is destroyed; one bound to a view, while it is attached. */
@RunWith(RobolectricTestRunner.class)
public class FEventObserverTest
{
    private final List<String> heard = new ArrayList<>();

    private FEventObserver<String> observer(final String name)
    {
        return new FEventObserver<String>()
        {
            @Override
            public void onEvent(String event)
            {
                heard.add(name + ":" + event);
            }
        };
    }

    @Test
    public void theBoundLifecycleDecidesWhenEventsArrive()
    {
        final ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        final Activity activity = controller.get();
        final FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        final FrameLayout child = new FrameLayout(activity);

        observer("activity").setLifecycle(activity);
        final FEventObserver<String> viewObserver = observer("view").setLifecycle(child);
        FEventBus.getDefault().post("1");

        root.addView(child);
        FEventBus.getDefault().post("2");

        root.removeView(child);
        FEventBus.getDefault().post("3");

        root.addView(child);
        viewObserver.unregister();
        FEventBus.getDefault().post("4");

        controller.destroy();
        FEventBus.getDefault().post("5");

        assertEquals("[activity:1, activity:2, view:2, activity:3, activity:4]", heard.toString());
    }
}
