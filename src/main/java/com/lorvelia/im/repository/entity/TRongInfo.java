package com.lorvelia.im.repository.entity;

/**
 * The IM account of a user: its id, type and connect token.
 */
public class TRongInfo {
    public String supplierUserId;
    public String accountType;
    public String token;
}
