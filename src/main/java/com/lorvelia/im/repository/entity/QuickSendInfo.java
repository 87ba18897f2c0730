package com.lorvelia.im.repository.entity;

import java.util.List;

/**
 * A quick reply of a conversation: what it sends, how, and to which conversation; a group of
 * replies carries its entries in quickSendVOList.
 */
public class QuickSendInfo {
    private int id;
    private String content;
    private List<String> contentAnswers;
    private int sendType;
    private String targetId;
    private int targetType;
    private List<QuickSendInfo> quickSendVOList;
    /** Whether its button is the selected one (screen state, not sent). */
    private transient boolean check;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public List<String> getContentAnswers() {
        return contentAnswers;
    }

    public int getSendType() {
        return sendType;
    }

    public String getTargetId() {
        return targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public List<QuickSendInfo> getQuickSendVOList() {
        return quickSendVOList;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
