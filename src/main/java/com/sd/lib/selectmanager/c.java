package com.sd.lib.selectmanager;

/**
 * A select manager over the items it is given (see {@link SelectManager}).
 */
public class c<T> extends SelectManager<T>
{
}
