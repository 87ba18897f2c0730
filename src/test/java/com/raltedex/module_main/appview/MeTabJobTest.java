package com.raltedex.module_main.appview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.R;
import com.raltedex.live.activity.LiveMySelfContActivity;
import com.raltedex.live.activity.LiveUserSettingActivity;
import com.raltedex.live.module.LiveServer;
import com.raltedex.live.view.ZoomInScrollView;
import com.raltedex.live.ServerJobTest;
import com.raltedex.module_common.e.UserCache;
import com.raltedex.module_main.ActReplies;
import com.raltedex.module_main.activity.LiveMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The "me" tab of the live home: it loads the user and shows their name and menu; its
 * settings page logs the user out (AppInitializer.onUserLogout).
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabJobTest extends ServerJobTest
{

    public static View menuEntry(RecyclerView menu, String name)
    {
        for (int i = 0; i < menu.getChildCount(); i++)
        {
            final TextView label = menu.getChildAt(i).findViewById(R.id.tv_name);
            if (name.contentEquals(label.getText()))
            {
                return menu.getChildAt(i);
            }
        }
        throw new AssertionError("no menu entry " + name);
    }

    @Test
    public void theMeTabShowsTheUserAndItsSettingsLogOut() throws Exception
    {
        final ActReplies replies = ActReplies.on(live);
        replies.answer("app/userinfo", "{\"status\":1,\"user\":{\"user_id\":\"7\",\"nick_name\":\"Ann\",\"use_diamonds\":120}}");
        final LiveMainActivity home = Robolectric.buildActivity(LiveMainActivity.class).setup().get();
        home.findViewById(R.id.view_tab_fourth).performClick();

        final TextView name = home.findViewById(R.id.tv_nick_name);
        final RecyclerView menu = home.findViewById(R.id.rv_content);
        LiveServer.await(() -> "Ann".contentEquals(name.getText()) && menu.getChildCount() > 0);
        assertEquals("7", UserCache.getUserId());
        assertTrue(replies.asked.contains("app/userinfo"));
        menuEntry(menu, "坐骑");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        menuEntry(menu, "贡献榜").performClick();
        assertEquals(LiveMySelfContActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.ll_setting).performClick();
        final Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(LiveUserSettingActivity.class.getName(), settings.getComponent().getClassName());
        final LiveUserSettingActivity page = Robolectric.buildActivity(LiveUserSettingActivity.class, settings).setup().get();
        page.findViewById(R.id.tv_logout).performClick();
        assertNull(UserCache.getUser());
    }

    @Test
    public void aPullAtTheTopAfterADragLowerDownMovesTheTabByThePullAlone() throws Exception
    {
        ActReplies.on(live).answer("app/userinfo", "{\"status\":1,\"user\":{\"user_id\":\"7\",\"nick_name\":\"Ann\"}}");
        final LiveMainActivity home = Robolectric.buildActivity(LiveMainActivity.class).setup().get();
        home.findViewById(R.id.view_tab_fourth).performClick();
        final ZoomInScrollView zoom = home.findViewById(R.id.view_zoom);
        final View content = home.findViewById(R.id.ll_zoom_content);
        // a tab longer than the screen, scrolled down a little
        content.setMinimumHeight(zoom.getHeight() * 3);
        zoom.measure(View.MeasureSpec.makeMeasureSpec(zoom.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(zoom.getHeight(), View.MeasureSpec.EXACTLY));
        zoom.layout(zoom.getLeft(), zoom.getTop(), zoom.getRight(), zoom.getBottom());
        zoom.scrollTo(0, 200);

        // a drag further down the tab, then back at the top a pull of 10 pixels
        touch(zoom, MotionEvent.ACTION_DOWN, 600);
        touch(zoom, MotionEvent.ACTION_MOVE, 500);
        touch(zoom, MotionEvent.ACTION_MOVE, 100);
        touch(zoom, MotionEvent.ACTION_UP, 100);
        zoom.scrollTo(0, 0);
        touch(zoom, MotionEvent.ACTION_DOWN, 600);
        touch(zoom, MotionEvent.ACTION_MOVE, 600);
        touch(zoom, MotionEvent.ACTION_MOVE, 610);
        assertTrue("content top " + content.getTop(), content.getTop() < 10);
    }

    private static void touch(View view, int action, float y)
    {
        final long now = SystemClock.uptimeMillis();
        final MotionEvent event = MotionEvent.obtain(now, now, action, 50, y, 0);
        view.onTouchEvent(event);
        event.recycle();
    }
}
