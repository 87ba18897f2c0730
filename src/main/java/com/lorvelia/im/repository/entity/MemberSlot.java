package com.lorvelia.im.repository.entity;

/**
 * One theme a group can take: its name and key.
 */
public class MemberSlot {
    public String name;
    public String token;
}
