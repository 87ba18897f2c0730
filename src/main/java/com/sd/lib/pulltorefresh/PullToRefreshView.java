package com.sd.lib.pulltorefresh;

/**
 * A view whose content can be pulled down from its header (or up from its footer) to refresh.
 * States: RESET (at rest), PULL_TO_REFRESH (pulled, not far enough), RELEASE_TO_REFRESH (pulled
 * far enough: letting go refreshes), REFRESHING, FINISH (refreshing stopped, going back to rest).
 * Shrunk names: {@code b()} starts refreshing from the header, {@code d()} stops,
 * {@code e()} is whether it is refreshing.
 */
public interface PullToRefreshView
{
    enum Mode
    {
        PULL_BOTH, PULL_FROM_HEADER, PULL_FROM_FOOTER, PULL_DISABLE
    }

    enum State
    {
        RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING, FINISH
    }

    /** Which end is refreshing. */
    enum Direction
    {
        FROM_HEADER, FROM_FOOTER
    }

    interface OnRefreshCallback
    {
        void onRefreshingFromHeader(PullToRefreshView view);

        void onRefreshingFromFooter(PullToRefreshView view);
    }

    /** The refresh callback with its shrunk names: {@code a} from the header, {@code b} from the footer. */
    interface a
    {
        void a(PullToRefreshView view);

        void b(PullToRefreshView view);
    }

    void setMode(Mode mode);

    Mode getMode();

    State getState();

    void setOnRefreshCallback(OnRefreshCallback callback);

    void setOnRefreshCallback(a callback);

    void startRefreshingFromHeader();

    void startRefreshingFromFooter();

    void stopRefreshing();

    boolean isRefreshing();

    void b();

    void d();

    boolean e();
}
