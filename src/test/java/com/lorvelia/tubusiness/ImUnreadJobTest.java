package com.lorvelia.tubusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorvelia.contact.LocalApi;
import com.lorvelia.tubusiness.im.TBIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/** The IM side: the chats' unread messages reach Dart's badge, counted with the system messages. */
@RunWith(RobolectricTestRunner.class)
public class ImUnreadJobTest {
    private LocalApi api;

    /** Each test is a new process: the unread counts and their receiver start anew; the IM server gives the token of a9. */
    @Before
    public void setUp() throws Exception {
        reset(TBIMManager.class, "unreadReceiver", null);
        reset(TBIMManager.class, "systemMessage", null);
        reset(TBIMManager.class, "imUnreadCount", 0);
        reset(RongIM.class, "lastUnreadCount", -1);
        api = new LocalApi().answer("/cgi/imd/account/login", "{\"status\":0,\"result\":{\"updatedAt\":\"a9\",\"title\":\"a9\",\"content\":\"1\"}}");
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    /**
     * Another user wrote twice to the app's IM user; the Dart side logs the user in, the IM
     * connects with the token that the IM server gives, and Dart hears the unread total, to which
     * the system messages that it reports are added.
     */
    @Test
    public void unreadChatsAndSystemMessagesReachDartAsOneTotal() throws Exception {
        RongIMClient.connect("b9", null);
        for (String text : new String[]{"在吗", "图纸发你了"}) {
            RongIMClient.getInstance().sendMessage(Message.obtain("a9", Conversation.ConversationType.PRIVATE, TextMessage.obtain(text)), null, null, null);
        }
        RongIMClient.getInstance().disconnect();
        DartSide dart = logIn();
        assertEquals(total(2), dart.lastReceived("updateTotalUnreadMessage"));

        dart.call("updateSystemMessage", Collections.singletonMap("unreadCount", 3));
        assertEquals(total(5), dart.lastReceived("updateTotalUnreadMessage"));
    }

    /** Showing the IM tab (index 2) connects again an IM that dropped, another tab doesn't; logging out takes the chats off the badge. */
    @Test
    public void theImTabReconnectsAndLogoutClearsTheChats() throws Exception {
        DartSide dart = logIn();
        RongIMClient.getInstance().disconnect();
        dart.call("showIMPage", Collections.singletonMap("tabIndex", 0));
        assertNull(RongIMClient.getInstance().getCurrentUserId());
        dart.call("showIMPage", Collections.singletonMap("tabIndex", 2));
        assertEquals("a9", RongIMClient.getInstance().getCurrentUserId());

        dart.call("updateSystemMessage", Collections.singletonMap("unreadCount", 1));
        dart.call("logout", null);
        assertEquals(total(1), dart.lastReceived("updateTotalUnreadMessage"));
        assertNull(RongIMClient.getInstance().getCurrentUserId());
    }

    /** The Dart side logs user 9 in; returns once the IM is connected and Dart heard the unread total. */
    private static DartSide logIn() throws InterruptedException {
        DartSide dart = new DartSide();
        Map<String, Object> login = new HashMap<>();
        login.put("userId", 9);
        login.put("token", "t9");
        dart.call("login", login);
        for (int i = 0; i < 200 && dart.lastReceived("updateTotalUnreadMessage") == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("a9", RongIMClient.getInstance().getCurrentUserId());
        return dart;
    }

    private static void reset(Class<?> holder, String name, Object value) throws ReflectiveOperationException {
        Field field = holder.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static Map<String, Object> total(int count) {
        Map<String, Object> map = new HashMap<>();
        map.put("totalUnreadCount", count);
        return map;
    }
}
