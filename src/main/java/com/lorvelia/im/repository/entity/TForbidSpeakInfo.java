package com.lorvelia.im.repository.entity;

/**
 * Members of a group that may not speak, and until when.
 */
public class TForbidSpeakInfo {
    public String supplierUserIds;
    public String time;
}
