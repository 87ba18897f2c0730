package com.lorvelia.contact.entity;

/**
 * A city of the city list.
 */
public class TCityInfo {
    private long cityId;
    private String cityName;
}
