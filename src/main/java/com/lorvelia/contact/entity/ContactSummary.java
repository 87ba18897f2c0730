package com.lorvelia.contact.entity;

import com.lorvelia.contact.repository.table.TContact;
import com.lorvelia.contact.repository.table.TOrganization;

import java.util.List;

/**
 * One category of the contact sync: its id (getTotal), name (getTitle) and type
 * (getSelectedCount), with its contacts and departments.
 */
public class ContactSummary {
    private int total;
    private String title;
    private int selectedCount;
    private List<TContact> contacts;
    private List<TOrganization> organizations;

    public int getTotal() {
        return total;
    }

    public String getTitle() {
        return title;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public List<TContact> getContacts() {
        return contacts;
    }

    public List<TOrganization> getOrganizations() {
        return organizations;
    }
}
