/*
 * Holds a contact's name and remark as a plain mutable bean with no checks on either value.
 */
package com.lorvelia.im.repository.entity;

public class ContactNote {
    private String name;
    private String remark;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
