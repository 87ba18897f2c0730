package com.lorvelia.contact.entity;

/**
 * A contact as the account service answers it. The repository reads the account id through
 * getSex(), the IM user id through getAddress() and the account type through getCompanyName().
 */
public class ContactInfo {
    private int sex;
    private String address;
    private String companyName;
    private String userName;
    private String logo;
    private String phone;
    private int companyId;

    public int getSex() {
        return sex;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getUserName() {
        return userName;
    }

    public String getLogo() {
        return logo;
    }

    public String getPhone() {
        return phone;
    }

    public int getCompanyId() {
        return companyId;
    }
}
