package com.raltedex.module_small_video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.R;
import com.raltedex.live.module.LiveServer;
import com.raltedex.live.module.http.HttpInitializer;
import com.raltedex.module_small_video.appview.UserLikeListView;
import com.raltedex.module_small_video.appview.UserWorkListView;
import com.raltedex.module_small_video.comment.VideoFeedAdapter;
import com.sd.lib.adapter.FPagerAdapter;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.selection.views.FTabUnderline;
import com.sd.lib.viewpager.FViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The signed-in user's short videos, with the counts of works and likes. */
@RunWith(RobolectricTestRunner.class)
public class SMVMyVideoListJobTest
{
    /**
     * The screen asks the server for the user's home (the counts on the tabs) and the user's
     * videos, which show; pulling the list's end adds the next page below the first, until the
     * last page.
     */
    @Test
    public void theUsersVideosShowAndTheNextPageFollows() throws Exception
    {
        final Application app = RuntimeEnvironment.getApplication();
        ServerAnswers.signIn("7");
        final LiveServer live = new LiveServer().install();
        try
        {
            HttpInitializer.init(app);
            final ServerAnswers server = ServerAnswers.install(live, SMVMyVideoListJobTest::answer);
            final SMVMyVideoListActivity mine = Robolectric.buildActivity(SMVMyVideoListActivity.class, new Intent(app, SMVMyVideoListActivity.class)).setup().get();
            final TextView works = ((FTabUnderline) mine.findViewById(R.id.tab_works)).a;
            LiveServer.await(() -> ServerAnswers.shown(mine).contains("第一条") && "3".equals(works.getText().toString()));
            assertEquals("5", ((FTabUnderline) mine.findViewById(R.id.tab_likes)).a.getText().toString());

            // the works tab, selected at start, shows the works list
            final FViewPager shown = mine.findViewById(R.id.vpg_content);
            assertTrue(((FPagerAdapter<?>) shown.getAdapter()).d().c(shown.getCurrentItem()) instanceof UserWorkListView);

            // both tabs list the user's videos
            final ViewGroup pager = mine.findViewById(R.id.vpg_content);
            LiveServer.await(() -> server.asked.stream().filter(asked -> "new_index".equals(asked.get("act")) && "1".equals(asked.get("data.page"))).count() == 2);
            final View list = pager.getChildAt(0) instanceof UserLikeListView ? pager.getChildAt(0) : pager.getChildAt(1);
            final PullToRefreshView pull = list.findViewById(R.id.view_pull_to_refresh);
            pull.startRefreshingFromFooter();
            LiveServer.await(() -> ServerAnswers.shown(mine).contains("第二条"));
            assertTrue(ServerAnswers.shown(mine).contains("第一条"));

            // after the last page a pull asks for nothing and says so
            pull.startRefreshingFromFooter();
            assertEquals("没有更多数据了", ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.obtenor.tmui.common.R.id.tvToastContent)).getText().toString());
            assertTrue(!pull.isRefreshing());
            assertEquals(1, server.asked.stream().filter(asked -> "new_index".equals(asked.get("act")) && "2".equals(asked.get("data.page"))).count());
        } finally
        {
            live.shutdown();
        }
    }

    /** Back on the screen after a pull, the list is loaded again from its first page. */
    @Test
    public void aReturnToTheScreenReloadsTheFirstPage() throws Exception
    {
        final Application app = RuntimeEnvironment.getApplication();
        ServerAnswers.signIn("7");
        final LiveServer live = new LiveServer().install();
        try
        {
            HttpInitializer.init(app);
            final ServerAnswers server = ServerAnswers.install(live, SMVMyVideoListJobTest::answer);
            final ActivityController<SMVMyVideoListActivity> screen = Robolectric.buildActivity(SMVMyVideoListActivity.class, new Intent(app, SMVMyVideoListActivity.class)).setup();
            LiveServer.await(() -> server.asked.stream().filter(asked -> "new_index".equals(asked.get("act")) && "1".equals(asked.get("data.page"))).count() == 2);
            final ViewGroup pager = screen.get().findViewById(R.id.vpg_content);
            final View list = pager.getChildAt(0) instanceof UserLikeListView ? pager.getChildAt(0) : pager.getChildAt(1);
            final VideoFeedAdapter feed = (VideoFeedAdapter) ((RecyclerView) list.findViewById(R.id.rv_content)).getAdapter();
            LiveServer.await(() -> feed.getItemCount() == 1);
            ((PullToRefreshView) list.findViewById(R.id.view_pull_to_refresh)).startRefreshingFromFooter();
            LiveServer.await(() -> feed.getItemCount() == 2);

            screen.pause().resume();
            LiveServer.await(() -> feed.getItemCount() == 1);
            assertEquals("第一条", feed.getDataHolder().get(0).getInfo().getContent());
        } finally
        {
            live.shutdown();
        }
    }

    private static String answer(Map<String, String> params)
    {
        if ("user_home".equals(params.get("act")))
        {
            return "{\"status\":1,\"user\":{\"user_id\":\"7\",\"works_count\":\"3\",\"like_svideo_count\":\"5\"}}";
        }
        if ("new_index".equals(params.get("act")) && "7".equals(params.get("data.user_id")))
        {
            final boolean first = "1".equals(params.get("data.page"));
            return "{\"status\":1,\"has_next\":" + (first ? 1 : 0) + ",\"list\":[{\"info\":{\"weibo_id\":\"" + (first ? "81" : "82")
                    + "\",\"content\":\"" + (first ? "第一条" : "第二条") + "\",\"digg_count\":\"4\"}}]}";
        }
        return null;
    }
}
