/*
 * Holds the storage key under which the user signature is kept.
 */
package com.raltedex.live.helper;

/**
 * 用户签名的存储key
 */
public class LiveUserSigKeys
{
    public static final String USER_SIG = "live_usersig";
}
