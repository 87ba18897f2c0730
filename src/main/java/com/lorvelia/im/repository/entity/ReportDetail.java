package com.lorvelia.im.repository.entity;

/**
 * One report as its detail screen shows it, with the pictures attached to it.
 */
public class ReportDetail {
    private String userName;
    private String reasonName;
    private String statusName;
    private String createTime;
    private String description;
    private Enclosure[] enclosureVOS;

    public String getUserName() {
        return userName;
    }

    public String getReasonName() {
        return reasonName;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public Enclosure[] getEnclosureVOS() {
        return enclosureVOS == null ? new Enclosure[0] : enclosureVOS;
    }

    /** An attached picture. */
    public static class Enclosure {
        private String attachPath;

        public String getAttachPath() {
            return attachPath;
        }
    }
}
