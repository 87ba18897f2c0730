package com.easefun.polyvrtmp.fragment;

/**
 * The user that the live's screens show for the anchor after a channel login.
 */
public class PlayerFragmentHelper {

    private static String userId;
    private static String avatarUrl;
    private static String nickname;
    private static String actor;

    public static void setUserInfo(String userId, String avatarUrl, String nickname, String actor) {
        PlayerFragmentHelper.userId = userId;
        PlayerFragmentHelper.avatarUrl = avatarUrl;
        PlayerFragmentHelper.nickname = nickname;
        PlayerFragmentHelper.actor = actor;
    }
}
