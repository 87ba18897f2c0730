// Stand-in for the RongCloud push client (io.rong.push): the conversation types that a push names.
package io.rong.push;

public class RongPushClient {
    public enum ConversationType {
        PRIVATE("private"), GROUP("group"), SYSTEM("system");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
