package com.lorvelia.tubusiness.user;

/**
 * The logged-in user as the Dart side hands it over at login (the call's arguments, mapped by
 * field name).
 */
public class TBUserInfo {
    private long userId;
    /** The ticket of the user's session. */
    private String token;
    private String shopId;
    private String cityId;
    private String accountId;

    public long getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getShopId() {
        return shopId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getAccountId() {
        return accountId;
    }
}
