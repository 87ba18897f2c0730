package com.lorvelia.contact.entity;

import java.io.Serializable;

/**
 * One row of the contact lists: a person, a department or a company.
 */
public interface TContactItem extends Serializable {
    String getImg();

    String getTitle();

    String getShowName();

    /**
     * Contacts give their category (2 and 6 show a description line), departments and companies
     * the list type that opens their members.
     */
    int getType();

    int getItemId();

    int getParentId();

    int getCategoryId();
}
