/*
 * Loads the introduction text of the app's IM group and stores it as the host in AppConfig,
 * retrying through the RetryHandler base class on failure. A caller gets the singleton from
 * getInstance. Each onRetry reads the group id from the cached init data, asks TIMGroupManager for
 * that one group, and reports the outcome to the RetrySession. The static instance is shared state
 * guarded by the class lock. It is cleared when the handler stops, so the next getInstance builds
 * a fresh loader.
 */
package com.raltedex.live.helper;

import android.text.TextUtils;

import com.raltedex.live.module.log.AppLogger;
import com.raltedex.module_common.e.InitActStorage;
import com.raltedex.module_common.d.AppConfig;
import com.raltedex.module_init.model.InitActModel;
import com.sd.lib.context.AppContext;
import com.sd.lib.provider.ObjectProvider;
import com.sd.lib.retry.RetryHandler;
import com.sd.lib.retry.session.RetrySession;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 读取IM群组简介并保存到配置，失败时重试
 */
public class GroupIntroductionLoader extends RetryHandler
{
    private GroupIntroductionLoader()
    {
        super(AppContext.get(), 10);
    }

    private static GroupIntroductionLoader instance;

    /**
     * Synchronized static, so it locks the same class monitor as the reset in onStateChanged, and
     * both sides see a consistent instance.
     */
    public synchronized static GroupIntroductionLoader getInstance()
    {
        if (instance == null)
        {
            instance = new GroupIntroductionLoader();
        }
        return instance;
    }

    @Override
    protected void onStateChanged(boolean started)
    {
        super.onStateChanged(started);
        if (started)
        {
            ObjectProvider.get(AppLogger.class).info(GroupIntroductionLoader.class.getSimpleName() + " start");
        } else
        {
            ObjectProvider.get(AppLogger.class).info(GroupIntroductionLoader.class.getSimpleName() + " stop");
            // Dropping the stopped loader lets a later getInstance create a new one instead of
            // returning a handler that has already stopped.
            synchronized (GroupIntroductionLoader.class)
            {
                instance = null;
            }
        }
    }

    @Override
    protected void onRetry(RetrySession retry)
    {
        ObjectProvider.get(AppLogger.class).info(GroupIntroductionLoader.class.getSimpleName() + " onRetry count: " + getCurrentRetryCount());

        InitActModel model = InitActStorage.queryInitAct();
        // Without init data there is no group to ask for, so the run is cancelled rather than
        // counted as a failed attempt.
        if (model == null)
        {
            ObjectProvider.get(AppLogger.class).severe(GroupIntroductionLoader.class.getSimpleName() + " cancelled init model is null");
            cancel();
            return;
        }

        final String groupId = model.getFull_group_id();
        // An empty group id is handled the same way: the run is cancelled, with no request made.
        if (TextUtils.isEmpty(groupId))
        {
            ObjectProvider.get(AppLogger.class).severe(GroupIntroductionLoader.class.getSimpleName() + " cancelled init model's groupId is empty");
            cancel();
            return;
        }

        // The session is started only after both checks pass, right before the asynchronous
        // request.
        retry.start();
        final List<String> list = new ArrayList<>();
        list.add(groupId);
        TIMGroupManager.getInstance().getGroupInfo(list, new TIMValueCallBack()
        {
            @Override
            public void onSuccess(Object o)
            {
                // The SDK callback hands back an untyped object, so it is cast to a list of group
                // detail results here.
                onGroupInfoLoaded((List<TIMGroupDetailInfoResult>) o);
            }

            @Override
            public void onError(int i, String s)
            {
                ObjectProvider.get(AppLogger.class).severe(GroupIntroductionLoader.class.getSimpleName() + " error:" + i + "," + s);
                retry.fail();
            }

            public void onGroupInfoLoaded(List<TIMGroupDetailInfoResult> info)
            {
                // Only the first entry is read, since the request named exactly one group.
                if (info != null && !info.isEmpty())
                {
                    TIMGroupDetailInfo detailInfo = info.get(0);
                    String groupIntroduction = detailInfo.getGroupIntroduction();
                    if (!TextUtils.isEmpty(groupIntroduction))
                    {
                        // A non-empty introduction replaces the configured host; an empty one
                        // leaves the host unchanged and is only logged.
                        AppConfig.setHost(groupIntroduction);
                        ObjectProvider.get(AppLogger.class).info(GroupIntroductionLoader.class.getSimpleName() + " success");
                    } else
                    {
                        ObjectProvider.get(AppLogger.class).severe(GroupIntroductionLoader.class.getSimpleName() + " success but GroupIntroduction is empty");
                    }
                } else
                {
                    ObjectProvider.get(AppLogger.class).severe(GroupIntroductionLoader.class.getSimpleName() + " success but TIMGroupDetailInfo is empty");
                }
                // Every success path ends in finish, including an empty list or an empty
                // introduction, so those cases are not retried; only onError calls fail.
                retry.finish();
            }
        });
    }

    @Override
    protected void onRetryMaxCount()
    {
        super.onRetryMaxCount();
        ObjectProvider.get(AppLogger.class).severe(GroupIntroductionLoader.class.getSimpleName() + " onRetryMaxCount");
    }
}
