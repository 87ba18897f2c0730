/*
 * Gives callers a proxy through which they ask for a jump to creating a live room for the given
 * room id.
 */
package com.raltedex.to8to.stream;

import android.app.Activity;

import com.sd.lib.stream.FStream;

public interface ILiveJump2CreateRoomStream extends FStream {
    ILiveJump2CreateRoomStream DEFAULT = new ProxyBuilder().build(ILiveJump2CreateRoomStream.class);

    /**
     * 去创建直播间
     */
    void jump(Activity context, String liveRoomId);
}
