package com.lorvelia.contact.entity;

/**
 * An owner found by the owner search.
 */
public class ContactDetail {
    private int userId;
    private String firstName;
    private String lastName;
    private String city;
    private String rank;
    private int version;

    public int getUserId() {
        return userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getCity() {
        return city;
    }

    public String getRank() {
        return rank;
    }

    public int getVersion() {
        return version;
    }
}
