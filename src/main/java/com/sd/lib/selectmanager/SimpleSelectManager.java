package com.sd.lib.selectmanager;

/**
 * A select manager over the items it is given (see {@link SelectManager}).
 */
public class SimpleSelectManager<T> extends SelectManager<T>
{
}
