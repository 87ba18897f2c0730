package com.aliyun.player.bean;

/* Stand-in for the video SDK's player error codes. */
public enum ErrorCode {
    ERROR_LOADING_FAILED(0x20010000);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
