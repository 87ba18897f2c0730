package com.sd.lib.holder.page;

/**
 * Paging under its shrunk name (see {@link PageHolder}): {@code a(isLoadMore)} is the page to
 * request, {@code b(isLoadMore)} starts the update after a successful answer.
 */
public class b extends PageHolder
{
    public int a(boolean isLoadMore)
    {
        return getPageForRequest(isLoadMore);
    }

    public Updater b(boolean isLoadMore)
    {
        return onSuccess(isLoadMore);
    }
}
