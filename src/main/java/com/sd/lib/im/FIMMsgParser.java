package com.sd.lib.im;

import com.sd.lib.im.conversation.FIMConversation;
import com.sd.lib.im.msg.FIMMsgData;
import com.sd.lib.im.msg.FIMMsgState;
import com.sd.lib.im.msg.ImMessage;

/**
 * A message built from an SDK message of type M. {@link #parse(Object)} reads the data type
 * code, looks up the data class registered for it with {@link FIMManager#registerMsgData(Class)},
 * lets the subclass read the data and the conversation, and then calls
 * {@link FIMMsgData#fillData(Object)}. Instances come from the IM handler
 * ({@link FIMHandler#newMsgParser()}), which knows the SDK.
 */
public abstract class FIMMsgParser<M> implements ImMessage
{
    private M mSDKMsg;
    private FIMMsgData<M> mData;
    private int mDataType = -1;
    private FIMConversation mConversation;
    private boolean mSelf;
    private long mTimestamp;
    private FIMMsgState mState = FIMMsgState.None;

    /**
     * Parses an SDK message into this object.
     *
     * @return false, leaving this object unchanged, when the message is null, its type has no
     * registered data class, or its data cannot be read
     */
    public final boolean parse(M sdkMsg)
    {
        if (sdkMsg == null)
            return false;

        final int dataType = parseDataType(sdkMsg);
        final Class<? extends FIMMsgData> clazz = FIMManager.getInstance().getMsgDataClass(dataType);
        if (clazz == null)
        {
            FIMManager.getInstance().log("parse: no data class registered for type " + dataType);
            return false;
        }

        final FIMMsgData<M> data;
        try
        {
            data = parseData(sdkMsg, clazz);
        } catch (Exception e)
        {
            FIMManager.getInstance().log("parse: " + clazz.getName() + " failed " + e);
            return false;
        }
        if (data == null)
            return false;

        data.fillData(sdkMsg);

        mSDKMsg = sdkMsg;
        mData = data;
        mDataType = dataType;
        mConversation = parseConversation(sdkMsg);
        mSelf = parseIsSelf(sdkMsg);
        mTimestamp = parseTimestamp(sdkMsg);
        final FIMMsgState state = parseState(sdkMsg);
        mState = state == null ? FIMMsgState.None : state;
        return true;
    }

    /** Type code of the data in the SDK message; a code without a registered class is skipped. */
    protected abstract int parseDataType(M sdkMsg);

    /** Reads the data of the SDK message as an instance of the registered class. */
    protected abstract FIMMsgData<M> parseData(M sdkMsg, Class<? extends FIMMsgData> clazz) throws Exception;

    protected abstract FIMConversation parseConversation(M sdkMsg);

    protected abstract boolean parseIsSelf(M sdkMsg);

    /** Time of the message in milliseconds. */
    protected abstract long parseTimestamp(M sdkMsg);

    protected abstract FIMMsgState parseState(M sdkMsg);

    /** Deletes the SDK message from local storage. */
    protected abstract boolean onRemove(M sdkMsg);

    /** The SDK message this object was parsed from or is being sent as; null before that. */
    public final M getSDKMsg()
    {
        return mSDKMsg;
    }

    /** Sets up a message this user is about to send. */
    final void prepareSend(M sdkMsg, FIMMsgData<M> data, int dataType, FIMConversation conversation)
    {
        mSDKMsg = sdkMsg;
        mData = data;
        mDataType = dataType;
        mConversation = conversation;
        mSelf = true;
        mTimestamp = System.currentTimeMillis();
        mState = FIMMsgState.Sending;
    }

    /** Records the result of sending; a non-null SDK message replaces the one sent. */
    final void onSendResult(M sentMsg, boolean success)
    {
        if (sentMsg != null)
            mSDKMsg = sentMsg;
        mState = success ? FIMMsgState.SendSuccess : FIMMsgState.SendFail;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends FIMMsgData> T getData()
    {
        return (T) mData;
    }

    @Override
    public int getDataType()
    {
        return mDataType;
    }

    @Override
    public FIMConversation getConversation()
    {
        return mConversation;
    }

    @Override
    public boolean isSelf()
    {
        return mSelf;
    }

    @Override
    public long getTimestamp()
    {
        return mTimestamp;
    }

    @Override
    public FIMMsgState getState()
    {
        return mState;
    }

    @Override
    public boolean remove()
    {
        return mSDKMsg != null && onRemove(mSDKMsg);
    }

    @Override
    public void notifyReceiveMsg()
    {
        FIMManager.getInstance().dispatchReceiveMsg(this);
    }

    @Override
    public void markSent()
    {
        if (mState == FIMMsgState.Sending || mState == FIMMsgState.None)
            mState = FIMMsgState.SendSuccess;
        notifyReceiveMsg();
    }

    @Override
    public String toString()
    {
        return getClass().getSimpleName() + "(" + mDataType + " " + mConversation + " " + mState + ")";
    }
}
