package com.raltedex.module_live.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raltedex.live.R;
import com.raltedex.live.ServerJobTest;
import com.raltedex.live.dialog.ShareDialog;
import com.raltedex.live.module.LiveServer;
import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_common.event.ActivityChangeEvent;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Sharing a live room: the room's share business hands a share request (EShareSdk) to the
 * host app's share (ILiveRoomStream, which MyApp registers), and sends the room's link as a private
 * message to each friend that the friends picker gives back; the share sheet copies the room's
 * password for the messaging apps.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareRoomJobTest extends ServerJobTest
{
    public static class RoomActivity extends CommonActivity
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

    /**
     * The room, with its share business of one version or the other (the two stand side by side,
     * and the host's pages create them), and a share request while the given screen is in front.
     */
    private static RoomActivity shareRoom(Class<? extends Activity> front, boolean shopVersion)
    {
        final RoomActivity room = Robolectric.buildActivity(RoomActivity.class).setup().get();
        final ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(room, front);
        shadowOf((ActivityManager) room.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));

        final SdkShareModel share = new Gson().fromJson("{\"share_key\":\"k1\",\"share_title\":\"Ann live\",\"share_imageUrl\":\"http://localhost/a.png\",\"share_url_app\":\"http://localhost/room/42\",\"seen_num\":\"7\"}", SdkShareModel.class);
        if (shopVersion)
        {
            new LiveShopPrivateShareBusiness(room, room.getStreamTag());
            final EShareSdk event = new EShareSdk();
            event.model = share;
            FEventBus.getDefault().post(event);
        } else
        {
            new LiveShareBusiness(room, room.getStreamTag());
            final ActivityChangeEvent event = new ActivityChangeEvent();
            event.shareModel = share;
            com.sd.lib.eventbus.FEventBus.getDefault().post(event);
        }
        return room;
    }

    /** The friends picker, which the host app opens for the room, gives back Bo. */
    private static void pickBo(RoomActivity room) throws Exception
    {
        room.startActivityForResult(new Intent(Intent.ACTION_PICK), 0x100);
        final UserModel bo = new Gson().fromJson("{\"user_id\":\"8\",\"nick_name\":\"Bo\"}", UserModel.class);
        shadowOf(room).receiveResult(shadowOf(room).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("key_selected_friend", new ArrayList<>(Collections.singletonList(bo))));
        LiveServer.settle();
    }

    /** The messages that the logged-in user sent to Bo. */
    private static List<String> sentToBo() throws Exception
    {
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
        return sent;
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
        shareRoom(RoomActivity.class, true);
        LiveServer.await(() -> "shareAnn live".equals(ShadowToast.getTextOfLatestToast()));

        ShadowToast.reset();
        shareRoom(RoomActivity.class, false);
        LiveServer.await(() -> "shareAnn live".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aRoomThatIsNotInFrontLeavesTheShareRequest() throws Exception
    {
        shareRoom(Activity.class, true);
        LiveServer.settle();
        assertEquals(null, ShadowToast.getLatestToast());
    }

    @Test
    public void theRoomsLinkGoesToThePickedFriendsByPrivateMessage() throws Exception
    {
        LiveServer.initIm();
        LiveServer.imLogin("9");
        pickBo(shareRoom(RoomActivity.class, true));
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains("成功分享给 Bo"));
        List<String> sent = sentToBo();
        assertEquals(1, sent.size());
        assertTrue(sent.get(0), sent.get(0).contains("http://localhost/room/42") && sent.get(0).contains("Ann live"));

        pickBo(shareRoom(RoomActivity.class, false));
        sent = sentToBo();
        assertEquals(2, sent.size());
        assertTrue(sent.get(1), sent.get(1).contains("http://localhost/room/42") && sent.get(1).contains("Ann live"));
    }

    @Test
    public void theShareSheetCopiesTheRoomsPasswordForWeixin() throws Exception
    {
        final RoomActivity room = Robolectric.buildActivity(RoomActivity.class).setup().get();
        final ShareDialog sheet = new ShareDialog(room, "#room42#");
        sheet.showDialog();
        sheet.findViewById(R.id.view_share_weixin).performClick();
        LiveServer.settle();

        final ClipboardManager clipboard = (ClipboardManager) room.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("#room42#", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(sheet.isShowing());
        final Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        assertTrue(texts(hint.getWindow().getDecorView()).contains("密令复制好啦！快去分享给小伙伴吧！"));
    }
}
