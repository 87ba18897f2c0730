package com.sd.lib.selection.config;

/**
 * Sets up the properties of the normal and the selected state.
 */
public abstract class PropertiesConfig<T>
{
    public abstract void config(T normal, T selected);
}
