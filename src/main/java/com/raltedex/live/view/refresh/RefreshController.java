/*
 * Contract for a controller that wraps a pull-to-refresh view of type T. It holds the view and
 * switches between header refresh, footer loading and no pulling. It can start, stop or query
 * refreshing, and it reports user-triggered refresh and load-more to a single RefreshListener.
 */
package com.raltedex.live.view.refresh;

public interface RefreshController<T>
{
    /**
     * 返回刷新view
     */
    public T getRefreshView();

    /**
     * 设置刷新view
     */
    public void setRefreshView(T view);

    /**
     * 设置刷新事件监听
     */
    public void setRefreshListener(RefreshListener listener);

    /**
     * 开启下拉刷新
     */
    public void enablePullDownRefresh();

    /**
     * 开启上拉加载
     */
    public void enablePullUpLoad();

    /**
     * 禁用上拉下拉
     */
    public void disablePull();

    /**
     * 停止刷新
     */
    public void stopRefreshing();

    /**
     * 是否正在刷新
     */
    public boolean isRefreshing();

    /**
     * 手动触发刷新
     */
    public void startRefreshing();

    public interface RefreshListener
    {
        public void onRefresh();

        public void onLoadMore();
    }
}
