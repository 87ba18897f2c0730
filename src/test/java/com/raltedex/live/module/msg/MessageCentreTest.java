package com.raltedex.live.module.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.module.LiveServer;
import com.raltedex.live.module.chat.activity.PrivateChatActivity;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateText;
import com.raltedex.live.module.http.HttpInitializer;
import com.raltedex.live.module.msg.activity.MsgCommentActivity;
import com.raltedex.live.module.msg.activity.MsgLikeActivity;
import com.raltedex.live.module.msg.activity.MsgSystemActivity;
import com.raltedex.module_main.ActReplies;
import com.raltedex.module_main.LiveHomeJobTest;
import com.raltedex.module_main.activity.LiveMainActivity;
import com.raltedex.module_main.appview.RankingJobTest;
import com.raltedex.module_small_video.activity.ShortVideoPlayJobsTest;
import com.sd.lib.im.FIMManager;
import com.tencent.imsdk.TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The message centre: the live home's message tab lists its menu, the latest system
 * message and the private chats of the logged-in user (from the IM, with the peer's name from the
 * server), and a menu entry opens its list, a chat its private chat, the system message its list,
 * while a long-pressed chat's 删除 removes it; a menu's list loads its messages and reports them read.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest
{
    private LiveServer live;

    @Before
    public void setUp() throws Exception
    {
        live = new LiveServer().install();
        final Application app = RuntimeEnvironment.getApplication();
        HttpInitializer.init(app);
        LiveServer.initIm();
    }

    @After
    public void tearDown() throws Exception
    {
        live.shutdown();
    }


    @Test
    public void theHomesMessageTabListsTheMenuTheSystemMessageAndTheChats() throws Exception
    {
        LiveServer.imLogin("7");
        final CustomMsgPrivateText hello = new CustomMsgPrivateText();
        hello.setText("hello");
        FIMManager.getInstance().sendMsgC2C("9", hello, null);
        LiveServer.settle();
        TIMManager.getInstance().logout(null);
        LiveServer.imLogin("9");

        final ActReplies replies = ActReplies.on(live)
                .answer("message/home", "{\"status\":1,\"classify\":[{\"id\":3,\"name\":\"评论\"},{\"id\":2,\"name\":\"粉丝\"},{\"id\":1,\"name\":\"点赞\"}],"
                        + "\"system_message\":{\"name\":\"系统消息\",\"content\":\"welcome\"}}")
                .answer("user/user_base_info", "{\"status\":1,\"list\":[{\"user_id\":\"7\",\"nick_name\":\"Seven\"}]}");
        LiveHomeJobTest.saveInit(LiveHomeJobTest.TABS);
        final LiveMainActivity home = LiveHomeJobTest.openHome();
        final View root = home.getWindow().getDecorView();
        assertTrue(RankingJobTest.shows(root, "视频") && RankingJobTest.shows(root, "消息"));
        home.findViewById(R.id.view_tab_third).performClick();

        final RecyclerView menu = root.findViewById(R.id.rv_menu);
        final RecyclerView rows = root.findViewById(R.id.rv_conversation);
        LiveServer.await(() -> menu.getChildCount() == 3 && rows.getChildCount() == 2);
        assertEquals("评论", ((TextView) menu.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("welcome", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        final TextView chatName = rows.getChildAt(1).findViewById(R.id.tv_nick_name);
        assertEquals("hello", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
        LiveServer.await(() -> "Seven".contentEquals(chatName.getText()));
        assertEquals("7", replies.dataOf("user/user_base_info").getString("user_ids"));

        menu.getChildAt(0).performClick();
        final Intent comments = shadowOf(home).getNextStartedActivity();
        assertEquals(MsgCommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("评论", comments.getStringExtra(MsgCommentActivity.EXTRA_NAME));
        menu.getChildAt(2).performClick();
        assertEquals(MsgLikeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        rows.getChildAt(1).performClick();
        final Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals("7", chat.getStringExtra(PrivateChatActivity.EXTRA_USER_ID));
        final RecyclerView messages = Robolectric.buildActivity(PrivateChatActivity.class, chat).setup().get().findViewById(R.id.lv_content);
        LiveServer.settle();
        assertEquals("hello", ((TextView) messages.getChildAt(0).findViewById(R.id.tv_text)).getText().toString());
        rows.getChildAt(0).performClick();
        assertEquals(MsgSystemActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        rows.getChildAt(1).performLongClick();
        ShortVideoPlayJobsTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        LiveServer.await(() -> rows.getChildCount() == 1);
        assertTrue(TIMManager.getInstance().getConversationList().isEmpty());
    }

    @Test
    public void aMenuListLoadsItsMessagesAndReportsThemRead() throws Exception
    {
        final Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        MsgCommentActivity.start(home, "评论");
        final Intent opened = shadowOf(home).getNextStartedActivity();
        live.reply("{\"status\":1,\"has_next\":0,\"list\":[{\"msg_id\":\"1\",\"nick_name\":\"Ann\",\"content\":\"nice @7 @8\",\"at_type\":1,"
                + "\"at_user_list\":[{\"user_id\":\"7\",\"nick_name\":\"Seven\"},{\"user_id\":\"8\",\"nick_name\":\"Eight\"}]}]}");
        live.reply("{\"status\":1}");
        final MsgCommentActivity comments = Robolectric.buildActivity(MsgCommentActivity.class, opened).setup().get();

        final RecyclerView list = comments.findViewById(R.id.view_recycler);
        LiveServer.await(() -> list.getChildCount() == 1);
        final Map<String, String> loaded = live.takeRequest();
        assertEquals("user_message", loaded.get("act"));
        assertEquals("3", loaded.get("data.type"));
        assertEquals("1", loaded.get("data.page"));
        assertEquals("Ann", ((TextView) list.getChildAt(0).findViewById(R.id.tv_msg_comment_nick_name)).getText().toString());
        assertEquals("nice @Seven @Eight", ((TextView) list.getChildAt(0).findViewById(R.id.tv_msg_comment_content)).getText().toString());

        LiveServer.await(() -> live.server.getRequestCount() == 2);
        final Map<String, String> read = live.takeRequest();
        assertEquals("update_status", read.get("act"));
        assertEquals("3", read.get("data.type"));
        assertTrue(comments.findViewById(R.id.view_recycler).isShown());
    }
}
