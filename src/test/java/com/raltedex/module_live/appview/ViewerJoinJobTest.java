package com.raltedex.module_live.appview;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.raltedex.live.model.custommsg.CustomMsgText;
import com.raltedex.live.model.custommsg.CustomMsgViewerJoin;
import com.raltedex.live.module.LiveServer;
import com.raltedex.live.model.custommsg.CustomMsgViewerQuit;
import com.raltedex.module_common.e.InitActStorage;
import com.raltedex.module_init.model.InitActModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Viewers joining a live room: each join is told in the message list, and a viewer at or
 * above the level that the app's init data names makes an entrance over the room.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewerJoinJobTest extends LiveRoomJobTest
{
    @Before
    public void entrancesFromLevel10()
    {
        // the app's init data, as the start-up leaves it
        InitActStorage.saveInitAct(new Gson().fromJson("{\"jr_user_level\":10}", InitActModel.class));
    }

    @Test
    public void aHighLevelViewerMakesAnEntranceAndEveryJoinIsTold() throws Exception
    {
        final List<String> entrances = shownIn(room.getViewerJoinHelper());
        viewerSends("8", CustomMsgViewerJoin.class, "{\"desc\":\"小红来了\",\"sender\":{\"user_id\":\"8\",\"nick_name\":\"小红\",\"user_level\":10}}");
        viewerSends("9", CustomMsgViewerJoin.class, "{\"desc\":\"阿明来了\",\"sender\":{\"user_id\":\"9\",\"nick_name\":\"阿明\",\"user_level\":9}}");
        play(1000);

        assertEquals("[ViewerJoinView 小红]", entrances.toString());
        // a join that follows a join goes in before the list's last row
        assertEquals("[直播消息：阿明来了vehicle, 直播消息：小红来了vehicle]", messageList().toString());
    }

    @Test
    public void joinsThatArriveTogetherAreToldAfterTheRowsBeforeThem() throws Exception
    {
        viewerSends("8", CustomMsgText.class, "{\"text\":\"在吗\",\"sender\":{\"user_id\":\"8\",\"nick_name\":\"小红\"}}");
        play(1000);
        viewerSends("9", CustomMsgViewerJoin.class,
                "{\"desc\":\"阿明来了\",\"sender\":{\"user_id\":\"9\",\"nick_name\":\"阿明\",\"user_level\":9}}",
                "{\"desc\":\"阿强来了\",\"sender\":{\"user_id\":\"9\",\"nick_name\":\"阿强\",\"user_level\":9}}");
        play(1000);

        assertEquals("[小红在吗, 直播消息：阿明来了vehicle, 直播消息：阿强来了vehicle]", messageList().toString());
    }

    @Test
    public void aViewerWhoLeavesBeforeHisEntranceMakesNoneAndOneWhoJoinsTwiceMakesOne() throws Exception
    {
        final List<String> entrances = shownIn(room.getViewerJoinHelper());
        viewerSends("9", CustomMsgViewerJoin.class,
                "{\"desc\":\"阿明来了\",\"sender\":{\"user_id\":\"9\",\"nick_name\":\"阿明\",\"user_level\":12}}",
                "{\"desc\":\"阿明来了\",\"sender\":{\"user_id\":\"9\",\"nick_name\":\"阿明\",\"user_level\":12}}");
        // while 阿明 makes his entrance, 小红's waits; she leaves before it comes
        viewerSends("8", CustomMsgViewerJoin.class, "{\"desc\":\"小红来了\",\"sender\":{\"user_id\":\"8\",\"nick_name\":\"小红\",\"user_level\":12}}");
        viewerSends("8", CustomMsgViewerQuit.class, "{\"sender\":{\"user_id\":\"8\",\"nick_name\":\"小红\",\"user_level\":12}}");
        for (int i = 0; i < 10; i++)
        {
            play(1000);
            LiveServer.settle();
        }

        assertEquals("[ViewerJoinView 阿明]", entrances.toString());
    }
}
