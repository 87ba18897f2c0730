package com.lorvelia.im.repository.entity.dto;

/**
 * An account as a group request names it: its id, and its type where the request needs one.
 */
public class TAccountDTO {
    public String accountId;
    public String accountType;

    public TAccountDTO(String accountId) {
        this.accountId = accountId;
    }

    public TAccountDTO(String accountId, String accountType) {
        this.accountId = accountId;
        this.accountType = accountType;
    }
}
