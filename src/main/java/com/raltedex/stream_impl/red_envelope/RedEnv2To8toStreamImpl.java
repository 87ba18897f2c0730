/*
 * Connects the red-envelope module to the live room. Login goes through the live-room stream
 * proxy, and the two-argument send click goes to the three-argument overload with send set to
 * false.
 */
package com.raltedex.stream_impl.red_envelope;

import android.app.Activity;

import com.raltedex.live.module.common.interfaces.OnTo8toLoginListenerImpl;
import com.raltedex.live.module.red_envelope.stream.RedEnv2To8toStream;
import com.raltedex.to8to.stream.ILiveRoomStream;
import com.sd.lib.stream.FStream;

public class RedEnv2To8toStreamImpl implements RedEnv2To8toStream
{
    @Override
    public void login(Activity activity, OnTo8toLoginListenerImpl listener)
    {
        // The call is forwarded unchanged through the ILiveRoomStream proxy, so the login listener
        // is called by whichever implementation backs that stream.
        ILiveRoomStream.DEFAULT.login(activity, listener);
    }

    @Override
    public void onSendClick(boolean is_private, String text)
    {
        // Fills in send as false so that callers who don't pass the flag share one entry point.
        onSendClick(is_private, text, false);
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> clazz)
    {
        return null;
    }

    @Override
    public void onSendClick(boolean is_private, String text, boolean send)
    {

    }
}
