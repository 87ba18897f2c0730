/*
 * Adds host-only behaviour to the shared room logic: a periodic heartbeat, live-state reports to
 * the server and plugin requests. After room info is applied the heartbeat looper starts. Each
 * tick sends the room id, ticket count and quality data, either as an HTTP request or as a group
 * IM message, depending on the configured heartbeat type. quitRoom stops the heartbeat, whether
 * called directly or on a stop-live message, and onDestroy stops it again. Results reach listeners
 * through the stream interfaces declared at the end.
 */
package com.raltedex.module_live.business;

import android.text.TextUtils;

import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.event.ECreateLiveSuccess;
import com.raltedex.live.model.ShareModel;
import com.raltedex.live.model.Video_get_videoResponse;
import com.raltedex.live.model.custommsg.CustomMsgHeartBeat;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.log.CreatorLogger;
import com.raltedex.module_common.dao.InitActModelDao;
import com.raltedex.module_init.model.InitActModel;
import com.raltedex.module_live.common.LiveInfo;
import com.raltedex.module_live.common.LiveInterface;
import com.raltedex.module_live.model.App_plugin_initResponse;
import com.raltedex.module_live.model.App_plugin_statusResponse;
import com.raltedex.module_live.model.CreatorHeartbeatData;
import com.raltedex.module_live.model.PluginModel;
import com.raltedex.module_live.model.Video_end_videoResponse;
import com.raltedex.module_live.model.Video_monitorResponse;
import com.sd.lib.eventbus.FEventBus;
import com.sd.lib.im.FIMManager;
import com.sd.lib.im.callback.FIMResultCallback;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.log.FLogger;
import com.sd.lib.looper.FLooper;
import com.sd.lib.looper.impl.FSimpleLooper;
import com.sd.lib.stream.FStream;
import com.sd.libcore.utils.LogUtil;

import java.util.UUID;

/**
 * 房间主播逻辑
 */
public class RoomCreatorBusiness extends RoomBusiness
{
    private final FLooper mHeartbeatLooper = new FSimpleLooper();
    /**
     * Set from the init config each time startHeartbeat runs; stays 0 (request mode) when no
     * config is stored.
     */
    private int heart_beat_type = 0;//心跳方式 （0为网络请求方式，其他为通过IM消息的方式）

    public RoomCreatorBusiness(String tag)
    {
        super(tag);
        FLogger.get(CreatorLogger.class).info("business created:" + this);
    }

    public RoomCreatorBusiness(String tag, int roomId)
    {
        this(tag);
        // Sets the room id before any room-info request, which reads it.
        setRoomId(roomId);
    }

    @Override
    public void onRequestRoomInfoResult(Video_get_videoResponse videoResponse)
    {
        super.onRequestRoomInfoResult(videoResponse);
        // The heartbeat starts even when the response was not ok, since the base method only skips
        // its own work in that case.
        startHeartbeat();
    }

    @Override
    public void onReceiveMsg(FIMMsg fimMsg)
    {
        // The base class handles counts and viewers first, then the stop-live check runs.
        super.onReceiveMsg(fimMsg);
        // 直播结束消息
        if (17 == fimMsg.getDataType())
        {
            FLogger.get(CreatorLogger.class).info("quitRoom receive MSG_STOP_LIVE");
            // Listeners receive false as isFinishAct.
            quitRoom(false);
        }
    }

    @Override
    protected FLogger getLogger()
    {
        return FLogger.get(CreatorLogger.class);
    }

    private void startHeartbeat()
    {
        long seconds = 0;
        InitActModel initActModel = InitActModelDao.query();
        if (initActModel != null)
        {
            // Seconds are turned into milliseconds: monitor_second 3 gives 3000. Missing config or
            // a non-positive value falls back to 5000 ms.
            seconds = initActModel.getMonitor_second() * 1000L;//直播主播端心跳配置时长
            heart_beat_type = initActModel.getHeart_beat_type();
        }
        if (seconds <= 0)
        {
            seconds = 5000;
        }
        mHeartbeatLooper.setInterval(seconds);
        mHeartbeatLooper.start(mHeartbeatRunnable);
    }

    private final Runnable mHeartbeatRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            // A fresh snapshot is built on each tick, so the latest ticket count and quality data
            // are sent.
            CreatorHeartbeatData data = new CreatorHeartbeatData(LiveInfo.get().getRoomId(), getTicketCount(), getLiveQualityData());
            LogUtil.i("Heartbeat data:" + data.toString());
            // The random id links the start, success and error log lines of one heartbeat.
            final String uuid = UUID.randomUUID().toString();
            FLogger.get(CreatorLogger.class).info("requestHeartbeat " + uuid + " heartbeatType:" + heart_beat_type);
            if (heart_beat_type == 0) {//服务端心跳接口模式

                // Listeners are told only on success; errors are just logged.
                LiveInterface.requestHeartbeat(data, new AppRequestCallback<Video_monitorResponse>()
                {
                    @Override
                    public void onSuccess()
                    {
                        FLogger.get(CreatorLogger.class).info("requestHeartbeat onSuccess status:" + getActModel().getStatus() + " " + uuid);
                        getStream(RequestHeartbeatCallback.class).bsCreatorRequestHeartbeatComplete(getActModel());
                    }

                    @Override
                    public void onError(Exception e)
                    {
                        super.onError(e);
                        FLogger.get(CreatorLogger.class).severe("requestHeartbeat onError:" + e + " " + uuid);
                    }
                });
            } else {//通过IM消息通道传递心跳状态值



                CustomMsgHeartBeat customMsgHeartBeat = new CustomMsgHeartBeat();
                customMsgHeartBeat.setHeartBeat(data);
                // The sender is null for the heartbeat message.
                customMsgHeartBeat.setSender(null);
                String groupId = LiveInfo.get().getGroupId();
                sendHeartbeatIM(groupId, uuid, customMsgHeartBeat);
            }
        }
    };

    private void sendHeartbeatIM(String groupId, final String uuid, CustomMsgHeartBeat customMsgHeartBeat) {
        // With no group id stored, this tick's IM heartbeat is skipped without logging.
        if (TextUtils.isEmpty(groupId))
        {
            return;
        }

        FIMManager.getInstance().sendMsgGroup(groupId, customMsgHeartBeat, new FIMResultCallback<FIMMsg>()
            {
                @Override
                public void onSuccess(FIMMsg data) {
                    FLogger.get(CreatorLogger.class).info("requestHeartbeat onSuccess status: " + uuid);

                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    FLogger.get(CreatorLogger.class).severe("requestHeartbeat onError:" + errorMsg + " " + uuid);

                }
        });
    }


    private void stopHeartbeat()
    {
        mHeartbeatLooper.stop();
    }

    public void quitRoom(boolean finishAct)
    {
        // The heartbeat stops before listeners are told, so no tick runs while they react.
        stopHeartbeat();
        getStream(CreatorQuitRoomCallback.class).bsCreatorQuitRoom(finishAct);
    }

    /**
     * 请求创建直播失败
     */
    public void requestCreateLiveFailed()
    {
        // The null callback means the outcome of the state update is not observed here, and the
        // same holds for the other state reports below.
        LiveInterface.requestUpdateLiveState(getRoomId(), null, 0, null);
    }

    /**
     * 请求创建直播成功
     */
    public void requestCreateLiveSuccess(String shareUrl)
    {
        LiveInterface.requestUpdateLiveState(getRoomId(), shareUrl, 1, null);

        // Only the success report also posts ECreateLiveSuccess on the event bus.
        ECreateLiveSuccess eCreateLiveSuccess = new ECreateLiveSuccess();
        FEventBus.getDefault().post(eCreateLiveSuccess);
    }

    /**
     * 主播离开
     */
    public void notifyCreatorLeave()
    {
        LiveInterface.requestUpdateLiveState(getRoomId(), null, 2, null);
        // Listeners are notified right after the request is issued, without waiting for its
        // result.
        getStream(CreatorStateCallback.class).bsCreatorStateLeave();
    }

    /**
     * 主播归来
     */
    public void notifyCreatorComeback()
    {
        LiveInterface.requestUpdateLiveState(getRoomId(), null, 3, null);
        getStream(CreatorStateCallback.class).bsCreatorStateComeback();
    }

    public void requestCreatorPlugin()
    {
        LiveInterface.requestInitPlugin(new AppRequestCallback<App_plugin_initResponse>()
        {
            @Override
            public void onSuccess()
            {
                getStream(RequestCreatorPluginCallback.class).bsCreatorRequestCreatorPluginComplete(getActModel());
            }
        });
    }

    /**
     * 请求用户信息
     */
    public void requestMyUserInfo()
    {
        CommonInterface.requestMyUserInfo(null);
    }

    /**
     * 请求插件状态
     */
    public void requestPluginState(final PluginModel model)
    {
        // A progress indicator is shown on start and hidden on finish; only success notifies
        // listeners, together with the plugin model passed in.
        LiveInterface.requestPlugin_status(model.getId(), new AppRequestCallback<App_plugin_statusResponse>()
        {
            @Override
            public void onStart()
            {
                super.onStart();
                getProgress().bsShowProgress("");
            }

            @Override
            public void onSuccess()
            {
                getStream(RequestPluginStateCallback.class).bsCreatorRequestPluginStateComplete(model, getActModel());
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                getProgress().bsHideProgress();
            }
        });
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The base class has already stopped the quality looper and IM registration; this also
        // stops the heartbeat.
        stopHeartbeat();
        FLogger.get(CreatorLogger.class).info("business destroyed:" + this);
    }

    //---------- Stream start ----------

    public interface RequestHeartbeatCallback extends FStream
    {
        void bsCreatorRequestHeartbeatComplete(Video_monitorResponse response);
    }

    public interface CreatorQuitRoomCallback extends FStream
    {
        void bsCreatorQuitRoom(boolean isFinishAct);
    }

    public interface CreatorShareToThirdPartyCallback extends FStream
    {

        /**
         * 主播端分享
         *
         * @param typeId
         * @param info
         */
        void bsCreatorShareToThirdParty(String typeId, ShareModel info);
    }

    public interface CreatorStateCallback extends FStream
    {
        void bsCreatorStateLeave();

        void bsCreatorStateComeback();
    }

    public interface RequestEndVideoCallback extends FStream
    {
        void bsCreatorRequestEndVideoComplete(Video_end_videoResponse response);
    }

    public interface RequestPluginStateCallback extends FStream
    {
        void bsCreatorRequestPluginStateComplete(PluginModel pluginModel, App_plugin_statusResponse response);
    }

    public interface RequestCreatorPluginCallback extends FStream
    {
        void bsCreatorRequestCreatorPluginComplete(App_plugin_initResponse response);
    }

    //---------- Stream end ----------
}
