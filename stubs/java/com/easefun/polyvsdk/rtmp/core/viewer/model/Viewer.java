// Stand-in for the Polyv RTMP SDK (vendor repository only): a viewer of the live, with its avatar.
package com.easefun.polyvsdk.rtmp.core.viewer.model;

public class Viewer {
    private final String avatarUrl;

    public Viewer(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
