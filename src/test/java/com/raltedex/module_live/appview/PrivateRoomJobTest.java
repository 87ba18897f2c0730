package com.raltedex.module_live.appview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.R;
import com.raltedex.live.ServerJobTest;
import com.raltedex.live.dialog.panel.KickAudienceDialog;
import com.raltedex.live.dialog.panel.LoadFriendsDialog;
import com.raltedex.live.module.LiveServer;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.module_main.ActReplies;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The private room's panels: the host invites friends to the room and kicks viewers out
 * of it (LoadFriendsDialog, KickAudienceDialog, which the room UI builds).
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateRoomJobTest extends ServerJobTest
{
    public static class RoomActivity extends BaseActivity
    {
        @Override
        protected void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            setContentView(new View(this));
        }
    }

    private static final String TWO_USERS = "{\"status\":1,\"list\":[{\"user_id\":\"12\",\"nick_name\":\"Ann\"},{\"user_id\":\"34\",\"nick_name\":\"Bo\"}]}";

    /** Waits for the panel's list, picks the first user and submits; the panel's request's parameters. */
    private static JSONObject pickFirstAndSubmit(View panel, ActReplies replies, String act) throws Exception
    {
        final RecyclerView list = panel.findViewById(R.id.rv_content);
        LiveServer.await(() -> list.getChildCount() > 0);
        assertEquals("Ann", ((TextView) list.getChildAt(0).findViewById(R.id.tv_nick_name)).getText().toString());
        list.getChildAt(0).performClick();
        panel.findViewById(R.id.tv_submit).performClick();
        LiveServer.await(() -> panel.getParent() == null);
        return replies.dataOf(act);
    }

    @Test
    public void theHostInvitesFriendsToThePrivateRoom() throws Exception
    {
        final ActReplies replies = ActReplies.on(live).answer("user/friends", TWO_USERS).answer("video/private_push_user", "{\"status\":1}");
        final RoomActivity room = Robolectric.buildActivity(RoomActivity.class).setup().get();
        final LoadFriendsDialog dialog = new LoadFriendsDialog(room);
        dialog.getFriendsView().setRoomId(42);
        dialog.showDialog();

        final JSONObject invited = pickFirstAndSubmit(dialog.getFriendsView(), replies, "video/private_push_user");
        assertEquals(42, invited.getInt("room_id"));
        assertEquals("12", invited.getString("user_ids"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theHostKicksViewersOutOfThePrivateRoom() throws Exception
    {
        final ActReplies replies = ActReplies.on(live).answer("video/private_room_friends", TWO_USERS).answer("video/private_drop_user", "{\"status\":1}");
        final RoomActivity room = Robolectric.buildActivity(RoomActivity.class).setup().get();
        final KickAudienceDialog dialog = new KickAudienceDialog(room);
        dialog.getKickAudienceView().setRoomId(42);
        dialog.showDialog();

        final JSONObject kicked = pickFirstAndSubmit(dialog.getKickAudienceView(), replies, "video/private_drop_user");
        assertEquals(42, kicked.getInt("room_id"));
        assertEquals("12", kicked.getString("user_ids"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withNobodyPickedNothingIsSentAndAFailedInviteKeepsThePanel() throws Exception
    {
        final ActReplies replies = ActReplies.on(live).answer("user/friends", TWO_USERS);
        final RoomActivity room = Robolectric.buildActivity(RoomActivity.class).setup().get();
        final LoadFriendsDialog dialog = new LoadFriendsDialog(room);
        dialog.showDialog();
        final RecyclerView list = dialog.getFriendsView().findViewById(R.id.rv_content);
        LiveServer.await(() -> list.getChildCount() > 0);

        dialog.getFriendsView().findViewById(R.id.tv_submit).performClick();
        LiveServer.settle();
        assertFalse(replies.asked.contains("video/private_push_user"));

        list.getChildAt(0).performClick();
        dialog.getFriendsView().findViewById(R.id.tv_submit).performClick();
        LiveServer.await(() -> replies.asked.contains("video/private_push_user"));
        LiveServer.settle();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.getFriendsView().isShown());
    }

    @Test
    public void aKeywordAsksForTheMatchingViewersFromTheFirstPage() throws Exception
    {
        final ActReplies replies = ActReplies.on(live).answer("video/private_room_friends", TWO_USERS);
        final RoomActivity room = Robolectric.buildActivity(RoomActivity.class).setup().get();
        final KickAudienceDialog dialog = new KickAudienceDialog(room);
        dialog.getKickAudienceView().setRoomId(42);
        dialog.showDialog();
        LiveServer.await(() -> replies.asked.size() > 0 && replies.asked.get(replies.asked.size() - 1).equals("video/private_room_friends"));

        replies.answer("video/private_room_friends", "{\"status\":1,\"list\":[{\"user_id\":\"34\",\"nick_name\":\"Bo\"}]}");
        ((EditText) dialog.getKickAudienceView().findViewById(R.id.et_search)).setText("Bo");
        final RecyclerView list = dialog.getKickAudienceView().findViewById(R.id.rv_content);
        LiveServer.await(() -> list.getAdapter().getItemCount() == 1);
        final JSONObject search = replies.data.get(replies.data.size() - 1);
        assertEquals("Bo", search.getString("keyword"));
        assertEquals(1, search.getInt("p"));
        assertEquals(42, search.getInt("room_id"));
    }
}
