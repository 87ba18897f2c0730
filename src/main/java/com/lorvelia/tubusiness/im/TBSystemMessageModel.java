package com.lorvelia.tubusiness.im;

import java.util.Map;

/**
 * The newest system message as Dart sends it with updateSystemMessage: its unread count, title,
 * content and time.
 */
public class TBSystemMessageModel {
    private int unreadCount;
    private String title;
    private String content;
    private String time;

    public TBSystemMessageModel(Object arguments) {
        if (arguments instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) arguments;
            Object count = map.get("unreadCount");
            unreadCount = count instanceof Number ? ((Number) count).intValue() : 0;
            title = text(map.get("title"));
            content = text(map.get("content"));
            time = text(map.get("time"));
        }
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
