package com.lorvelia.im.repository.entity.dto;

/**
 * A member's label in a group, as the label request sends it.
 */
public class TLabelDTO {
    private String groupId;
    private String labelCodeName;
    private String labelCodeUrl;
    private String labelCode;
    private long accountId;
    private String accountType;

    public TLabelDTO(String groupId, String labelCodeName, String labelCodeUrl, String labelCode,
                     long accountId, String accountType) {
        this.groupId = groupId;
        this.labelCodeName = labelCodeName;
        this.labelCodeUrl = labelCodeUrl;
        this.labelCode = labelCode;
        this.accountId = accountId;
        this.accountType = accountType;
    }
}
