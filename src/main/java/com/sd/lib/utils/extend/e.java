package com.sd.lib.utils.extend;

/**
 * A helper an activity may hold (shrunk name); the app declares a field of it and sets none.
 */
public class e
{
}
