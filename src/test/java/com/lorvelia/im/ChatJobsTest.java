package com.lorvelia.im;

import static com.lorvelia.im.ImTestSupport.settle;
import static com.lorvelia.im.ImTestSupport.signIn;
import static com.lorvelia.im.ImTestSupport.started;
import static com.lorvelia.im.ImTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import com.lorvelia.contact.LocalApi;
import com.lorvelia.contact.request.BaseRequest;
import com.lorvelia.im.ui.chat.TConversationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

/** Jobs 60 to 64 and 67 to 69: chats, their list, receipts, forwarding, search, cards, notices. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    private LocalApi api;

    @Before
    public void setUp() throws Exception {
        api = new LocalApi();
        BaseRequest.init(7, "ticket", "dsp-app");
    }

    @After
    public void tearDown() throws Exception {
        RongIMClient.getInstance().disconnect();
        api.shutdown();
    }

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
}
