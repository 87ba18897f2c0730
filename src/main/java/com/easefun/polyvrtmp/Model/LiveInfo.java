/*
 * Holds three int counters (total viewers, rank and order count) with plain getters and setters
 * and no checks, so each one reads 0 until it is set.
 */
package com.easefun.polyvrtmp.Model;

public class LiveInfo {

    private int totalViewers;
    private int rank;
    private int orderCount;

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getTotalViewers() {
        return totalViewers;
    }

    public void setTotalViewers(int totalViewers) {
        this.totalViewers = totalViewers;
    }
}
