package com.raltedex.module_main.appview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.ServerJobTest;
import com.raltedex.live.activity.LiveMySelfContActivity;
import com.raltedex.live.module.LiveServer;
import com.raltedex.module_main.ActReplies;
import com.raltedex.module_main.activity.LiveMainActivity;
import com.sd.lib.pulltorefresh.FPullToRefreshView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The rankings: the live home's ranking tab shows the merits ranking and, on its second
 * tab, the day's contribution ranking; a user's contribution list (which the "me" tab and the user
 * homes open) shows who gave the user most.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class RankingJobTest extends ServerJobTest
{

    /** Whether a shown text view under root reads text. */
    public static boolean shows(View root, String text)
    {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText()))
        {
            return true;
        }
        if (root instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
            {
                if (shows(((ViewGroup) root).getChildAt(i), text))
                {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void theRankingTabShowsTheMeritsAndTheDaysContributions() throws Exception
    {
        final ActReplies replies = ActReplies.on(live);
        replies.answer("rank/merits", "{\"status\":1,\"list\":[{\"nick_name\":\"Ann\",\"ticket\":30},{\"nick_name\":\"Bo\",\"ticket\":20},{\"nick_name\":\"Cy\",\"ticket\":10},{\"nick_name\":\"Di\",\"ticket\":5}]}")
                .answer("rank/contribution", "{\"status\":1,\"list\":[{\"nick_name\":\"Eve\",\"ticket\":9}]}");
        final LiveMainActivity home = Robolectric.buildActivity(LiveMainActivity.class).setup().get();
        home.findViewById(R.id.view_tab_third).performClick();
        final View ranking = home.findViewById(R.id.tab_rank_merits).getRootView();
        LiveServer.await(() -> shows(ranking, "Ann") && shows(ranking, "Cy") && shows(ranking, "Di"));
        final View fourth = ((ListView) home.findViewById(R.id.lv_content)).getChildAt(1);
        assertEquals("Di", ((TextView) fourth.findViewById(R.id.tv_nickname_other)).getText().toString());
        assertEquals("4", ((TextView) fourth.findViewById(R.id.tv_position_other)).getText().toString());
        assertEquals("all", replies.dataOf("rank/merits").getString("rank_name"));

        // pulled anew, the fourth row's view now shows a man: his sex icon shows again
        replies.answer("rank/merits", "{\"status\":1,\"list\":[{\"nick_name\":\"Ann\"},{\"nick_name\":\"Bo\"},{\"nick_name\":\"Cy\"},{\"nick_name\":\"Max\",\"sex\":1}]}");
        ((FPullToRefreshView) home.findViewById(R.id.view_pull_to_refresh)).startRefreshingFromHeader();
        LiveServer.await(() -> shows(ranking, "Max"));
        assertEquals(View.VISIBLE, fourth.findViewById(R.id.iv_global_male_other).getVisibility());

        replies.answer("rank/merits", "{\"status\":1,\"list\":[{\"nick_name\":\"Flo\",\"ticket\":4}]}");
        final ListView merits = home.findViewById(R.id.lv_content);
        ((FPullToRefreshView) home.findViewById(R.id.view_pull_to_refresh)).startRefreshingFromFooter();
        LiveServer.await(() -> merits.getAdapter().getCount() == 3);
        assertEquals(2, replies.data.get(replies.asked.lastIndexOf("rank/merits")).getInt("p"));
        assertEquals("Ann", ((TextView) home.findViewById(R.id.tv_nickname_first)).getText().toString());

        home.findViewById(R.id.tab_rank_contribution).performClick();
        LiveServer.await(() -> shows(ranking, "Eve"));
        assertEquals("day", replies.dataOf("rank/contribution").getString("rank_name"));
    }

    @Test
    public void aUsersContributionListShowsWhoGaveThemMost() throws Exception
    {
        final ActReplies replies = ActReplies.on(live);
        replies.answer("video/cont", "{\"status\":1,\"list\":[{\"user_id\":\"4\",\"nick_name\":\"Di\",\"use_ticket\":500},{\"user_id\":\"5\",\"nick_name\":\"Ed\",\"use_ticket\":80}]}");
        final LiveMySelfContActivity list = Robolectric.buildActivity(LiveMySelfContActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveMySelfContActivity.class).putExtra(LiveMySelfContActivity.EXTRA_USER_ID, "8")).setup().get();
        final View root = list.getWindow().getDecorView();
        LiveServer.await(() -> shows(root, "Di") && shows(root, "500"));
        assertEquals(2, ((ListView) list.findViewById(R.id.list)).getAdapter().getCount());
        assertEquals(1, replies.dataOf("video/cont").getInt("p"));
        assertEquals("8", replies.dataOf("video/cont").getString("to_user_id"));
    }
}
