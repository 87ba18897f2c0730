package com.sd.libcore.utils;

/**
 * Paging under another name: see {@link PageModel}.
 */
public class FPageModel extends PageModel
{
}
