package com.lorvelia.contact.entity;

/**
 * The steward group answer: its note carries the group's id.
 */
public class SyncSettings {
    private String note;

    public String getNote() {
        return note;
    }
}
