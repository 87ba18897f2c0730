package com.lorvelia.tubusiness;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorvelia.contact.LocalApi;
import com.lorvelia.tubusiness.im.TBIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/** Job 9, the IM side: the chats' unread messages reach Dart's badge, counted with the system messages. */
@RunWith(RobolectricTestRunner.class)
public class ImUnreadJobTest {
    /**
     * Another user wrote twice to the app's IM user; the Dart side logs the user in, the IM
     * connects with the token that the IM server gives, and Dart hears the unread total, to which
     * the system messages that it reports are added.
     */
    @Test
    public void unreadChatsAndSystemMessagesReachDartAsOneTotal() throws Exception {
        // each test is a new process: the unread counts and their receiver start anew
        reset(TBIMManager.class, "unreadReceiver", null);
        reset(TBIMManager.class, "systemMessage", null);
        reset(TBIMManager.class, "imUnreadCount", 0);
        reset(RongIM.class, "lastUnreadCount", -1);
        RongIMClient.connect("b9", null);
        for (String text : new String[]{"在吗", "图纸发你了"}) {
            RongIMClient.getInstance().sendMessage(Message.obtain("a9", Conversation.ConversationType.PRIVATE, TextMessage.obtain(text)), null, null, null);
        }
        RongIMClient.getInstance().disconnect();
        LocalApi api = new LocalApi().answer("/cgi/imd/account/login", "{\"status\":0,\"result\":{\"updatedAt\":\"a9\",\"title\":\"a9\",\"content\":\"1\"}}");
        try {
            DartSide dart = new DartSide();
            Map<String, Object> login = new HashMap<>();
            login.put("userId", 9);
            login.put("token", "t9");
            dart.call("login", login);
            for (int i = 0; i < 200 && !total(2).equals(dart.lastReceived("updateTotalUnreadMessage")); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(total(2), dart.lastReceived("updateTotalUnreadMessage"));

            Map<String, Object> system = new HashMap<>();
            system.put("unreadCount", 3);
            dart.call("updateSystemMessage", system);
            assertEquals(total(5), dart.lastReceived("updateTotalUnreadMessage"));
        } finally {
            api.shutdown();
        }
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
