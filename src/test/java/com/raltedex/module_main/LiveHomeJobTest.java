package com.raltedex.module_main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.R;
import com.raltedex.live.ServerJobTest;
import com.raltedex.live.module.LiveServer;
import com.raltedex.module_init.business.InitBusiness;
import com.raltedex.module_live.activity.FanLiveActivity;
import com.raltedex.module_live.appview.LiveRoomJobTest;
import com.raltedex.module_main.activity.LiveMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import com.sd.lib.utils.encrypt.FAESUtil;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Job 28, the live home's lists: the start-up pages open the live home, whose live tab asks the
 * server for the rooms and shows them; a room's card opens the room through its route.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveHomeJobTest extends ServerJobTest
{
    @Test
    public void theLiveTabShowsTheServersRoomsAndACardOpensItsRoom() throws Exception
    {
        LiveRoomJobTest.routesOfThisApp();
        // the home's tabs ask at once (city, live, follow): each gets the same rooms
        final String rooms = FAESUtil.encrypt("{\"status\":1,\"list\":["
                + "{\"room_id\":42,\"user_id\":\"7\",\"title\":\"夜市直播\",\"watch_number\":\"15\",\"live_in\":1},"
                + "{\"room_id\":43,\"user_id\":\"8\",\"nick_name\":\"小红\",\"watch_number\":\"3\",\"live_in\":1}]}", LiveServer.KEY);
        live.server.setDispatcher(new Dispatcher()
        {
            @Override
            public MockResponse dispatch(RecordedRequest request)
            {
                return new MockResponse().setBody("{\"output\":\"" + rooms + "\"}");
            }
        });
        final Activity startUp = Robolectric.buildActivity(Activity.class).setup().get();
        InitBusiness.startHome(startUp);
        final Intent home = shadowOf(startUp).getNextStartedActivity();
        final LiveMainActivity activity = Robolectric.buildActivity(LiveMainActivity.class, home).setup().visible().get();

        Map<String, String> asked = live.takeRequest();
        while (!"".equals(asked.get("data.city")))
        {
            asked = live.takeRequest();
        }
        assertEquals("index", asked.get("data.ctl"));
        assertEquals("index", asked.get("data.act"));
        assertEquals("1", asked.get("data.p"));

        final RecyclerView list = findRoomList(activity.getWindow().getDecorView());
        LiveServer.await(() -> cardTitle(list, "夜市直播") != null && cardTitle(list, "小红") != null);

        cardTitle(list, "夜市直播").performClick();
        final Intent room = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FanLiveActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(42, room.getIntExtra(FanLiveActivity.ROOM_ID_KEY, 0));
        assertEquals("7", room.getStringExtra(FanLiveActivity.CREATOR_ID_KEY));
        assertEquals(1, room.getIntExtra(FanLiveActivity.LIVE_IN_KEY, 0));
    }

    /** The shown list of the live tab (the one whose cards have room titles). */
    private static RecyclerView findRoomList(View view)
    {
        if (view.getId() == R.id.rv_content && view instanceof RecyclerView && view.isShown())
        {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup)
        {
            final android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
            {
                final RecyclerView found = findRoomList(group.getChildAt(i));
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }

    /** The card of the list whose title shows this text. */
    private static View cardTitle(RecyclerView list, String title)
    {
        for (int i = 0; i < list.getChildCount(); i++)
        {
            final TextView text = list.getChildAt(i).findViewById(R.id.tv_room_title);
            if (text != null && title.equals(text.getText().toString()))
            {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
