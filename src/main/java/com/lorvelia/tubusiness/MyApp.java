package com.lorvelia.tubusiness;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.lorvelia.contact.common.TConstact;
import com.lorvelia.im.TSDKIMKit;
import com.lorvelia.radar.Radar;
import com.lorvelia.radar.module.IModule;
import com.lorvelia.supreme.sdk.utils.AppContext;
import com.lorvelia.tubusiness.handler.TBUMMethodHandler;
import com.lorvelia.tubusiness.utils.SharePreferenceUtils;
import com.lorvelia.tubusiness.utils.TConstants;
import com.raltedex.module_common.app.AppInitializer;
import com.lorvelia.tubusiness.video.VideoUploadService;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.Arrays;
import java.util.HashSet;

/**
 * The application: keeps the process-wide context and runs the set-up of the modules.
 */
public class MyApp extends Application {

    private static MyApp instance;

    /**
     * The ARouter tables of com.alibaba.android.arouter.routes that the app holds (roots and
     * providers; a root names its groups).
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$imcontact",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$imcontact",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$imsdk",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$imsdk",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$raltedexHybridLive",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$raltedexHybridLive",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
    };

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContext.init(this);
        com.obtenor.tmui.common.utils.AppContextUtils.init(this);
        // the sd library: process context, activity stack, foreground state
        com.sd.libcore.LibCore.getInstance().init(this);
        initRouter();
        TSDKIMKit.init(this, TConstact.TAppInfo.BUSINESS, android.R.drawable.stat_notify_chat);
        initRadar();
        initLive();
    }

    /** The live, short-video and chat modules: AppInitializer with the app's key and code. */
    private void initLive() {
        AppInitializer initializer = new AppInitializer(this, "tubusiness", 22);
        initializer.setDebugMode((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        initializer.init();
        // the live room asks this shell whether the user is logged in, and to share
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(LiveRoomStreamImpl.class);
        // and, for a user who is not logged in, opens the live module's login page
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(ComStreamTestLoginImpl.class);
        // what the live module asks of the app: the anchor's statistics, the live page, the login
        // state, login and share (no payment), and users' cards and follows
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(LiveStatisticsApiImpl.class);
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(LiveRoomNavigatorImpl.class);
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(PaymentApiImpl.class);
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(LiveUserInfoApiImpl.class);
    }

    /** The debug panel: it keeps the network module's records; its floating button opens it. */
    private void initRadar() {
        Radar.Builder builder = new Radar.Builder(this);
        builder.enableModule(IModule.MODULE.FLAG_MODULE_COLLECT_NETWORK);
        Radar.setDataHandler(builder.build());
    }

    /**
     * ARouter finds its tables by scanning the installed dex files, or, for an install whose
     * version it has seen, in its cache: the tables are written to that cache first.
     */
    private void initRouter() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                    .putStringSet("ROUTER_MAP", new HashSet<>(Arrays.asList(ROUTE_TABLES)))
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode)
                    .commit();
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ARouter.init(this);
    }

    /**
     * The SDKs that start when the Dart side asks (channel method initSdk): the feedback page, and
     * push, whose device token is kept and handed to Dart, as are the notifications that arrive or
     * are tapped.
     */
    public static void initSdk() {
        FeedbackAPI.init(instance, "YOUR_FEEDBACK_APP_KEY", "YOUR_FEEDBACK_APP_SECRET");
        PushAgent.getInstance(instance).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                SharePreferenceUtils.putString(TConstants.KEY_SP_DEVICE_TOKEN, deviceToken);
                TBUMMethodHandler.registerWithDeviceToken(deviceToken);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                Log.e("MyApp", "push registration failed: " + errorCode + " " + errorMessage);
            }
        });
        PushAgent.getInstance(instance).setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                super.dealWithNotificationMessage(context, msg);
                TBUMMethodHandler.didReceiveRemoteNotification(msg.extra, false);
            }
        });
        PushAgent.getInstance(instance).setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                TBUMMethodHandler.didReceiveRemoteNotification(msg.extra, true);
            }
        });
    }

    /** The service that uploads the Dart side's videos (upload_video, get_video_url). */
    public static VideoUploadService getMainService() {
        return VideoUploadService.current();
    }

    /** The application context. */
    public static Context getmContext() {
        return instance;
    }

    /** The application context (same as getmContext). */
    public static Context getAppContext() {
        return getmContext();
    }
}
