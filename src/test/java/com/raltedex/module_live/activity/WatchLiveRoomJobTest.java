package com.raltedex.module_live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.raltedex.live.R;
import com.raltedex.live.ServerJobTest;
import com.raltedex.live.module.LiveServer;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_common.e.UserCache;
import com.raltedex.module_live.api.CurrentUserManager;
import com.raltedex.module_live.appview.LiveRoomJobTest;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Watching a live room: a room's card opens the route "/fan/liveRoom", whose page asks
 * the server for the room's state before it hands the room over to the live module; a room that
 * the server refuses is said so, and the page stays until it is closed. A user who is in a live
 * room already is handed over at once, without asking, and the live module keeps the room the
 * user is in.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchLiveRoomJobTest extends ServerJobTest
{
    @After
    public void leaveTheRoom()
    {
        CurrentUserManager.get().reset();
        UserCache.clearUser();
    }

    /** The room page, opened the way a room's card opens it. */
    private static FanLiveActivity openRoom(int roomId, String creatorId) throws Exception
    {
        LiveRoomJobTest.routesOfThisApp();
        ARouter.getInstance().build("/fan/liveRoom")
                .withString(FanLiveActivity.CREATOR_ID_KEY, creatorId)
                .withInt(FanLiveActivity.LIVE_IN_KEY, 1)
                .withInt(FanLiveActivity.ROOM_ID_KEY, roomId)
                .navigation();
        final Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(FanLiveActivity.class, intent).setup().get();
    }

    @Test
    public void theRoomPageAsksForTheRoomsStateAndHandsALiveRoomOver() throws Exception
    {
        live.reply("{\"status\":1,\"data\":{\"room_id\":42,\"live_in\":1,\"play_url\":\"rtmp://play/42\"}}");
        final FanLiveActivity page = openRoom(42, "7");
        final Map<String, String> asked = live.takeRequest();
        assertEquals("video", asked.get("ctl"));
        assertEquals("get_video_status", asked.get("act"));
        assertEquals("42", asked.get("data.room_id"));
        assertEquals("0", asked.get("data.is_vod"));
        LiveServer.await(page::isFinishing);
    }

    @Test
    public void theAnchorWhoOpensHisOwnLiveRoomIsTakenBackToItsPushPage() throws Exception
    {
        UserCache.saveUser(new Gson().fromJson("{\"user_id\":\"5\"}", UserModel.class));
        live.reply("{\"status\":1,\"data\":{\"room_id\":42,\"live_in\":1,\"play_url\":\"rtmp://play/42\"}}");
        final FanLiveActivity page = openRoom(42, "5");
        LiveServer.await(page::isFinishing);
        final Intent push = shadowOf(page).getNextStartedActivity();
        assertEquals(LivePushActivity.class.getName(), push.getComponent().getClassName());
        assertEquals(42, push.getIntExtra(LiveActivity.EXTRA_ROOM_ID, 0));
    }

    @Test
    public void aRoomThatTheServerRefusesIsSaidSoAndThePageStays() throws Exception
    {
        live.reply("{\"status\":0,\"error\":\"直播已结束\"}");
        final FanLiveActivity page = openRoom(42, "7");
        final TextView tip = page.findViewById(R.id.tv_live_status_tips);
        LiveServer.await(() -> tip.getText().length() > 0);
        assertEquals("直播已结束", tip.getText().toString());
        assertFalse(page.isFinishing());

        page.findViewById(R.id.view_close_room).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aUserInALiveRoomIsHandedOverAtOnceAndKeepsHisRoom() throws Exception
    {
        CurrentUserManager.get().setRoomId(7);
        final FanLiveActivity page = openRoom(42, "8");
        assertTrue(page.isFinishing());
        assertEquals(7, CurrentUserManager.get().getRoomId());
    }
}
