package com.raltedex.live.module.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.dialog.LiveUserInfoDialog;
import com.raltedex.live.module.LiveServer;
import com.raltedex.live.module.chat.activity.PrivateChatActivity;
import com.raltedex.live.module.chat.router.ChatDialogLauncher;
import com.raltedex.live.module.http.HttpInitializer;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Private chat: the chat page that the user's home opens (its Intent with the peer's id)
 * sends the typed text through the IM; the row shows in the page and the peer finds the text in
 * his conversation with the sender. Reopened, the page shows the history; blank text is not sent,
 * and a page opened without a peer closes.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateChatTest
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
        TIMManager.getInstance().logout(null);
        live.shutdown();
    }

    /** The chat page as the user's home opens it. */
    private static Activity openChat(String peer)
    {
        final Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivateChatActivity.class).putExtra(PrivateChatActivity.EXTRA_USER_ID, peer);
        return Robolectric.buildActivity(PrivateChatActivity.class, intent).setup().get();
    }

    @Test
    public void theTypedTextIsSentToThePeerAndShown() throws Exception
    {
        LiveServer.imLogin("9");
        final Activity chat = openChat("8");

        final EditText input = chat.findViewById(R.id.et_content);
        input.setText("hello 8");
        chat.findViewById(R.id.tv_send).performClick();
        LiveServer.settle();

        assertEquals("", input.getText().toString());
        final RecyclerView list = chat.findViewById(R.id.lv_content);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("hello 8", ((TextView) list.getChildAt(0).findViewById(R.id.tv_text)).getText().toString());

        TIMManager.getInstance().logout(null);
        LiveServer.imLogin("8");
        final List<String> received = new ArrayList<>();
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, "9").getMessage(10, null, new TIMValueCallBack<List<TIMMessage>>()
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
                    final String json = new String(((TIMCustomElem) message.getElement(0)).getData(), StandardCharsets.UTF_8);
                    received.add(json.replaceAll(".*\"text\":\"([^\"]*)\".*", "$1"));
                }
            }
        });
        LiveServer.settle();
        assertEquals("[hello 8]", received.toString());
    }

    @Test
    public void theChatReopensWithItsHistoryAndBlankTextIsNotSentNorAPageWithoutPeerKept() throws Exception
    {
        LiveServer.imLogin("9");
        final Activity first = openChat("8");
        ((EditText) first.findViewById(R.id.et_content)).setText("earlier");
        first.findViewById(R.id.tv_send).performClick();
        LiveServer.settle();
        first.finish();

        final Activity again = openChat("8");
        LiveServer.settle();
        final RecyclerView list = again.findViewById(R.id.lv_content);
        assertEquals(1, list.getAdapter().getItemCount());

        again.findViewById(R.id.tv_send).performClick();
        LiveServer.settle();
        assertEquals(1, list.getAdapter().getItemCount());

        assertTrue(Robolectric.buildActivity(PrivateChatActivity.class).setup().get().isFinishing());
    }

    @Test
    public void thePeersCardOpensFromTheChat() throws Exception
    {
        LiveServer.imLogin("9");
        final Activity chat = openChat("8");
        live.reply("{\"status\":1,\"has_focus\":0,\"user\":{\"user_id\":\"8\",\"nick_name\":\"Anna\"}}");
        // as the chat page's "card" action does
        ChatDialogLauncher.instance.openDialog(chat, "8");
        LiveServer.settle();

        assertTrue(ShadowDialog.getLatestDialog() instanceof LiveUserInfoDialog && ShadowDialog.getLatestDialog().isShowing());
        final Map<String, String> asked = live.takeRequest();
        assertEquals("userinfo", asked.get("act"));
        assertEquals("8", asked.get("data.to_user_id"));
    }

    /** A voice recording whose gesture the system cancels (a parent takes it) stops: its time no longer counts. */
    @Test
    public void aRecordingWhoseGestureIsCancelledStops() throws Exception
    {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        LiveServer.imLogin("9");
        final Activity chat = openChat("8");
        chat.findViewById(R.id.iv_voice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final View record = chat.findViewById(R.id.tv_record);
        assertTrue(record.isShown());

        final int[] at = new int[2];
        record.getLocationOnScreen(at);
        final float x = at[0] + record.getWidth() / 2f;
        final float y = at[1] + record.getHeight() / 2f;
        final View gesture = chat.findViewById(R.id.view_record);
        final long now = SystemClock.uptimeMillis();
        gesture.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        final TextView time = chat.findViewById(R.id.tv_record_time);
        assertTrue(time.isShown());

        gesture.dispatchTouchEvent(MotionEvent.obtain(now, now + 2000, MotionEvent.ACTION_CANCEL, x, y, 0));
        final String shown = time.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(shown, time.getText().toString());
    }
}
