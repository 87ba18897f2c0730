package com.lorvelia.tubusiness.user;

/**
 * The session of the logged-in user, as the live screens read it: the user that
 * TBUserStatusManager holds since the Dart side's login.
 */
public class UserSessionManager {
    private static final UserSessionManager instance = new UserSessionManager();

    public static UserSessionManager getInstance() {
        return instance;
    }

    /** Never null: an empty user when nobody is logged in. */
    public TBUserInfo getUserInfo() {
        return TBUserStatusManager.getInstance().getCurrentUser();
    }
}
