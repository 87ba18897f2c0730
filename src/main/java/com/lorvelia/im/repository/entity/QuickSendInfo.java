package com.lorvelia.im.repository.entity;

import java.util.List;

/**
 * A quick reply of a conversation: what it sends, how, and to which conversation.
 */
public class QuickSendInfo {
    private String id;
    private String content;
    private List<String> contentAnswers;
    private int sendType;
    private String targetId;
    private int targetType;
}
