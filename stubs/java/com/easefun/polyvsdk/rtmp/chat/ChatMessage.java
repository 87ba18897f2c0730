// Stand-in for the Polyv RTMP SDK (vendor repository only): a chat room message, its sender and its
// values (the first is the text).
package com.easefun.polyvsdk.rtmp.chat;

public class ChatMessage {
    private final User user;
    private final String[] values;

    public ChatMessage(User user, String... values) {
        this.user = user;
        this.values = values;
    }

    public User getUser() {
        return user;
    }

    public String[] getValues() {
        return values;
    }

    public static class User {
        private final String nickname;

        public User(String nickname) {
            this.nickname = nickname;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
