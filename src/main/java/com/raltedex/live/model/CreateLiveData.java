/*
 * Carries the room id from creating a room plus a closed-back flag. The no-arg constructor leaves
 * the id at 0 and the flag false until the setters run.
 */
package com.raltedex.live.model;

/**
 * 创建房间返回数据
 */
public class CreateLiveData {
    private int mRoomId;
    private boolean mIsClosedBack;

    public int getRoomId() {
        return mRoomId;
    }

    public void setRoomId(int mRoomId) {
        this.mRoomId = mRoomId;
    }

    public boolean isClosedBack() {
        return mIsClosedBack;
    }

    public void setClosedBack(boolean closedBack) {
        mIsClosedBack = closedBack;
    }

    public CreateLiveData() {
    }

    public CreateLiveData(int roomId) {
        mRoomId = roomId;
    }


    @Override
    public String toString() {
        // Prints each field on its own line, framed by CRLF breaks.
        return "\r\n" +
                "mRoomId:" + mRoomId + "\r\n" +
                "mIsClosedBack:" + mIsClosedBack
                + "\r\n";
    }
}
