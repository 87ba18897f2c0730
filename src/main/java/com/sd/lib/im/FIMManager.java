package com.sd.lib.im;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.sd.lib.im.annotation.MsgType;
import com.sd.lib.im.b.FIMCallback;
import com.sd.lib.im.callback.FIMMsgCallback;
import com.sd.lib.im.callback.FIMResultCallback;
import com.sd.lib.im.callback.ImMessageListener;
import com.sd.lib.im.conversation.FIMConversation;
import com.sd.lib.im.conversation.FIMConversationType;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.im.msg.FIMMsgData;
import com.sd.lib.im.msg.ImMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * IM manager: holds the SDK handler, the registered message data classes and the receive and
 * send listeners. Received messages reach the listeners through
 * {@link FIMMsg#notifyReceiveMsg()}; all listener calls happen on the main thread.
 * <p>
 * There is one instance, a {@link FIMManagerImpl}.
 */
public class FIMManager
{
    /** Error code passed to send callbacks when the data cannot be turned into an SDK message. */
    public static final int CODE_PARSE_SDK_MSG_FAILED = -10001;

    private static final String TAG = "FIMManager";

    private volatile boolean mDebug;
    private volatile FIMHandler mIMHandler;

    private final Map<Integer, Class<? extends FIMMsgData>> mMapMsgData = new HashMap<>();

    private final CopyOnWriteArrayList<FIMMsgCallback> mMsgCallbacks = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<com.sd.lib.im.b.FIMReceiveListener> mReceiveListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<ImMessageListener> mImMessageListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<com.sd.lib.im.b.FIMSendListener> mSendListeners = new CopyOnWriteArrayList<>();

    FIMManager()
    {
    }

    public static FIMManager getInstance()
    {
        return FIMManagerImpl.getInstance();
    }

    public void setDebug(boolean debug)
    {
        mDebug = debug;
    }

    public void setIMHandler(FIMHandler handler)
    {
        mIMHandler = handler;
    }

    public FIMHandler getIMHandler()
    {
        return mIMHandler;
    }

    FIMHandler getIMHandlerOrThrow()
    {
        final FIMHandler handler = mIMHandler;
        if (handler == null)
            throw new IllegalStateException("IM handler is not set, call setIMHandler() first");
        return handler;
    }

    void log(String msg)
    {
        if (mDebug)
            Log.i(TAG, msg);
    }

    //---------- message data classes ----------

    /**
     * Registers a message data class under the type code of its {@link MsgType} annotation.
     * Registering the same class again does nothing.
     *
     * @throws IllegalArgumentException when the class has no type annotation, or another class
     *                                  is registered for its type code
     */
    public synchronized void registerMsgData(Class<? extends FIMMsgData> clazz)
    {
        if (clazz == null)
            throw new IllegalArgumentException("clazz is null");
        final int type = getDataType(clazz);
        if (type == Integer.MIN_VALUE)
            throw new IllegalArgumentException(clazz.getName() + " has no MsgType annotation");

        final Class<? extends FIMMsgData> old = mMapMsgData.get(type);
        if (old != null && old != clazz)
            throw new IllegalArgumentException("msg type " + type + " is already registered by " + old.getName());
        mMapMsgData.put(type, clazz);
    }

    public synchronized void unregisterMsgData(Class<? extends FIMMsgData> clazz)
    {
        if (clazz == null)
            return;
        final int type = getDataType(clazz);
        if (mMapMsgData.get(type) == clazz)
            mMapMsgData.remove(type);
    }

    /** The data class registered for a type code, or null. */
    public synchronized Class<? extends FIMMsgData> getMsgDataClass(int type)
    {
        return mMapMsgData.get(type);
    }

    /** Type code from the class's annotation, or {@link Integer#MIN_VALUE} when it has none. */
    static int getDataType(Class<?> clazz)
    {
        final MsgType msgType = clazz.getAnnotation(MsgType.class);
        if (msgType != null)
            return msgType.type();
        return Integer.MIN_VALUE;
    }

    //---------- receiving ----------

    /** A new, empty message parser from the handler. */
    public FIMMsgParser newMsgParser()
    {
        return getIMHandlerOrThrow().newMsgParser();
    }

    public void addMsgCallback(FIMMsgCallback callback)
    {
        if (callback != null)
            mMsgCallbacks.addIfAbsent(callback);
    }

    public void removeMsgCallback(FIMMsgCallback callback)
    {
        mMsgCallbacks.remove(callback);
    }

    void addReceiveListener(com.sd.lib.im.b.FIMReceiveListener callback)
    {
        if (callback != null)
            mReceiveListeners.addIfAbsent(callback);
    }

    void removeReceiveListener(com.sd.lib.im.b.FIMReceiveListener callback)
    {
        mReceiveListeners.remove(callback);
    }

    void addImMessageListener(ImMessageListener listener)
    {
        if (listener != null)
            mImMessageListeners.addIfAbsent(listener);
    }

    void removeImMessageListener(ImMessageListener listener)
    {
        mImMessageListeners.remove(listener);
    }

    void addSendListener(com.sd.lib.im.b.FIMSendListener listener)
    {
        if (listener != null)
            mSendListeners.addIfAbsent(listener);
    }

    void removeSendListener(com.sd.lib.im.b.FIMSendListener listener)
    {
        mSendListeners.remove(listener);
    }

    /** Passes a message to every receive listener that does not ignore it, on the main thread. */
    void dispatchReceiveMsg(final FIMMsgParser<?> msg)
    {
        runOnMain(new Runnable()
        {
            @Override
            public void run()
            {
                log("dispatchReceiveMsg " + msg);
                for (FIMMsgCallback item : mMsgCallbacks)
                {
                    if (!item.ignoreMsg(msg))
                        item.onReceiveMsg(msg);
                }
                for (com.sd.lib.im.b.FIMReceiveListener item : mReceiveListeners)
                {
                    if (!item.ignoreMsg(msg))
                        item.onReceiveMsg(msg);
                }
                for (ImMessageListener item : mImMessageListeners)
                {
                    final ImMessage message = msg;
                    if (item.interceptMessage(message) || item.filterMessage(message)
                            || item.isForeignGroupMessage(message) || item.isOtherGroupMessage(message))
                        continue;
                    item.onReceiveMessage(message);
                    item.onCustomMessage(message);
                    item.onMessage(message);
                }
            }
        });
    }

    //---------- sending ----------

    /**
     * Sends data to a group. The callback (may be null) gets the sent message or the error.
     *
     * @return the message being sent, or null when the data gave no SDK message
     */
    public FIMMsg sendMsgGroup(String groupId, FIMMsgData data, FIMResultCallback<FIMMsg> callback)
    {
        return sendMsg(groupId, FIMConversationType.Group, data, callback);
    }

    /** Sends data to a user; see {@link #sendMsgGroup}. */
    public FIMMsg sendMsgC2C(String peer, FIMMsgData data, FIMResultCallback<FIMMsg> callback)
    {
        return sendMsg(peer, FIMConversationType.C2C, data, callback);
    }

    /**
     * Sends data to a conversation. Send listeners hear onSend(msg) when sending starts, then onSendSuccess(msg)
     * or onSendError(msg, code, desc) with the result, before the callback.
     */
    @SuppressWarnings("unchecked")
    FIMMsgParser sendMsg(final String peer, final FIMConversationType type, final FIMMsgData data, final FIMCallback callback)
    {
        if (data == null)
            throw new IllegalArgumentException("data is null");
        final FIMHandler handler = getIMHandlerOrThrow();

        final Object sdkMsg = data.parseToSDKMsg();
        if (sdkMsg == null)
        {
            log("sendMsg: " + data.getClass().getName() + " gave no SDK message");
            if (callback != null)
            {
                runOnMain(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        callback.onError(CODE_PARSE_SDK_MSG_FAILED, "parseToSDKMsg() returned null");
                    }
                });
            }
            return null;
        }

        final int dataType = getDataType(data.getClass());
        final FIMMsgParser msg = handler.newMsgParser();
        msg.prepareSend(sdkMsg, data, dataType == Integer.MIN_VALUE ? -1 : dataType, new FIMConversation(peer, type, 0));

        runOnMain(new Runnable()
        {
            @Override
            public void run()
            {
                for (com.sd.lib.im.b.FIMSendListener item : mSendListeners)
                    item.onSend(msg);
            }
        });

        handler.sendMsg(peer, type, sdkMsg, new FIMResultCallback<Object>()
        {
            @Override
            public void onSuccess(final Object result)
            {
                runOnMain(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        msg.onSendResult(result, true);
                        log("sendMsg success " + msg);
                        for (com.sd.lib.im.b.FIMSendListener item : mSendListeners)
                            item.onSendSuccess(msg);
                        if (callback != null)
                            callback.onSuccess(msg);
                    }
                });
            }

            @Override
            public void onError(final int code, final String desc)
            {
                runOnMain(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        msg.onSendResult(null, false);
                        log("sendMsg error " + code + " " + desc + " " + msg);
                        for (com.sd.lib.im.b.FIMSendListener item : mSendListeners)
                            item.onSendError(msg, code, desc);
                        if (callback != null)
                            callback.onError(code, desc);
                    }
                });
            }
        });
        return msg;
    }

    //---------- groups ----------

    public void joinGroup(String groupId, FIMResultCallback callback)
    {
        getIMHandlerOrThrow().joinGroup(groupId, wrap(callback));
    }

    public void quitGroup(String groupId, FIMResultCallback callback)
    {
        getIMHandlerOrThrow().quitGroup(groupId, wrap(callback));
    }

    /** A handler callback that passes the result to the given one on the main thread. */
    @SuppressWarnings("unchecked")
    FIMResultCallback<Object> wrap(final FIMCallback callback)
    {
        return new FIMResultCallback<Object>()
        {
            @Override
            public void onSuccess(final Object result)
            {
                if (callback == null)
                    return;
                runOnMain(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        callback.onSuccess(result);
                    }
                });
            }

            @Override
            public void onError(final int code, final String desc)
            {
                if (callback == null)
                    return;
                runOnMain(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        callback.onError(code, desc);
                    }
                });
            }
        };
    }

    private static void runOnMain(Runnable runnable)
    {
        final Looper main = Looper.getMainLooper();
        if (Looper.myLooper() == main)
            runnable.run();
        else
            new Handler(main).post(runnable);
    }
}
