package com.lorvelia.contact.entity;

/**
 * One entry of a server's pick list, such as a city: its label and its id.
 */
public class ContactItem {
    private String label;
    private int position;

    public String getLabel() {
        return label;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public String toString() {
        return label;
    }
}
