package com.sd.libcore.utils;

/**
 * Paging under a shrunk name (see {@link PageModel}): {@code a(isLoadMore)} the page to request,
 * {@code a(isLoadMore, hasNext)} the update after a successful answer, {@code d()} whether more
 * pages follow.
 */
public class g extends PageModel
{
    public int a(boolean isLoadMore)
    {
        return getPageForRequest(isLoadMore);
    }

    public void a(boolean isLoadMore, boolean hasNextPage)
    {
        updatePageOnSuccess(isLoadMore, hasNextPage);
    }

    public boolean d()
    {
        return hasNextPage();
    }
}
