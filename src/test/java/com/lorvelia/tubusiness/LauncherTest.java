package com.lorvelia.tubusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import com.lorvelia.tubusiness.flutter.TBMainFlutterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import io.flutter.embedding.android.FlutterView;

/** The launcher shows the main Flutter screen, whose channel answers the Dart side. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherShowsTheFlutterScreenAndItsChannelAnswers() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        DartSide dart = new DartSide();
        EventFlutterActivity launcher = dart.launcher.get();
        assertSame(launcher, EventFlutterActivity.staticInstance);
        Fragment shown = launcher.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(shown instanceof TBMainFlutterFragment);
        assertSame(dart.engine(), ((TBMainFlutterFragment) shown).getFlutterEngine());
        assertTrue(shown.getView() instanceof FlutterView);

        // The app's and the device's facts
        @SuppressWarnings("unchecked")
        Map<String, String> info = (Map<String, String>) dart.call("getAppInfo", null);
        assertEquals("android", info.get("platform"));
        assertEquals("V 1.0.0", info.get("appVersion"));
        assertEquals("a1b2c3", info.get("deviceId"));
        assertEquals("35", info.get("systemVersion"));
    }

    /** The live module's routes (its root table) are in the tables that MyApp hands to ARouter. */
    @Test
    public void theLiveModulesRoutesOpenTheirScreens() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/flive/hostCenterActivity").navigation(app);
        assertEquals("com.raltedex.module_main.activity.LiveHostCenterActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void methodsThatNoHandlerTakesAreAnsweredWithAnError() {
        DartSide dart = new DartSide();
        assertTrue(String.valueOf(dart.call("gotoNotificationPage", null)).startsWith("error"));
    }

    @Test
    public void showdownPageKeyClosesTheLauncher() {
        DartSide dart = new DartSide();
        assertEquals(true, dart.call("TBPlatformRoutePageKey", java.util.Collections.singletonMap("pageKey", "showdown_activity")));
        assertTrue(dart.launcher.get().isFinishing());
        dart.launcher.destroy();
        assertNull(EventFlutterActivity.staticInstance);
    }
}
