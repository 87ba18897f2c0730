package com.lorvelia.im.repository.entity;

/**
 * One report of the user.
 */
public class ReportListItem {
    private Long id;
    private String userName;
    private String reasonName;
    private String createTime;
    private int status;

    public Long getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getReasonName() {
        return reasonName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }

}
