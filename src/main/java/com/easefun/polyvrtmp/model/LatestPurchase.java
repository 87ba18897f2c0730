package com.easefun.polyvrtmp.model;

/**
 * The live's latest purchase (getLatestPurchase), as the text of its banner.
 */
public class LatestPurchase {

    private String content;

    public String getContent() {
        return content;
    }
}
