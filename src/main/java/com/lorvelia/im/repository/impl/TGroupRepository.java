/*
 * A repository for groups and group members in the IM layer. It combines an in-memory cache
 * (TCacheDataSource), the Room group and member tables, and server calls. It also mirrors results
 * into the RongIM group caches and sends local broadcasts through TBroadcastHelper. Reads check
 * the cache first, then the database, and getGroup can also ask the server; most writes call the
 * server first and only on success touch the database, the cache and the broadcasts. Every
 * Flowable-returning method runs its body on this repository's thread pool and delivers on the
 * Android main thread, while the Sync methods run on the caller's thread.
 */
package com.lorvelia.im.repository.impl;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.room.RoomDatabase;

import com.lorvelia.contact.repository.ThreadPools;
import com.lorvelia.im.TSDKIMKit;
import com.lorvelia.im.db.TImDatabase;
import com.lorvelia.im.db.group.GroupDao;
import com.lorvelia.im.db.group.GroupMemberDao;
import com.lorvelia.im.repository.IGroupRepository;
import com.lorvelia.im.repository.entity.TForbidSpeakInfo;
import com.lorvelia.im.repository.entity.TGroup;
import com.lorvelia.im.repository.entity.TGroupMember;
import com.lorvelia.im.repository.entity.TPicResult;
import com.lorvelia.im.repository.entity.dto.TAccountDTO;
import com.lorvelia.im.repository.entity.dto.TCreateGroupDTO;
import com.lorvelia.im.repository.entity.dto.TForbidSpeakDTO;
import com.lorvelia.im.repository.entity.dto.TLabelDTO;
import com.lorvelia.im.repository.entity.event.TGroupShowHistory;
import com.lorvelia.im.repository.remote.TSubscriber;
import com.lorvelia.im.utils.TBroadcastHelper;
import com.lorvelia.im.utils.ImageUrlUtils;
import com.lorvelia.supreme.sdk.net.Response;
import com.lorvelia.supreme.sdk.utils.CollectionUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Only groupRefreshTime changes after construction; the other instance fields are set once in the
 * constructor.
 */
public class TGroupRepository extends TRepository implements IGroupRepository {
    /**
     * Set once by getInstance and then shared by every caller, including createGroup, which goes
     * back through getInstance.
     */
    private static TGroupRepository sInstance;
    /**
     * 2 * 60 * 60 * 1000 = 7,200,000 ms. Within this window since a group's last successful remote
     * load, getGroup turns a flag of 2 into a local-only read.
     */
    private static Long TWO_HOURS = 2 * 60 * 60 * 1000L;
    private final String TAG = "TGroupRepository";
    private GroupDao mGroupDao;
    private GroupMemberDao mGroupMemberDao;
    private TCacheDataSource mCacheDataSource;
    /**
     * Held as a RoomDatabase so changeGroupCreator can wrap its two role updates in one
     * transaction.
     */
    private RoomDatabase db;
    private TRemoteDataSource mRemote;
    /**
     * The worker pool behind Schedulers.from in every Flowable below, so each emitter body runs
     * here and never on the subscriber's thread.
     */
    private ThreadPoolExecutor mThreadPool;

    private TGroupRepository(Application application) {
        db = TImDatabase.getInstance(application);
        mGroupDao = TImDatabase.getInstance(application).groupDao();
        mGroupMemberDao = TImDatabase.getInstance(application).groupMemberDao();
        mCacheDataSource = TCacheDataSource.getInstance();
        mRemote = TRemoteDataSource.getInstance();
        // The size argument is half the processor count with integer division; for example, 8
        // cores give 4 and 6 cores give 3.
        mThreadPool = ThreadPools.newThreadPool("groupThread", (Runtime.getRuntime().availableProcessors() / 2));
    }

    /**
     * Lazy singleton with a double check under the class lock. TSDKIMKit.context is read only on
     * the call that builds the instance, so it has to be set before the first call.
     */
    public static IGroupRepository getInstance() {
        if (sInstance == null) {
            synchronized (TGroupRepository.class) {
                if (sInstance == null) {
                    sInstance = new TGroupRepository(TSDKIMKit.context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Asks the server for the group's members with an empty rong-id list. For each returned member
     * it sets groupId and pushes the display name into RongIM's group user cache, then inserts the
     * whole batch into the member table. The method is synchronized, so callers from getGroup and
     * getGroupMemberList take turns on this instance. The body comes back unchanged, so a null or
     * empty response writes nothing and returns null or empty.
     */
    private synchronized List<TGroupMember> getRemoteGroupMemberList(String groupId) {
        Response<List<TGroupMember>> response = mRemote.getByRongIdMember(
                groupId, new ArrayList<String>());
        List<TGroupMember> list = response.getBody();
        if (CollectionUtils.isNotEmpty(list)) {
            for (TGroupMember member : list) {
                // Makes every row carry the requested groupId before the insert, so
                // findMembersByGroupId can find these rows later.
                member.setGroupId(groupId);
                RongIM.getInstance().refreshGroupUserInfoCache(
                        new GroupUserInfo(groupId, member.getRongId(),
                                member.getDisplayName()));
            }
            mGroupMemberDao.insertMembers(list);
        }
        return list;
    }

    @Override
    public TGroup getGroupSync(String groupId, boolean hasMember) {
        TGroup group = mCacheDataSource.getGroup(groupId);
        if (group == null) {
            group = mGroupDao.findGroupById(groupId);
            // Members are attached only on a cache miss and only when the row exists. A group that
            // is already cached comes back as it is, even if its member list is null.
            if (hasMember && group != null && group.getMembers() == null) {
                List<TGroupMember> groupMemberList =
                        mGroupMemberDao.findMembersByGroupId(groupId);
                group.setMembers(groupMemberList);
            }
            // The group is cached even when it was loaded without members. For example, a call
            // with hasMember false followed by a call with hasMember true hits the cache on the
            // second call, and both results have no members.
            mCacheDataSource.putGroup(group);
        }
        return group;
    }

    @Override
    public TGroup getGroupSync(String groupId) {
        return getGroupSync(groupId, true);
    }

    @Override
    public boolean isEnableGroup(String groupId) {
        TGroup group = getGroupSync(groupId);
        if (group != null && group.getStatus() != 1) {
            TGroupMember groupMember = mGroupMemberDao.findMemberByRongId(groupId,
                    mCacheDataSource.getPref(TCacheDataSource.TSharedPreType.RONG_UID));
            if (groupMember != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * The time of the last successful remote load for each group, written only by the remote step
     * of getGroup. A ConcurrentHashMap is used because pool threads read and write it at the same
     * time.
     */
    private ConcurrentHashMap<String, Long> groupRefreshTime = new ConcurrentHashMap<>();

    @Override
    public Flowable<TGroup> getGroup(String groupId, boolean hasMember, int flag) {
        int f = flag;
        //优化，两小时请求一次远程数据
        if (f == 2 && groupRefreshTime.get(groupId) != null) {
            // Math.abs keeps the age positive if the device clock moved backwards since the
            // refresh was recorded.
            Long result = Math.abs(System.currentTimeMillis() - groupRefreshTime.get(groupId));
            if (result < TWO_HOURS) {
                f = 1;
            }
        }

        final int thisFlag = f;
        return Flowable.create((FlowableOnSubscribe<TGroup>) emitter -> {
            String errMsg = "获取群信息失败";
            // Each entry of ALL is ANDed with the effective flag. A result of 1 or 2 picks the
            // local or remote step, and any other result does nothing.
            for (int i : ALL) {
                switch (i & thisFlag) {
                    case 1:
                        TGroup group = getGroupSync(groupId, hasMember);
                        if (group != null) {
                            errMsg = null;
                            emitter.onNext(group);
                        }
                        break;
                    case 2:
                        // The group is loaded without members here; when hasMember is set, the
                        // members are fetched separately below.
                        Response<TGroup> response = mRemote.loadGroup(groupId, false);
                        TGroup data = response.getBody();
                        if (data != null) {
                            // Updates RongIM's group name and avatar. An empty avatar URL is
                            // passed as a null Uri instead of being parsed.
                            RongIM.getInstance().refreshGroupInfoCache(
                                    new Group(data.getGroupId(), data.getName(),
                                            TextUtils.isEmpty(data.getHeadImgUrl())
                                                    ? null : Uri.parse(data.getHeadImgUrl())));
                            // This goes through the synchronized member loader, which also writes
                            // the member table and RongIM user cache. It can set a null list on
                            // the group when the server returns no body.
                            if (hasMember) {
                                List<TGroupMember> list = getRemoteGroupMemberList(groupId);
                                data.setMembers(list);
                            }
                            mCacheDataSource.putGroup(data);
                            mGroupDao.insertGroup(data);
                            errMsg = null;
                            // The refresh time is stored only after the cache and database writes,
                            // so a failed load never starts the two-hour window.
                            groupRefreshTime.put(groupId, System.currentTimeMillis());
                            TBroadcastHelper.sendGroupUpdateEvent(data);
                            emitter.onNext(data);
                        } else {
                            // This overwrites errMsg even if the local step already emitted a
                            // value in this loop. In that case a subscriber can receive the local
                            // group and then an error carrying the server message.
                            errMsg = response.getMsg();
                        }
                        break;
                    default:
                        break;
                }
            }
            if (errMsg != null) {
                emitter.tryOnError(new Throwable(errMsg));
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.from(mThreadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public Flowable<Map<String, TGroup>> getGroups(final List<String> groupIds) {
        return Flowable.create((FlowableOnSubscribe<Map<String, TGroup>>) emitter -> {
            List<TGroup> groups = mGroupDao.findGroupsByIds(groupIds);
            if (CollectionUtils.isNotEmpty(groups)) {
                Map<String, TGroup> map = new HashMap<>();
                for (TGroup group : groups) {
                    map.put(group.getGroupId(), group);
                }
                emitter.onNext(map);
            } else {
                emitter.tryOnError(new Throwable("获取群信息列表失败"));
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.from(mThreadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<TForbidSpeakInfo> getGroupBan(final String groupId, final String userId) {
        return Flowable.create((FlowableOnSubscribe<TForbidSpeakInfo>) emitter -> {
            Response<List<TForbidSpeakInfo>> response = mRemote.loadForbidSpeakState(groupId);
            List<TForbidSpeakInfo> objs = response.getBody();
            if (response.isSuccess() && CollectionUtils.isNotEmpty(objs)) {
                for (TForbidSpeakInfo obj : objs) {
                    // The comparison is a plain string equals, so an entry that lists several ids
                    // in one string matches only when that string is exactly userId.
                    if (obj.supplierUserIds.equals(userId)) {
                        emitter.onNext(obj);
                        return;
                    }
                }
            }
            // Reached on a failed response, an empty list, or when no entry matches. In every one
            // of these cases the error carries the response message, even if the server call
            // succeeded.
            emitter.tryOnError(new Throwable(response.getMsg()));
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.from(mThreadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<String> createGroup(TCreateGroupDTO dto, int type) {
        return Flowable.create((FlowableOnSubscribe<String>) emitter -> {
            Response<String> response = mRemote.createGroup(dto, type);
            if (response.isSuccess()) {
                // A flag of 2 asks for the server copy, and the step is skipped only if a refresh
                // for this id was recorded in the last two hours. Its result goes to
                // TSubscriber.creator(), so the caller of createGroup never sees it.
                getInstance().getGroup(response.getBody(), true, 2)
                        .subscribe(TSubscriber.creator());
                emitter.onNext(response.getBody());
            } else {
                emitter.tryOnError(new Throwable(response.getMsg()));
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.from(mThreadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<String> addGroupBan(final String groupId, final String userId,
                                        final int time) {
        // The DTO is built when this method is called, not at subscription, so ACCOUNT_ID is read
        // at call time.
        final TForbidSpeakDTO dto = new TForbidSpeakDTO.Builder()
                .setAccountId(mCacheDataSource.getPref(
                        TCacheDataSource.TSharedPreType.ACCOUNT_ID))
                .setDuration(time)
                .setGroupId(groupId)
                .setSupplierUserIds(userId)
                .build();
        return Flowable.create((FlowableOnSubscribe<String>) emitter -> {
            Response<TForbidSpeakInfo> response = mRemote.forbidSpeak(dto);
            if (response.getBody() != null) {
                emitter.onNext(response.getBody().time);
            } else {
                emitter.tryOnError(new Throwable(response.getMsg()));
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.from(mThreadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<String> removeGroupBan(final String groupId, final String recipientId) {
        return Flowable.create((FlowableOnSubscribe<String>) emitter -> {
            remoteEmitter(mRemote.cancelForbidSpeak(groupId,
                    mCacheDataSource.getPref(
                            TCacheDataSource.TSharedPreType.ACCOUNT_ID), recipientId), emitter);
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.from(mThreadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<Integer> leaveGroup(final String groupId, final boolean notify) {
        return Flowable.create((FlowableOnSubscribe<Integer>) emitter -> {
            // Skipping the server lets a caller apply a leave that the server already knows about.
            if (notify) {
                Response<Integer> response = mRemote.leaveGroup(groupId,
                        mCacheDataSource.getPref(
                                TCacheDataSource.TSharedPreType.ACCOUNT_ID));
                if (!response.isSuccess()) {
                    emitter.tryOnError(new Throwable(response.getMsg()));
                    return;
                }
            }

            TGroup group = getGroupSync(groupId);
            if (group != null) {
                // Status 1 keeps the row, with its name and avatar, but makes isEnableGroup return
                // false for this group.
                group.setStatus(1);
                mGroupDao.updateGroup(group);

                Uri uri = TextUtils.isEmpty(group.getHeadImgUrl())
                        ? null : Uri.parse(group.getHeadImgUrl());
                RongIM.getInstance().refreshGroupInfoCache(new Group(
                        group.getGroupId(), group.getName(), uri));
                TBroadcastHelper.sendGroupUpdateEvent(group);
            }
            // The exit broadcast goes out even when there is no local group, so listeners hear
            // about the exit regardless.
            TBroadcastHelper.sendGroupExitEvent(groupId);
            emitter.onNext(1);
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.from(mThreadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<Integer> disbandGroup(final String groupId) {
        // These two RongIM calls run when disbandGroup is called, before subscription, and they
        // are not undone if the server call later fails.
        RongIM.getInstance().setConversationNotificationStatus(
                Conversation.ConversationType.GROUP, groupId,
                Conversation.ConversationNotificationStatus.NOTIFY, null);
        //取消置顶
        RongIM.getInstance().setConversationToTop(
                Conversation.ConversationType.GROUP,
                groupId, false, true, null);

        return Flowable.create((FlowableOnSubscribe<Integer>) emitter -> {
            Response<Integer> response = mRemote.disbandGroup(groupId,
                    mCacheDataSource.getPref(
                            TCacheDataSource.TSharedPreType.ACCOUNT_ID));

            // On success only the broadcast is sent here; no group or member rows are changed.
            if (response.isSuccess()) {
                TBroadcastHelper.sendGroupDisbandEvent(groupId);
                emitter.onNext(response.getBody());
            } else {
                emitter.tryOnError(new Throwable(response.getMsg()));
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.from(mThreadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<Boolean> updateMemberNickname(final String groupId,
                                                  final String nickName) {
        return Flowable.create((FlowableOnSubscribe<Boolean>) emitter -> {
            Response<String> response = mRemote.updateMemberNickname(groupId,
                    mCacheDataSource.getPref(
                            TCacheDataSource.TSharedPreType.ACCOUNT_ID), nickName);

            if (!response.isSuccess()) {
                emitter.tryOnError(new Throwable(response.getMsg()));
                return;
            }

            // Only the database row changes here; neither the cached TGroup members nor RongIM's
            // user cache is updated by this method.
            mGroupMemberDao.updateNickName(nickName, groupId,
                    mCacheDataSource.getPref(
                            TCacheDataSource.TSharedPreType.ACCOUNT_ID));
            emitter.onNext(true);
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.from(mThreadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<Boolean> updateMemberNicknameByRongId(final String groupId, final String rongId,
                                                          final String nickName) {
        return Flowable.create((FlowableOnSubscribe<Boolean>) emitter -> {
            TGroupMember groupMember = getGroupMemberSync(groupId, rongId);
            if (groupMember != null) {
                // When the member came from the cached group, this setter also changes the object
                // held in the cache, because the lookup copies the list and not its elements.
                groupMember.setNickName(nickName);
                mGroupMemberDao.updateMember(groupMember);
                RongIM.getInstance().refreshGroupUserInfoCache(
                        new GroupUserInfo(groupId, rongId, nickName));
                emitter.onNext(true);
                Log.i(TAG, "update Nickname success!");
            } else {
                Log.i(TAG, "update Nickname failed!");
                emitter.tryOnError(new Throwable("更新群昵称失败！"));
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.from(mThreadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public Flowable<Boolean> updateMemberFlag(final String groupId, final String rongId, String labelCodeName,
                                              String labelCodeUrl, String labelCode) {
        return Flowable.create((FlowableOnSubscribe<Boolean>) emitter -> {
            TGroupMember groupMember = getGroupMemberSync(groupId, rongId);
            if (groupMember != null) {
                groupMember.setLabelCodeName(labelCodeName);
                groupMember.setLabelCodeUrl(labelCodeUrl);
                groupMember.setLabelCode(labelCode);
                mGroupMemberDao.updateMember(groupMember);

                TBroadcastHelper.sendGroupMemberUpdate(groupMember);
                emitter.onNext(true);
                Log.i(TAG, "update Nickname success!");
            } else {
                Log.i(TAG, "update Nickname failed!");
                emitter.tryOnError(new Throwable("更新群昵称失败！"));
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.from(mThreadPool))
                .observeOn(AndroidSchedulers.mainThread());

    }


    @Override
    public Flowable<TGroup> updateGroup(final TGroup group, final boolean sync) {
        return Flowable.create((FlowableOnSubscribe<TGroup>) emitter -> {
            // The current group comes from getGroupSync, so it may be the cached instance, and the
            // setters below change it in memory before any upload or server call has succeeded.
            TGroup newGroup = getGroupSync(group.getGroupId());
            if (!TextUtils.isEmpty(group.getCityId())) {
                newGroup.setCityId(group.getCityId());
            }
            if (!TextUtils.isEmpty(group.getName())) {
                newGroup.setName(group.getName());
            }
            if (!TextUtils.isEmpty(group.getNotice())) {
                newGroup.setNotice(group.getNotice());
            }
            if (!TextUtils.isEmpty(group.getExtra())) {
                newGroup.setExtra(group.getExtra());
            }

            // A non-empty headImgUrl is treated as a file to upload. A failed upload ends with an
            // error before the server update or any database write.
            if (!TextUtils.isEmpty(group.getHeadImgUrl())) {
                // 上传图片
                Response<TPicResult> uploadPicResponse = mRemote.uploadPic(group.getHeadImgUrl());
                if (uploadPicResponse.getBody() == null) {
                    emitter.tryOnError(new Throwable(uploadPicResponse.getMsg()));
                    return;
                }
                // The stored avatar becomes the resolved URL of the uploaded file, so the server
                // update below receives the new URL and not the local path.
                newGroup.setHeadImgUrl(ImageUrlUtils.resolveUrl(uploadPicResponse.getBody().getFilePath()));
            }

            // With sync false, the merge is applied locally only. With sync true, a server failure
            // stops before the broadcast and the database write.
            if (sync) {
                Response<Integer> response = mRemote.updateGroup(
                        mCacheDataSource.getPref(
                                TCacheDataSource.TSharedPreType.ACCOUNT_ID), newGroup);
                if (!response.isSuccess()) {
                    emitter.tryOnError(new Throwable(response.getMsg()));
                    return;
                }
            }

            TBroadcastHelper.sendGroupUpdateEvent(newGroup);
            mCacheDataSource.putGroup(newGroup);
            mGroupDao.updateGroup(newGroup);
            emitter.onNext(newGroup);
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.from(mThreadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public Flowable<String> joinGroup(final String groupId) {
        return Flowable.create((FlowableOnSubscribe<String>) emitter -> {
            remoteEmitter(mRemote.joinGroup(
                    groupId,
                    mCacheDataSource.getPref(TCacheDataSource.TSharedPreType.ACCOUNT_ID),
                    mCacheDataSource.getPref(TCacheDataSource.TSharedPreType.ACCOUNT_TYPE)), emitter);
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.from(mThreadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public Flowable<Boolean> loadAllGroupStick() {
        return Flowable.create((FlowableOnSubscribe<Boolean>) emitter -> {
            Response<Map<String, List<String>>> response = mRemote.getAllStick(
                    mCacheDataSource.getPref(TCacheDataSource.TSharedPreType.RONG_UID));
            Map<String, List<String>> data = response.getBody();
            if (data != null) {
                List<String> list;
                // The map is keyed by the conversation type's numeric value written as a string,
                // so each type is looked up by String.valueOf of getValue().
                list = data.get(String.valueOf(Conversation.ConversationType.PRIVATE.getValue()));
                if (CollectionUtils.isNotEmpty(list)) {
                    for (String top : list) {
                        RongIM.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, top, true, null);
                    }
                }
                list = data.get(String.valueOf(Conversation.ConversationType.GROUP.getValue()));
                if (CollectionUtils.isNotEmpty(list)) {
                    for (String top : list) {
                        RongIM.getInstance().setConversationToTop(Conversation.ConversationType.GROUP, top, true, null);
                    }
                }
            }
            // Pinning is only ever set to true here, so a conversation that is no longer in the
            // server list stays pinned locally.
            emitter.onNext(true);
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.from(mThreadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public TGroupMember getGroupMemberSync(String groupId, String rongId) {
        TGroup group = mCacheDataSource.getGroup(groupId);
        if (group != null && group.getMembers() != null) {
            // The loop runs over a snapshot of the cached list, so it does not depend on later
            // changes to the list held by the cache.
            List<TGroupMember> list = new ArrayList<>(group.getMembers());
            for (TGroupMember member : list) {
                if (TextUtils.equals(member.getRongId(),rongId)){
                    return member;
                }
            }
        }
        // The database result is not put back into the cache.
        return mGroupMemberDao.findMemberByRongId(groupId, rongId);
    }

    @Override
    public Flowable<TGroupMember> getGroupMember(final String groupId, final String rongId) {
        // A missing row is reported as an error that says the member was not found.
        return Flowable.create((FlowableOnSubscribe<TGroupMember>) emitter -> {
                    TGroupMember member = mGroupMemberDao.findMemberByRongId(groupId, rongId);
                    if (member != null) {
                        emitter.onNext(member);
                    } else {
                        emitter.tryOnError(new Throwable("未找到该成员"));
                    }
                },
                BackpressureStrategy.BUFFER).subscribeOn(Schedulers.from(mThreadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public Flowable<List<TGroupMember>> getGroupMemberList(final String groupId) {

        return Flowable.create((FlowableOnSubscribe<List<TGroupMember>>) emitter -> {
            List<TGroupMember> list = mGroupMemberDao.findMembersByGroupId(groupId);
            if (CollectionUtils.isEmpty(list)) {
                list = getRemoteGroupMemberList(groupId);
            }
            emitter.onNext(list);
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.from(mThreadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public Flowable<List<TGroupMember>> loadGroupMemberList(final String groupId) {

        return Flowable.create((FlowableOnSubscribe<List<TGroupMember>>) emitter -> {
            // The newest local update time is the cut-off for the server query, so rows must carry
            // the server's update time for later syncs to skip unchanged members.
            long updateTime = mGroupMemberDao.getMaxUpdateTime(groupId);
            Response<List<TGroupMember>> response = mRemote.loadGroupMemberByUpdateTime(groupId, updateTime);
            List<TGroupMember> members = response.getBody();
            if (CollectionUtils.isNotEmpty(members)) {
                mGroupMemberDao.insertMembers(members);
                // The cache is refilled from the database and not from the response, so it holds
                // every member and not just the changed ones.
                mCacheDataSource.putGroupMembers(groupId, mGroupMemberDao.findMembersByGroupId(groupId));
                TBroadcastHelper.sendGroupUpdateEvent(getGroupSync(groupId));
            }
            emitter.onNext(members);
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.from(mThreadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<Integer> stickConversation(final String targetId, final boolean isTop, final Conversation.ConversationType type) {
        return Flowable.create((FlowableOnSubscribe<Integer>) emitter -> {
            Response<Integer> response = mRemote.stickConversation(targetId, mCacheDataSource.getPref(TCacheDataSource.TSharedPreType.RONG_UID),
                    type.getValue(), isTop);
            if (response.isSuccess()) {
                Log.i(TAG, "update stick conversation fail!");
                // The local pin uses the same type, id and isTop as the server request, so both
                // sides agree after success.
                RongIM.getInstance().setConversationToTop(type, targetId, isTop, null);
                emitter.onNext(response.getBody());
            } else {
                Log.i(TAG, "update stick conversation fail!");
                emitter.tryOnError(new Throwable(response.getMsg()));
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.from(mThreadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<TGroupMember> getByRongIdMember(final String groupId,
                                                    final String rongId) {
        return Flowable.create((FlowableOnSubscribe<TGroupMember>) emitter -> {
            List<String> rongIdList = new ArrayList<>();
            rongIdList.add(rongId);
            Response<List<TGroupMember>> response =
                    mRemote.getByRongIdMember(groupId, rongIdList);
            if (CollectionUtils.isNotEmpty(response.getBody())) {
                // The first returned member is emitted, but every returned row is inserted.
                TGroupMember groupMember = response.getBody().get(0);
                mGroupMemberDao.insertMembers(response.getBody());
                RongIM.getInstance().refreshGroupUserInfoCache(
                        new GroupUserInfo(groupId,
                                groupMember.getRongId(),
                                groupMember.getDisplayName()));
                emitter.onNext(groupMember);
            } else {
                emitter.tryOnError(new Throwable("获取成员信息失败！"));
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.from(mThreadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<Integer> inviteMembers(final String groupId,
                                           final List<TAccountDTO> list) {
        return Flowable.create((FlowableOnSubscribe<Integer>) emitter -> {
            remoteEmitter(mRemote.inviteMembers(groupId,
                    mCacheDataSource.getPref(
                            TCacheDataSource.TSharedPreType.ACCOUNT_ID), list), emitter);
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.from(mThreadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<Boolean> removeGroupMember(String groupId, String[] accountIds) {
        return Flowable.create((FlowableOnSubscribe<Boolean>) emitter -> {
            // The rows are deleted before the group lookup, so the error branch below still leaves
            // them deleted.
            mGroupMemberDao.deleteMembersByRongIds(groupId, accountIds);
            List<TGroupMember> oldMembers = mGroupMemberDao.findMembersByGroupId(groupId);
            mCacheDataSource.putGroupMembers(groupId, oldMembers);

            TGroup group = getGroupSync(groupId);
            if (group != null) {
                TBroadcastHelper.sendGroupUpdateEvent(group);
                Log.i(TAG, "remove local group member success");
                emitter.onNext(true);
            } else {
                // Reached when neither the cache nor the group table has the group; the member
                // deletion above has already happened.
                Log.i(TAG, "remove local group member failed");
                emitter.tryOnError(new Throwable("未找到该群信息"));
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.from(mThreadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<Integer> removeGroupMember(final String groupId, final ArrayList<TGroupMember> members) {
        // The DTO list is built when this method is called. The numeric accountId is turned into a
        // string, for example 42 becomes "42".
        final List<TAccountDTO> dtoList = new ArrayList<>();
        for (TGroupMember member : members) {
            dtoList.add(new TAccountDTO(String.valueOf(member.getAccountId()), member.getAccountType()));
        }

        return Flowable.create((FlowableOnSubscribe<Integer>) emitter -> {
            Response<Integer> response = mRemote.removeGroupMember(groupId,
                    mCacheDataSource.getPref(
                            TCacheDataSource.TSharedPreType.ACCOUNT_ID),
                    dtoList);
            if (response.isSuccess()) {
                // The rows are deleted from the list the caller passed in, so those objects have
                // to match existing rows.
                mGroupMemberDao.deleteMembers(members);
                mCacheDataSource.putGroupMembers(groupId, mGroupMemberDao.findMembersByGroupId(groupId));
                TBroadcastHelper.sendGroupMemberRemove(members);
                emitter.onNext(1);
            } else {
                emitter.tryOnError(new Throwable(response.getMsg()));
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.from(mThreadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<Integer> setGroupAdmin(final boolean set, final String groupId,
                                           final TAccountDTO accountDTO) {

        return Flowable.create((FlowableOnSubscribe<Integer>) emitter -> {
            TAccountDTO creatorId = new TAccountDTO(
                    mCacheDataSource.getPref(
                            TCacheDataSource.TSharedPreType.ACCOUNT_ID),
                    mCacheDataSource.getPref(
                            TCacheDataSource.TSharedPreType.ACCOUNT_TYPE));

            Response<Integer> response = mRemote.setGroupAdmin(set, groupId, creatorId, accountDTO);
            if (response.isSuccess()) {
                // Long.parseLong needs accountDTO.accountId to be a decimal number; any other
                // string throws inside the emitter.
                TGroupMember member = mGroupMemberDao.findMemberByAccount(
                        groupId, Long.parseLong(accountDTO.accountId), accountDTO.accountType);
                if (member != null) {
                    // set true writes role 2 and set false writes role 0.
                    member.setGroupRole(set ? 2 : 0);
                    mGroupMemberDao.updateMember(member);
                    mCacheDataSource.putGroupMembers(groupId, mGroupMemberDao.findMembersByGroupId(groupId));
                    TBroadcastHelper.sendGroupMemberUpdate(member);
                }
                // Emits 1 after a server success even when no local member row matched.
                emitter.onNext(1);
            } else {
                emitter.tryOnError(new Throwable(response.getMsg()));
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.from(mThreadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public Flowable<Integer> changeGroupCreator(final String groupId, final TAccountDTO creator) {
        return Flowable.create((FlowableOnSubscribe<Integer>) emitter -> {
            Response<Integer> response = mRemote.changeGroupCreator(groupId, creator);
            if (response.getBody() != null && response.getBody() == 1) {
                // The two role updates share a transaction, so either both are committed or
                // neither is.
                db.beginTransaction();
                // The new creator gets role 1 and the current ACCOUNT_ID gets role 0. Because of
                // the short-circuit &&, the second update runs only if the first changed at least
                // one row, and the commit needs both to change rows.
                if (mGroupMemberDao.updateGroupRole(groupId, creator.accountId, 1) > 0
                        && mGroupMemberDao.updateGroupRole(groupId, mCacheDataSource.getPref(
                        TCacheDataSource.TSharedPreType.ACCOUNT_ID), 0) > 0) {
                    db.setTransactionSuccessful();
                    TGroup group = getGroupSync(groupId);
                    TBroadcastHelper.sendGroupUpdateEvent(group);
                }
                // If setTransactionSuccessful was not called, ending the transaction rolls back
                // whatever update ran, so no half-applied swap stays in the table.
                db.endTransaction();
                // 1 is emitted after a server success whether or not the local swap was committed.
                emitter.onNext(1);
            } else {
                emitter.tryOnError(new Throwable(response.getMsg()));
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.from(mThreadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<Integer> setGroupMemberFlag(final String groupId, final String labelCodeName, final String labelCodeUrl, final String labelCode,
                                                final long accountId, final String accountType) {

        return Flowable.create((FlowableOnSubscribe<Integer>) emitter -> {
            Response<Integer> response = mRemote.setMemberLabel(new TLabelDTO(groupId,
                    labelCodeName, labelCodeUrl, labelCode, accountId, accountType));
            // Success is judged by the body equal to 1, not by isSuccess, and a null body is
            // checked first so the unboxing cannot fail.
            if (response.getBody() != null && response.getBody() == 1) {
                TGroupMember member = mGroupMemberDao.findMemberByAccount(groupId, accountId, accountType);
                if (member != null) {
                    member.setLabelCodeName(labelCodeName);
                    member.setLabelCodeUrl(labelCodeUrl);
                    member.setLabelCode(labelCode);
                    mGroupMemberDao.updateMember(member);
                    TBroadcastHelper.sendGroupMemberUpdate(member);
                    mCacheDataSource.putGroupMembers(groupId, mGroupMemberDao.findMembersByGroupId(groupId));
                }

                emitter.onNext(1);
            } else {
                emitter.tryOnError(new Throwable(response.getMsg()));
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.from(mThreadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<TGroupShowHistory.ResultBean> getHistoryByGroupId(final String groupId,
                                                                      final int currentPage,
                                                                      final int pageSize,
                                                                      final int[] functionCode) {
        return Flowable.create((FlowableOnSubscribe<TGroupShowHistory.ResultBean>) emitter -> {
            remoteEmitter(mRemote.getHistoryByGroupId(
                    groupId,
                    currentPage,
                    pageSize,
                    functionCode), emitter);
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.from(mThreadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }
}
