package com.aliyun.player.bean;

/* Stand-in for the video SDK's player info codes. */
public enum InfoCode {
    AutoPlayStart, BufferedPosition, CurrentPosition
}
