package com.lorvelia.contact.entity;

/**
 * An owner's project as the detail screen shows it, with the steward group when one exists.
 */
public class CompanyInfo {
    private int companyId;
    private String groupId;
    private String community;
    private int projectId;
    private String projectAddr;
    private String projectSpeed;
    private boolean sendable;

    public int getCompanyId() {
        return companyId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getCommunity() {
        return community;
    }

    public int getProjectId() {
        return projectId;
    }

    public String getProjectAddr() {
        return projectAddr;
    }

    public String getProjectSpeed() {
        return projectSpeed;
    }

    public boolean isSendable() {
        return sendable;
    }
}
