package com.lorvelia.im.repository.entity;

/**
 * 会话存在公告提醒
 */
public class ChatNotice {
    public int id;          // 通知ID
    public String title;    // 标题
    public String content; // 内容
    public int type;       // 类型
    public int status;    // 状态
    /**
     * Timestamps are kept as raw strings; nothing here parses them.
     */
    public String createdAt;   // 创建时间
    public String updatedAt;   // 更新时间
}
