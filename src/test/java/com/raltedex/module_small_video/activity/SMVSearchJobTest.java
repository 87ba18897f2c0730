package com.raltedex.module_small_video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.R;
import com.raltedex.live.module.LiveServer;
import com.raltedex.live.module.http.HttpInitializer;
import com.raltedex.module_main.activity.LiveMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/** Searching short videos, lives and users from the live home. */
@RunWith(RobolectricTestRunner.class)
public class SMVSearchJobTest
{
    private static final String VIDEOS = "{\"status\":1,\"list\":[{\"info\":{\"weibo_id\":\"31\",\"digg_count\":\"417\",\"photo_image\":\"\"}}]}";
    private static final String LIVES = "{\"status\":1,\"list\":[{\"room_id\":6,\"title\":\"猫咖直播\",\"watch_number\":\"20\"}]}";
    private static final String USERS = "{\"status\":1,\"list\":[{\"user_id\":\"52\",\"nick_name\":\"猫咪小馆\",\"fans_count\":8,\"has_focus\":0}]}";

    /**
     * The live home's search button opens the search screen; what is typed asks the server for
     * videos, lives and users; the videos found show (and open in the player), then the lives and
     * the users under their tabs.
     */
    @Test
    public void aQueryShowsTheVideosAndUsersFound() throws Exception
    {
        final Application app = RuntimeEnvironment.getApplication();
        final LiveServer live = new LiveServer().install();
        try
        {
            HttpInitializer.init(app);
            final ServerAnswers server = ServerAnswers.install(live, params -> answer(params));
            final ActivityController<LiveMainActivity> homePage = Robolectric.buildActivity(LiveMainActivity.class).setup();
            final LiveMainActivity home = homePage.get();
            home.findViewById(R.id.iv_search).performClick();
            final Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(SMVSearchActivity.class.getName(), next.getComponent().getClassName());
            // the home's own list refreshes are left out of what the search sends
            homePage.pause().stop().destroy();

            final SMVSearchActivity search = Robolectric.buildActivity(SMVSearchActivity.class, next).setup().get();
            ((EditText) search.findViewById(R.id.et_search)).setText("猫");
            LiveServer.await(() -> ServerAnswers.shown(search).contains("417"));
            // the videos, the lives and the users are each asked for
            LiveServer.await(() -> server.asked.stream().filter(asked -> "merge_search".equals(asked.get("act"))).map(asked -> asked.get("data.type")).distinct().count() == 3);
            for (Map<String, String> asked : server.asked)
            {
                if ("merge_search".equals(asked.get("act")))
                {
                    assertEquals("猫", asked.get("data.keyword"));
                }
            }
            // a video found opens in the player
            search.findViewById(R.id.fl_root).performClick();
            final Intent play = shadowOf(search).getNextStartedActivity();
            assertEquals(SMVVideoPlayActivity.class.getName(), play.getComponent().getClassName());
            assertEquals(0, play.getIntExtra(SMVVideoPlayActivity.EXTRA_KEY_INDEX, -1));

            search.findViewById(R.id.tab_live).performClick();
            LiveServer.await(() -> ServerAnswers.shown(search).contains("猫咖直播"));
            search.findViewById(R.id.tab_user).performClick();
            LiveServer.await(() -> ServerAnswers.shown(search).contains("猫咪小馆"));
            assertTrue(!ServerAnswers.shown(search).contains("417"));
        } finally
        {
            live.shutdown();
        }
    }

    /**
     * A found user's follow button follows him and searches again, which shows him followed; the
     * signed-in user's own row has no follow button; an emptied query clears the results.
     */
    @Test
    public void followingAFoundUserShowsHimFollowed() throws Exception
    {
        final Application app = RuntimeEnvironment.getApplication();
        ServerAnswers.signIn("7");
        final AtomicBoolean followed = new AtomicBoolean();
        final LiveServer live = new LiveServer().install();
        try
        {
            HttpInitializer.init(app);
            ServerAnswers.install(live, params -> {
                if ("follow".equals(params.get("act")))
                {
                    followed.set("52".equals(params.get("data.to_user_id")));
                    return "{\"status\":1}";
                }
                return "3".equals(params.get("data.type")) ? "{\"status\":1,\"list\":[{\"user_id\":\"52\",\"nick_name\":\"猫咪小馆\",\"has_focus\":"
                        + (followed.get() ? 1 : 0) + "},{\"user_id\":\"7\",\"nick_name\":\"我\"}]}" : null;
            });
            final SMVSearchActivity search = Robolectric.buildActivity(SMVSearchActivity.class).setup().get();
            final EditText query = search.findViewById(R.id.et_search);
            query.setText("猫");
            search.findViewById(R.id.tab_user).performClick();
            LiveServer.await(() -> ServerAnswers.shown(search).contains("猫咪小馆"));
            final RecyclerView rows = (RecyclerView) ((ViewGroup) ((ViewGroup) search.findViewById(R.id.fl_content)).getChildAt(0)).getChildAt(0);
            final TextView follow = rows.getChildAt(0).findViewById(R.id.cb_focus);
            assertEquals("关注", follow.getText().toString());
            assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.cb_focus).getVisibility());

            follow.performClick();
            LiveServer.await(() -> ServerAnswers.shown(search).contains("已关注"));
            assertTrue(followed.get());

            query.setText("");
            assertTrue(!ServerAnswers.shown(search).contains("猫咪小馆"));
        } finally
        {
            live.shutdown();
        }
    }

    static String answer(Map<String, String> params)
    {
        if (!"merge_search".equals(params.get("act")))
        {
            return null;
        }
        switch (params.get("data.type"))
        {
            case "1":
                return VIDEOS;
            case "2":
                return LIVES;
            case "3":
                return USERS;
            default:
                return null;
        }
    }
}
