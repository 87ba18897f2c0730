package com.easefun.polyvrtmp.model;

/**
 * Counters of the live studio (getLiveStudioInfo).
 */
public class LiveStudioInfo {

    private int orderCount;

    public int getOrderCount() {
        return orderCount;
    }
}
