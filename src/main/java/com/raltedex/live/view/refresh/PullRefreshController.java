/*
 * Adapts an FPullToRefreshView to the RefreshController interface. setRefreshView attaches the
 * view and installs one shared callback, which relays the view's two triggers to whichever
 * RefreshListener is set when they fire. The mode switches and the start, stop and query methods
 * delegate straight to the attached view. Each of them therefore needs setRefreshView to have been
 * called with a non-null view first, or it throws NullPointerException.
 */
package com.raltedex.live.view.refresh;

import com.raltedex.module_common.d.AppConfig;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.pulltorefresh.PullToRefreshView;

public class PullRefreshController implements RefreshController<FPullToRefreshView>
{
    private FPullToRefreshView mRefreshView;
    private RefreshListener mListener;

    @Override
    public FPullToRefreshView getRefreshView()
    {
        return getPullToRefreshView();
    }

    /**
     * Passing the view that is already attached does nothing. Passing null only forgets the
     * current view and does not modify the previous one.
     */
    public void setRefreshView(FPullToRefreshView pullToRefreshView)
    {
        if (mRefreshView != pullToRefreshView)
        {
            mRefreshView = pullToRefreshView;

            if (pullToRefreshView != null)
            {
                pullToRefreshView.setOnRefreshCallback(mRefreshCallback);
                // The view's debug flag copies AppConfig.debug, which AppInitializer.onInit sets
                // from its debug mode.
                pullToRefreshView.setDebug(AppConfig.debug);
            }
        }
    }

    public FPullToRefreshView getPullToRefreshView()
    {
        return mRefreshView;
    }

    @Override
    public void setRefreshListener(RefreshListener listener)
    {
        mListener = listener;
    }

    /**
     * A single callback instance is shared by every view attached here. It reads mListener when it
     * fires, so a listener set after the view still gets events, and with no listener the events
     * are dropped.
     */
    private PullToRefreshView.a mRefreshCallback = new PullToRefreshView.a()
    {
        @Override
        public void a(PullToRefreshView view)
        {
            if (mListener != null)
            {
                mListener.onRefresh();
            }
        }

        @Override
        public void b(PullToRefreshView view)
        {
            if (mListener != null)
            {
                mListener.onLoadMore();
            }
        }
    };

    /**
     * 开启下拉刷新
     */
    @Override
    public void enablePullDownRefresh()
    {
        // setMode takes a single Mode value, so this switches away from footer loading or the
        // disabled state rather than combining with them.
        getPullToRefreshView().setMode(PullToRefreshView.Mode.PULL_FROM_HEADER);
    }

    /**
     * 开启上拉加载
     */
    @Override
    public void enablePullUpLoad()
    {
        getPullToRefreshView().setMode(PullToRefreshView.Mode.PULL_FROM_FOOTER);
    }

    /**
     * 禁用上拉下拉
     */
    @Override
    public void disablePull()
    {
        getPullToRefreshView().setMode(PullToRefreshView.Mode.PULL_DISABLE);
    }

    @Override
    public void stopRefreshing()
    {
        // Delegates to the view's b(); like the other delegating methods it needs an attached
        // view.
        getPullToRefreshView().b();
    }

    @Override
    public boolean isRefreshing()
    {
        return getPullToRefreshView().e();
    }

    @Override
    public void startRefreshing()
    {
        getPullToRefreshView().d();
    }
}
