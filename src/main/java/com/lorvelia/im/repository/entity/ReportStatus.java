package com.lorvelia.im.repository.entity;

/**
 * Whether a user is reported: the status code and its notice.
 */
public class ReportStatus {
    private String supplierUserId;
    private String status;
    private String content;

    public String getSupplierUserId() {
        return supplierUserId;
    }

    public String getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }

}
