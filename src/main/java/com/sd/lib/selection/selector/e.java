package com.sd.lib.selection.selector;

/**
 * Sets up the normal and the selected state (shrunk name of {@link SelectionListener}).
 */
public interface e<T>
{
    void a(T normal, T selected);
}
