package com.sd.lib.holder.page;

import java.util.Collection;

/**
 * The page of a paged list: the page to request (1 for a refresh, the next one for loading
 * more) and, after a successful answer, the new current page and whether more pages follow.
 * A load-more answer with no items keeps the page.
 */
public class PageHolder
{
    private int mPage;
    private boolean mHasNextPage = true;

    public int getPageForRequest(boolean isLoadMore)
    {
        return isLoadMore ? mPage + 1 : 1;
    }

    public int getPage()
    {
        return mPage;
    }

    public boolean hasNextPage()
    {
        return mHasNextPage;
    }

    /** Starts the update after a successful answer; {@link Updater#update()} applies it. */
    public Updater onSuccess(boolean isLoadMore)
    {
        return new Updater(isLoadMore);
    }

    public class Updater
    {
        private final boolean mIsLoadMore;
        private boolean mHasData = true;
        private Boolean mHasNext;

        Updater(boolean isLoadMore)
        {
            mIsLoadMore = isLoadMore;
        }

        public Updater setHasData(Collection<?> data)
        {
            mHasData = data != null && !data.isEmpty();
            return this;
        }

        public Updater setHasNextPage(boolean hasNextPage)
        {
            mHasNext = hasNextPage;
            return this;
        }

        public void update()
        {
            if (!mIsLoadMore)
                mPage = 1;
            else if (mHasData)
                mPage++;
            if (mHasNext != null)
                mHasNextPage = mHasNext;
        }

        public Updater a(Collection<?> data)
        {
            return setHasData(data);
        }

        public Updater a(boolean hasNextPage)
        {
            return setHasNextPage(hasNextPage);
        }

        public void a()
        {
            update();
        }
    }
}
