package com.raltedex.live;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raltedex.live.activity.FocusFollowActivity;
import com.raltedex.live.activity.LiveFollowActivity;
import com.raltedex.live.module.LiveServer;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.smv.publish.act.SmvAtFriendActivity;
import com.raltedex.module_common.e.UserCache;
import com.raltedex.module_main.ActReplies;
import com.sd.lib.pulltorefresh.FPullToRefreshView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Follow lists: a user's home page opens the list of whom he follows; it shows the users
 * of the server's first page.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowListTest extends ServerJobTest
{
    @Test
    public void theFollowedUsersAreListed() throws Exception
    {
        UserCache.saveUser(new Gson().fromJson("{\"user_id\":\"9\"}", UserModel.class));
        // The app's own user info may be asked for beside the list, so each act gets its answer.
        final ActReplies replies = ActReplies.on(live).answer("app/user_focus", "{\"status\":1,\"has_next\":0,\"list\":[{\"user_id\":\"3\",\"nick_name\":\"Bo\",\"follow_id\":1}]}");
        final Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveFollowActivity.class)
                .putExtra(FocusFollowActivity.EXTRA_USER_ID, "8");
        final LiveFollowActivity follows = Robolectric.buildActivity(LiveFollowActivity.class, intent).setup().get();

        final ListView list = follows.findViewById(R.id.list);
        LiveServer.await(() -> list.getAdapter().getCount() == 1);
        assertEquals("8", replies.dataOf("app/user_focus").getString("to_user_id"));
        final TextView nick = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_nick_name);
        assertEquals("Bo", nick.getText().toString());
    }

    /** The @-friend picker lists the followed users: a search stays on refresh, and the footer adds the next page. */
    @Test
    public void theAtPickerKeepsItsSearchOnRefreshAndAddsTheNextPage() throws Exception
    {
        final ActReplies replies = ActReplies.on(live).answer("user/at_list", "{\"status\":1,\"has_next\":1,\"list\":[{\"user_id\":\"3\",\"nick_name\":\"Bo\"}]}");
        final SmvAtFriendActivity picker = Robolectric.buildActivity(SmvAtFriendActivity.class).setup().get();
        final RecyclerView list = picker.findViewById(R.id.rv_content);
        final FPullToRefreshView pull = picker.findViewById(R.id.view_pull_to_refresh);
        LiveServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        for (Runnable step : new Runnable[] {() -> ((EditText) picker.findViewById(R.id.et_search)).setText("B"), pull::startRefreshingFromHeader})
        {
            final int asked = replies.asked.size();
            step.run();
            LiveServer.await(() -> replies.asked.size() > asked);
            LiveServer.settle();
        }
        assertEquals("B", replies.data.get(replies.data.size() - 1).getString("keyword"));

        replies.answer("user/at_list", "{\"status\":1,\"has_next\":0,\"list\":[{\"user_id\":\"4\",\"nick_name\":\"Bea\"}]}");
        pull.startRefreshingFromFooter();
        LiveServer.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("B", replies.data.get(replies.data.size() - 1).getString("keyword"));
        assertEquals(2, replies.data.get(replies.data.size() - 1).getInt("p"));
    }

    @Test
    public void aUsersFollowListOpensWithNoUserLoggedIn() throws Exception
    {
        UserCache.clearUser();
        live.reply("{\"status\":1,\"has_next\":0,\"list\":[]}");
        final Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveFollowActivity.class)
                .putExtra(FocusFollowActivity.EXTRA_USER_ID, "8");
        Robolectric.buildActivity(LiveFollowActivity.class, intent).setup();
        assertEquals("user_focus", live.takeRequest().get("act"));
    }
}
