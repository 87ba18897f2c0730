/*
 * Shared live-room state: loads and applies room info, then keeps the viewer count, viewer list
 * and ticket count current from incoming IM group messages. The object registers itself as an IM
 * receive listener on construction and removes itself in onDestroy; setEnabled switches the same
 * registration. Every change is announced through the nested FStream listener interfaces obtained
 * with getStream, and quality data is pulled from a QualityProvider. loadRoomInfo fills
 * CurrentUserManager and roomInfo, and applyRoomInfo sets up the counters, viewer list, admin and
 * chat state and starts the optional quality loop.
 */
package com.raltedex.module_live.business;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.raltedex.live.R;
import com.raltedex.live.business.BusinessProvider;
import com.raltedex.live.model.ShareModel;
import com.raltedex.live.model.Video_get_videoResponse;
import com.raltedex.live.model.custommsg.CustomMsgData;
import com.raltedex.live.model.custommsg.CustomMsgGift;
import com.raltedex.live.model.custommsg.CustomMsgLiveRedEnvelope;
import com.raltedex.live.model.custommsg.CustomMsgPopMsg;
import com.raltedex.live.model.custommsg.CustomMsgRedEnvelope;
import com.raltedex.live.model.custommsg.CustomMsgViewerJoin;
import com.raltedex.live.model.custommsg.CustomMsgViewerQuit;
import com.raltedex.live.module.common.interfaces.UserFollowInfo;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_live.api.CurrentUserManager;
import com.raltedex.module_live.model.LiveQualityData;
import com.raltedex.module_live.model.LiveViewerListModel;
import com.raltedex.module_live.model.RoomUserModel;
import com.raltedex.api.PaymentApi;
import com.sd.lib.stream.FStream;
import com.sd.lib.im.conversation.FIMConversationType;
import com.sd.libcore.business.FBusiness;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class LiveRoomBusiness extends FBusiness implements com.sd.lib.im.b.FIMReceiveListener {

    /**
     * Subclasses choose the log channel for ticket and room events.
     */
    protected abstract com.sd.lib.log.FLogger getLogger();

    /**
     * Registers for IM messages before any room is loaded. It fetches the quality provider and
     * listener streams once, so the SDK info loop and getQualityData reuse them.
     */
    public LiveRoomBusiness(String tag) {
        super(tag);
        com.sd.lib.im.FIMManagerImpl.getInstance().addReceiveListener(this);
        qualityProvider = getStream(QualityProvider.class);
        qualityListener = getStream(QualityListener.class);
    }

    private final QualityProvider qualityProvider;
    private final QualityListener qualityListener;
    /**
     * Only loadRoomInfo assigns this field, and applyRoomInfo does not, so removeSelfFromList
     * removes nobody until a load has succeeded.
     */
    private Video_get_videoResponse roomInfo;
    private int roomId;

    private int viewerNum;
    private long ticketCount;
    private final List<UserModel> viewerList = new ArrayList<>();

    public Video_get_videoResponse getRoomInfo() {
        return roomInfo;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getViewerNum() {
        return viewerNum;
    }

    public long getTicketCount() {
        return ticketCount;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    /**
     * Negative counts become 0, and listeners are notified on every call, even when the value does
     * not change.
     */
    private void setViewerNum(int viewerNum) {
        if (viewerNum < 0) viewerNum = 0;
        this.viewerNum = viewerNum;

        ViewerCountListener listener = getStream(ViewerCountListener.class);
        listener.onViewerCountChanged(viewerNum);
    }

    /**
     * The count only rises here. At 50, a call with 30 keeps 50 and still notifies listeners with
     * 50, while a call with 80 stores and logs 50 -> 80. Negative input first becomes 0. Only
     * clearTicket can lower the count.
     */
    public void setTicketCount(long ticketCount) {
        if (ticketCount < 0) ticketCount = 0;
        final long ticketCountOld = this.ticketCount;
        if (ticketCount > this.ticketCount) {
            this.ticketCount = ticketCount;
            getLogger().info("setTicketCount:" + ticketCountOld + " -> " + this.ticketCount);
        }
        getStream(TicketCountListener.class).onTicketCountChanged(this.ticketCount);
    }

    /**
     * Resets to 0 so the next setTicketCount can store a lower value, as applyRoomInfo does when
     * it takes the creator's ticket from room info.
     */
    private void clearTicket() {
        ticketCount = 0;
        getLogger().info("clearTicket");
        getStream(TicketCountListener.class).onTicketCountChanged(ticketCount);
    }

    public void loadRoomInfo(BusinessProvider businessProvider) {
        businessProvider.getVideo(roomId, new ValueCallback<Video_get_videoResponse>() {
            @Override
            public void onReceiveValue(Video_get_videoResponse value) {
                onResponse(value);
            }

            protected void onResponse(Video_get_videoResponse response) {
                // A null response, or one without push_rtmp, counts as a failure and only triggers
                // RefreshListener. On success, CurrentUserManager is filled before roomInfo is
                // stored and RoomInfoListener is notified.
                if (response != null && !TextUtils.isEmpty(response.getPush_rtmp())) {
                    CurrentUserManager.getInstance().setCurrentRoomInfo(response);
                    CurrentUserManager.getInstance().setUserId(response.getUser_id());
                    CurrentUserManager.getInstance().setGroupId(response.getGroup_id());
                    // is_private 1 maps to true; any other value maps to false.
                    CurrentUserManager.getInstance().setPrivate(response.getIs_private() == 1);
                    CurrentUserManager.getInstance().setPushRtmp(response.getPush_rtmp());

                    roomInfo = response;
                    getStream(RoomInfoListener.class).onRoomInfo(response);
                } else {
                    getStream(RefreshListener.class).onRefresh();
                }
            }
        });
    }

    /**
     * Does nothing unless the model is ok. If a podcast user is present, that user's ticket
     * replaces the old count through clearTicket. viewer_num is set first and then overwritten by
     * the viewer list's real_watch_num when a list is present.
     */
    public void applyRoomInfo(Video_get_videoResponse model) {
        if (model.isOk()) {
            RoomUserModel roomPodcastModel = model.getPodcast();
            if (roomPodcastModel != null && roomPodcastModel.getUser() != null) {
                UserModel userModel = roomPodcastModel.getUser();
                getStream(ViewerChangeListener.class).onViewerChanged(userModel);
                clearTicket();

                final long ticket = userModel.getTicket();
                getLogger().info("setTicketCount from room info count:" + ticket);
                setTicketCount(ticket);
            }
            setViewerNum(model.getViewer_num());

            applyViewerList(model.getViewer());
            updateAdminState(model);
            updateChatEnabled(model);
            startSdkInfoLoop();
        }
    }

    private void updateChatEnabled(Video_get_videoResponse roomModel) {
        // Chat is enabled exactly when the current user is not an admin; the room model is not
        // consulted.
        boolean enabled = CurrentUserManager.getInstance().isAdmin() ? false : true;
        getStream(ChatEnabledListener.class).onChatEnabledChanged(enabled);
    }

    /**
     * 设置管理逻辑
     */
    private void updateAdminState(Video_get_videoResponse roomModel) {
        // A creator is reported with their own admin flag. Anyone else counts as admin only if
        // CurrentUserManager marks them as admin and the podcast has has_admin equal to 1.
        AdminListener listener = getStream(AdminListener.class);
        boolean isSelfCreator = CurrentUserManager.getInstance().isCreator();
        boolean isSelfAdmin = CurrentUserManager.getInstance().isAdmin();
        if (isSelfCreator) {
            listener.onAdminChanged(isSelfAdmin);
        } else {
            boolean adminEnable = false;
            if (isSelfAdmin) {
                if (roomModel.getPodcast() != null && roomModel.getPodcast().getHas_admin() == 1) {
                    adminEnable = true;
                } else {
                    adminEnable = false;
                }
            } else {
                adminEnable = false;
            }
            listener.onAdminChanged(adminEnable);
        }
    }

    /**
     * A null list model leaves both the count and the list unchanged.
     */
    private void applyViewerList(LiveViewerListModel model) {
        if (model != null) {
            setViewerNum(model.getReal_watch_num());
            updateViewerList(model.getList(), model.getReal_watch_num());
        }
    }

    /**
     * Replaces the whole list and removes the creator from it. It then sends listeners the new
     * list and the count passed in, which is not the list size.
     */
    private void updateViewerList(List<UserModel> listModel, int num) {
        viewerList.clear();
        if (listModel != null) {
            viewerList.addAll(listModel);
        }
        removeSelfFromList(viewerList);

        getStream(ViewerListListener.class).onViewerListChanged(viewerList);
        getStream(ViewerListListener.class).onViewerNumChanged(num);
    }

    /**
     * 列表里面不显示主播
     */
    private void removeSelfFromList(List<UserModel> users) {
        // Acts only while roomInfo has a podcast and live_in is 1; only the first entry whose user
        // id matches the creator's is removed.
        Video_get_videoResponse roomInfo = getRoomInfo();
        if (roomInfo == null || roomInfo.getPodcast() == null) {
            return;
        }
        if (roomInfo.getLive_in() != 1) {
            return;
        }

        String creatorUserId = roomInfo.getPodcast().getUser().getUser_id();
        Iterator<UserModel> it = users.iterator();
        while (it.hasNext()) {
            UserModel item = it.next();
            if (item.getUser_id().equals(creatorUserId)) {
                it.remove();
                break;
            }
        }
    }

    //-----------------------------------sdk info start----------------------------------------------------

    private final com.sd.lib.looper.Looper looper = new com.sd.lib.looper.impl.FSimpleLooper();

    /**
     * Runs only when the show_live_sdk_info boolean resource is true; it then sends the provider's
     * current quality to QualityListener every 1000 ms.
     */
    private void startSdkInfoLoop() {
        if (!com.sd.lib.context.FContext.get().getResources().getBoolean(R.bool.show_live_sdk_info)) {
            return;
        }
        final int interval = 1000;
        looper.setInterval(interval);
        looper.start(new Runnable() {
            @Override
            public void run() {
                qualityListener.onQualityChanged(getQualityData());
            }
        });
    }

    /**
     * The heartbeat also reads quality through this method, whether or not the SDK info loop runs.
     */
    public LiveQualityData getQualityData() {
        return qualityProvider.getQuality();
    }

    //------------------------------------sdk info end---------------------------------------------------

    public void share(Activity activity, Object params) {
        // Reads the room info from CurrentUserManager rather than roomInfo, and returns silently
        // if that info or its share model is missing.
        Video_get_videoResponse model = CurrentUserManager.getInstance().getCurrentRoomInfo();
        if (model == null) {
            return;
        }
        ShareModel shareModel = model.getShare();
        if (shareModel == null) return;

        String title = shareModel.getShare_title();
        String description = shareModel.getShare_content();
        String imageurl = shareModel.getShare_imageUrl();
        String url = shareModel.getShare_url();
        UserFollowInfo userFollowInfo = new UserFollowInfo();
        UserFollowInfo.LinkInfo linkInfo = new UserFollowInfo.LinkInfo(url, imageurl, title, description);
        // The share model's MiniKey, MiniTitle and MiniWechat values are carried in LinkInfo's
        // job, city and school slots.
        linkInfo.setJob(shareModel.getMiniKey());
        linkInfo.setCity(shareModel.getMiniTitle());
        linkInfo.setSchool(shareModel.getMiniWechat());
        userFollowInfo.setDetail(linkInfo);
        PaymentApi.api.share(userFollowInfo);
    }

    /**
     * Whether the room hears its IM messages (it does from its creation until {@link #d()}).
     */
    public void setEnabled(boolean enabled) {
        if (enabled) {
            com.sd.lib.im.FIMManagerImpl.getInstance().addReceiveListener(this);
        } else {
            com.sd.lib.im.FIMManagerImpl.getInstance().removeReceiveListener(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregisters from IM so no more messages reach this object, then stops the SDK info loop.
        com.sd.lib.im.FIMManagerImpl.getInstance().removeReceiveListener(this);
        if (looper != null) {
            looper.stop();
        }
    }

    @Override
    public boolean ignoreMsg(com.sd.lib.im.msg.FIMMsg message) {
        // Ignores a group message whose conversation id, from a(), differs from the current group
        // id; this method never ignores messages of any other conversation type.
        String currentUserId = CurrentUserManager.getInstance().getGroupId();
        String conversationId = message.getConversation().a();
        return message.getConversation().b() == FIMConversationType.Group
                && !conversationId.equals(currentUserId);
    }

    /**
     * Overrides must call this method (CallSuper). It casts each payload to the class its branch
     * expects. Types 8, 1 and 2 pass their total_ticket to setTicketCount, 100 is only logged, 5
     * and 6 add or report a viewer, and 42 goes to handleCustomData; other types are ignored.
     */
    @androidx.annotation.CallSuper
    @Override
    public void onReceiveMsg(com.sd.lib.im.msg.FIMMsg message) {
        final int msgType = message.getDataType();
        if (msgType == 8) {
            CustomMsgRedEnvelope customMsgRedEnvelope = (CustomMsgRedEnvelope) message.getData();
            long count = customMsgRedEnvelope.getTotal_ticket();
            getLogger().info("setTicketCount MSG_RED_ENVELOPE count:" + count);
            setTicketCount(count);
        } else if (msgType == 100) {
            CustomMsgLiveRedEnvelope customMsgLiveRedEnvelope = (CustomMsgLiveRedEnvelope) message.getData();
            getLogger().info(customMsgLiveRedEnvelope.getRed_id() + "，红包发送人：" + customMsgLiveRedEnvelope.getRed_nick_name() + "" + customMsgLiveRedEnvelope.getRed_diamonds() + "，红包时间类型：" + customMsgLiveRedEnvelope.getRed_time_type());
        } else if (msgType == 1) {
            CustomMsgGift customMsgGift = (CustomMsgGift) message.getData();
            long count = customMsgGift.getTotal_ticket();
            getLogger().info("setTicketCount MSG_GIFT count:" + count);
            setTicketCount(count);
        } else if (msgType == 2) {
            CustomMsgPopMsg msgPopMsg = (CustomMsgPopMsg) message.getData();
            long count = msgPopMsg.getTotal_ticket();
            getLogger().info("setTicketCount MSG_POP_MSG count:" + count);
            setTicketCount(count);
        } else if (msgType == 5) {
            CustomMsgViewerJoin customMsgViewerJoin = (CustomMsgViewerJoin) message.getData();
            UserModel userModel = customMsgViewerJoin.getSender();
            addViewer(userModel);
        } else if (msgType == 6) {
            CustomMsgViewerQuit customMsgViewerQuit = (CustomMsgViewerQuit) message.getData();
            UserModel userModel = customMsgViewerQuit.getSender();
            // A departing viewer is only reported to listeners; neither viewerList nor the viewer
            // count changes.
            getStream(ViewerListListener.class).onViewerRemoved(userModel);
        } else if (msgType == 42) {
            CustomMsgData customMsgData = (CustomMsgData) message.getData();
            handleCustomData(customMsgData);
        }
    }

    /**
     * Skips null users and users already listed. contains uses UserModel equality and checks only
     * the list from the last full update, because this method never adds to viewerList itself.
     */
    private void addViewer(UserModel userModel) {
        if (userModel == null) {
            return;
        }
        if (viewerList.contains(userModel)) {
            return;
        }

        // A sort_num of zero or less falls back to the user level.
        int sortNum = userModel.getSort_num();
        if (sortNum <= 0) {
            sortNum = userModel.getUser_level();
        }

        // Scans from the end for the last viewer whose level is at least sortNum and inserts after
        // that viewer, or at 0 if none qualifies. With levels [10, 7, 3] and sortNum 5, index 2
        // fails (5 > 3) and index 1 matches (5 <= 7), so insert is 2.
        int insert = 0;
        for (int i = viewerList.size() - 1; i >= 0; i--) {
            UserModel item = viewerList.get(i);
            if (sortNum <= item.getUser_level()) {
                insert = i + 1;
                break;
            }
        }
        com.sd.libcore.utils.LogUtil.i("insert:" + insert + " sortNum:" + sortNum);
        getStream(ViewerListListener.class).onViewerInserted(insert, userModel);
        // Each accepted join raises the count by one.
        setViewerNum(viewerNum + 1);
    }

    /**
     * 上一次应用的观众列表消息的时间，只应用更新的消息
     */
    private long lastMsgTime;

    /**
     * Handles only data_type 0. A viewer list is applied only when its time is later than the last
     * applied one, so older or repeated messages cannot roll the list back. A positive vote_number
     * is applied either way, and setTicketCount never lowers the count.
     */
    private void handleCustomData(CustomMsgData msgData) {
        if (msgData.getData_type() == 0) {
            LiveViewerListModel modelViewer = msgData.parseData(LiveViewerListModel.class);
            if (modelViewer != null) {
                modelViewer.parseData();
                if (modelViewer.getTime() > lastMsgTime) {
                    applyViewerList(modelViewer);
                    lastMsgTime = modelViewer.getTime();
                }
                if (modelViewer.getVote_number() > 0) {
                    setTicketCount(modelViewer.getVote_number());
                }
            }
        }
    }

    /**
     * Supplies the quality snapshots read by getQualityData.
     */
    public interface QualityProvider extends FStream {
        LiveQualityData getQuality();
    }

    public interface QualityListener extends FStream {
        void onQualityChanged(LiveQualityData quality);
    }

    public interface AdminListener extends FStream {
        void onAdminChanged(boolean isAdmin);
    }

    /**
     * onViewerListChanged receives the internal viewerList itself, which the next full update
     * clears and refills.
     */
    public interface ViewerListListener extends FStream {
        void onViewerListChanged(List<UserModel> listModel);

        void onViewerRemoved(UserModel userModel);

        void onViewerNumChanged(int num);

        void onViewerInserted(int insert, UserModel userModel);
    }

    public interface ViewerChangeListener extends FStream {
        void onViewerChanged(UserModel userModel);
    }

    public interface RefreshListener extends FStream {
        void onRefresh();
    }

    public interface RoomInfoListener extends FStream {
        void onRoomInfo(Video_get_videoResponse result);
    }

    public interface TicketCountListener extends FStream {
        void onTicketCountChanged(long count);
    }

    public interface ViewerCountListener extends FStream {
        void onViewerCountChanged(int count);
    }

    public interface ChatEnabledListener extends FStream {
        void onChatEnabledChanged(boolean value);
    }

    public interface RoomStateListener extends FStream {
        void onRoomStateChanged(boolean success);
    }
}
