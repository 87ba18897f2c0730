package com.lorvelia.im.repository.entity;

/**
 * A decoration case to send.
 */
public class TDecorationInfo {
    private String caseId;
    private String caseSource;

    public String getCaseId() {
        return caseId;
    }

    public String getCaseSource() {
        return caseSource;
    }

}
