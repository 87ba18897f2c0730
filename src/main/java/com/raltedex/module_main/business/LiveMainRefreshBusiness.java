/*
 * Runs one shared timer for the main page that periodically asks the registered view to refresh
 * either all of its content or only its current part. setCurrentView stops both loopers, swaps in
 * the new view, tells it that it is active and restarts the loopers, so only the view set last
 * receives refresh callbacks. Each looper is created on first use and reads its interval once from
 * the stored init config, converting seconds to milliseconds. The two runnables read currentView
 * when they fire, so they reach whatever view is set at that moment.
 */
package com.raltedex.module_main.business;

import com.raltedex.module_common.dao.InitActModelDao;
import com.raltedex.module_init.model.InitActModel;
import com.raltedex.module_main.callback.LiveMainRefreshCallback;
import com.sd.lib.looper.impl.FSimpleLooper;
import com.sd.libcore.utils.LogUtil;

/**
 * 主页-定时刷新
 */
public class LiveMainRefreshBusiness
{
    private static LiveMainRefreshBusiness instance;

    public static LiveMainRefreshBusiness getInstance()
    {
        if (instance == null)
        {
            synchronized (LiveMainRefreshBusiness.class)
            {
                if (instance == null)
                {
                    instance = new LiveMainRefreshBusiness();
                }
            }
        }
        return instance;
    }

    private LiveMainRefreshBusiness()
    {
    }

    private LiveMainRefreshCallback currentView;

    /**
     * The view must be non-null, because its class name is logged and onViewActived is called on
     * it. Stopping before the swap and starting after it means the new view waits a full interval
     * before its first timed refresh.
     */
    public void setCurrentView(LiveMainRefreshCallback view)
    {
        stopLoopTask();
        currentView = view;
        LogUtil.d("currentView = " + view.getClass().getSimpleName());
        currentView.onViewActived();
        startLoopTask();
    }

    private Runnable mRefreshAllTask = new Runnable()
    {
        @Override
        public void run()
        {
            if (currentView == null)
            {
                return;
            }
            currentView.onRefreshAll();
        }
    };

    private Runnable mRefreshCurrentTask = new Runnable()
    {
        @Override
        public void run()
        {
            if (currentView == null)
            {
                return;
            }
            currentView.onRefreshCurrent();
        }
    };

    /**
     * 开始轮询定时任务
     */
    public void startLoopTask()
    {
        // Each interval is also passed as the first delay, so the first refresh comes one interval
        // after start rather than at once.
        getRefreshAllLooper().startDelayed(mRefreshAllTask, getRefreshAllLooper().getInterval());
        getRefreshCurrentLooper().startDelayed(mRefreshCurrentTask, getRefreshCurrentLooper().getInterval());
    }

    /**
     * 结束轮询定时任务
     */
    public void stopLoopTask()
    {
        getRefreshAllLooper().stop();
        getRefreshCurrentLooper().stop();
    }

    /**
     * 获取刷新所有间隔时间（毫秒）
     */
    public long getRefreshAllInterval()
    {
        return getRefreshAllLooper().getInterval();
    }

    /**
     * 获取刷新当前间隔时间（毫秒）
     */
    public long getRefreshCurrentInterval()
    {
        return getRefreshCurrentLooper().getInterval();
    }

    private FSimpleLooper mRefreshAllLooper;
    private FSimpleLooper mRefreshCurrentLooper;

    /**
     * 刷新所有间隔时间
     */
    private FSimpleLooper getRefreshAllLooper()
    {
        // The config is queried only when the looper is created, so later changes to the stored
        // config do not affect an existing looper. With no stored config, no interval is set here.
        if (mRefreshAllLooper == null)
        {
            mRefreshAllLooper = new FSimpleLooper();
            InitActModel model = InitActModelDao.query();
            if (model != null)
            {
                // The config value is in seconds: 30 becomes 30000 ms.
                final long interval = model.getIndex_renovate_time() * 1000;
                LogUtil.i("刷新所有间隔时间 model.getIndex_renovate_time() = " + model.getIndex_renovate_time());
                mRefreshAllLooper.setInterval(interval);
            }
        }
        return mRefreshAllLooper;
    }

    /**
     * 刷新当前间隔时间
     */
    private FSimpleLooper getRefreshCurrentLooper()
    {
        if (mRefreshCurrentLooper == null)
        {
            mRefreshCurrentLooper = new FSimpleLooper();
            InitActModel model = InitActModelDao.query();
            if (model != null)
            {
                // This uses the same seconds-to-milliseconds step, from the region refresh
                // setting.
                final long interval = model.getIndex_region_renovate_time() * 1000;
                LogUtil.i("刷新当前间隔时间 model.getIndex_region_renovate_time() = " + model.getIndex_region_renovate_time());
                mRefreshCurrentLooper.setInterval(interval);
            }
        }
        return mRefreshCurrentLooper;
    }
}
