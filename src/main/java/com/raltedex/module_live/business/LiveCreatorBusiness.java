/*
 * Creator-side room logic built on LiveRoomBusiness: once room info is applied it starts a
 * repeating heartbeat, and a type-17 IM message or a direct setLiveStopped call stops that
 * heartbeat and notifies LiveStopListener. Each heartbeat either goes through RoomApi.sendMonitor
 * or is sent as a custom IM group message, depending on the heart_beat_type in the stored init
 * settings. Pause, resume, stop and normal-status calls each send a status code through
 * RoomApi.updateCreatorStatus and then notify an event bus or stream listener. Plugin and
 * heartbeat replies are passed to the nested FStream listener interfaces, which other objects
 * implement to receive them.
 */
package com.raltedex.module_live.business;

import android.text.TextUtils;

import com.raltedex.live.event.ELivePauseEvent;
import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.model.ShareModel;
import com.raltedex.live.model.Video_get_videoResponse;
import com.raltedex.live.model.custommsg.CustomMsgHeartBeat;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.module.log.CreatorLogger;
import com.raltedex.module_common.e.InitActStorage;
import com.raltedex.module_init.model.InitActModel;
import com.raltedex.module_live.api.CurrentUserManager;
import com.raltedex.module_live.api.RoomApi;
import com.raltedex.module_live.model.App_plugin_initResponse;
import com.raltedex.module_live.model.App_plugin_statusResponse;
import com.raltedex.module_live.model.CreatorHeartbeatData;
import com.raltedex.module_live.model.PluginModel;
import com.raltedex.module_live.model.Video_end_videoResponse;
import com.raltedex.module_live.model.Video_monitorResponse;
import com.sd.lib.stream.FStream;

import java.util.UUID;

public class LiveCreatorBusiness extends LiveRoomBusiness {

    /**
     * Sends the base class's ticket and room log lines to the CreatorLogger channel.
     */
    @Override
    protected com.sd.lib.log.FLogger getLogger() {
        return com.sd.lib.log.FLogger.get(CreatorLogger.class);
    }

    public LiveCreatorBusiness(String tag) {
        super(tag);
        // Logs the instance so its creation can be matched with the "business destroyed" line
        // written in onDestroy.
        com.sd.lib.log.FLogger.get(CreatorLogger.class).info("business created:" + this);
    }

    /**
     * The room id set here is the one the status calls read through getRoomId; the heartbeat reads
     * its room id from CurrentUserManager instead.
     */
    public LiveCreatorBusiness(String tag, int roomId) {
        this(tag);
        setRoomId(roomId);
    }

    /**
     * Runs the shared room setup first and then starts the heartbeat, even when the model is not
     * ok and the base has skipped its own work.
     */
    @Override
    public void applyRoomInfo(Video_get_videoResponse response) {
        super.applyRoomInfo(response);
        startHeartbeat();
    }

    @Override
    public void onReceiveMsg(com.sd.lib.im.msg.FIMMsg message) {
        super.onReceiveMsg(message);
        // The base handler has already run for this message; setLiveStopped(false) then stops the
        // heartbeat and reports a stop with auto set to false.
        if (17 == message.getDataType()) {
            com.sd.lib.log.FLogger.get(CreatorLogger.class).info("quitRoom receive MSG_STOP_LIVE");
            setLiveStopped(false);
        }
    }

    //-----------------------------heartbeat-----------------------------------------------------------

    private final com.sd.lib.looper.Looper heartbeatLooper = new com.sd.lib.looper.impl.FSimpleLooper();
    /**
     * Copied from the init settings on each startHeartbeat call: 0 selects the HTTP monitor
     * request and any other value the IM group message. It stays 0 if no init settings are stored.
     */
    private int heartbeatType;

    /**
     * Converts the period from seconds to milliseconds, so monitor_second 10 gives 10000 ms; a
     * missing model or a value of zero or less falls back to 5000 ms.
     */
    private void startHeartbeat() {
        long interval = 0;
        InitActModel initActModel = InitActStorage.queryInitAct();
        if (initActModel != null) {
            interval = initActModel.getMonitor_second() * 1000L;
            heartbeatType = initActModel.getHeart_beat_type();
        }
        if (interval <= 0) {
            interval = 5 * 1000;
        }
        heartbeatLooper.setInterval(interval);
        heartbeatLooper.start(heartbeatTask);
    }

    /**
     * An empty group id skips the send without any log. On a send, both outcomes are only logged
     * with the request id.
     */
    private void sendHeartbeatMsg(final String targetId, final String requestId, final CustomMsgHeartBeat msg) {
        if (TextUtils.isEmpty(targetId)) {
            return;
        }
        com.sd.lib.im.FIMManagerImpl.getInstance().sendMsgGroup(targetId, msg, new com.sd.lib.im.b.FIMCallback<com.sd.lib.im.msg.FIMMsg>() {
            @Override
            public void onSuccess(com.sd.lib.im.msg.FIMMsg message) {
                com.sd.lib.log.FLogger.get(CreatorLogger.class).info("requestHeartbeat onSuccess status: " + requestId);
            }

            @Override
            public void onError(int code, String desc) {
                com.sd.lib.log.FLogger.get(CreatorLogger.class).severe("requestHeartbeat onError:" + desc + " " + requestId);
            }
        });
    }

    /**
     * On each looper tick, builds a snapshot of the current room id, ticket count and quality
     * data. It tags the attempt with a random UUID so the request and reply log lines can be
     * matched, then sends it by the path heartbeatType selects.
     */
    private final Runnable heartbeatTask = new Runnable() {
        @Override
        public void run() {
            final CreatorHeartbeatData data = new CreatorHeartbeatData(CurrentUserManager.getInstance().getCurrentRoomId(), getTicketCount(), getQualityData());
            com.sd.libcore.utils.LogUtil.i("Heartbeat data:" + data.toString());

            final String requestId = UUID.randomUUID().toString();
            com.sd.lib.log.FLogger.get(CreatorLogger.class).info("requestHeartbeat " + requestId + " heartbeatType:" + heartbeatType);

            if (heartbeatType == 0) {
                RoomApi.sendMonitor(data, new EncryptedResponseCallback<Video_monitorResponse>() {
                    @Override
                    public void onSuccess() {
                        com.sd.lib.log.FLogger.get(CreatorLogger.class).info("requestHeartbeat onSuccess status:" + getActModel().getStatus() + " " + requestId);
                        // Only the HTTP path forwards a reply to HeartbeatListener; the IM path
                        // logs its result and nothing else.
                        LiveCreatorBusiness.this.getStream(HeartbeatListener.class).onHeartbeat(getActModel());
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        com.sd.lib.log.FLogger.get(CreatorLogger.class).severe("requestHeartbeat onError:" + e + " " + requestId);
                    }
                });
            } else {
                CustomMsgHeartBeat msg = new CustomMsgHeartBeat();
                msg.setHeartBeat(data);
                msg.setSender(null);
                final String currentUserId = CurrentUserManager.getInstance().getGroupId();
                sendHeartbeatMsg(currentUserId, requestId, msg);
            }
        }
    };

    private void stopHeartbeat() {
        heartbeatLooper.stop();
    }

    //-----------------------------livelistener-----------------------------------------------------------

    public void setLiveStopped(boolean auto) {
        // Stops the heartbeat before notifying LiveStopListener and passes auto through unchanged;
        // the IM stop message always passes false.
        stopHeartbeat();
        getStream(LiveStopListener.class).onLiveStop(auto);
    }

    public interface LiveStopListener extends FStream {
        void onLiveStop(boolean auto);
    }

    //-------------------------------------------------------------------------------------------

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the heartbeat looper, which the base class does not manage; the base onDestroy has
        // already removed the IM listener and stopped its own looper.
        stopHeartbeat();
        com.sd.lib.log.FLogger.get(CreatorLogger.class).info("business destroyed:" + this);
    }

    //-------------------------------------------------------------------------------------------

    public interface LiveControlListener extends FStream {
        void onStart2();

        void onStop();
    }

    /**
     * Each status call sends the room id and a fixed code to RoomApi.updateCreatorStatus: 0 here,
     * 1 for pause, 2 for resume and 3 for stop. Only pauseLive sends a reason.
     */
    public void reportNormalStatus() {
        RoomApi.updateCreatorStatus(getRoomId(), null, 0, null);
    }

    /**
     * 暂停直播
     */
    public void pauseLive(String reason) {
        // Posts ELivePauseEvent right after the request is issued, without waiting for the reply.
        RoomApi.updateCreatorStatus(getRoomId(), reason, 1, null);
        ELivePauseEvent event = new ELivePauseEvent();
        com.sd.lib.eventbus.FEventBus.getDefault().post(event);
    }

    public void resumeLive() {
        RoomApi.updateCreatorStatus(getRoomId(), null, 2, null);
        // LiveControlListener is notified at once, not when the status request finishes.
        getStream(LiveControlListener.class).onStart2();
    }

    /**
     * 停止直播
     */
    public void stopLive() {
        RoomApi.updateCreatorStatus(getRoomId(), null, 3, null);
        getStream(LiveControlListener.class).onStop();
    }

    //-----------------------------plugins-----------------------------------------------------

    public interface PluginInitListener extends FStream {
        void onPluginInit(App_plugin_initResponse model);
    }

    public void initPlugins() {
        // On success the parsed reply goes to PluginInitListener; a failure gets only the
        // callback's default handling.
        RoomApi.getPluginInit(new EncryptedResponseCallback<App_plugin_initResponse>() {
            @Override
            public void onSuccess() {
                LiveCreatorBusiness.this.getStream(PluginInitListener.class).onPluginInit(getActModel());
            }
        });
    }

    public void dismissDialog() {
        // Only requests the city list and passes a null callback.
        CityListApi.requestCityList(null);
    }

    public interface EndLiveListener extends FStream {
        void onEndLive(Video_end_videoResponse response);
    }

    /**
     * 插件状态监听
     */
    public interface PluginStatusListener extends FStream {
        void onPluginStatus(PluginModel pluginModel, App_plugin_statusResponse actModel);
    }

    public interface HeartbeatListener extends FStream {
        void onHeartbeat(Video_monitorResponse result);
    }

    public void openPlugin(final PluginModel pluginModel) {
        // Shows progress from onStart and hides it in onFinish, so it is hidden after success and
        // failure alike. It passes the status reply, together with the chosen plugin, to
        // PluginStatusListener.
        RoomApi.getPluginStatus(pluginModel.getId(), new EncryptedResponseCallback<App_plugin_statusResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                LiveCreatorBusiness.this.getProgress().bsShowProgress("");
            }

            @Override
            public void onSuccess() {
                LiveCreatorBusiness.this.getStream(PluginStatusListener.class).onPluginStatus(pluginModel, getActModel());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LiveCreatorBusiness.this.getProgress().bsHideProgress();
            }
        });
    }

    /**
     * 分享信息
     */
    public interface ShareInfoListener extends FStream {
        void onShareInfo(String url, ShareModel model);
    }
}
