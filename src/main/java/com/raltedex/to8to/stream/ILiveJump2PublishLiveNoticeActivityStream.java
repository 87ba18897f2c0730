/*
 * Gives callers a proxy through which they ask for a jump to publishing a live notice for the
 * given room id.
 */
package com.raltedex.to8to.stream;

import android.app.Activity;

import com.sd.lib.stream.FStream;

public interface ILiveJump2PublishLiveNoticeActivityStream extends FStream {
    ILiveJump2PublishLiveNoticeActivityStream DEFAULT = new ProxyBuilder().build(ILiveJump2PublishLiveNoticeActivityStream.class);

    void jump(Activity context, String liveRoomId);
}
