package com.raltedex.module_live.model;

/**
 * A page of the anchor's past lives with their figures (its callers read no field of it).
 */
public class LiveStatisticsForPage
{
}
