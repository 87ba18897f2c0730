/*
 * Identifies a chat user by id string, token and remark, which defaults to an empty string.
 */
package com.lorvelia.im.repository.entity.group;

import com.lorvelia.im.TSDKIMKit;

public class SessionUser {
    public String userId;
    public String token;
    public String remark = "";
    /**
     * Reads the token from TSDKIMKit.appInfo.accountType(), so appInfo must be set before this
     * constructor runs.
     */
    public SessionUser(String userId) {
        this.userId = userId;
        this.token = TSDKIMKit.appInfo.accountType();
    }

    public SessionUser(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }

    public SessionUser(String userId, String token, String remark) {
        this.userId = userId;
        this.token = token;
        this.remark = remark;
    }

    /**
     * Stores the numeric id as its decimal string, so 42 becomes "42".
     */
    public SessionUser(long userId, String token) {
        this.userId = String.valueOf(userId);
        this.token = token;
    }
}
