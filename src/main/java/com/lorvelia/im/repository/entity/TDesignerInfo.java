package com.lorvelia.im.repository.entity;

/**
 * A designer that the designer search lists.
 */
public class TDesignerInfo {
    private String id;
    private boolean check;

    public String getId() {
        return id;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

}
