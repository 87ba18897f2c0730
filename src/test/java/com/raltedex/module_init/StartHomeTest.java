package com.raltedex.module_init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.raltedex.module_init.business.InitBusiness;
import com.raltedex.module_main.activity.LiveMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start-up pages hand over to the live home, which shows. */
@RunWith(RobolectricTestRunner.class)
public class StartHomeTest {
    @Test
    public void theStartUpPageOpensTheLiveHomeAndLeaves() {
        Activity startUp = Robolectric.buildActivity(Activity.class).setup().get();
        InitBusiness.startHome(startUp);
        Intent next = shadowOf(startUp).getNextStartedActivity();
        assertEquals(LiveMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(startUp.isFinishing());

        LiveMainActivity home = Robolectric.buildActivity(LiveMainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getWindow().getDecorView().isShown());
    }
}
