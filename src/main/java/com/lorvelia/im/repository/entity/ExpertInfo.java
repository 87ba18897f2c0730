package com.lorvelia.im.repository.entity;

/**
 * The expert service of a group chat.
 */
public class ExpertInfo {
    public String cityId;
    public String expertSupplierUserId;
    public int status;
    public String targetId;
}
