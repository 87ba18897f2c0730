package com.easefun.polyvrtmp.model;

import com.easefun.polyvrtmp.Model.ShareInfo;

/**
 * What getLiveShareInfo answers for a live: the live room's share data, with the original id of
 * the mini program that its card opens.
 */
public class LiveShareInfo extends ShareInfo {

    private String userName;

    public String getUserName() {
        return userName;
    }
}
