package com.lorvelia.im;

import static com.lorvelia.im.ImTestSupport.settle;
import static com.lorvelia.im.ImTestSupport.signIn;
import static com.lorvelia.im.ImTestSupport.started;
import static com.lorvelia.im.ImTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyvrtmp.LiveGateway;
import com.lorvelia.contact.adapter.ContactSelectAdapter;
import com.lorvelia.contact.repository.table.TContact;
import com.lorvelia.im.connect.ConnectionManager;
import com.lorvelia.im.custom.message.TCommonMsgOne;
import com.lorvelia.im.repository.impl.ImRepositoryImpl;
import com.lorvelia.im.repository.impl.TCacheDataSource.TSharedPreType;
import com.lorvelia.im.ui.IMRouter;
import com.lorvelia.im.ui.chat.TConversationActivity;
import com.lorvelia.im.ui.conversation.ConversationListOptionsFragment;
import com.lorvelia.im.ui.conversation.TSharedConversationListActivity;
import com.lorvelia.im.ui.search.TSearchGroupActivity;
import com.lorvelia.tianeye.TianEye;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import java.util.ArrayList;
import java.util.List;

/** Chats, their list, receipts, forwarding, search, cards, notices. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest extends ImTestSupport {
    @Test
    public void aChatOpensFromItsAddressAndSendsWhatIsTyped() throws Exception {
        signIn("a60");
        RongIM.getInstance().startConversation(RuntimeEnvironment.getApplication(), Conversation.ConversationType.PRIVATE, "b60", "王工");
        TConversationActivity chat = started(TConversationActivity.class);
        EditText input = chat.findViewById(io.rong.imkit.R.id.rc_edit_text);
        input.setText("你好");
        chat.findViewById(io.rong.imkit.R.id.rc_send_toggle).performClick();
        settle();
        ListView messages = chat.findViewById(io.rong.imkit.R.id.rc_list);
        messages.layout(0, 0, 480, 2000);
        assertTrue(texts(messages).toString(), texts(messages).contains("你好"));

        RongIMClient.connect("b60", null);
        List<Message> got = RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, "a60", 1);
        assertEquals("你好", ((TextMessage) got.get(0).getContent()).getContent());
    }

    @Test
    public void conversationListShowsTheUsersChats() throws Exception {
        signIn("a61");
        RongIM.getInstance().sendMessage(Message.obtain("b61", Conversation.ConversationType.PRIVATE, TextMessage.obtain("在吗")), null, null, null);
        settle();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment list = ConversationListOptionsFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        settle();
        ListView rows = list.getView().findViewById(io.rong.imkit.R.id.rc_conversation_list);
        rows.layout(0, 0, 480, 2000);
        assertEquals(1, rows.getAdapter().getCount());
        assertTrue(texts(rows).toString(), texts(rows).contains("在吗"));
    }

    @Test
    public void forwardingSendsTheMessageIntoThePickedChat() throws Exception {
        signIn("a64");
        RongIM.getInstance().sendMessage(Message.obtain("u_64", Conversation.ConversationType.PRIVATE, TextMessage.obtain("早")), null, null, null);
        settle();
        Activity chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Message forwarded = Message.obtain("x", Conversation.ConversationType.PRIVATE, TextMessage.obtain("转发的话"));
        TSharedConversationListActivity.startForwardMessage(chat, forwarded);
        TSharedConversationListActivity share = started(TSharedConversationListActivity.class);
        RecyclerView rows = share.findViewById(R.id.rv_sel_conversation);
        rows.layout(0, 0, 480, 2000);
        rows.getChildAt(0).performClick();
        share.findViewById(R.id.btn_confirm).performClick();
        for (int i = 0; i < 10 && !share.isFinishing(); i++) {
            Thread.sleep(100);
            settle();
        }
        assertTrue(share.isFinishing());
        List<Message> sent = RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, "u_64", 1);
        assertEquals("转发的话", ((TextMessage) sent.get(0).getContent()).getContent());
    }

    @Test
    public void forwardingSendsTheMessageToAContactPickedFromTheContacts() throws Exception {
        signIn("a65");
        ContactSelectAdapter.selectedContacts.clear();
        Activity chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TSharedConversationListActivity.startForwardMessage(chat, Message.obtain("x", Conversation.ConversationType.PRIVATE, TextMessage.obtain("转给联系人")));
        TSharedConversationListActivity share = started(TSharedConversationListActivity.class);
        share.findViewById(R.id.tv_contact_list).performClick();
        Intent picker = shadowOf(share).getNextStartedActivity();
        TContact contact = new TContact();
        contact.setId(65);
        contact.setSupplierUserId("b65");
        ContactSelectAdapter.selectedContacts.add(contact);
        shadowOf(share).receiveResult(picker, Activity.RESULT_OK, null);
        for (int i = 0; i < 10 && !share.isFinishing(); i++) {
            Thread.sleep(100);
            settle();
        }
        assertTrue(share.isFinishing());
        List<Message> sent = RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, "b65", 1);
        assertEquals("转给联系人", ((TextMessage) sent.get(0).getContent()).getContent());
    }

    @Test
    public void aQuickSendButtonSendsItsNameAndShowsPicked() throws Exception {
        api.answer("/cgi/imd/quickSend/query/conv", "{\"status\":0,\"result\":[{\"parentId\":1,\"name\":\"报价\"}]}");
        signIn("a66");
        // the analytics that the app starts at sign-in, reporting nothing here (debug mode)
        TianEye.setDebugMode(true);
        TianEye.getInstance().setApplicationId("app-66");
        TianEye.getInstance().sdkInitialize(RuntimeEnvironment.getApplication());
        try {
            RongIM.getInstance().startConversation(RuntimeEnvironment.getApplication(), Conversation.ConversationType.PRIVATE, "b66", "王工");
            TConversationActivity chat = started(TConversationActivity.class);
            RecyclerView quick = chat.findViewById(R.id.fl_quick_send);
            quick.layout(0, 0, 480, 200);
            quick.getChildAt(0).performClick();
            settle();
            quick.layout(0, 0, 480, 200);
            assertEquals(0xff24c77e, ((TextView) quick.getChildAt(0).findViewById(R.id.tv_quick_send_btn)).getCurrentTextColor());
            List<Message> sent = RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, "b66", 1);
            assertEquals("报价", ((TextMessage) sent.get(0).getContent()).getContent());
        } finally {
            LiveGateway.forgetAnalytics();
        }
    }

    @Test
    public void searchFindsTheChatsByName() throws Exception {
        signIn("a67");
        RongIM.getInstance().refreshUserInfoCache(new UserInfo("b67", "王工长", null));
        RongIM.getInstance().refreshUserInfoCache(new UserInfo("c67", "李师傅", null));
        RongIM.getInstance().sendMessage(Message.obtain("b67", Conversation.ConversationType.PRIVATE, TextMessage.obtain("好")), null, null, null);
        RongIM.getInstance().sendMessage(Message.obtain("c67", Conversation.ConversationType.PRIVATE, TextMessage.obtain("好")), null, null, null);
        settle();
        TSearchGroupActivity search = Robolectric.buildActivity(TSearchGroupActivity.class).setup().get();
        settle();
        ((EditText) search.findViewById(R.id.et_search)).setText("王工");
        settle();
        RecyclerView results = search.findViewById(R.id.rv_search_group_result);
        results.layout(0, 0, 480, 2000);
        assertEquals(1, results.getAdapter().getItemCount());
        assertTrue(texts(results).toString(), texts(results).contains("王工长"));
    }

    @Test
    public void aCardShowsInTheChatAndOpensThroughTheRouter() throws Exception {
        signIn("b68");
        TCommonMsgOne card = new TCommonMsgOne("{\"msgType\":2,\"title\":\"施工日志\",\"customInfo\":\"水电验收\",\"url\":\"https://h5.example/log\"}".getBytes("UTF-8"));
        RongIM.getInstance().sendMessage(Message.obtain("a68", Conversation.ConversationType.PRIVATE, card), null, null, null);
        settle();
        signIn("a68");
        RongIM.getInstance().startConversation(RuntimeEnvironment.getApplication(), Conversation.ConversationType.PRIVATE, "b68", "王工");
        TConversationActivity chat = started(TConversationActivity.class);
        ListView messages = chat.findViewById(io.rong.imkit.R.id.rc_list);
        messages.layout(0, 0, 480, 2000);
        assertTrue(texts(messages).toString(), texts(messages).contains("施工日志"));

        View cardView = messages.findViewById(R.id.im_custom_title);
        ((View) cardView.getParent()).performClick();
        Intent routed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IMRouter.class.getName(), routed.getComponent().getClassName());
        assertEquals(2, routed.getIntExtra(IMRouter.EXTRA_ACTION, 0));
        assertTrue(routed.getStringExtra(IMRouter.EXTRA_DATA).contains("https://h5.example/log"));
    }

    @Test
    public void connectingFetchesTheTokenAndAPushBecomesANotification() throws Exception {
        api.answer("/cgi/imd/account/login", "{\"status\":0,\"result\":{\"updatedAt\":\"a69\",\"title\":\"a69\",\"content\":\"DECO_COMPANY_MEMBER\"}}");
        ImRepositoryImpl.getInstance().clearCache();
        ImRepositoryImpl.getInstance().putCache(TSharedPreType.ACCOUNT_ID, "7");
        ImRepositoryImpl.getInstance().putCache(TSharedPreType.ACCOUNT_TICKET, "ticket");
        ConnectionManager.getInstance().reset();
        ConnectionManager.getInstance().connect();
        settle();
        assertEquals("a69", RongIMClient.getInstance().getCurrentUserId());

        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_ARRIVED).setPackage(app.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE, new PushNotificationMessage(RongPushClient.ConversationType.GROUP,
                        "g69", "装修群", "王工", "", "明天开工", PushNotificationMessage.PushSourceType.FROM_OFFLINE_MESSAGE)));
        settle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(1003);
        assertEquals("群消息", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("明天开工", shown.extras.getString(Notification.EXTRA_TEXT));
        assertTrue((shown.flags & Notification.FLAG_AUTO_CANCEL) != 0);
    }

    @Test
    public void beingSignedInElsewhereAsksTheAppToSignInAgain() throws Exception {
        signIn("a691");
        Application app = RuntimeEnvironment.getApplication();
        ConnectionManager.getInstance().onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        Intent relogin = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("relogin", relogin.getAction());
        assertEquals(app.getString(R.string.im_hint_login_kicked_out), relogin.getStringExtra("msg"));
    }

    @Test
    public void aGreetingToANewContactReportsTheServersAnswer() throws Exception {
        api.answer("/cgi/imd/message/push/private", "{\"status\":0,\"result\":true}");
        signIn("a693");
        List<Boolean> got = new ArrayList<>();
        ImRepositoryImpl.getInstance().sendGreeting(693, "DECO_COMPANY_MEMBER", "好家", "小王").subscribe(got::add);
        for (int i = 0; i < 10 && got.isEmpty(); i++) {
            settle();
        }
        assertEquals("[true]", got.toString());
    }
}
