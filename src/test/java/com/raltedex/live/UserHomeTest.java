package com.raltedex.live;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.raltedex.live.activity.LiveUserHomeActivity;
import com.raltedex.live.module.LiveServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Job 39, a user's home page: opened for a user, it shows the user that the server describes.
 */
@RunWith(RobolectricTestRunner.class)
public class UserHomeTest extends ServerJobTest
{
    @Test
    public void theHomePageShowsTheUser() throws Exception
    {
        final Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        LiveUserHomeActivity.start(room, "8");
        live.reply("{\"status\":1,\"has_focus\":1,\"user\":{\"user_id\":\"8\",\"nick_name\":\"Anna\"}}");
        final LiveUserHomeActivity home = Robolectric.buildActivity(LiveUserHomeActivity.class, shadowOf(room).getNextStartedActivity()).setup().get();

        final Map<String, String> asked = live.takeRequest();
        assertEquals("user_home", asked.get("act"));
        assertEquals("8", asked.get("data.to_user_id"));
        final TextView title = home.findViewById(R.id.tv_title);
        LiveServer.await(() -> "Anna".equals(title.getText().toString()));
    }
}
