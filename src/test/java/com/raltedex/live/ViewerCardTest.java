package com.raltedex.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raltedex.live.dialog.LiveUserInfoDialog;
import com.raltedex.live.model.Video_get_videoResponse;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.LiveServer;
import com.raltedex.module_common.e.UserCache;
import com.raltedex.module_live.api.CurrentUserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * The viewer's card in a live room: it shows the user that the server describes, and its
 * follow button follows him and shows the new state.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewerCardTest extends ServerJobTest
{
    @Test
    public void theCardFollowsTheViewer() throws Exception
    {
        final Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        live.reply("{\"status\":1,\"has_focus\":0,\"user\":{\"user_id\":\"8\",\"nick_name\":\"Anna\"},\"to8to_user\":{\"uid\":8,\"author_name\":\"Anna\"}}");
        final LiveUserInfoDialog card = new LiveUserInfoDialog(room, "8");
        card.show();
        shadowOf(Looper.getMainLooper()).idle();
        final Map<String, String> asked = live.takeRequest();
        assertEquals("userinfo", asked.get("act"));
        assertEquals("8", asked.get("data.to_user_id"));
        final TextView focus = card.findViewById(R.id.dialog_layout_live_room_user_info_tv_bottom_focus);
        LiveServer.await(() -> "+关注".equals(focus.getText().toString()));

        live.reply("{\"status\":1,\"has_focus\":1}");
        focus.performClick();
        assertEquals("follow", live.takeRequest().get("act"));
        LiveServer.await(() -> "已关注".equals(focus.getText().toString()));
    }

    @Test
    public void theCreatorsOwnCardShowsNoBottomRow() throws Exception
    {
        UserCache.saveUser(new Gson().fromJson("{\"user_id\":\"7\"}", UserModel.class));
        CurrentUserManager.getInstance().setCurrentRoomInfo(new Gson().fromJson("{\"room_id\":42,\"user_id\":\"7\"}", Video_get_videoResponse.class));
        try
        {
            final Activity room = Robolectric.buildActivity(Activity.class).setup().get();
            live.reply("{\"status\":1,\"user\":{\"user_id\":\"7\"},\"to8to_user\":{\"uid\":7,\"author_name\":\"Me\"}}");
            final LiveUserInfoDialog card = new LiveUserInfoDialog(room, "7");
            card.show();
            final TextView name = card.findViewById(R.id.dialog_layout_live_room_user_info_tv_nick_name);
            LiveServer.await(() -> "Me".equals(name.getText().toString()));
            assertEquals(View.GONE, card.findViewById(R.id.dialog_layout_live_room_user_info_bottom_wrapper).getVisibility());
            assertEquals(View.GONE, card.findViewById(R.id.dialog_layout_live_room_user_info_bottom_divider).getVisibility());
        } finally
        {
            CurrentUserManager.getInstance().reset();
            UserCache.clearUser();
        }
    }
}
