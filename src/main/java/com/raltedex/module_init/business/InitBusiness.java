/*
 * Runs the startup init request and routes the launching activity to the next page. start stores
 * the activity, schedules requestInit after the init_delayed_time resource delay, and loads the
 * user cache right away. An ok response leads to checkStartPage, which reads InitActStorage and
 * opens the ad page when the first start-diagram entry has an image, or home otherwise. Errors and
 * non-ok responses go to InitFailHandler. The navigation helpers start the next activity and
 * finish the current one; stop clears the activity and cancels a pending delayed request.
 */
package com.raltedex.module_init.business;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.raltedex.live.R;
import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.helper.InitFailHandler;
import com.raltedex.live.module.common.dialog.LoadingDialog;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.module.im.utils.ImSessionHelper;
import com.raltedex.live.module.log.AppLogger;
import com.raltedex.module_common.c.TagRequestBase;
import com.raltedex.module_common.d.AppConfig;
import com.raltedex.module_common.e.InitActStorage;
import com.raltedex.module_common.e.UserCache;
import com.raltedex.module_init.activity.AdImgActivity;
import com.raltedex.module_init.activity.InitAdvListActivity;
import com.raltedex.module_init.model.InitActModel;
import com.raltedex.module_main.activity.LiveMainActivity;

import java.util.ArrayList;

/**
 * 初始化接口
 */
public class InitBusiness extends TagRequestBase {
    /**
     * Set by start and cleared by stop; a null value stops a late response from navigating.
     */
    private Activity activity;

    /**
     * Runs requestInit once the delay given to runDelay in start has elapsed; stop removes it if
     * it is still pending.
     */
    private final com.sd.lib.utils.extend.FDelayTask delayTask = new com.sd.lib.utils.extend.FDelayTask() {
        @Override
        protected void onRun() {
            requestInit();
        }
    };

    public void start(Activity activity) {
        this.activity = activity;
        int delayTime = activity.getResources().getInteger(R.integer.init_delayed_time);
        delayTask.runDelay(delayTime);
        UserCache.load();
    }

    private void requestInit() {
        CityListApi.requestInit(new EncryptedResponseCallback<InitActModel>(getTag()) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess() {
                if (getActModel().isOk()) {
                    // After stop has cleared the activity, an ok response is ignored instead of
                    // starting a page from a dead screen.
                    if (activity != null) {
                        checkStartPage(activity);
                    }
                } else {
                    onInitFailed();
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                onInitFailed();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    //初始化失败
    private void onInitFailed() {
        InitFailHandler.getInstance().onInitFailed();
    }

    /**
     * 指定首页展示第几个页面
     */
    public static void checkStartPage(Activity activity) {
        decideStartPage(activity);
    }

    /**
     * 确定启动广告页
     */
    private static void decideStartPage(Activity activity) {
        // Starts empty; a null model or list throws inside the try, is caught, and leaves it empty
        // so home is chosen.
        String adImage = "";
        try {
            InitActModel initModel = InitActStorage.queryInitAct();
            // Only the first entry is checked, the same one AdImgActivity displays.
            if (initModel.getStart_diagram().size() != 0) {
                adImage = initModel.getStart_diagram().get(0).getImage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(adImage)) {
            startAdImage(activity);
        } else {
            // 广告页不符合条件不用展示
            startHome(activity);
        }
    }

    /**
     * 启动首页
     */
    public static void startHome(Activity activity) {
        openHome(activity);
    }

    /**
     * 等待aes更新后启动首页
     */
    public static void waitForUpdate(final Activity activity) {
        // When a host is already configured, home opens at once with no dialog or polling.
        if (AppConfig.hasHost()) {
            openHome(activity);
            return;
        }

        ImSessionHelper.clearLiveChat();

        // Not cancelable by back press or outside touch, so it stays until the poll below sees a
        // host.
        final LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.showDialog();

        com.sd.lib.log.FLogger.get(AppLogger.class).info("InitBusiness wait aes update");
        // The runnable checks AppConfig.hasHost on each loop; once it is true, it stops the
        // looper, closes the dialog and opens home, in that order.
        final com.sd.lib.looper.impl.FSimpleLooper looper = new com.sd.lib.looper.impl.FSimpleLooper();
        looper.start(new Runnable() {
            @Override
            public void run() {
                if (AppConfig.hasHost()) {
                    com.sd.lib.log.FLogger.get(AppLogger.class).info("InitBusiness aes update success");
                    looper.stop();
                    loadingDialog.closeDialog();
                    openHome(activity);
                }
            }
        });
    }

    private static void openHome(Activity activity) {
        activity.startActivity(new Intent(activity, LiveMainActivity.class));
        // Like the ad and guide pages, the page that hands over leaves the back stack.
        activity.finish();
    }

    /**
     * 启动引导页
     */
    private static void startAdvList(Activity activity, ArrayList<String> list) {
        Intent intent = new Intent(activity, InitAdvListActivity.class);
        // The list becomes InitAdvListActivity's page sources.
        intent.putStringArrayListExtra(InitAdvListActivity.EXTRA_ARRAY, list);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * 启动广告页
     */
    private static void startAdImage(Activity activity) {
        Intent intent = new Intent(activity, AdImgActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void stop() {
        super.stop();
        activity = null;
        // Cancels requestInit if the delay has not yet elapsed; a request already sent can still
        // call back, but with a null activity it does not navigate.
        delayTask.removeDelay();
    }
}
