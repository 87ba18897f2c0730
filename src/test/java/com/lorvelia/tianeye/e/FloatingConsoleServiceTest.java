package com.lorvelia.tianeye.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorvelia.tianeye.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/** The debug console overlay: started as the host starts it, it echoes the events it observes. */
@RunWith(RobolectricTestRunner.class)
public class FloatingConsoleServiceTest {

    @Test
    public void consoleShowsObservedEventsAndStopsOnItsButton() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FloatingConsoleService service = Robolectric.buildService(FloatingConsoleService.class,
                new Intent(app, FloatingConsoleService.class)).create().startCommand(0, 1).get();

        EventDispatcher.getInstance().dispatchEvent(new JSONObject().put("event", "click_cover"));

        WindowManager windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        List<View> overlays = ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
        View overlay = overlays.get(overlays.size() - 1);
        TextView console = overlay.findViewById(R.id.tv_console);
        assertTrue(console.getText().toString().contains("click_cover"));

        overlay.findViewById(R.id.stop).performClick();
        Intent stop = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(FloatingConsoleService.ACTION_WATCHDOG, stop.getAction());
        assertTrue(stop.getBooleanExtra("isServiceStop", false));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void aStoppedConsoleTakesItsOverlayAway() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<FloatingConsoleService> controller = Robolectric.buildService(FloatingConsoleService.class,
                new Intent(app, FloatingConsoleService.class)).create().startCommand(0, 1);
        ShadowWindowManagerImpl windowManager = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        View overlay = windowManager.getViews().get(windowManager.getViews().size() - 1);
        controller.destroy();
        assertFalse(windowManager.getViews().contains(overlay));
    }
}
