/*
 * Process-wide singleton that drives the page currently attached as a PageCallback with two
 * timers. The index timer calls showLoading on that page and the region timer calls hideLoading.
 * Each timer is an FSimpleLooper created on first use, with its interval read from the stored init
 * config. attach stops both timers, swaps the page, resets it and starts the timers again, so only
 * the most recently attached page is driven.
 */
package com.raltedex.module_main.refresh;

import com.raltedex.module_common.e.InitActStorage;
import com.raltedex.module_init.model.InitActModel;
import com.raltedex.module_main.callback.PageCallback;
import com.sd.libcore.utils.LogUtil;

/**
 * 首页自动刷新管理类,用于定时刷新首页和刷新当前页
 */
public class RefreshManager
{
    private static RefreshManager instance;

    /**
     * 用于定时刷新首页
     */
    private com.sd.lib.looper.impl.FSimpleLooper indexLooper;
    /**
     * 用于定时刷新当前页
     */
    private com.sd.lib.looper.impl.FSimpleLooper regionLooper;

    /**
     * 当前页
     */
    private PageCallback view;

    public static RefreshManager getInstance()
    {
        if (instance == null)
        {
            synchronized (RefreshManager.class)
            {
                if (instance == null)
                {
                    instance = new RefreshManager();
                }
            }
        }
        return instance;
    }

    private RefreshManager()
    {

    }

    /**
     * 刷新所有首页
     */
    private Runnable indexRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            // Ticks that arrive before any page is attached do nothing.
            if (view == null)
            {
                return;
            }
            view.showLoading();
        }
    };


    /**
     * 刷新当前页
     */
    private Runnable regionRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            if (view == null)
            {
                return;
            }
            view.hideLoading();
        }
    };

    /**
     * view must not be null, because its class name is logged and reset() is called on it.
     */
    public void attach(PageCallback view)
    {
        // Stopping and then restarting makes both timers count a full interval again from this
        // attach.
        stopRenovate();
        this.view = view;
        LogUtil.d("currentView = " + view.getClass().getSimpleName());
        this.view.reset();
        startRenovate();
    }

    public void startRenovate()
    {

        // The delay before the first run equals the looper's own interval.
        getIndexLooper().startDelayed(indexRunnable, getIndexLooper().getInterval());
        getRegionLooper().startDelayed(regionRunnable, getRegionLooper().getInterval());
    }

    public void stopRenovate()
    {
        getIndexLooper().stop();
        getRegionLooper().stop();
    }

    /**
     * Both interval getters create the looper, and read the config, if the looper does not exist
     * yet.
     */
    public long getIndexInterval()
    {
        return getIndexLooper().getInterval();
    }

    public long getRegionInterval()
    {
        return getRegionLooper().getInterval();
    }

    /**
     * 用于定时刷新首页所有
     */
    private com.sd.lib.looper.impl.FSimpleLooper getIndexLooper()
    {
        // The interval is read only when the looper is created, so later config changes do not
        // reach this instance.
        if (indexLooper == null)
        {
            indexLooper = new com.sd.lib.looper.impl.FSimpleLooper();
            InitActModel model = InitActStorage.queryInitAct();
            if (model != null)
            {
                // The config value is in seconds, so 30 becomes 30000 ms. Without a stored config
                // no interval is set here and the looper keeps its own.
                long interval = model.getIndex_renovate_time() * 1000;
                LogUtil.i("刷新所有间隔时间 model.getIndex_renovate_time() = " + model.getIndex_renovate_time());
                indexLooper.setInterval(interval);
            }
        }
        return indexLooper;
    }

    /**
     * 用于定时刷新当前页
     */
    private com.sd.lib.looper.impl.FSimpleLooper getRegionLooper()
    {
        if (regionLooper == null)
        {
            regionLooper = new com.sd.lib.looper.impl.FSimpleLooper();
            InitActModel model = InitActStorage.queryInitAct();
            if (model != null)
            {
                long interval = model.getIndex_region_renovate_time() * 1000;
                LogUtil.i("刷新当前间隔时间 model.getIndex_region_renovate_time() = " + model.getIndex_region_renovate_time());
                regionLooper.setInterval(interval);
            }
        }
        return regionLooper;
    }
}
