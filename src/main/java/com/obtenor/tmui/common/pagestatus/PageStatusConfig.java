/*
 * Holds the layouts, icons, texts, text colour and click listener that PageStatusLayout uses to
 * build and fill its status views by status type. Zero ids, zero colour and null or empty strings
 * mean unset. mergeFrom relies on this, copying only set values from another config, so an
 * override can be layered onto a base without wiping the fields it left blank. Layouts for further
 * status types go in a SparseIntArray created on first use.
 */
package com.obtenor.tmui.common.pagestatus;

import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

public class PageStatusConfig {
    @LayoutRes
    private int errorLayoutId;
    @LayoutRes
    private int networkLayoutId;
    @LayoutRes
    private int loadingLayoutId;
    @LayoutRes
    private int emptyLayoutId;
    @LayoutRes
    private int retryLayoutId;
    @DrawableRes
    private int loadingIconId;
    @DrawableRes
    private int networkIconId;
    @DrawableRes
    private int errorIconId;

    /**
     * Zero means unset: neither mergeFrom nor PageStatusLayout applies a zero colour, so the
     * layout's own text colour is kept.
     */
    @ColorInt
    private int textColor;
    private String networkTitle;
    private String errorMessage;
    private String loadingMessage;
    private String emptySubtitle;

    private String networkSubtitle;
    private String errorSubtitle;
    private String loadingSubtitle;

    private PageClickListener clickListener;
    /**
     * Maps extra status types to layout ids; stays null until the first putCustomLayout.
     */
    private SparseIntArray customLayouts;

    /**
     * Starts at 6 and incrementCounter pre-increments, so the first value handed out is 7, above
     * every status number PageStatusLayout handles itself (1 to 6).
     */
    private int counter = 6;

    @ColorInt
    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(@ColorInt int textColor) {
        this.textColor = textColor;
    }

    public PageStatusConfig() {
    }

    /**
     * Copies only the set fields of other onto a blank config; a null other gives an all-unset
     * config. The custom layout map and click listener are shared with other by reference.
     */
    public PageStatusConfig(@Nullable PageStatusConfig other) {
        mergeFrom(other);
    }


    public int incrementCounter() {
        return ++counter;
    }

    public int getLoadingLayoutId() {
        return loadingLayoutId;
    }

    public void setLoadingLayoutId(@LayoutRes int localLoadingLayoutId) {
        this.loadingLayoutId = localLoadingLayoutId;
    }

    public int getEmptyLayoutId() {
        return emptyLayoutId;
    }

    public void setEmptyLayoutId(@LayoutRes int localEmptyLayoutId) {
        this.emptyLayoutId = localEmptyLayoutId;
    }

    public int getErrorLayoutId() {
        return errorLayoutId;
    }

    public void setErrorLayoutId(@LayoutRes int localErrorLayoutId) {
        this.errorLayoutId = localErrorLayoutId;
    }

    public int getRetryLayoutId() {
        return retryLayoutId;
    }

    public void setRetryLayoutId(@LayoutRes int localRetryLayoutId) {
        this.retryLayoutId = localRetryLayoutId;
    }

    public PageClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(PageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public String getNetworkTitle() {
        return networkTitle;
    }

    public void setNetworkTitle(String networkTitle) {
        this.networkTitle = networkTitle;
    }

    public String getLoadingMessage() {
        return loadingMessage;
    }

    public void setLoadingMessage(String loadingMessage) {
        this.loadingMessage = loadingMessage;
    }

    public String getEmptySubtitle() {
        return emptySubtitle;
    }

    public void setEmptySubtitle(String emptySubtitle) {
        this.emptySubtitle = emptySubtitle;
    }


    public String getNetworkSubtitle() {
        return networkSubtitle;
    }

    public void setNetworkSubtitle(String networkSubtitle) {
        this.networkSubtitle = networkSubtitle;
    }

    public String getErrorSubtitle() {
        return errorSubtitle;
    }

    public void setErrorSubtitle(String errorSubtitle) {
        this.errorSubtitle = errorSubtitle;
    }

    public String getLoadingSubtitle() {
        return loadingSubtitle;
    }

    public void setLoadingSubtitle(String loadingSubtitle) {
        this.loadingSubtitle = loadingSubtitle;
    }

    public int getNetworkLayoutId() {
        return networkLayoutId;
    }

    public void setNetworkLayoutId(int networkLayoutId) {
        this.networkLayoutId = networkLayoutId;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public int getLoadingIconId() {
        return loadingIconId;
    }

    public void setLoadingIconId(@DrawableRes int loadingIconId) {
        this.loadingIconId = loadingIconId;
    }

    public int getNetworkIconId() {
        return networkIconId;
    }

    public void setNetworkIconId(@DrawableRes int networkIconId) {
        this.networkIconId = networkIconId;
    }

    public int getErrorIconId() {
        return errorIconId;
    }

    public void setErrorIconId(int errorIconId) {
        this.errorIconId = errorIconId;
    }

    /**
     * Putting a type that is already present replaces its layout id. If this map was taken over
     * from another config by mergeFrom, the put changes that config's map too.
     */
    public void putCustomLayout(int statusType, @LayoutRes int layoutId) {
        if (customLayouts == null) {
            customLayouts = new SparseIntArray();
        }
        customLayouts.put(statusType, layoutId);
    }

    /**
     * Returns the live map or null when nothing was put.
     */
    public SparseIntArray getCustomLayouts() {
        return customLayouts;
    }

    /**
     * Returns this, so callers can chain or reassign. Layout ids are taken when non-zero, strings
     * when non-empty, icon ids only when positive, and text colour when non-zero. Example: if
     * other sets only errorMessage, then only that message changes here.
     */
    PageStatusConfig mergeFrom(PageStatusConfig other) {
        if (other == null) {
            return this;
        }
        if (other.getErrorLayoutId() != 0) {
            setErrorLayoutId(other.getErrorLayoutId());
        }
        if (other.getNetworkLayoutId() != 0) {
            setNetworkLayoutId(other.getNetworkLayoutId());
        }
        if (other.getLoadingLayoutId() != 0) {
            setLoadingLayoutId(other.getLoadingLayoutId());
        }
        if (other.getEmptyLayoutId() != 0) {
            setEmptyLayoutId(other.getEmptyLayoutId());
        }
        if (other.getRetryLayoutId() != 0) {
            setRetryLayoutId(other.getRetryLayoutId());
        }
        // The whole map is taken over rather than merged by entry: if this config mapped type 7
        // and other maps only type 8, type 7 is lost.
        if (other.getCustomLayouts() != null && other.getCustomLayouts().size() > 0) {
            customLayouts = other.getCustomLayouts();
        }
        if (other.getClickListener() != null) {
            setClickListener(other.getClickListener());
        }
        if (!TextUtils.isEmpty(other.getLoadingMessage())) {
            setLoadingMessage(other.getLoadingMessage());
        }

        if (!TextUtils.isEmpty(other.getEmptySubtitle())) {
            setEmptySubtitle(other.getEmptySubtitle());
        }

        if (!TextUtils.isEmpty(other.getNetworkTitle())) {
            setNetworkTitle(other.getNetworkTitle());
        }
        if (!TextUtils.isEmpty(other.getErrorMessage())) {
            setErrorMessage(other.getErrorMessage());
        }

        if (!TextUtils.isEmpty(other.getNetworkSubtitle())) {
            setNetworkSubtitle(other.getNetworkSubtitle());
        }
        if (!TextUtils.isEmpty(other.getLoadingSubtitle())) {
            setLoadingSubtitle(other.getLoadingSubtitle());
        }
        if (!TextUtils.isEmpty(other.getErrorSubtitle())) {
            setErrorSubtitle(other.getErrorSubtitle());
        }

        // Icons require a positive id, while the layout ids above only need to be non-zero.
        if (other.getNetworkIconId() > 0) {
            setNetworkIconId(other.getNetworkIconId());
        }
        if (other.getErrorIconId() > 0) {
            setErrorIconId(other.getErrorIconId());
        }
        if (other.getLoadingIconId() > 0) {
            setLoadingIconId(other.getLoadingIconId());
        }

        if (other.getTextColor() != 0) {
            setTextColor(other.getTextColor());
        }
        // counter keeps the higher of the two values, even from a config that set nothing else.
        counter = Math.max(counter, other.counter);
        return this;
    }
}
