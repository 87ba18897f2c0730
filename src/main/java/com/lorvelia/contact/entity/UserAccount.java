package com.lorvelia.contact.entity;

/**
 * An account as the server names it: id and type, with the nickname and avatar that lists show.
 * Two accounts are the same when their ids are.
 */
public class UserAccount implements TContactItem {
    private int accountId;
    private String accountType;
    private String nickName;
    private String avatar;

    public UserAccount() {
    }

    public UserAccount(int accountId) {
        this.accountId = accountId;
    }

    public UserAccount(int accountId, String accountType) {
        this.accountId = accountId;
        this.accountType = accountType;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    @Override
    public String getImg() {
        return avatar;
    }

    @Override
    public String getTitle() {
        return accountType;
    }

    @Override
    public String getShowName() {
        return nickName;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public int getItemId() {
        return accountId;
    }

    @Override
    public int getParentId() {
        return 0;
    }

    @Override
    public int getCategoryId() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UserAccount && ((UserAccount) o).accountId == accountId;
    }

    @Override
    public int hashCode() {
        return accountId;
    }
}
