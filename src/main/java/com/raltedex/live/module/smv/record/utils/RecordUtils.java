/*
 * Only a private constructor, so no instance can be made outside the class.
 */
package com.raltedex.live.module.smv.record.utils;

public class RecordUtils
{
    private RecordUtils()
    {
    }
}
