package com.lorvelia.im.repository.entity;

/**
 * A key and its value, such as a banned member and the end of the ban.
 */
public class KeyValue {
    public String key;
    public String value;
}
