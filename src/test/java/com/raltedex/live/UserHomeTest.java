package com.raltedex.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.raltedex.live.activity.LiveUserHomeActivity;
import com.raltedex.live.activity.SVUserHomeActivity;
import com.raltedex.live.module.LiveServer;
import com.raltedex.module_main.ActReplies;
import com.raltedex.module_main.appview.RankingJobTest;
import com.raltedex.module_small_video.appview.UserLikeListView;
import com.sd.lib.adapter.FPagerAdapter;
import com.sd.lib.viewpager.FViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * A user's home page: opened for a user, it shows the user that the server describes.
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

    /** The short-video home page: its tabs show their own lists, and its menu's block entry asks first. */
    @Test
    public void theVideoHomePagesTabsShowTheirListsAndBlockingAsks() throws Exception
    {
        ActReplies.on(live);
        final Activity video = Robolectric.buildActivity(Activity.class).setup().get();
        SVUserHomeActivity.start(video, "8");
        final SVUserHomeActivity home = Robolectric.buildActivity(SVUserHomeActivity.class, shadowOf(video).getNextStartedActivity()).setup().get();
        final FViewPager pages = home.findViewById(R.id.vpg_content);
        home.findViewById(R.id.tab_likes).performClick();
        assertTrue(((FPagerAdapter<?>) pages.getAdapter()).getDataHolder().c(pages.getCurrentItem()) instanceof UserLikeListView);

        home.findViewById(R.id.ll_title_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_black).performClick();
        LiveServer.await(() -> RankingJobTest.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "TA将无法看到你发布的内容，确认要拉黑吗？"));
    }
}
