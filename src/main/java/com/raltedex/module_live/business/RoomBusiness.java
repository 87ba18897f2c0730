/*
 * Holds the shared state of one live room (room id, room info, viewer count, ticket count and a
 * local viewer list) and keeps it current from two sources: the room-info response and IM
 * messages. requestRoomInfo fetches room info and stores it in LiveInfo and mRoomInfo. A response
 * passed to onRequestRoomInfoResult then sets the counts, the viewer list and the share and admin
 * flags, and starts the quality looper. Later IM messages change the counts and the viewer list.
 * Changes reach listeners through the getStream interfaces declared at the end. The constructor
 * registers for IM messages, and onDestroy removes that registration and stops the looper.
 */
package com.raltedex.module_live.business;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import androidx.annotation.CallSuper;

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
import com.raltedex.live.module.common.interfaces.InteractionModel;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_live.common.LiveInfo;
import com.raltedex.module_live.model.LiveQualityData;
import com.raltedex.module_live.model.LiveViewerListModel;
import com.raltedex.module_live.model.RoomUserModel;
import com.raltedex.to8to.stream.ILiveRoomStream;
import com.sd.lib.context.FContext;
import com.sd.lib.im.FIMManager;
import com.sd.lib.im.callback.FIMMsgCallback;
import com.sd.lib.im.conversation.FIMConversationType;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.log.FLogger;
import com.sd.lib.looper.FLooper;
import com.sd.lib.looper.impl.FSimpleLooper;
import com.sd.lib.stream.FStream;
import com.sd.libcore.business.FBusiness;
import com.sd.libcore.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间逻辑
 */
public abstract class RoomBusiness extends FBusiness implements FIMMsgCallback
{
    /**
     * Only requestRoomInfo reads this field, so setRoomId must run before that request.
     */
    private int mRoomId;
    /**
     * Assigned only when a response has a non-empty push URL, so it stays null after failed
     * requests; removeCreatorIfNeed then removes nothing.
     */
    private Video_get_videoResponse mRoomInfo;
    private int mViewerCount;
    /**
     * Grows only through setTicketCount; clearTicket is the one place that lowers it, always to
     * zero.
     */
    private long mTicketCount;
    /**
     * Server time of the last viewer snapshot applied from an IM data message. A snapshot with an
     * equal or older time is not applied to the viewer list. Starting at 0 means the first
     * snapshot with a positive time is accepted.
     */
    private long mLastViewerListTime;
    /**
     * Changed only by full snapshots in setViewerList; insertUser uses it for duplicate checks and
     * to choose a position, but bsInsertViewer does not add to it.
     */
    private final List<UserModel> mListViewer = new ArrayList<>();
    private final FLooper mLiveQualityLooper = new FSimpleLooper();

    public RoomBusiness(String tag)
    {
        super(tag);
        // Registers for all IM messages; ignoreMsg narrows which ones reach onReceiveMsg, and
        // onDestroy removes the registration.
        FIMManager.getInstance().addMsgCallback(this);
        // These stream proxies are fetched once and reused on every looper tick and heartbeat.
        mGetLiveQualityDataCallback = getStream(GetLiveQualityDataCallback.class);
        mLiveQualityDataCallback = getStream(LiveQualityDataCallback.class);
    }

    public Video_get_videoResponse getRoomInfo()
    {
        return mRoomInfo;
    }

    public int getRoomId()
    {
        return mRoomId;
    }

    public int getViewerCount()
    {
        return mViewerCount;
    }

    public long getTicketCount()
    {
        return mTicketCount;
    }

    public void setRoomId(int roomId)
    {
        mRoomId = roomId;
    }

    private void setViewerCount(int viewerCount)
    {
        // Negative values clamp to 0, and listeners are notified even when the value is unchanged.
        mViewerCount = viewerCount < 0 ? 0 : viewerCount;
        getStream(ViewerNumberChangeCallback.class).bsViewerNumberChanged(mViewerCount);
    }

    public void setTicketCount(long count)
    {
        // The stored count only rises. With 120 stored, an incoming 100 leaves 120, and listeners
        // are still notified with 120.
        if (count < 0)
        {
            count = 0;
        }

        final long oldCount = mTicketCount;

        if (count > oldCount)
        {
            mTicketCount = count;
            getLogger().info("setTicketCount:" + oldCount + " -> " + mTicketCount);
        }

        getStream(TicketNumberChangeCallback.class).bsTicketNumberChanged(mTicketCount);
    }

    /**
     * Lets room info set a lower total, which setTicketCount alone would refuse because it keeps
     * only larger values.
     */
    private void clearTicket()
    {
        mTicketCount = 0;
        getLogger().info("clearTicket");
        getStream(TicketNumberChangeCallback.class).bsTicketNumberChanged(mTicketCount);
    }

    public void requestRoomInfo(BusinessProvider businessProvider)
    {
        businessProvider.getVideo(mRoomId, new ValueCallback<Video_get_videoResponse>()
        {
            @Override
            public void onReceiveValue(Video_get_videoResponse response)
            {
                // A response without a push URL counts as an error even if the object exists, and
                // then neither LiveInfo nor mRoomInfo changes.
                if (response != null && !TextUtils.isEmpty(response.getPush_rtmp()))
                {
                    final LiveInfo liveInfo = LiveInfo.get();
                    liveInfo.setRoomInfo(response);
                    liveInfo.setCreatorId(response.getUser_id());
                    liveInfo.setGroupId(response.getGroup_id());
                    liveInfo.setPrivate(response.getIs_private() == 1);
                    liveInfo.setPushRmtp(response.getPush_rtmp());

                    // LiveInfo is filled before listeners are called, so a listener can already
                    // read the creator, group and private flag from it.
                    mRoomInfo = response;
                    getStream(RequestRoomInfoCallback.class).bsRequestRoomInfoComplete(response);
                } else
                {
                    getStream(RequestRoomInfoErrorCallback.class).bsRequestRoomInfoError();
                }
            }
        });
    }

    /**
     * 获取到房间信息
     */
    public void onRequestRoomInfoResult(Video_get_videoResponse videoResponse)
    {
        // A failed response changes nothing. The creator block runs only when both podcast and its
        // user are present.
        if (videoResponse.isOk())
        {
            RoomUserModel podcast = videoResponse.getPodcast();
            if (podcast != null)
            {
                UserModel creator = podcast.getUser();
                if (creator != null)
                {
                    getStream(CreatorInfoCallback.class).bsCreatorInfo(creator);

                    // Clearing first lets the creator's ticket total replace a higher count left
                    // from earlier messages.
                    clearTicket();
                    long ticketCount = creator.getTicket();
                    getLogger().info("setTicketCount from room info count:" + ticketCount);
                    setTicketCount(ticketCount);
                }
            }

            // viewer_num is set first, and bindViewerList overwrites it with real_watch_num when a
            // viewer list is present.
            setViewerCount(videoResponse.getViewer_num());
            bindViewerList(videoResponse.getViewer());
            // Both bindings read flags from LiveInfo, so they rely on requestRoomInfo having
            // stored this room's info there.
            bindShowPrivateAdminUI(videoResponse);
            bindShowShare(videoResponse);
            startLiveQualityLooper();
        }
    }

    private void bindShowShare(Video_get_videoResponse response)
    {
        // Share is shown only for non-private rooms, and the flag is read from LiveInfo, not from
        // the response.
        final boolean isPrivate = LiveInfo.get().isPrivate();
        getStream(ShowShareCallback.class).bsShowShare(!isPrivate);
    }

    /**
     * 是否显示私密房的管理标志
     *
     * @param videoResponse
     */
    private void bindShowPrivateAdminUI(Video_get_videoResponse videoResponse)
    {
        ShowPrivateAdminUICallback callback = getStream(ShowPrivateAdminUICallback.class);
        final boolean isCreator = LiveInfo.get().isCreator();
        final boolean isPrivate = LiveInfo.get().isPrivate();
        // For the creator the flag equals the room's private flag. For others it is true only in a
        // private room whose podcast has has_admin equal to 1; in public rooms it is false.
        if (isCreator)
        {
            callback.bsShowPrivateAdminUI(isPrivate);
        } else
        {
            if (isPrivate)
            {
                RoomUserModel podcast = videoResponse.getPodcast();
                boolean manager = podcast != null && podcast.getHas_admin() == 1;
                callback.bsShowPrivateAdminUI(manager);
            } else
            {
                callback.bsShowPrivateAdminUI(false);
            }
        }
    }

    /**
     * 绑定观众数据
     */
    private void bindViewerList(LiveViewerListModel model)
    {
        if (model != null)
        {
            setViewerCount(model.getReal_watch_num());
            setViewerList(model.getList(), model.getReal_watch_num());
        }
    }

    private void setViewerList(List<UserModel> list, int watchCount)
    {
        // The local list is replaced as a whole; a null list leaves it empty before the creator is
        // removed and listeners are notified.
        mListViewer.clear();
        if (list != null)
        {
            mListViewer.addAll(list);
        }
        removeCreatorIfNeed(mListViewer);
        getStream(ViewerListCallback.class).bsViewerList(mListViewer);
        getStream(ViewerListCallback.class).bsWatchingNum(watchCount);
    }

    private void removeCreatorIfNeed(List<UserModel> list)
    {
        Video_get_videoResponse roomInfo = getRoomInfo();
        if (roomInfo != null && roomInfo.getPodcast() != null)
        {
            // The creator is removed only when live_in is 1. Here the podcast's user and each
            // viewer's user id must be non-null. At most the first match is removed, and the loop
            // breaks right after the removal.
            if (roomInfo.getLive_in() == 1)
            {
                String creatorId = roomInfo.getPodcast().getUser().getUser_id();
                for (UserModel item : list)
                {
                    if (item.getUser_id().equals(creatorId))
                    {
                        list.remove(item);
                        break;
                    }
                }
            }
        }
    }

    private void startLiveQualityLooper()
    {
        // The looper runs only when the show_live_sdk_info boolean resource is true.
        if (!FContext.get().getResources().getBoolean(R.bool.show_live_sdk_info))
            return;

        mLiveQualityLooper.setInterval(1000);
        mLiveQualityLooper.start(new Runnable()
        {
            @Override
            public void run()
            {
                // Each tick, about every 1000 ms, pulls data from the GetLiveQualityDataCallback
                // listener and pushes it to LiveQualityDataCallback listeners.
                mLiveQualityDataCallback.bsLiveQualityData(getLiveQualityData());
            }
        });
    }

    private final GetLiveQualityDataCallback mGetLiveQualityDataCallback;
    private final LiveQualityDataCallback mLiveQualityDataCallback;

    /**
     * The heartbeat in RoomCreatorBusiness also calls this, so both paths read the same source.
     */
    public LiveQualityData getLiveQualityData()
    {
        return mGetLiveQualityDataCallback.bsGetLiveQualityData();
    }

    /**
     * 显示分享
     *
     * @param act
     */
    public void openShare(Activity act, Object fb_live_app_id)
    {
        // Reads share data from LiveInfo rather than mRoomInfo, and returns without sharing if
        // room info or its share block is missing.
        Video_get_videoResponse roomInfo = LiveInfo.get().getRoomInfo();
        if (roomInfo == null)
        {
            return;
        }
        ShareModel shareInfo = roomInfo.getShare();
        if (shareInfo == null)
        {
            return;
        }

        String title = shareInfo.getShare_title();
        String content = shareInfo.getShare_content();
        String logo = shareInfo.getShare_imageUrl();
        String url = shareInfo.getShare_url();

        InteractionModel interactionModel = new InteractionModel();
        InteractionModel.ShareInfoBean shareInfoBean = new InteractionModel.ShareInfoBean(url, logo, title, content);
        // The mini-program fields are set one by one because the ShareInfoBean constructor takes
        // only url, logo, title and content.
        shareInfoBean.setMiniKey(shareInfo.getMiniKey());
        shareInfoBean.setMiniTitle(shareInfo.getMiniTitle());
        shareInfoBean.setMiniWechat(shareInfo.getMiniWechat());
        interactionModel.setShareInfoBean(shareInfoBean);

        ILiveRoomStream.DEFAULT.share(interactionModel);
    }

    /**
     * Subclasses supply the logger used for the ticket-count log lines.
     */
    protected abstract FLogger getLogger();


    @Override
    public void onDestroy()
    {
        super.onDestroy();
        FIMManager.getInstance().removeMsgCallback(this);
        if (mLiveQualityLooper != null)
        {
            mLiveQualityLooper.stop();
        }
    }

    @Override
    public boolean ignoreMsg(FIMMsg msg)
    {
        // Ignores only group messages whose peer differs from the stored group id; other
        // conversation types always pass. If no group id is stored yet, every group message is
        // ignored.
        final String groupId = LiveInfo.get().getGroupId();
        final String conversationId = msg.getConversation().getPeer();
        return msg.getConversation().getType() == FIMConversationType.Group && !conversationId.equals(groupId);
    }

    @CallSuper
    @Override
    public void onReceiveMsg(FIMMsg fimMsg)
    {
        // Each branch casts getData() to the class matching the data type, so the two must agree.
        // Overrides must call super because of @CallSuper.
        final int dataType = fimMsg.getDataType();
        if (dataType == 8)
        {
            // 观众红包发放
            CustomMsgRedEnvelope data = (CustomMsgRedEnvelope) fimMsg.getData();
            final long count = data.getTotal_ticket();
            getLogger().info("setTicketCount MSG_RED_ENVELOPE count:" + count);
            // The message total replaces the count only if it is larger than the stored count.
            setTicketCount(count);
        } else if (dataType == 100)
        {
            //直播-红包信息
            CustomMsgLiveRedEnvelope data = (CustomMsgLiveRedEnvelope) fimMsg.getData();
            // Red-envelope info is only logged; no state changes.
            getLogger().info("接收到红包信息，红包id：" + data.getRed_id() + "，红包发送人：" + data.getRed_nick_name() + "，红包金额：" + data.getRed_diamonds() + "，红包时间类型：" + data.getRed_time_type());

        } else if (dataType == 1)
        {
            // 发送礼物
            CustomMsgGift data = (CustomMsgGift) fimMsg.getData();
            final long count = data.getTotal_ticket();
            getLogger().info("setTicketCount MSG_GIFT count:" + count);
            setTicketCount(count);
        } else if (dataType == 2)
        {
            // 发送弹幕
            CustomMsgPopMsg data = (CustomMsgPopMsg) fimMsg.getData();
            final long count = data.getTotal_ticket();
            getLogger().info("setTicketCount MSG_POP_MSG count:" + count);
            setTicketCount(count);
        } else if (dataType == 5)
        {
            // 观众加入
            CustomMsgViewerJoin data = (CustomMsgViewerJoin) fimMsg.getData();
            insertUser(data.getSender());
        } else if (dataType == 6)
        {
            // 观众离开
            CustomMsgViewerQuit data = (CustomMsgViewerQuit) fimMsg.getData();
            // Removal is only passed to listeners; the local list and the viewer count stay as
            // they were.
            getStream(ViewerListCallback.class).bsRemoveViewer(data.getSender());
        } else if (dataType == 42)
        {
            // 数据通知
            CustomMsgData data = (CustomMsgData) fimMsg.getData();
            onMsgData(data);
        }
    }

    private void insertUser(final UserModel item)
    {
        if (item == null)
        {
            return;
        }

        // The duplicate check depends on UserModel equality against the last full snapshot.
        if (mListViewer.contains(item))
        {
            return;
        }

        // A positive sort_num is used; otherwise the viewer's user level decides the position.
        int sortNum = item.getSort_num();
        if (sortNum <= 0)
        {
            sortNum = item.getUser_level();
        }

        int index = -1;
        // Scans from the end for the last viewer whose level is at least sortNum and inserts after
        // it, or at 0 if there is none. With levels [10, 5, 3] and sortNum 4, i=2 fails (4>3), i=1
        // matches, so index is 2.
        for (int i = mListViewer.size() - 1; i >= 0; i--)
        {
            UserModel model = mListViewer.get(i);
            if (sortNum <= model.getUser_level())
            {
                index = i + 1;
                break;
            }
        }
        if (index < 0)
        {
            index = 0;
        }

        LogUtil.i("insert:" + index + " sortNum:" + sortNum);
        getStream(ViewerListCallback.class).bsInsertViewer(index, item);
        // Each accepted join adds one to the count, even though the local list is not extended.
        setViewerCount(mViewerCount + 1);
    }

    private void onMsgData(CustomMsgData msgData)
    {
        // Only data type 0 (viewer list) is handled; other data messages are ignored.
        int dataType = msgData.getData_type();
        // 观众列表数据
        if (dataType == 0)
        {
            LiveViewerListModel model = msgData.parseData(LiveViewerListModel.class);
            if (model != null)
            {
                model.parseData();
                // An older snapshot is skipped for the list, but its vote number can still raise
                // the ticket count.
                if (model.getTime() > mLastViewerListTime)
                {
                    bindViewerList(model);
                    mLastViewerListTime = model.getTime();
                }

                // Applied only when positive, and still only if larger than the stored count.
                if (model.getVote_number() > 0)
                {
                    setTicketCount(model.getVote_number());
                }
            }
        }
    }

    //---------- Stream start ----------

    public interface LiveSDKDebugCallback extends FStream
    {
        void onRadarLiveSDKStatus(boolean isOpen);
    }

    public interface RequestRoomInfoCallback extends FStream
    {
        void bsRequestRoomInfoComplete(Video_get_videoResponse response);
    }

    public interface RequestRoomInfoErrorCallback extends FStream
    {
        void bsRequestRoomInfoError();
    }

    public interface CreatorInfoCallback extends FStream
    {
        void bsCreatorInfo(UserModel creatorInfo);
    }

    /**
     * bsViewerList delivers a full replacement, while bsInsertViewer and bsRemoveViewer are single
     * changes relative to it.
     */
    public interface ViewerListCallback extends FStream
    {
        /**
         * 返回观众列表
         *
         * @param list
         */
        void bsViewerList(List<UserModel> list);

        /**
         * 插入一条观众
         *
         * @param index
         * @param model
         */
        void bsInsertViewer(int index, UserModel model);

        void bsRemoveViewer(UserModel data);

        /**
         * 返回观众数量
         *
         * @param count
         */
        void bsWatchingNum(int count);
    }

    public interface ViewerNumberChangeCallback extends FStream
    {
        void bsViewerNumberChanged(int viewerCount);
    }

    /**
     * Fires on every setTicketCount call and on clearTicket, whether or not the value changed.
     */
    public interface TicketNumberChangeCallback extends FStream
    {
        void bsTicketNumberChanged(long ticketCount);
    }

    public interface ShowPrivateAdminUICallback extends FStream
    {
        void bsShowPrivateAdminUI(boolean isAdmin);
    }

    public interface ShowShareCallback extends FStream
    {
        void bsShowShare(boolean show);
    }

    public interface GetLiveQualityDataCallback extends FStream
    {
        LiveQualityData bsGetLiveQualityData();
    }

    public interface LiveQualityDataCallback extends FStream
    {
        void bsLiveQualityData(LiveQualityData data);
    }

    //---------- Stream end ----------

}
