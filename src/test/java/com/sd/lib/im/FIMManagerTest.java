package com.sd.lib.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sd.lib.im.annotation.MsgType;
import com.sd.lib.im.callback.FIMMsgCallback;
import com.sd.lib.im.callback.FIMResultCallback;
import com.sd.lib.im.callback.ImMessageListener;
import com.sd.lib.im.conversation.FIMConversation;
import com.sd.lib.im.conversation.FIMConversationType;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.im.msg.FIMMsgData;
import com.sd.lib.im.msg.FIMMsgState;
import com.sd.lib.im.msg.ImMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Parsing SDK messages through the registered data classes, delivering received messages to the
 * listeners that do not ignore them, and the state and listener sequence of sending.
 * SDK messages here are strings "type|peer|C2C or Group|self|text".
 */
@RunWith(RobolectricTestRunner.class)
public class FIMManagerTest
{
    @MsgType(type = 7001)
    public static class TextData implements FIMMsgData<String>
    {
        String text;
        String filledFrom;

        @Override
        public String parseToSDKMsg()
        {
            return text == null ? null : "7001|?|?|true|" + text;
        }

        @Override
        public void fillData(String sdkMsg)
        {
            filledFrom = sdkMsg;
        }

        @Override
        public b getFillDataTask()
        {
            return null;
        }

        @Override
        public String getConversationDescription()
        {
            return text;
        }
    }

    @MsgType(type = 7002)
    public static class BrokenData extends TextData
    {
    }

    @MsgType(type = 7001)
    public static class SameTypeData extends TextData
    {
    }

    public static class NoTypeData extends TextData
    {
    }

    static class StringParser extends FIMMsgParser<String>
    {
        @Override
        protected int parseDataType(String sdkMsg)
        {
            return Integer.parseInt(sdkMsg.split("\\|")[0]);
        }

        @Override
        protected FIMMsgData<String> parseData(String sdkMsg, Class<? extends FIMMsgData> clazz) throws Exception
        {
            if (clazz == BrokenData.class)
                throw new IllegalStateException("bad json");
            final TextData data = (TextData) clazz.newInstance();
            data.text = sdkMsg.split("\\|")[4];
            return data;
        }

        @Override
        protected FIMConversation parseConversation(String sdkMsg)
        {
            final String[] parts = sdkMsg.split("\\|");
            return new FIMConversation(parts[1], FIMConversationType.valueOf(parts[2]), 3);
        }

        @Override
        protected boolean parseIsSelf(String sdkMsg)
        {
            return Boolean.parseBoolean(sdkMsg.split("\\|")[3]);
        }

        @Override
        protected long parseTimestamp(String sdkMsg)
        {
            return 1000;
        }

        @Override
        protected FIMMsgState parseState(String sdkMsg)
        {
            return null;
        }

        @Override
        protected boolean onRemove(String sdkMsg)
        {
            return true;
        }
    }

    /** Sends by answering with the result chosen by the test. */
    static class FakeHandler extends FIMHandler<String>
    {
        final List<String> sent = new ArrayList<>();
        int errorCode;

        @Override
        public FIMMsgParser<String> newMsgParser()
        {
            return new StringParser();
        }

        @Override
        public void sendMsg(String peer, FIMConversationType type, String sdkMsg, FIMResultCallback<String> callback)
        {
            sent.add(type + ":" + peer + ":" + sdkMsg);
            if (errorCode == 0)
                callback.onSuccess(sdkMsg + "#sent");
            else
                callback.onError(errorCode, "failed");
        }

        @Override
        public void joinGroup(String groupId, FIMResultCallback<Object> callback)
        {
            callback.onSuccess(groupId);
        }

        @Override
        public void quitGroup(String groupId, FIMResultCallback<Object> callback)
        {
            callback.onError(10010, "not in group");
        }
    }

    private final FakeHandler handler = new FakeHandler();
    private final List<String> events = new ArrayList<>();

    private final FIMMsgCallback groupOnly = new FIMMsgCallback()
    {
        @Override
        public boolean ignoreMsg(FIMMsg msg)
        {
            return msg.getConversation().getType() != FIMConversationType.Group;
        }

        @Override
        public void onReceiveMsg(FIMMsg msg)
        {
            events.add("named:" + ((TextData) msg.getData()).text);
        }
    };

    private final com.sd.lib.im.b.FIMReceiveListener shortAll = new com.sd.lib.im.b.FIMReceiveListener()
    {
        @Override
        public boolean ignoreMsg(com.sd.lib.im.msg.FIMMsg msg)
        {
            return false;
        }

        @Override
        public void onReceiveMsg(com.sd.lib.im.msg.FIMMsg msg)
        {
            events.add("short:" + msg.getDataType());
        }
    };

    private final ImMessageListener otherGroupFilter = new ImMessageListener()
    {
        @Override
        public boolean isOtherGroupMessage(ImMessage message)
        {
            return !"g1".equals(message.getConversation().getId());
        }

        @Override
        public void onMessage(ImMessage message)
        {
            events.add("im:" + message.getType());
        }
    };

    private final com.sd.lib.im.b.FIMSendListener sendListener = new com.sd.lib.im.b.FIMSendListener()
    {
        @Override
        public void onSend(com.sd.lib.im.msg.FIMMsg msg)
        {
            events.add("sending:" + msg.getState());
        }

        @Override
        public void onSendSuccess(com.sd.lib.im.msg.FIMMsg msg)
        {
            events.add("sent:" + msg.getState());
        }

        @Override
        public void onSendError(com.sd.lib.im.msg.FIMMsg msg, int code, String desc)
        {
            events.add("failed:" + msg.getState() + ":" + code);
        }
    };

    @Before
    public void setUp()
    {
        FIMManagerImpl.getInstance().setIMHandler(handler);
        FIMManagerImpl.getInstance().registerMsgData(TextData.class);
        FIMManagerImpl.getInstance().registerMsgData(BrokenData.class);
    }

    @After
    public void tearDown()
    {
        FIMManager.getInstance().removeMsgCallback(groupOnly);
        FIMManagerImpl.getInstance().removeReceiveListener(shortAll);
        ImManager.getInstance().removeMessageListener(otherGroupFilter);
        FIMManagerImpl.getInstance().removeSendListener(sendListener);
        FIMManager.getInstance().setIMHandler(null);
    }

    @Test
    public void parseUsesTheClassRegisteredForTheTypeAndRejectsTheRest()
    {
        final FIMMsgParser msg = FIMManagerImpl.getInstance().newMsgParser();
        assertTrue(msg.parse("7001|u1|C2C|false|hello"));
        assertEquals(7001, msg.getDataType());
        assertEquals("hello", ((TextData) msg.getData()).text);
        assertEquals("7001|u1|C2C|false|hello", ((TextData) msg.getData()).filledFrom);
        assertEquals("u1", msg.getConversation().a());
        assertSame(FIMConversationType.C2C, msg.getConversation().b());
        assertEquals(3, msg.getConversation().c());
        assertFalse(msg.isSelf());
        assertSame(FIMMsgState.None, msg.getState());

        final FIMMsgParser other = FIMManager.getInstance().newMsgParser();
        assertFalse("unregistered type", other.parse("9999|u1|C2C|false|x"));
        assertFalse("data class fails to read", other.parse("7002|u1|C2C|false|x"));
        assertFalse(other.parse(null));
        assertNull(other.getData());
        assertEquals(-1, other.getDataType());
    }

    @Test
    public void registeringNeedsATypeAnnotationAndAFreeTypeCode()
    {
        FIMManagerImpl.getInstance().registerMsgData(TextData.class);
        try
        {
            FIMManagerImpl.getInstance().registerMsgData(NoTypeData.class);
            fail();
        } catch (IllegalArgumentException expected)
        {
        }
        try
        {
            FIMManagerImpl.getInstance().registerMsgData(SameTypeData.class);
            fail();
        } catch (IllegalArgumentException expected)
        {
        }
        assertSame(TextData.class, FIMManager.getInstance().getMsgDataClass(7001));
    }

    @Test
    public void receivedMessagesReachOnlyTheListenersThatDoNotIgnoreThem()
    {
        FIMManager.getInstance().addMsgCallback(groupOnly);
        FIMManagerImpl.getInstance().addReceiveListener(shortAll);
        ImManager.getInstance().addMessageListener(otherGroupFilter);

        final FIMMsgParser c2c = FIMManagerImpl.getInstance().newMsgParser();
        c2c.parse("7001|u1|C2C|false|private");
        c2c.notifyReceiveMsg();
        assertEquals("[short:7001]", events.toString());

        events.clear();
        final FIMMsgParser group = FIMManager.getInstance().newMsgParser();
        group.parse("7001|g1|Group|false|room");
        group.notifyReceiveMsg();
        assertEquals("[named:room, short:7001, im:7001]", events.toString());

        events.clear();
        ImManager.getInstance().removeMessageListener(otherGroupFilter);
        FIMManager.getInstance().removeMsgCallback(groupOnly);
        group.notifyReceiveMsg();
        assertEquals("[short:7001]", events.toString());
    }

    @Test
    public void sendingReportsSendingThenTheResultToListenersAndCallback()
    {
        FIMManagerImpl.getInstance().addSendListener(sendListener);
        final TextData data = new TextData();
        data.text = "hi";
        final List<Object> results = new ArrayList<>();

        final com.sd.lib.im.msg.FIMMsg msg = FIMManagerImpl.getInstance().sendMsgC2C("u2", data, new com.sd.lib.im.b.FIMCallback<com.sd.lib.im.msg.FIMMsg>()
        {
            @Override
            public void onSuccess(com.sd.lib.im.msg.FIMMsg result)
            {
                results.add(result);
            }

            @Override
            public void onError(int code, String desc)
            {
                results.add(code);
            }
        });

        assertEquals("[C2C:u2:7001|?|?|true|hi]", handler.sent.toString());
        assertEquals("[sending:Sending, sent:SendSuccess]", events.toString());
        assertEquals(1, results.size());
        assertSame(msg, results.get(0));
        assertTrue(msg.isSelf());
        assertSame(data, msg.getData());
        assertEquals(7001, msg.getDataType());
        assertEquals("u2", msg.getConversation().a());
        assertEquals("7001|?|?|true|hi#sent", ((FIMMsgParser) msg).getSDKMsg());
    }

    @Test
    public void failedSendLeavesTheMessageInSendFail()
    {
        FIMManagerImpl.getInstance().addSendListener(sendListener);
        handler.errorCode = 6014;
        final TextData data = new TextData();
        data.text = "hi";
        final List<Object> results = new ArrayList<>();

        final FIMMsg msg = FIMManager.getInstance().sendMsgGroup("g1", data, new FIMResultCallback<FIMMsg>()
        {
            @Override
            public void onSuccess(FIMMsg result)
            {
                results.add(result);
            }

            @Override
            public void onError(int code, String desc)
            {
                results.add(code + ":" + desc);
            }
        });

        assertEquals("[Group:g1:7001|?|?|true|hi]", handler.sent.toString());
        assertEquals("[sending:Sending, failed:SendFail:6014]", events.toString());
        assertEquals("[6014:failed]", results.toString());
        assertSame(FIMMsgState.SendFail, msg.getState());
    }

    @Test
    public void dataWithoutSdkMessageFailsWithoutSending()
    {
        final List<Object> results = new ArrayList<>();
        final ImMessage msg = ImManager.getInstance().sendMessage("g1", new TextData(), new com.sd.lib.im.callback.ImCallback<ImMessage>()
        {
            @Override
            public void onSuccess(ImMessage result)
            {
                results.add(result);
            }

            @Override
            public void onError(int code, String desc)
            {
                results.add(code);
            }
        });

        assertNull(msg);
        assertTrue(handler.sent.isEmpty());
        assertEquals("[" + FIMManager.CODE_PARSE_SDK_MSG_FAILED + "]", results.toString());
    }

    @Test
    public void groupResultsAndMissingHandler()
    {
        final List<Object> results = new ArrayList<>();
        final FIMResultCallback callback = new FIMResultCallback()
        {
            @Override
            public void onSuccess(Object result)
            {
                results.add(result);
            }

            @Override
            public void onError(int code, String desc)
            {
                results.add(code);
            }
        };
        FIMManager.getInstance().joinGroup("g1", callback);
        FIMManager.getInstance().quitGroup("g1", callback);
        assertEquals("[g1, 10010]", results.toString());

        FIMManager.getInstance().setIMHandler(null);
        try
        {
            FIMManager.getInstance().newMsgParser();
            fail();
        } catch (IllegalStateException expected)
        {
        }
    }
}
