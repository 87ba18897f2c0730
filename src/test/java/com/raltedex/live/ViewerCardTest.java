package com.raltedex.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.raltedex.live.dialog.LiveUserInfoDialog;
import com.raltedex.live.module.LiveServer;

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
}
