package com.sd.libcore.utils;

/**
 * The page of a paged list: 1 for a refresh, the next one for loading more; updated after a
 * successful answer, with whether more pages follow.
 */
public class PageModel
{
    private int mPage;
    private boolean mHasNextPage = true;

    public int getPageForRequest(boolean isLoadMore)
    {
        return isLoadMore ? mPage + 1 : 1;
    }

    public void updatePageOnSuccess(boolean isLoadMore, boolean hasNextPage)
    {
        mPage = isLoadMore ? mPage + 1 : 1;
        mHasNextPage = hasNextPage;
    }

    public int getPage()
    {
        return mPage;
    }

    public boolean hasNextPage()
    {
        return mHasNextPage;
    }
}
