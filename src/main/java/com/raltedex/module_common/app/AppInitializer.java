/*
 * Application-level bootstrap that BaseApplication.init runs only in the main process. onInit
 * publishes the singleton and copies the debug flag into each library. It then registers stream
 * implementations, sets up the cache, downloads, web view, SDK licences and HTTP, registers IM
 * message types and finally hooks up activity lifecycle logging. Afterwards it reacts to
 * process-wide signals: call-state changes are reposted on the event bus, a LogoutEvent clears
 * user data, and background/foreground switches trigger log cleanup and server notifications. The
 * app key and code passed at construction are only stored and exposed through getters.
 */
package com.raltedex.module_common.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.annotation.CallSuper;

import com.raltedex.a.chat.ChatActivityOpener;
import com.raltedex.a.chat.ChatCallback;
import com.raltedex.a.chat.ChatPrivilegeChecker;
import com.raltedex.a.chat.ChatProfileOpener;
import com.raltedex.a.config.DiamondNameProvider;
import com.raltedex.http.impl.HttpCommonParams;
import com.raltedex.http.impl.HttpConfigImpl;
import com.raltedex.http.impl.HttpResponseHandler;
import com.raltedex.http.impl.HttpTokenProvider;
import com.raltedex.im.impl.ImConfigProvider;
import com.raltedex.im.impl.ImLoginCallback;
import com.raltedex.im.impl.ImMessageListenerImpl;
import com.raltedex.login.impl.LoginCallback;
import com.raltedex.login.impl.LoginTypeProvider;
import com.raltedex.login.impl.PrivacyPageOpener;
import com.raltedex.login.impl.QqLoginStarter;
import com.raltedex.login.impl.SinaLoginStarter;
import com.raltedex.login.impl.WechatLoginStarter;
import com.raltedex.msgaction.MsgVideoRouter;
import com.raltedex.redenvelopeaction.RedEnvelopeRouter;
import com.raltedex.smvaction.PublishTextLimitProvider;
import com.raltedex.smvaction.SmvMusicSelector;
import com.raltedex.smvaction.SmvNavigator;
import com.raltedex.smvaction.SmvPublishLauncher;
import com.raltedex.smvaction.SmvRecordResetHandler;
import com.raltedex.smvaction.SmvSelectUpViewFactory;
import com.raltedex.smvaction.VideoEditorLimits;
import com.raltedex.uploadaction.StsUploadEnabledChecker;
import com.raltedex.a.stream.BeautySdkInitializer;
import com.raltedex.a.stream.EmptyStreamHandler;
import com.raltedex.a.stream.FriendSelectorFactory;
import com.raltedex.a.stream.GlideImageLoader;
import com.raltedex.a.stream.ImUserSigProvider;
import com.raltedex.a.stream.ImageCropper;
import com.raltedex.a.stream.ImageSourceDialog;
import com.raltedex.a.stream.ImageUploadBridge;
import com.raltedex.a.stream.LiveJoinOpener;
import com.raltedex.a.stream.LiveNavigator;
import com.raltedex.a.stream.LogoutHandler;
import com.raltedex.a.stream.PhotoViewOpener;
import com.raltedex.a.stream.ProfileAvatarUpdater;
import com.raltedex.a.stream.StreamSdkCleaner;
import com.raltedex.a.stream.StreamTextProvider;
import com.raltedex.a.stream.UploadImageHelper;
import com.raltedex.a.stream.UserInfoProvider;
import com.raltedex.live.R;
import com.raltedex.live.event.CallStateEvent;
import com.raltedex.live.helper.CacheObjectConverter;
import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.helper.LiveWebViewClient;
import com.raltedex.live.manager.ForegroundTaskManager;
import com.raltedex.live.manager.UserDataManager;
import com.raltedex.live.model.custommsg.CustomMsgApplyLinkMic;
import com.raltedex.live.model.custommsg.CustomMsgCreaterComeback;
import com.raltedex.live.model.custommsg.CustomMsgCreaterLeave;
import com.raltedex.live.model.custommsg.CustomMsgCreaterQuit;
import com.raltedex.live.model.custommsg.CustomMsgData;
import com.raltedex.live.model.custommsg.CustomMsgEndVideo;
import com.raltedex.live.model.custommsg.CustomMsgForbidSendMsg;
import com.raltedex.live.model.custommsg.CustomMsgGift;
import com.raltedex.live.model.custommsg.CustomMsgHeartBeat;
import com.raltedex.live.model.custommsg.CustomMsgLargeGift;
import com.raltedex.live.model.custommsg.CustomMsgLight;
import com.raltedex.live.model.custommsg.CustomMsgLiveMsg;
import com.raltedex.live.model.custommsg.CustomMsgLiveRedEnvelope;
import com.raltedex.live.model.custommsg.CustomMsgLiveRedEnvelopeCount;
import com.raltedex.live.model.custommsg.CustomMsgLiveStopped;
import com.raltedex.live.model.custommsg.CustomMsgPopMsg;
import com.raltedex.live.model.custommsg.CustomMsgRedEnvelope;
import com.raltedex.live.model.custommsg.CustomMsgRejectLinkMic;
import com.raltedex.live.model.custommsg.CustomMsgStopLinkMic;
import com.raltedex.live.model.custommsg.CustomMsgStopLive;
import com.raltedex.live.model.custommsg.CustomMsgText;
import com.raltedex.live.model.custommsg.CustomMsgViewerJoin;
import com.raltedex.live.model.custommsg.CustomMsgViewerQuit;
import com.raltedex.live.model.custommsg.CustomMsgWarning;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateGift;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateImage;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateText;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateUrl;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateVoice;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.HttpInitializer;
import com.raltedex.live.module.http.callback.RequestCallback;
import com.raltedex.live.module.im.ImManager;
import com.raltedex.live.module.im.utils.ImSessionHelper;
import com.raltedex.live.module.livesdk.tencent.pushcontrol.TencentPushManager;
import com.raltedex.live.module.log.AppLogger;
import com.raltedex.module_common.e.UserCache;
import com.raltedex.module_common.d.AppConfig;
import com.raltedex.module_common.event.LogoutEvent;
import com.raltedex.module_live.task.VideoResolutionSetter;
import com.sd.lib.eventbus.FEventObserver;
import com.sd.lib.cache.FCacheConfig;
import com.sd.libcore.utils.FAppBackgroundTracker;
import com.sd.libcore.utils.FLogConfig;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.rtmp.ITXLiveBaseListener;
import com.tencent.rtmp.TXLiveBase;
import com.tencent.ugc.TXUGCBase;
import com.umeng.analytics.MobclickAgent;

public class AppInitializer extends BaseApplication implements FAppBackgroundTracker.Callback, ITXLiveBaseListener
{
    /**
     * Assigned in onInit rather than in the constructor, so getInstance returns null until init
     * has run in the main process.
     */
    private static AppInitializer instance;

    public static AppInitializer getInstance()
    {
        return instance;
    }

    /**
     * The application's context (the one that BaseApplication keeps).
     */
    public static Context getContext()
    {
        // Returns null until some BaseApplication constructor has stored the Application.
        return getApplication();
    }

    /**
     * appKey and appCode are only stored here, read through the getters and replaced by setAppKey.
     */
    private String appKey;
    private int appCode;
    /**
     * Read once in onInit, so setDebugMode must be called before init to have any effect.
     */
    private boolean debugMode;
    /**
     * Notified inside registerImMessages during onInit, so a listener set after init is never
     * called.
     */
    private ImInitListener imInitListener;

    public AppInitializer(Application application, String appKey, int appCode)
    {
        // BaseApplication keeps the Application in a static field, so building another instance
        // changes what getApplication returns for every caller.
        super(application);
        this.appKey = appKey;
        this.appCode = appCode;
    }

    public void setDebugMode(boolean debugMode)
    {
        this.debugMode = debugMode;
    }

    @CallSuper
    @Override
    protected void onInit()
    {
        // Published before any other step, so code reached from the steps below can already use
        // getInstance.
        instance = this;

        // Hands the application context to the sd libraries ahead of every other setup step.
        com.sd.lib.context.FContext.set(getApplication());

        // The flag is copied into each library at this moment, so changing AppConfig.debug later
        // does not reach FLogConfig or the setDebug calls below.
        AppConfig.debug = debugMode;
        FLogConfig.isDebug = AppConfig.debug;
        com.sd.lib.eventbus.FEventBus.getDefault().setDebug(AppConfig.debug);
        com.sd.libcore.utils.FActivityStack.getInstance().setDebug(AppConfig.debug);
        com.sd.lib.e.FStreamRegistry.getInstance().setDebug(AppConfig.debug);
        com.sd.lib.eventact.FActivityEventDispatcher.getInstance().setDebug(AppConfig.debug);
        com.sd.lib.f.FTaskLog.getInstance().setDebug(AppConfig.debug);
        // Makes this object receive the onBackground and onForeground callbacks further down.
        FAppBackgroundTracker.getInstance().addCallback(this);
        com.sd.lib.utils.extend.FResumedActivity.init(getApplication());
        registerEventTypes();
        initTelephonyListener();

        FCacheConfig.set(new FCacheConfig.Builder()
                .setObjectConverter(new CacheObjectConverter())
                .build(getApplication()));

        // The download config carries the debug flag. The default download manager's temporary
        // files are deleted later, in onBackground.
        com.sd.lib.dldmgr.FDownloadConfig.set(new com.sd.lib.dldmgr.FDownloadConfig.Builder()
                .setDebug(AppConfig.debug)
                .build(getApplication()));

        // Turns off the analytics SDK's capture of uncaught exceptions. The exception caught in
        // onBackground is reported through CrashReport instead.
        MobclickAgent.setCatchUncaughtExceptions(false);

        // Web views handled by FWebViewManager get LiveWebViewClient as their handler.
        com.sd.lib.webview.FWebViewManager.getInstance().setHandler(new LiveWebViewClient());

        initSdkLicense();
        HttpInitializer.init(getApplication());
        // Inside this call the IM listener is notified before ImManager.init, so onImReady fires
        // before the IM manager is initialised.
        registerImMessages(getApplication());

        // Lifecycle logging starts only from this point, after every other setup step.
        getApplication().registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    private void initTelephonyListener()
    {
        // Each call-state change becomes a CallStateEvent posted on the default FEventBus.
        final TelephonyManager manager = (TelephonyManager) getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        manager.listen(new PhoneStateListener()
        {
            @Override
            public void onCallStateChanged(int state, String incomingNumber)
            {
                CallStateEvent event = new CallStateEvent();
                event.state = state;
                event.phoneNumber = incomingNumber;
                com.sd.lib.eventbus.FEventBus.getDefault().post(event);
            }
        }, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * 初始化sdk使用license
     */
    private void initSdkLicense()
    {
        // The UGC licence is set before the live licence, and both URL and key pairs come from
        // string resources.
        final String burl = getApplication().getResources().getString(R.string.livesdk_license_url_ugc);
        final String bkey = getApplication().getResources().getString(R.string.livesdk_license_key_ugc);
        TXUGCBase.getInstance().setLicence(getApplication(), burl, bkey);

        final String licenceUrl = getApplication().getResources().getString(R.string.livesdk_license_url_live);
        final String licenceKey = getApplication().getResources().getString(R.string.livesdk_license_key_live);
        TXLiveBase.getInstance().setLicence(getApplication(), licenceUrl, licenceKey);

        // Debug builds enable SDK console output and pass log level 1. Release builds disable
        // console output and pass level 6. Both branches read AppConfig.debug, which is already
        // set from debugMode.
        if (AppConfig.debug)
        {
            TXLiveBase.setConsoleEnabled(true);
            TXLiveBase.setLogLevel(1); //输入 SDK 的 LOG 等级
        } else
        {
            TXLiveBase.setConsoleEnabled(false);
            TXLiveBase.setLogLevel(6); //输入 SDK 的 LOG 等级
        }

        // VideoResolutionSetter is installed as the push manager's ready callback.
        TencentPushManager.getInstance().setReadyCallback(new VideoResolutionSetter());
    }

    private void registerImMessages(Context context)
    {
        // Every custom message class is registered before ImManager.init at the end of this
        // method, so all listed types are known by the time the IM manager starts.
        com.sd.lib.im.FIMManagerImpl.getInstance().registerMsgData(CustomMsgText.class);
        com.sd.lib.im.FIMManagerImpl.getInstance().registerMsgData(CustomMsgGift.class);
        com.sd.lib.im.FIMManagerImpl.getInstance().registerMsgData(CustomMsgPopMsg.class);
        com.sd.lib.im.FIMManagerImpl.getInstance().registerMsgData(CustomMsgCreaterQuit.class);
        com.sd.lib.im.FIMManagerImpl.getInstance().registerMsgData(CustomMsgForbidSendMsg.class);
        com.sd.lib.im.FIMManagerImpl.getInstance().registerMsgData(CustomMsgViewerJoin.class);
        com.sd.lib.im.FIMManagerImpl.getInstance().registerMsgData(CustomMsgViewerQuit.class);
        com.sd.lib.im.FIMManagerImpl.getInstance().registerMsgData(CustomMsgEndVideo.class);
        com.sd.lib.im.FIMManagerImpl.getInstance().registerMsgData(CustomMsgRedEnvelope.class);
        com.sd.lib.im.FIMManagerImpl.getInstance().registerMsgData(CustomMsgLiveRedEnvelope.class);
        com.sd.lib.im.FIMManagerImpl.getInstance().registerMsgData(CustomMsgLiveRedEnvelopeCount.class);
        com.sd.lib.im.FIMManagerImpl.getInstance().registerMsgData(CustomMsgLiveMsg.class);
        com.sd.lib.im.FIMManagerImpl.getInstance().registerMsgData(CustomMsgCreaterLeave.class);
        com.sd.lib.im.FIMManagerImpl.getInstance().registerMsgData(CustomMsgCreaterComeback.class);
        com.sd.lib.im.FIMManagerImpl.getInstance().registerMsgData(CustomMsgLight.class);
        com.sd.lib.im.FIMManagerImpl.getInstance().registerMsgData(CustomMsgApplyLinkMic.class);
        com.sd.lib.im.FIMManagerImpl.getInstance().registerMsgData(CustomMsgRejectLinkMic.class);
        com.sd.lib.im.FIMManagerImpl.getInstance().registerMsgData(CustomMsgStopLinkMic.class);
        com.sd.lib.im.FIMManagerImpl.getInstance().registerMsgData(CustomMsgStopLive.class);
        com.sd.lib.im.FIMManagerImpl.getInstance().registerMsgData(CustomMsgLiveStopped.class);
        com.sd.lib.im.FIMManagerImpl.getInstance().registerMsgData(CustomMsgPrivateText.class);
        com.sd.lib.im.FIMManagerImpl.getInstance().registerMsgData(CustomMsgPrivateVoice.class);
        com.sd.lib.im.FIMManagerImpl.getInstance().registerMsgData(CustomMsgPrivateImage.class);
        com.sd.lib.im.FIMManagerImpl.getInstance().registerMsgData(CustomMsgPrivateGift.class);
        com.sd.lib.im.FIMManagerImpl.getInstance().registerMsgData(CustomMsgPrivateUrl.class);
        com.sd.lib.im.FIMManagerImpl.getInstance().registerMsgData(CustomMsgWarning.class);
        com.sd.lib.im.FIMManagerImpl.getInstance().registerMsgData(CustomMsgData.class);
        com.sd.lib.im.FIMManagerImpl.getInstance().registerMsgData(CustomMsgLargeGift.class);
        com.sd.lib.im.FIMManagerImpl.getInstance().registerMsgData(CustomMsgHeartBeat.class);

        // Called synchronously during onInit, and only if a listener was set beforehand.
        if (imInitListener != null)
        {
            imInitListener.onImReady();
        }

        ImManager.init(context);
    }

    private void registerEventTypes()
    {
        // Stream implementations are registered by class, grouped by feature area. This method
        // keeps no reference to any of them.
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(StreamSdkCleaner.class);
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(StreamTextProvider.class);
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(FriendSelectorFactory.class);
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(ImageCropper.class);
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(GlideImageLoader.class);
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(PhotoViewOpener.class);
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(ImageSourceDialog.class);
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(UploadImageHelper.class);
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(LiveJoinOpener.class);
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(LiveNavigator.class);
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(EmptyStreamHandler.class);
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(ImageUploadBridge.class);
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(ProfileAvatarUpdater.class);
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(ImUserSigProvider.class);
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(UserInfoProvider.class);
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(LogoutHandler.class);
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(BeautySdkInitializer.class);

        // http
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(HttpConfigImpl.class);
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(HttpTokenProvider.class);
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(HttpCommonParams.class);
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(HttpResponseHandler.class);

        // 登录
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(LoginCallback.class);
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(LoginTypeProvider.class);
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(QqLoginStarter.class);
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(SinaLoginStarter.class);
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(WechatLoginStarter.class);
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(PrivacyPageOpener.class);

        // im
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(ImLoginCallback.class);
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(ImConfigProvider.class);
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(ImMessageListenerImpl.class);

        // chat
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(ChatCallback.class);
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(ChatPrivilegeChecker.class);
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(ChatActivityOpener.class);
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(ChatProfileOpener.class);

        // smvaction
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(SmvRecordResetHandler.class);
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(VideoEditorLimits.class);
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(PublishTextLimitProvider.class);
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(SmvMusicSelector.class);
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(SmvNavigator.class);
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(SmvSelectUpViewFactory.class);
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(SmvPublishLauncher.class);

        // config
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(DiamondNameProvider.class);

        // upload
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(StsUploadEnabledChecker.class);

        // msg
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(MsgVideoRouter.class);

        // reden
        com.sd.lib.e.FStreamRegistry.getInstance().registerNewInstance(RedEnvelopeRouter.class);
    }

    public void stopServices()
    {
        // Only finishes the activities tracked by FActivityStack; nothing else is torn down here.
        com.sd.libcore.utils.FActivityStack.getInstance().finishAllActivity();
    }

    /**
     * Only creation and destruction are logged; the other callbacks are empty. The creation log
     * also prints this initializer, which shows which instance registered the callbacks.
     */
    private final Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks()
    {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState)
        {
            com.sd.lib.log.FLogger.get(AppLogger.class).info("activity onCreated " + activity + " " + AppInitializer.this);
        }

        @Override
        public void onActivityStarted(Activity activity)
        {

        }

        @Override
        public void onActivityResumed(Activity activity)
        {

        }

        @Override
        public void onActivityPaused(Activity activity)
        {

        }

        @Override
        public void onActivityStopped(Activity activity)
        {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState)
        {

        }

        @Override
        public void onActivityDestroyed(Activity activity)
        {
            com.sd.lib.log.FLogger.get(AppLogger.class).info("activity onDestroyed " + activity);
        }
    };

    /**
     * Registered during field initialisation, which runs in the constructor, so logout events are
     * handled even before onInit.
     */
    private FEventObserver<LogoutEvent> logoutObserver = new FEventObserver<LogoutEvent>()
    {
        @Override
        public void onEvent(LogoutEvent event)
        {
            onUserLogout();
        }
    }.register();

    /**
     * Runs for every LogoutEvent through logoutObserver.
     */
    public void onUserLogout()
    {
        clearUserData(true, false);
    }

    /**
     * 清空当前用户数据
     */
    public void clearUserData(boolean clear, boolean force)
    {
        UserCache.clearUser();
        CityListApi.requestCityList((RequestCallback) null);
        UserDataManager.clearData();
        ImSessionHelper.clearSession();
    }

    /**
     * 保存当前用户数据
     */
    public void saveCurrentUser()
    {
        // The saved user carries only an id taken from the device identifier, so saving on the
        // same device always writes the same id and no other user fields.
        UserModel user = new UserModel();
        user.setUser_id(com.lorvelia.tianeye.util.DeviceIdHelper.getDeviceId(getApplication()));
        UserCache.saveUser(user);
    }

    @Override
    public void OnLog(int l, String s, String s1)
    {
        // Sends every SDK log line to logcat at info level under one tag, joining the two strings
        // with a dashed separator.
        Log.i("tag_sdk_tencent", s + "----------" + s1);
    }

    @Override
    public void onBackground()
    {
        // Logged first so the transition appears in the log even if the cleanup below fails.
        com.sd.lib.log.FLogger.get(AppLogger.class).info("App onBackground");

        // 删除过期文件
        try
        {
            // Asks FLogger to delete expired log directories using the limit 20. A failure is
            // reported to CrashReport so it does not stop the rest of this callback.
            int count = com.sd.lib.log.FLogger.deleteExpiredLogDir(getApplication(), 20);
            com.sd.lib.log.FLogger.get(AppLogger.class).info("deleteExpiredLogDir count:" + count);
        } catch (Exception e)
        {
            CrashReport.postCatchedException(e);
        }

        // The server notification and the temporary-file cleanup run even when log cleanup threw.
        CityListApi.requestAppBackground(null);
        com.sd.lib.dldmgr.FDefaultDownloadManager.getDefault().deleteTempFiles();
    }

    @Override
    public void onForeground()
    {
        com.sd.lib.log.FLogger.get(AppLogger.class).info("App onForeground");
        // The server is notified before ForegroundTaskManager handles the switch to foreground.
        CityListApi.requestAppForeground(null);
        ForegroundTaskManager.getInstance().onAppForeground();
    }

    public void setImInitListener(ImInitListener listener)
    {
        imInitListener = listener;
    }

    public void setAppKey(String appKey, int appCode)
    {
        // Overwrites both values passed to the constructor; only the getters read them afterwards.
        this.appKey = appKey;
        this.appCode = appCode;
    }

    public String getAppKey()
    {
        return appKey;
    }

    public int getAppCode()
    {
        return appCode;
    }

    public interface ImInitListener
    {
        public void onImReady();
    }
}
