package com.lorvelia.im.repository.entity;

/**
 * A group's configuration as its config JSON holds it: the theme (userId names it, token keys it),
 * the status label and the business id.
 */
public class Credentials {
    private String userId;
    private String token;
    private String label;
    private String commBid;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLabel() {
        return label;
    }

    public String getCommBid() {
        return commBid;
    }

}
