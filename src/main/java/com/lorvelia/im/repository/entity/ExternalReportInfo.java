package com.lorvelia.im.repository.entity;

/**
 * A report about a user as it is sent: the reason's code, the user, the description and the
 * uploaded pictures.
 */
public class ExternalReportInfo {
    private String reason;
    private String supplierUserId;
    private String description;
    private enclosureDTOS[] enclosureDTOS;

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSupplierUserId(String supplierUserId) {
        this.supplierUserId = supplierUserId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public enclosureDTOS[] getEnclosureDTOS() {
        return enclosureDTOS;
    }

    public void setEnclosureDTOS(enclosureDTOS[] enclosureDTOS) {
        this.enclosureDTOS = enclosureDTOS;
    }

    /** An uploaded picture: its id and where it is stored. */
    public class enclosureDTOS {
        private String attachName;
        private String attachPath;

        public void setAttachName(String attachName) {
            this.attachName = attachName;
        }

        public void setAttachPath(String attachPath) {
            this.attachPath = attachPath;
        }
    }
}
