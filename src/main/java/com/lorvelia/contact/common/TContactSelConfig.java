package com.lorvelia.contact.common;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What the contact picker lets the user pick: from which categories (all when none is named), how
 * many at least and at most, who is there already (IM user ids), whether the picks are forgotten
 * when it closes, and the route that takes the picks instead of the caller.
 */
public class TContactSelConfig implements Serializable {
    private int[] categoryIds = new int[0];
    private int minSel;
    private int maxSel;
    private ArrayList<String> readyList = new ArrayList<>();
    private boolean clear = true;
    private String path;

    public int[] getCategoryIds() {
        return categoryIds;
    }

    public int getMinSel() {
        return minSel;
    }

    public TContactSelConfig setMinSel(int minSel) {
        this.minSel = minSel;
        return this;
    }

    public int getMaxSel() {
        return maxSel;
    }

    public TContactSelConfig setMaxSel(int maxSel) {
        this.maxSel = maxSel;
        return this;
    }

    public ArrayList<String> getReadyList() {
        return readyList;
    }

    public boolean isClear() {
        return clear;
    }

    public TContactSelConfig setClear(boolean clear) {
        this.clear = clear;
        return this;
    }

    public String getPath() {
        return path;
    }

    public TContactSelConfig setPath(String path) {
        this.path = path;
        return this;
    }
}
