package com.raltedex.live.module.common.interfaces;

/**
 * The parent that an ItemHolder's value belongs to.
 */
public interface ItemParent
{
}
