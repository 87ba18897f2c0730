/*
 * Declares two asynchronous calls reached through the shared api proxy: loading custom text
 * messages for a stream type, and querying an integer count for a room and user.
 */
package com.raltedex.api;

import android.content.Context;

import com.raltedex.live.model.custommsg.CustomMsgText;
import com.sd.lib.stream.FStream;
import com.lorvelia.supreme.sdk.net.callback.IndexedCallback;
import com.lorvelia.supreme.sdk.net.callback.ObjectCallback;

import java.util.List;

public interface CustomMsgApi extends FStream {
    CustomMsgApi api = new FStream.ProxyBuilder().build(CustomMsgApi.class);

    void loadCustomMsgs(int streamType, IndexedCallback<List<CustomMsgText>> callback);

    void queryCount(Context pageOwner, String roomId, String userId, ObjectCallback<Integer> callback);
}
