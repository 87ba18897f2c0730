/*
 * Plain Serializable data holder for an anchor's statistics: click, order and fan totals, each
 * with a paired _change value. Every private field has a getter and setter that keep the field's
 * snake_case name, and those names are used as they stand. The class has no logic: values are
 * stored and returned unchanged, with no checks on sign or range. Every value is an int, so a
 * count above Integer.MAX_VALUE cannot be stored, and a negative _change value passes through as
 * given.
 */
package com.raltedex.module_live.model;

import java.io.Serializable;

public class LiveStatisticsSummary implements Serializable {

    private int anchor_id;
    private int total_pchcard_click_times;
    private int pchcard_click_times_change;
    private int order_num;
    private int order_num_change;
    private int fans_num;
    private int fans_num_change;

    public int getAnchor_id() {
        return anchor_id;
    }

    public void setAnchor_id(int anchor_id) {
        this.anchor_id = anchor_id;
    }

    public int getTotal_pchcard_click_times() {
        return total_pchcard_click_times;
    }

    public void setTotal_pchcard_click_times(int total_pchcard_click_times) {
        this.total_pchcard_click_times = total_pchcard_click_times;
    }

    public int getPchcard_click_times_change() {
        return pchcard_click_times_change;
    }

    public void setPchcard_click_times_change(int pchcard_click_times_change) {
        this.pchcard_click_times_change = pchcard_click_times_change;
    }

    public int getOrder_num() {
        return order_num;
    }

    public void setOrder_num(int order_num) {
        this.order_num = order_num;
    }

    public int getOrder_num_change() {
        return order_num_change;
    }

    public void setOrder_num_change(int order_num_change) {
        this.order_num_change = order_num_change;
    }

    public int getFans_num() {
        return fans_num;
    }

    public void setFans_num(int fans_num) {
        this.fans_num = fans_num;
    }

    public int getFans_num_change() {
        return fans_num_change;
    }

    public void setFans_num_change(int fans_num_change) {
        this.fans_num_change = fans_num_change;
    }
}
