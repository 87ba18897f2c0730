package com.raltedex.module_live.appview;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.easefun.polyvrtmp.LiveApp;
import com.easefun.polyvrtmp.Model.UserInfo;
import com.google.gson.Gson;
import com.raltedex.live.business.BusinessProvider;
import com.raltedex.live.model.Video_get_videoResponse;
import com.raltedex.live.module.LiveServer;
import com.raltedex.live.module.im.msg.CustomMsg;
import com.raltedex.module_live.activity.LiveActivity;
import com.raltedex.module_live.activity.LivePushActivity;
import com.raltedex.module_live.api.CurrentUserManager;
import com.sd.lib.im.ImManager;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMValueCallBack;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The set-up of the room jobs (chat, gifts, entrances): the anchor's live screen in room 42, as
 * its route opens it, and viewers whose messages reach the room's IM group. The test hands the
 * room its info (its IM group) the way the business provider answers, and the room joins the
 * group itself.
 */
public abstract class LiveRoomJobTest
{
    protected static final String GROUP = "g42";
    protected static final String ANCHOR = "7";

    private ActivityController<LivePushActivity> controller;
    protected LivePushActivity room;

    /**
     * ARouter keeps the application that first started it in this JVM; each test is a new process
     * here, so the routes start anew with this test's application, as MyApp starts them.
     */
    public static void routesOfThisApp() throws Exception
    {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        final Field debuggable = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("debuggable");
        debuggable.setAccessible(true);
        debuggable.set(null, false);
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    @Before
    public void openTheRoom() throws Exception
    {
        routesOfThisApp();
        LiveServer.initIm();
        LiveServer.imLogin(ANCHOR);
        // what the shell's login hands to the live module: the anchor
        final UserInfo anchor = new UserInfo();
        anchor.setUid(ANCHOR);
        LiveApp.getInstance().setUserInfo(anchor);

        ARouter.getInstance().build("/fan/creater/live").withInt(LiveActivity.EXTRA_ROOM_ID, 42).navigation();
        final Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        controller = Robolectric.buildActivity(LivePushActivity.class, intent).setup().visible();
        room = controller.get();

        final Video_get_videoResponse info = new Gson().fromJson("{\"status\":1,\"room_id\":42,\"user_id\":\"7\",\"group_id\":\"g42\",\"push_rtmp\":\"rtmp://localhost/live/42\"}", Video_get_videoResponse.class);
        room.liveRoom.loadRoomInfo(new BusinessProvider()
        {
            @Override
            public void getVideo(int videoId, ValueCallback<Video_get_videoResponse> valueCallback)
            {
                valueCallback.onReceiveValue(info);
            }

            @Override
            public void init(Context context)
            {
            }
        });
        play(1000);
        LiveServer.settle();
    }

    @After
    public void closeTheRoom()
    {
        controller.pause().stop().destroy();
        TIMManager.getInstance().logout(null);
        CurrentUserManager.getInstance().reset();
    }

    /**
     * What the views added to this layer of the room show (their texts, by view): the animations
     * leave the layer when they end.
     */
    protected List<String> shownIn(int layerId)
    {
        return shownIn((ViewGroup) room.findViewById(layerId));
    }

    protected static List<String> shownIn(ViewGroup layer)
    {
        final List<String> shown = new ArrayList<>();
        layer.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener()
        {
            @Override
            public void onChildViewAdded(View parent, View child)
            {
                shown.add((child.getClass().getSimpleName() + " " + texts(child)).trim());
            }

            @Override
            public void onChildViewRemoved(View parent, View child)
            {
            }
        });
        return shown;
    }

    private static String texts(View view)
    {
        if (view instanceof TextView)
        {
            return ((TextView) view).getText().length() > 0 ? ((TextView) view).getText() + " " : "";
        }
        final StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                text.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    /** The rows of the room's message list, as they read. */
    protected List<String> messageList()
    {
        final ViewGroup list = room.findViewById(com.raltedex.live.R.id.lv_content);
        final List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
        {
            rows.add(texts(list.getChildAt(i)).trim());
        }
        return rows;
    }

    /** Runs the room's timers (its queues and animations) for this long. */
    protected static void play(long millis)
    {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * A viewer joins the room's group and sends these messages (JSON of their classes, the sender
     * included); then the anchor is back in the IM, which pushes them to him as the IM cloud pushes
     * a group's messages to its online members (the stand-in has one user online at a time).
     */
    protected static void viewerSends(String viewer, Class<? extends CustomMsg> type, String... jsons) throws Exception
    {
        TIMManager.getInstance().logout(null);
        LiveServer.imLogin(viewer);
        ImManager.getInstance().joinGroup(GROUP, null);
        LiveServer.settle();
        for (String json : jsons)
        {
            ImManager.getInstance().sendMessage(GROUP, new Gson().fromJson(json, type), null);
        }
        LiveServer.settle();
        TIMManager.getInstance().logout(null);
        LiveServer.imLogin(ANCHOR);

        final List<TIMMessage> arrived = new ArrayList<>();
        TIMManager.getInstance().getConversation(TIMConversationType.Group, GROUP).getMessage(jsons.length, null, new TIMValueCallBack<List<TIMMessage>>()
        {
            @Override
            public void onError(int code, String desc)
            {
            }

            @Override
            public void onSuccess(List<TIMMessage> messages)
            {
                arrived.addAll(messages);
                Collections.reverse(arrived);
            }
        });
        LiveServer.settle();
        final Field listeners = TIMManager.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        for (TIMMessageListener listener : (List<TIMMessageListener>) listeners.get(TIMManager.getInstance()))
        {
            listener.onNewMessages(arrived);
        }
        LiveServer.settle();
    }
}
