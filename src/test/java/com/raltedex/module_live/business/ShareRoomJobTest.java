package com.raltedex.module_live.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raltedex.live.ServerJobTest;
import com.raltedex.live.module.LiveServer;
import com.raltedex.live.module.common.activity.BaseActivity;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_common.event.EShareSdk;
import com.raltedex.module_hybird.model.SdkShareModel;
import com.sd.lib.eventbus.FEventBus;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Job 35, sharing a live room: the room's share business hands a share request (EShareSdk) to the
 * host app's share (ILiveRoomStream, which MyApp registers), and sends the room's link as a private
 * message to each friend that the friends picker gives back.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareRoomJobTest extends ServerJobTest
{
    public static class RoomActivity extends BaseActivity
    {
        @Override
        protected void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            setContentView(new View(this));
        }
    }

    @After
    public void logOut()
    {
        TIMManager.getInstance().logout(null);
    }

    /** The room, with its share business, and a share request while the given screen is in front. */
    private static RoomActivity shareRoom(Class<? extends Activity> front)
    {
        final RoomActivity room = Robolectric.buildActivity(RoomActivity.class).setup().get();
        final ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(room, front);
        shadowOf((ActivityManager) room.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        new LiveShopPrivateShareBusiness(room, room.getStreamTag());

        final EShareSdk event = new EShareSdk();
        event.model = new Gson().fromJson("{\"share_key\":\"k1\",\"share_title\":\"Ann live\",\"share_imageUrl\":\"http://localhost/a.png\",\"share_url_app\":\"http://localhost/room/42\",\"seen_num\":\"7\"}", SdkShareModel.class);
        FEventBus.getDefault().post(event);
        return room;
    }

    /** The texts that a (custom) toast's view holds. */
    private static List<String> texts(View view)
    {
        final List<String> texts = new ArrayList<>();
        if (view instanceof TextView)
        {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
        {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    @Test
    public void theRoomIsSharedThroughTheHostApp() throws Exception
    {
        shareRoom(RoomActivity.class);
        LiveServer.settle();
        assertEquals("shareAnn live", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRoomThatIsNotInFrontLeavesTheShareRequest() throws Exception
    {
        shareRoom(Activity.class);
        LiveServer.settle();
        assertEquals(null, ShadowToast.getLatestToast());
    }

    @Test
    public void theRoomsLinkGoesToThePickedFriendsByPrivateMessage() throws Exception
    {
        LiveServer.initIm();
        LiveServer.imLogin("9");
        final RoomActivity room = shareRoom(RoomActivity.class);

        // the friends picker, which the host app opens for the room, gives back Bo
        room.startActivityForResult(new Intent(Intent.ACTION_PICK), 0x100);
        final UserModel bo = new Gson().fromJson("{\"user_id\":\"8\",\"nick_name\":\"Bo\"}", UserModel.class);
        shadowOf(room).receiveResult(shadowOf(room).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("key_selected_friend", new ArrayList<>(Collections.singletonList(bo))));
        LiveServer.settle();
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains("成功分享给 Bo"));

        final List<String> sent = new ArrayList<>();
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, "8").getMessage(10, null, new TIMValueCallBack<List<TIMMessage>>()
        {
            @Override
            public void onError(int code, String desc)
            {
            }

            @Override
            public void onSuccess(List<TIMMessage> messages)
            {
                for (TIMMessage message : messages)
                {
                    sent.add(new String(((TIMCustomElem) message.getElement(0)).getData(), StandardCharsets.UTF_8));
                }
            }
        });
        LiveServer.settle();
        assertEquals(1, sent.size());
        assertTrue(sent.get(0), sent.get(0).contains("http://localhost/room/42") && sent.get(0).contains("Ann live"));
    }
}
