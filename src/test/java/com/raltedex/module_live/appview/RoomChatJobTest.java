package com.raltedex.module_live.appview;

import static org.junit.Assert.assertEquals;

import com.raltedex.live.R;
import com.raltedex.live.model.custommsg.CustomMsgGift;
import com.raltedex.live.model.custommsg.CustomMsgLight;
import com.raltedex.live.model.custommsg.CustomMsgPopMsg;
import com.raltedex.live.model.custommsg.CustomMsgText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The room's chat: what viewers write shows in the room's message list, and a pop
 * (bullet) message also flies over the room in the pop layer.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomChatJobTest extends LiveRoomJobTest
{
    @Test
    public void viewersTextAndPopMessagesShowInTheRoom() throws Exception
    {
        final List<String> popped = shownIn(R.id.ll_pop_container);
        viewerSends("8", CustomMsgText.class, "{\"text\":\"你好主播\",\"sender\":{\"user_id\":\"8\",\"nick_name\":\"小红\"}}");
        viewerSends("9", CustomMsgPopMsg.class, "{\"desc\":\"主播好美\",\"sender\":{\"user_id\":\"9\",\"nick_name\":\"阿明\"}}");
        play(1000);

        assertEquals("[PopMsgView 主播好美 阿明]", popped.toString());
        assertEquals("[小红你好主播, 阿明主播好美]", messageList().toString());
    }

    @Test
    public void theListLeavesOutHiddenMessagesAndGiftsAddedToAnEarlierOne() throws Exception
    {
        viewerSends("8", CustomMsgPopMsg.class, "{\"desc\":\"悄悄话\",\"is_hide_meg\":1,\"sender\":{\"user_id\":\"8\",\"nick_name\":\"小红\"}}");
        viewerSends("8", CustomMsgGift.class,
                "{\"desc\":\"送了玫瑰\",\"num\":1,\"is_hide_meg\":1,\"sender\":{\"user_id\":\"8\",\"nick_name\":\"小红\"}}",
                "{\"desc\":\"送了玫瑰\",\"num\":2,\"is_plus\":1,\"sender\":{\"user_id\":\"8\",\"nick_name\":\"小红\"}}");
        viewerSends("8", CustomMsgLight.class, "{\"showMsg\":0,\"sender\":{\"user_id\":\"8\",\"nick_name\":\"小红\"}}");
        viewerSends("8", CustomMsgText.class, "{\"text\":\"在吗\",\"sender\":{\"user_id\":\"8\",\"nick_name\":\"小红\"}}");
        play(1000);

        assertEquals("[小红在吗]", messageList().toString());
    }
}
