package com.raltedex.live.module.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.raltedex.live.module.LiveServer;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.stream.StreamUserProvider;
import com.raltedex.live.module.common.stream.UserInfoSource;
import com.raltedex.live.module.http.HttpInitializer;
import com.raltedex.live.module.im.stream.ImConversationInfo;
import com.raltedex.live.module.im.stream.ImGroupCallback;
import com.raltedex.live.module.im.utils.ImSessionHelper;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMValueCallBack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The IM session that private chat and the message centre rest on: the app asks for it
 * (ImSessionHelper, as the screens do), the IM logs in the user under the IM uid with the
 * signature from the server, then joins the app group and the online group, and the app hears
 * of each step; while the uid is still being fetched the login waits and tries again.
 */
@RunWith(RobolectricTestRunner.class)
public class ImLoginTest
{
    private LiveServer live;
    private final List<String> heard = new ArrayList<>();
    private final String[] imUid = {"9"};
    private final UserModel[] localUser = {new UserModel()};
    private final List<com.sd.lib.stream.FStream> registered = new ArrayList<>();

    @Before
    public void setUp() throws Exception
    {
        live = new LiveServer().install();
        HttpInitializer.init(RuntimeEnvironment.getApplication());
        ImManager.init(RuntimeEnvironment.getApplication());
        // the test plays the user: the app's own providers of these streams step aside
        final java.lang.reflect.Field byClass = com.sd.lib.e.FStreamRegistry.class.getDeclaredField("mByClass");
        byClass.setAccessible(true);
        for (Class<?> clazz : new Class<?>[]{com.raltedex.a.stream.ImUserSigProvider.class, com.raltedex.a.stream.UserInfoProvider.class})
        {
            final Object appProvider = ((Map<?, ?>) byClass.get(com.sd.lib.e.FStreamRegistry.getInstance())).get(clazz);
            if (appProvider != null)
            {
                com.sd.lib.stream.FStreamManager.getInstance().unregister(appProvider);
            }
        }
        register(new UserInfoSource()
        {
            @Override
            public UserModel getLocalUser()
            {
                return localUser[0];
            }

            @Override
            public void requestUser(String uid, com.sd.libcore.utils.FCommonCallback<UserModel> callback)
            {
            }

            @Override
            public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz)
            {
                return null;
            }
        });
        register(new StreamUserProvider()
        {
            @Override
            public String getImUid()
            {
                return imUid[0];
            }

            @Override
            public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz)
            {
                return null;
            }
        });
        register(new ImConversationInfo()
        {
            @Override
            public Profile getProfile()
            {
                final Profile profile = new Profile();
                profile.nickname = "1400000001";
                profile.avatarUrl = "36862";
                return profile;
            }

            @Override
            public String getGroupId()
            {
                return "online";
            }

            @Override
            public String getSenderId()
            {
                return "everyone";
            }

            @Override
            public String getToken()
            {
                return "token";
            }

            @Override
            public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz)
            {
                return null;
            }
        });
        register(new ImGroupCallback()
        {
            @Override
            public void onJoinSuccess()
            {
                heard.add("logged in");
            }

            @Override
            public void onJoinError(int errorCode, String errorInfo)
            {
                heard.add("login failed " + errorCode);
            }

            @Override
            public void onQuitSuccess()
            {
                heard.add("app group joined");
            }

            @Override
            public void onQuitError(int errorCode, String errorInfo)
            {
                heard.add("app group failed " + errorCode);
            }

            @Override
            public void onLogout()
            {
                heard.add("forced offline");
            }

            @Override
            public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz)
            {
                return null;
            }
        });
    }

    private void register(com.sd.lib.stream.FStream stream)
    {
        com.sd.lib.e.FStreamRegistry.getInstance().register(stream);
        registered.add(stream);
    }

    @After
    public void tearDown() throws Exception
    {
        ImSessionHelper.clearSession();
        for (com.sd.lib.stream.FStream stream : registered)
        {
            com.sd.lib.e.FStreamRegistry.getInstance().unregister(stream);
        }
        live.shutdown();
    }

    private static List<String> groupsWithMembers() throws Exception
    {
        final List<String> found = new ArrayList<>();
        TIMGroupManager.getInstance().getGroupInfo(Arrays.asList("everyone", "online"), new TIMValueCallBack<List<TIMGroupDetailInfoResult>>()
        {
            @Override
            public void onError(int code, String desc)
            {
            }

            @Override
            public void onSuccess(List<TIMGroupDetailInfoResult> result)
            {
                for (TIMGroupDetailInfoResult group : result)
                {
                    found.add(group.getGroupId() + ":" + group.getMemberNum());
                }
            }
        });
        LiveServer.settle();
        return found;
    }

    @Test
    public void theUserIsLoggedInToTheImAndJoinsTheGroups() throws Exception
    {
        live.reply("{\"status\":1,\"usersig\":\"sig-9\"}");
        ImSessionHelper.clearLiveChat();

        LiveServer.await(() -> heard.contains("app group joined"));
        final Map<String, String> asked = live.takeRequest();
        assertEquals("usersig", asked.get("act"));
        assertEquals("9", TIMManager.getInstance().getLoginUser());
        assertEquals("[logged in, app group joined]", heard.toString());
        assertEquals("[everyone:1, online:1]", groupsWithMembers().toString());
    }

    @Test
    public void whileTheImUidIsUnknownTheLoginTriesAgain() throws Exception
    {
        imUid[0] = "";
        ImSessionHelper.clearLiveChat();
        LiveServer.settle();
        assertEquals(0, live.server.getRequestCount());
        assertTrue(TIMManager.getInstance().getLoginUser().isEmpty());

        imUid[0] = "9";
        live.reply("{\"status\":1,\"usersig\":\"sig-9\"}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        LiveServer.await(() -> heard.contains("logged in"));
        assertEquals("9", TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void aGuestWhoseAnswerHoldsNoSignatureTriesAgain() throws Exception
    {
        localUser[0] = null;
        live.reply("\"{\\\"status\\\":0}\"");
        live.reply("\"{\\\"status\\\":0}\"");
        ImSessionHelper.clearLiveChat();
        LiveServer.settle();
        assertEquals("login_im_by_first_id", live.takeRequest().get("act"));

        LiveServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return live.server.getRequestCount() == 2;
        });
        assertEquals("login_im_by_first_id", live.takeRequest().get("act"));
    }
}
