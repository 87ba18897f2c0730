package com.easefun.polyvrtmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.easefun.polyvrtmp.Model.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** LiveApp's share of login and sharing: its set-up on login, and the WeChat mini-program card. */
@RunWith(RobolectricTestRunner.class)
public class LiveAppTest {
    private LiveGateway server;

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void loginMakesTheUserTheLiveScreensUserAndAMiniProgramCardNeedsWeChat() throws Exception {
        server = new LiveGateway();
        UserInfo user = new UserInfo();
        user.setUid("u1");
        LiveGateway.login(user);

        assertNotNull(LiveApp.getInstance().getWxApi());
        assertSame(user, WechatShare.getInstance().getShareListener());
        assertEquals("u1", WechatShare.getInstance().getLiveInfo().getUid());

        LiveApp.getInstance().shareWxMiniProgram("https://m.example/live", "gh_live", "pages/live?id=1", "夏季新品", "直播中", new byte[0], 0);
        ShadowLooper.idleMainLooper();
        assertEquals("您还没安装微信", ShadowToast.getTextOfLatestToast());
    }
}
