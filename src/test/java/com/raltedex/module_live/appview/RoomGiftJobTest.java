package com.raltedex.module_live.appview;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.model.custommsg.CustomMsgGift;
import com.raltedex.live.model.custommsg.CustomMsgLargeGift;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Gifts in a live room: a viewer's plain gift plays in the room's gift bar, a vehicle gift
 * plays its animation over the room, and both are told in the message list.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomGiftJobTest extends LiveRoomJobTest
{
    @Test
    public void viewersGiftsPlayInTheRoom() throws Exception
    {
        final List<String> animated = shownIn(room.getGiftGifHelper());
        viewerSends("8", CustomMsgGift.class,
                "{\"prop_id\":3,\"desc\":\"送了玫瑰\",\"num\":1,\"is_animated\":0,\"sender\":{\"user_id\":\"8\",\"nick_name\":\"小红\"}}",
                "{\"prop_id\":9,\"desc\":\"送了法拉利\",\"num\":1,\"is_animated\":2,\"anim_type\":\"ferrari\",\"sender\":{\"user_id\":\"8\",\"nick_name\":\"小红\"}}");
        play(1000);

        final View bar = room.findViewById(R.id.view_gift_play0);
        assertEquals("小红", ((TextView) bar.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("送了玫瑰", ((TextView) bar.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("1", ((TextView) bar.findViewById(R.id.tv_gift_number)).getText().toString());
        assertEquals(1, animated.size());
        assertEquals("FerrariGiftAnimatorView", animated.get(0).split(" ")[0]);
        assertEquals("[小红送了玫瑰gift, 小红送了法拉利gift]", messageList().toString());
    }

    @Test
    public void aLargeGiftsNoticeRunsAcrossTheRoom() throws Exception
    {
        final LargeGiftInfoView notices = new LargeGiftInfoView(room, null);
        ((ViewGroup) room.findViewById(android.R.id.content)).addView(notices);
        final List<String> shown = shownIn((ViewGroup) notices.findViewById(R.id.fl_container_large_gift_info));
        viewerSends("8", CustomMsgLargeGift.class, "{\"desc\":\"小红送了法拉利\",\"room_id\":42,\"sender\":{\"user_id\":\"8\",\"nick_name\":\"小红\"}}");
        play(1000);
        assertEquals("[LargeGiftView 小红送了法拉利]", shown.toString());
    }
}
