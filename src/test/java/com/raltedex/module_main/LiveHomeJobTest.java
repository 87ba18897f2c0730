package com.raltedex.module_main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.raltedex.live.R;
import com.raltedex.live.ServerJobTest;
import com.raltedex.live.module.LiveServer;
import com.raltedex.module_common.e.InitActStorage;
import com.raltedex.module_init.business.InitBusiness;
import com.raltedex.live.module.smv.ShortVideoJobsTest;
import com.raltedex.module_init.model.InitActModel;
import com.raltedex.module_live.activity.FanLiveActivity;
import com.raltedex.module_live.appview.LiveRoomJobTest;
import com.raltedex.module_main.activity.LiveMainActivity;
import com.raltedex.module_main.appview.LiveTabView;
import com.raltedex.module_main.appview.RankingJobTest;
import com.raltedex.module_main.refresh.RefreshManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.utils.encrypt.FAESUtil;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The live home's lists: the start-up pages open the live home, whose live tab asks the
 * server for the rooms and shows them; a room's card opens the room through its route; the follow
 * tab shows the followed users' rooms.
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
        final LiveMainActivity activity = openHome();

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

    /** The live home's follow tab: it lists the rooms that the followed users live in (index/focus_video). */
    @Test
    public void theFollowTabListsTheFollowedRooms() throws Exception
    {
        ActReplies.on(live).answer("index/focus_video", "{\"status\":1,\"list\":["
                + "{\"room_id\":44,\"user_id\":\"9\",\"title\":\"关注的直播\",\"watch_number\":\"6\",\"live_in\":1}]}");
        final View home = openHome().getWindow().getDecorView();
        LiveServer.await(() -> RankingJobTest.shows(home, "关注的直播"));
    }

    /**
     * The live tab's load-more: a page that comes without a list, or whose rooms are all shown
     * already, keeps the list; only the latter moves the next pull on to the page after it.
     */
    @Test
    public void theLiveTabLoadsMorePagesPastShownRooms() throws Exception
    {
        final String rooms = "{\"status\":1,\"list\":["
                + "{\"room_id\":42,\"user_id\":\"7\",\"title\":\"夜市直播\",\"watch_number\":\"15\",\"live_in\":1},"
                + "{\"room_id\":43,\"user_id\":\"8\",\"nick_name\":\"小红\",\"watch_number\":\"3\",\"live_in\":1}]}";
        final ActReplies replies = ActReplies.on(live).answer("index/index", rooms);
        final LiveTabView tab = ShortVideoJobsTest.find(openHome().getWindow().getDecorView(), LiveTabView.class);
        final FPullToRefreshView refresh = tab.findViewById(R.id.view_pull_to_refresh);
        final RecyclerView list = tab.findViewById(R.id.rv_content);
        LiveServer.await(() -> !refresh.isRefreshing() && cardTitle(list, "夜市直播") != null);
        // no timed reload of the page in between, as while the home is paused
        RefreshManager.getInstance().stopRenovate();
        final int shown = list.getAdapter().getItemCount();

        replies.answer("index/index", "{\"status\":1}");
        assertEquals(2, pullUp(replies, refresh));
        replies.answer("index/index", rooms);
        assertEquals(2, pullUp(replies, refresh));
        assertEquals(3, pullUp(replies, refresh));
        assertEquals(shown, list.getAdapter().getItemCount());
    }

    /** Pulls the live tab's footer and gives the page that the pull asked for. */
    private static int pullUp(ActReplies replies, FPullToRefreshView refresh) throws Exception
    {
        final int before = replies.asked.size();
        refresh.startRefreshingFromFooter();
        LiveServer.await(() -> !refresh.isRefreshing());
        for (int i = before; i < replies.asked.size(); i++)
        {
            if ("index/index".equals(replies.asked.get(i)) && "".equals(replies.data.get(i).optString("city", null))
                    && replies.data.get(i).optInt("renovate_type") == 0)
            {
                return replies.data.get(i).getInt("p");
            }
        }
        throw new AssertionError("no load-more request in " + replies.data);
    }

    /** The init's tabs of the home, shown as words: home, videos, messages, me. */
    public static final String TABS = "\"app_tabbar_type\":1,\"app_tabbar\":[{\"tab_id\":\"home\",\"tab_text\":\"首页\"},"
            + "{\"tab_id\":\"svideo\",\"tab_text\":\"视频\"},{\"tab_id\":\"msg\",\"tab_text\":\"消息\"},{\"tab_id\":\"me\",\"tab_text\":\"我的\"}]";

    /** Stores the server's init with these fields, besides the home's refresh times that it always names. */
    public static void saveInit(String fields)
    {
        InitActStorage.saveInitAct(new Gson().fromJson("{\"status\":1,\"index_renovate_time\":30,\"index_region_renovate_time\":10,"
                + fields + "}", InitActModel.class));
    }

    /** The live home as the start-up pages open it (InitBusiness.startHome), shown. */
    public static LiveMainActivity openHome()
    {
        final Activity startUp = Robolectric.buildActivity(Activity.class).setup().get();
        InitBusiness.startHome(startUp);
        final Intent home = shadowOf(startUp).getNextStartedActivity();
        return Robolectric.buildActivity(LiveMainActivity.class, home).setup().visible().get();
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
