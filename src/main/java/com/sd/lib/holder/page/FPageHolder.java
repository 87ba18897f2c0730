package com.sd.lib.holder.page;

/**
 * Paging under another name: see {@link PageHolder}.
 */
public class FPageHolder extends PageHolder
{
}
