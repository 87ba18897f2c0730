package com.raltedex.module_main.appview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.R;
import com.raltedex.live.activity.LiveMySelfContActivity;
import com.raltedex.live.activity.LiveUserSettingActivity;
import com.raltedex.live.module.LiveServer;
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
}
