package com.raltedex.live.module.common.model;

import java.io.Serializable;

/**
 * Paging of a list response: the page returned and whether another follows.
 */
public class PageModel implements Serializable
{
    private int page;
    private int has_next;

    public int getPage()
    {
        return page;
    }

    public boolean hasNextPage()
    {
        return has_next == 1;
    }
}
