/*
 * Serves group and group-member data by combining an in-memory cache (TCacheDataSource), a Room
 * database (GroupDao, GroupMemberDao) and a remote service (ImServiceRepository), and copies
 * results into RongIM's group and group-user info caches. getGroup and findMember look in memory
 * first and then in the database, while fetchGroup can also go to the server depending on its
 * mode. Methods that change data call the server first and update the database and cache only
 * after the server reports success. Most public methods return a Flowable whose body runs on this
 * class's own thread pool and whose results arrive on the Android main thread, so the blocking DAO
 * and network calls run off the UI thread. Changes are announced through ImEvents, and one lazily
 * created instance holds the shared pool and the per-group fetch timestamps.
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
import com.lorvelia.im.repository.callback.BaseObserver;
import com.lorvelia.im.repository.entity.KeyValue;
import com.lorvelia.im.repository.entity.TGroup;
import com.lorvelia.im.repository.entity.TGroupMember;
import com.lorvelia.im.repository.entity.TPicResult;
import com.lorvelia.im.repository.entity.event.TGroupShowHistory;
import com.lorvelia.im.repository.entity.group.SessionGroup;
import com.lorvelia.im.repository.entity.group.SessionRequest;
import com.lorvelia.im.repository.entity.group.SessionUser;
import com.lorvelia.im.repository.entity.group.UserProfile;
import com.lorvelia.im.utils.ImEvents;
import com.lorvelia.im.utils.ImageUrlUtils;
import com.lorvelia.supreme.sdk.net.ApiResponse;
import com.lorvelia.supreme.sdk.utils.CollectionUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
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

public class TGroupRepositoryImpl extends BaseRepository {

    private final String logTag = "TGroupRepository";

    /**
     * Lazily created singleton, assigned only inside getInstance under the class lock.
     */
    private static TGroupRepositoryImpl instance;

    private TCacheDataSource cacheDataSource;

    private ImServiceRepository remoteDataSource;

    private GroupDao groupDao;

    private GroupMemberDao memberDao;

    /**
     * Executor behind every Flowable returned here, through Schedulers.from, so all repository
     * work shares this one pool.
     */
    private ThreadPoolExecutor threadPool;

    /**
     * Kept separately from the DAOs so replaceMember can open and close a transaction around two
     * role updates.
     */
    private RoomDatabase database;

    private TGroupRepositoryImpl(Application application) {
        database = TImDatabase.getInstance(application);
        groupDao = TImDatabase.getInstance(application).groupDao();
        memberDao = TImDatabase.getInstance(application).groupMemberDao();
        cacheDataSource = TCacheDataSource.getInstance();
        remoteDataSource = ImServiceRepository.getInstance();
        // The pool size is half the processor count using integer division, for example 8 cores
        // give 4 threads.
        threadPool = ThreadPools.newThreadPool("groupThread", Runtime.getRuntime().availableProcessors() / 2);
    }

    /**
     * Double-checked creation: the unlocked null test skips the lock once the instance exists, and
     * the second test inside the lock stops two racing threads from each building one.
     */
    public static TGroupRepositoryImpl getInstance() {
        if (instance == null) {
            synchronized (TGroupRepositoryImpl.class) {
                if (instance == null) {
                    // Uses the application held by TSDKIMKit at the first call.
                    instance = new TGroupRepositoryImpl(TSDKIMKit.context);
                }
            }
        }
        return instance;
    }

    /**
     * Being synchronized on the singleton, only one member load runs at a time across all groups.
     * It may return null or an empty list when the server sends no data, and in that case nothing
     * is written.
     */
    private synchronized List<TGroupMember> loadMembers(String groupId) {
        List<TGroupMember> members;
        ApiResponse<List<TGroupMember>> response = remoteDataSource.queryMembersBySupplierIds(groupId, new ArrayList<>());
        members = response.getData();
        if (CollectionUtils.isNotEmpty(members)) {
            for (TGroupMember member : members) {
                // The group id is set on each member before insertion so the stored rows are tied
                // to this group.
                member.setAccountId(groupId);
                RongIM.getInstance().refreshGroupUserInfoCache(new GroupUserInfo(
                        groupId, member.getSupplierUserId(), member.getDisplayName()));
            }
            // Members are inserted only after RongIM's display-name cache has been updated for
            // each one.
            memberDao.insertMembers(members);
        }
        return members;
    }

    /**
     * Looks in memory first, then in the database. With fetchAll the member list is filled from
     * memberDao only when the stored group has none, and a group found in the database is then put
     * into the cache, so later calls skip the database.
     */
    public TGroup getGroup(String groupId, boolean fetchAll) {
        TGroup group = cacheDataSource.getGroup(groupId);
        if (group == null) {
            group = groupDao.findGroupById(groupId);
            if (fetchAll) {
                // A group already in the cache is returned as it is, even if fetchAll is true and
                // its members were never loaded.
                if (group != null && group.getMembers() == null) {
                    group.setMembers(memberDao.findMembersByGroupId(groupId));
                }
            }
            cacheDataSource.putGroup(group);
        }
        return group;
    }

    /**
     * Shorthand that always asks for members as well.
     */
    public TGroup getGroup(String groupId) {
        return getGroup(groupId, true);
    }

    /**
     * Returns true only when the group is known locally, its type is not 1 and the logged-in
     * RongIM user id has a stored member row. setGroupStatus marks a group with type 1, so such a
     * group counts as not joined without any lookup.
     */
    public boolean isGroupMember(String groupId) {
        TGroup group = getGroup(groupId);
        if (group != null && group.getGroupType() != 1) {
            String loginId = cacheDataSource.getPref(TCacheDataSource.TSharedPreType.RONG_UID);
            return memberDao.findMemberByRongId(groupId, loginId) != null;
        }
        return false;
    }

    /**
     * Two hours in milliseconds: 2 * 60 * 60 * 1000 = 7,200,000.
     */
    private static final Long CACHE_EXPIRED_TIME = 2 * 60 * 60 * 1000L;

    /**
     * Time of the last successful remote fetch for each group id, written only by fetchGroup. It
     * is a concurrent map because fetches run on several pool threads.
     */
    private ConcurrentHashMap<String, Long> lastFetchTimes = new ConcurrentHashMap<>();

    /**
     * Each entry of defaultTypes is masked with mode, and the result selects a source: 1 reads the
     * cached or stored group and 2 queries the server. A group found by a source is emitted, so a
     * call may deliver a local copy followed by a fresh one. The server branch also saves the
     * group to the cache and database and posts a change event.
     */
    public Flowable<TGroup> fetchGroup(String groupId, boolean fetchMembers, int mode) {
        // A remote request made shortly after the last remote fetch is served from the cache
        if (mode == 2) {
            Long lastFetchTime = lastFetchTimes.get(groupId);
            if (lastFetchTime != null) {
                // Math.abs makes a clock that moved backwards count by the size of the gap.
                // Example: a fetch 30 minutes ago gives 1,800,000 ms, which is below 7,200,000, so
                // the request is downgraded to mode 1 and served locally.
                long elapsedTime = Math.abs(System.currentTimeMillis() - lastFetchTime);
                if (elapsedTime < CACHE_EXPIRED_TIME) {
                    mode = 1;
                }
            }
        }
        // The lambda needs an effectively final copy because mode may have been reassigned above.
        final int idleMode = mode;
        return Flowable.<TGroup>create(emitter -> {
            int[] sources = defaultTypes;
            int len = sources.length;
            // Error reported if no source yields a group. It is cleared whenever a group is
            // emitted.
            String errMsg = "获取群信息失败";
            for (int i = 0; i < len; i++) {
                // Bitwise AND of the entry and the mode. With mode 2, an entry of 1 gives 0 and is
                // skipped while an entry of 2 gives 2. With mode 3, entries of 1 and 2 both pass
                // unchanged, and any other result falls to default.
                int source = sources[i] & idleMode;
                switch (source) {
                    case 1:
                        // cached or stored group
                        TGroup cachedGroup = getGroup(groupId, fetchMembers);
                        if (cachedGroup != null) {
                            emitter.onNext(cachedGroup);
                            errMsg = null;
                        }
                        break;
                    case 2:
                        // group from the server
                        ApiResponse<TGroup> result = remoteDataSource.queryGroupById(groupId, false);
                        TGroup group = result.getData();
                        if (group != null) {
                            // An empty head image URL is passed to RongIM as a null Uri instead of
                            // being parsed.
                            RongIM.getInstance().refreshGroupInfoCache(new Group(
                                    group.getGroupId(), group.getGroupName(),
                                    TextUtils.isEmpty(group.getHeadImgUrl()) ? null : Uri.parse(group.getHeadImgUrl())));
                            // Members are loaded before the group is cached and stored, so the
                            // saved group already carries its member list when fetchMembers is
                            // set.
                            if (fetchMembers) {
                                List<TGroupMember> members = loadMembers(groupId);
                                group.setMembers(members);
                            }
                            cacheDataSource.putGroup(group);
                            groupDao.insertGroup(group);
                            // The timestamp is recorded only after a successful server fetch,
                            // which starts the two-hour window that turns later mode-2 calls into
                            // local reads.
                            lastFetchTimes.put(groupId, System.currentTimeMillis());
                            ImEvents.postGroupChanged(group);
                            emitter.onNext(group);
                            errMsg = null;
                        } else {
                            // A failed server call replaces the message even if the local branch
                            // already emitted a group. That case ends with onError after onNext,
                            // provided the server message is not null.
                            errMsg = result.getMessage();
                        }
                        break;
                    default:
                        break;
                }
            }
            if (errMsg != null) {
                emitter.onError(new Throwable(errMsg));
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.from(threadPool)).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reads from the database only. A null or empty result becomes an error instead of an empty
     * map.
     */
    public Flowable<Map<String, TGroup>> getGroups(List<String> groupIds) {
        return Flowable.<Map<String, TGroup>>create(emitter -> {
            List<TGroup> groups = groupDao.findGroupsByIds(groupIds);
            if (CollectionUtils.isNotEmpty(groups)) {
                Map<String, TGroup> groupsMap = new HashMap<>();
                for (TGroup group : groups) {
                    // The map is keyed by group id, so if the DAO returned the same id twice, the
                    // later row wins.
                    groupsMap.put(group.getGroupId(), group);
                }
                emitter.onNext(groupsMap);
            } else {
                emitter.onError(new Throwable("获取群信息列表失败"));
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.from(threadPool)).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Scans the list returned by queryGroupBan for the first entry whose key equals userId and
     * emits that entry. The response message becomes the error when the call fails, the list is
     * empty or no key matches.
     */
    public Flowable<KeyValue> getGroupMemberInfo(String groupId, String userId) {
        return Flowable.<KeyValue>create(emitter -> {
            ApiResponse<List<KeyValue>> response = remoteDataSource.queryGroupBan(groupId);
            List<KeyValue> group = response.getData();
            if (response.isSuccess() && CollectionUtils.isNotEmpty(group)) {
                for (KeyValue keyValue : group) {
                    if (keyValue.key.equals(userId)) {
                        emitter.onNext(keyValue);
                        // Returning here skips the onError call below, so a match yields exactly
                        // one item.
                        return;
                    }
                }
            }
            emitter.onError(new Throwable(response.getMessage()));
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.from(threadPool)).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * On success, the new group id from the server is emitted at once. A separate fetchGroup in
     * remote mode with members is started fire-and-forget with BaseObserver, so callers do not
     * wait for the group to be cached.
     */
    public Flowable<String> createGroup(SessionGroup groupBean, int type) {
        return Flowable.<String>create(
                emitter -> {
                    ApiResponse<String> response = remoteDataSource.addUnifiedGroup(groupBean, type);
                    if (response.isSuccess()) {
                        // Mode 2 hits the server, since a freshly created id has no entry in
                        // lastFetchTimes.
                        TGroupRepositoryImpl.getInstance().fetchGroup(response.getData(), true, 2).subscribe(BaseObserver.create());
                        emitter.onNext(response.getData());
                    } else {
                        emitter.onError(new Throwable(response.getMessage()));
                    }
                }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.from(threadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The request bean, including the account id read from preferences, is built when this method
     * is called, not when the Flowable is subscribed.
     */
    public Flowable<String> submitGroupRequest(String name, String groupIntro, int groupType) {
        final SessionRequest bean = new SessionRequest.Builder()
                .setUserId(cacheDataSource.getPref(TCacheDataSource.TSharedPreType.ACCOUNT_ID))
                .setLevel(groupType)
                .setText(name).setTags(groupIntro)
                .build();
        return Flowable.<String>create(
                emitter -> {
            // Success is judged by non-null data rather than isSuccess, and the emitted string is
            // the value field of the returned KeyValue.
            ApiResponse<KeyValue> response = remoteDataSource.setBanWord(bean);
            if (response.getData() != null) {
                emitter.onNext(response.getData().value);
            } else {
                emitter.onError(new Throwable(response.getMessage()));
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.from(threadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * userId is sent as the first argument of removeBanWord and role as its last, and the current
     * account id goes between them.
     */
    public Flowable<String> getGroupAttribute(String userId, String role) {
        final String groupId = userId;
        final String type = role;
        return Flowable.<String>create(
                emitter -> {
                    ApiResponse<String> response = remoteDataSource.removeBanWord(groupId,
                            cacheDataSource.getPref(TCacheDataSource.TSharedPreType.ACCOUNT_ID), type);
                    dispatchResult(response, emitter);
                }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.from(threadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * When noMessage is true, leaveGroup is called on the server first and a failure stops here.
     * Otherwise the local steps run without any server call. In both cases a known group is marked
     * type 1, saved, pushed to RongIM and announced, and postGroupId is always sent.
     */
    public Flowable<Integer> setGroupStatus(String groupId, boolean noMessage) {
        final boolean muteMsg = noMessage;
        return Flowable.<Integer>create(
                emitter -> {
                    if (muteMsg) {
                        ApiResponse<Integer> response = remoteDataSource.leaveGroup(groupId, cacheDataSource.getPref(TCacheDataSource.TSharedPreType.ACCOUNT_ID));
                        if (!response.isSuccess()) {
                            emitter.onError(new Throwable(response.getMessage()));
                            return;
                        }
                    }
                    TGroup savedGroup = getGroup(groupId);
                    if (savedGroup != null) {
                        // Type 1 is the value isGroupMember treats as not being a member.
                        savedGroup.setGroupType(1);
                        groupDao.updateGroup(savedGroup);
                        Uri headImgUri = TextUtils.isEmpty(savedGroup.getHeadImgUrl()) ? null : Uri.parse(savedGroup.getHeadImgUrl());
                        RongIM.getInstance().refreshGroupInfoCache(new Group(savedGroup.getGroupId(),
                                savedGroup.getGroupName(), headImgUri));
                        ImEvents.postGroupChanged(savedGroup);
                    }
                    ImEvents.postGroupId(groupId);
                    emitter.onNext(1);
                }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.from(threadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The two RongIM calls run on the caller's thread as soon as this method is called, even if
     * the returned Flowable is never subscribed. They reset notifications and unpin the
     * conversation before dissolveGroup is requested.
     */
    public Flowable<Integer> quitGroup(String groupId) {
        RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP, groupId, Conversation.ConversationNotificationStatus.NOTIFY, null);
        RongIM.getInstance().setConversationToTop(Conversation.ConversationType.GROUP, groupId, false, true, null);
        return Flowable.<Integer>create(
                emitter -> {
                    ApiResponse<Integer> response = remoteDataSource.dissolveGroup(groupId, cacheDataSource.getPref(TCacheDataSource.TSharedPreType.ACCOUNT_ID));
                    if (response.isSuccess()) {
                        ImEvents.postGroupId(groupId);
                        emitter.onNext(response.getData());
                    } else {
                        emitter.onError(new Throwable(response.getMessage()));
                    }
                }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.from(threadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The server is updated first. The local nickname row changes only after the server reports
     * success, using the account id read from preferences twice.
     */
    public Flowable<Boolean> updateMemberAlias(String groupId, String memberId) {
        return Flowable.<Boolean>create(
                emitter -> {
                    ApiResponse<String> response = remoteDataSource.setGroupMemberNick(groupId, cacheDataSource.getPref(TCacheDataSource.TSharedPreType.ACCOUNT_ID), memberId);
                    if (!response.isSuccess()) {
                        emitter.onError(new Throwable(response.getMessage()));
                        return;
                    }
                    memberDao.updateNickName(groupId, cacheDataSource.getPref(TCacheDataSource.TSharedPreType.ACCOUNT_ID), memberId);
                    emitter.onNext(true);
                }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.from(threadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Local only: findMember may return the object held in the cached group, in which case
     * setAlias changes the cache as well as the database row. RongIM's display name for this user
     * in the group is refreshed with the same nickname.
     */
    public Flowable<Boolean> updateNickname(String groupId, String userId, String nickName) {
        return Flowable.<Boolean>create(
                emitter -> {
                    TGroupMember member = findMember(groupId, userId);
                    if (member != null) {
                        member.setAlias(nickName);
                        memberDao.updateMember(member);
                        RongIM.getInstance().refreshGroupUserInfoCache(new GroupUserInfo(groupId, userId, nickName));
                        emitter.onNext(true);
                        Log.i(logTag, "update Nickname success!");
                    } else {
                        Log.i(logTag, "update Nickname failed!");
                        emitter.onError(new Throwable("更新群昵称失败！"));
                    }
                }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.from(threadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Local only, like updateNickname, but it sets department, extra and remark and posts a member
     * event instead of refreshing RongIM.
     */
    public Flowable<Boolean> updateMemberInfo(String groupId, String userId, String dept, String title, String description) {
        return Flowable.<Boolean>create(
                emitter -> {
                    TGroupMember member = findMember(groupId, userId);
                    if (member != null) {
                        member.setDepartment(dept);
                        member.setExtra(title);
                        member.setRemark(description);
                        memberDao.updateMember(member);
                        ImEvents.postGroupMember(member);
                        emitter.onNext(true);
                        Log.i(logTag, "update Nickname success!");
                    } else {
                        Log.i(logTag, "update Nickname failed!");
                        emitter.onError(new Throwable("更新群昵称失败！"));
                    }
                }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.from(threadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only non-empty fields of newGroup overwrite the stored group, so an empty string cannot
     * clear a value. A non-empty head image is uploaded first, and the resolved file path replaces
     * it. With updateRemote, the server must accept the group before the cache and database are
     * written.
     */
    public Flowable<TGroup> updateGroupInfo(TGroup newGroup, boolean updateRemote) {
        return Flowable.<TGroup>create(
                emitter -> {
                    TGroup existGroup = getGroup(newGroup.getGroupId());
                    if (!TextUtils.isEmpty(newGroup.getSessionId()))
                        existGroup.setSessionId(newGroup.getSessionId());
                    if (!TextUtils.isEmpty(newGroup.getGroupName()))
                        existGroup.setGroupName(newGroup.getGroupName());
                    if (!TextUtils.isEmpty(newGroup.getNotice()))
                        existGroup.setNotice(newGroup.getNotice());
                    if (!TextUtils.isEmpty(newGroup.getConfigJson()))
                        existGroup.setConfigJson(newGroup.getConfigJson());
                    // The head image value is passed to uploadPic, and a failed upload aborts
                    // before any remote update or local save.
                    if (!TextUtils.isEmpty(newGroup.getHeadImgUrl())) {
                        String headImg = newGroup.getHeadImgUrl();
                        ApiResponse<TPicResult> response = remoteDataSource.uploadPic(headImg);
                        if (response.getData() != null) {
                            existGroup.setHeadImgUrl(ImageUrlUtils.resolveUrl(response.getData().getFilePath()));
                        } else {
                            emitter.onError(new Throwable(response.getMessage()));
                            return;
                        }
                    }
                    if (updateRemote) {
                        ApiResponse<Integer> response = remoteDataSource.updateGroup(cacheDataSource.getPref(TCacheDataSource.TSharedPreType.ACCOUNT_ID), existGroup);
                        if (!response.isSuccess()) {
                            emitter.onError(new Throwable(response.getMessage()));
                            return;
                        }
                    }
                    // The event is posted before the cache and database writes that follow.
                    ImEvents.postGroupChanged(existGroup);
                    cacheDataSource.putGroup(existGroup);
                    groupDao.updateGroup(existGroup);
                    emitter.onNext(existGroup);
                }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.from(threadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the group id together with the account id and account type from preferences, and
     * passes the response to dispatchResult.
     */
    public Flowable<String> getInviteCode(String groupId) {
        return Flowable.<String>create(
                emitter -> {
                    ApiResponse<String> response = remoteDataSource.enterGroup(groupId,
                            cacheDataSource.getPref(TCacheDataSource.TSharedPreType.ACCOUNT_ID),
                            cacheDataSource.getPref(TCacheDataSource.TSharedPreType.ACCOUNT_TYPE));
                    dispatchResult(response, emitter);
                }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.from(threadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The server returns lists keyed by the string form of a conversation type's numeric value.
     * Each listed private and group conversation is pinned in RongIM. Nothing is unpinned here,
     * and true is emitted even when the server returns no data.
     */
    public Flowable<Boolean> syncConversationTops() {
        return Flowable.<Boolean>create(
                emitter -> {
                    ApiResponse<Map<String, List<String>>> response = remoteDataSource.getSessionStickRoster(
                            cacheDataSource.getPref(TCacheDataSource.TSharedPreType.RONG_UID));
                    Map<String, List<String>> data = response.getData();
                    if (data != null) {
                        List<String> userIds = data.get(String.valueOf(Conversation.ConversationType.PRIVATE.getValue()));
                        if (CollectionUtils.isNotEmpty(userIds)) {
                            for (String userId : userIds) {
                                RongIM.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, userId, true, null);
                            }
                        }

                        List<String> groups = data.get(String.valueOf(Conversation.ConversationType.GROUP.getValue()));

                        if (CollectionUtils.isNotEmpty(groups)) {
                            for (String groupId : groups) {
                                RongIM.getInstance().setConversationToTop(Conversation.ConversationType.GROUP, groupId, true, null);
                            }
                        }
                    }
                    emitter.onNext(true);
                }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.from(threadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Searches the cached group's members by supplier user id and falls back to the database when
     * there is no cached list or no match. This plain method runs on the caller's thread.
     */
    public TGroupMember findMember(String groupId, String userId) {
        TGroup group = cacheDataSource.getGroup(groupId);
        if (group != null && group.getMembers() != null) {
            // The loop runs over a copy of the list, so changes made to the cached list during the
            // scan do not affect this loop.
            for (TGroupMember member : new ArrayList<>(group.getMembers())) {
                if (TextUtils.equals(member.getSupplierUserId(), userId)) {
                    return member;
                }
            }
        }
        return memberDao.findMemberByRongId(groupId, userId);
    }

    /**
     * Database only. An unknown member becomes an error, and no server request is made.
     */
    public Flowable<TGroupMember> getGroupMember(String groupId, String memberId) {
        return Flowable.<TGroupMember>create(
                emitter -> {
                    TGroupMember member = memberDao.findMemberByRongId(groupId, memberId);
                    if (member != null) {
                        emitter.onNext(member);
                    } else {
                        emitter.onError(new Throwable("未找到该成员"));
                    }
                },
                BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.from(threadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses stored members when any exist and otherwise loads them from the server through
     * loadMembers. The emitted list can therefore be whatever that load returns.
     */
    public Flowable<List<TGroupMember>> getGroupMembers(String groupId) {
        return Flowable.<List<TGroupMember>>create(
                emitter -> {
                    List<TGroupMember> members = memberDao.findMembersByGroupId(groupId);
                    if (CollectionUtils.isEmpty(members)) {
                        members = loadMembers(groupId);
                        emitter.onNext(members);
                    } else {
                        emitter.onNext(members);
                    }
                }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.from(threadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Incremental refresh: asks the server only for members changed since the newest update time
     * stored for this group. It inserts them, then rebuilds the cached member list from the full
     * database set before posting a group change.
     */
    public Flowable<List<TGroupMember>> refreshGroupMembers(String groupId) {
        return Flowable.<List<TGroupMember>>create(
                emitter -> {
                    long maxUpdateTime = memberDao.getMaxUpdateTime(groupId);
                    ApiResponse<List<TGroupMember>> response = remoteDataSource.queryMembersByUpdateTime(groupId, maxUpdateTime);
                    List<TGroupMember> members = response.getData();
                    if (CollectionUtils.isNotEmpty(members)) {
                        memberDao.insertMembers(members);
                        cacheDataSource.putGroupMembers(groupId, memberDao.findMembersByGroupId(groupId));
                        ImEvents.postGroupChanged(getGroup(groupId));
                    }
                    emitter.onNext(members);
                }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.from(threadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The server is updated first, and RongIM pins or unpins the conversation only after the
     * server reports success. The RongIM user id, not the account id, identifies the user here.
     */
    public Flowable<Integer> setConversationStick(String conversationId, boolean isStick, Conversation.ConversationType conversationType) {
        return Flowable.<Integer>create(
                emitter -> {
                    ApiResponse<Integer> response = remoteDataSource.setSessionStick(conversationId, cacheDataSource.getPref(TCacheDataSource.TSharedPreType.RONG_UID),
                            conversationType.getValue(), isStick);
                    if (response.isSuccess()) {
                        Log.i(logTag, "update stick conversation fail!");
                        RongIM.getInstance().setConversationToTop(conversationType, conversationId, isStick, null);
                        emitter.onNext(response.getData());
                    } else {
                        Log.i(logTag, "update stick conversation fail!");
                        emitter.onError(new Throwable(response.getMessage()));
                    }
                }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.from(threadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Queries the server with a single-element supplier id list and treats the first returned
     * member as the result. The whole returned list is stored, and RongIM's display name for that
     * member is refreshed.
     */
    public Flowable<TGroupMember> fetchGroupMember(String groupId, String supplierId) {
        return Flowable.<TGroupMember>create(
                emitter -> {
                    ArrayList<String> supplierIds = new ArrayList<>();
                    supplierIds.add(supplierId);
                    ApiResponse<List<TGroupMember>> response = remoteDataSource.queryMembersBySupplierIds(groupId, supplierIds);
                    if (CollectionUtils.isNotEmpty(response.getData())) {
                        TGroupMember member = response.getData().get(0);
                        memberDao.insertMembers(response.getData());
                        RongIM.getInstance().refreshGroupUserInfoCache(new GroupUserInfo(
                                groupId, member.getSupplierUserId(), member.getDisplayName()
                        ));
                        emitter.onNext(member);
                    } else {
                        emitter.onError(new Throwable("获取成员信息失败！"));
                    }
                }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.from(threadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the invite with the current account id and passes the response to dispatchResult.
     */
    public Flowable<Integer> addGroupMembers(String groupId, List<SessionUser> list) {
        return Flowable.<Integer>create(
                emitter -> {
                    ApiResponse<Integer> response = remoteDataSource.inviteMembers(groupId,
                            cacheDataSource.getPref(TCacheDataSource.TSharedPreType.ACCOUNT_ID), list);
                    dispatchResult(response, emitter);
                }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.from(threadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Local only: rows are deleted and the cache rebuilt before the group is looked up. When the
     * group is unknown the deletion has still happened, but an error is emitted.
     */
    public Flowable<Boolean> removeLocalMembers(String groupId, String[] memberSuppliers) {
        return Flowable.<Boolean>create(
                emitter -> {
                    memberDao.deleteMembersByRongIds(groupId, memberSuppliers);
                    List<TGroupMember> members = memberDao.findMembersByGroupId(groupId);
                    cacheDataSource.putGroupMembers(groupId, members);
                    TGroup group = getGroup(groupId);
                    if (group != null) {
                        ImEvents.postGroupChanged(group);
                        Log.i(logTag, "remove local group member success");
                        emitter.onNext(true);
                    } else {
                        Log.i(logTag, "remove local group member failed");
                        emitter.onError(new Throwable("未找到该群信息"));
                    }
                }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.from(threadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The SessionUser list is built when this method is called, from each member's numeric member
     * id as a string and its phone. Local rows are deleted only after the server accepts the
     * removal.
     */
    public Flowable<Integer> deleteGroupMembers(String groupId, ArrayList<TGroupMember> members) {
        final List<SessionUser> sessionUser = new ArrayList<>();
        final ArrayList<TGroupMember> remove = members;
        for (TGroupMember member : remove) {
            sessionUser.add(new SessionUser(String.valueOf(member.getMemberId()), member.getPhone()));
        }
        return Flowable.<Integer>create(
                emitter -> {
                    ApiResponse<Integer> response = remoteDataSource.removeMembers(groupId,
                            cacheDataSource.getPref(TCacheDataSource.TSharedPreType.ACCOUNT_ID), sessionUser);
                    if (response.isSuccess()) {
                        memberDao.deleteMembers(remove);
                        List<TGroupMember> savedMembers = memberDao.findMembersByGroupId(groupId);
                        cacheDataSource.putGroupMembers(groupId, savedMembers);
                        ImEvents.postGroupMembers(remove);
                        emitter.onNext(1);
                    } else {
                        emitter.onError(new Throwable(response.getMessage()));
                    }
                }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.from(threadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * After the server accepts the change, the member is found by group, numeric user id and
     * token. Its score becomes 2 when enable is true and 0 otherwise, and the cache and an event
     * follow. A missing local member still emits 1.
     */
    public Flowable<Integer> setMemberRole(final boolean enable, String groupId, SessionUser memberUser) {
        final SessionUser finalMember = memberUser;
        final String localGroupId = groupId;
        return Flowable.<Integer>create(
                emitter -> {
                    ApiResponse<Integer> response = remoteDataSource.setManager(enable, localGroupId,
                            new SessionUser(cacheDataSource.getPref(TCacheDataSource.TSharedPreType.ACCOUNT_ID), cacheDataSource.getPref(TCacheDataSource.TSharedPreType.ACCOUNT_TYPE)),
                            finalMember);
                    if (response.isSuccess()) {
                        TGroupMember groupMember = memberDao.findMemberByAccount(localGroupId,
                                Long.parseLong(finalMember.userId), finalMember.token);
                        if (groupMember != null) {
                            groupMember.setScore(enable ? 2 : 0);
                            memberDao.updateMember(groupMember);
                            List<TGroupMember> members = memberDao.findMembersByGroupId(localGroupId);
                            cacheDataSource.putGroupMembers(localGroupId, members);
                            ImEvents.postGroupMember(groupMember);
                        }
                        emitter.onNext(1);
                    } else {
                        emitter.onError(new Throwable(response.getMessage()));
                    }
                }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.from(threadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The server counts as successful only when it returns exactly 1. The new owner gets role 1
     * and the current account gets role 0 inside one database transaction. 1 is emitted whether or
     * not the local update committed.
     */
    public Flowable<Integer> replaceMember(String groupId, SessionUser owner) {
        return Flowable.<Integer>create(
                emitter -> {
                    ApiResponse<Integer> response = remoteDataSource.replaceGroupOwner(groupId, owner);
                    if (response.getData() != null && response.getData() == 1) {
                        database.beginTransaction();
                        int updateCount = memberDao.updateGroupRole(groupId, owner.userId, 1);
                        // The second update runs only if the first changed at least one row, and
                        // the transaction is marked successful only if both did.
                        if (updateCount > 0) {
                            updateCount = memberDao.updateGroupRole(groupId, cacheDataSource.getPref(TCacheDataSource.TSharedPreType.ACCOUNT_ID), 0);
                            if (updateCount > 0) {
                                database.setTransactionSuccessful();
                                ImEvents.postGroupChanged(getGroup(groupId));
                            }
                        }
                        // Ending a transaction that was never marked successful rolls back both
                        // role updates, so the stored roles change together or not at all.
                        database.endTransaction();
                        emitter.onNext(1);
                    } else {
                        emitter.onError(new Throwable(response.getMessage()));
                    }
                }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.from(threadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Success again means the server returned exactly 1. The member is then found by group, member
     * id and account id, updated, announced and re-cached. A missing local member still emits 1.
     */
    public Flowable<Integer> updateMemberRemote(String groupId, String department, String extra, String remark, long memberId, String accountId) {
        return Flowable.<Integer>create(
                emitter -> {
                    ApiResponse<Integer> response = remoteDataSource.setLabel(new UserProfile(groupId, department, extra, remark, memberId, accountId));
                    if (response.getData() != null && response.getData() == 1) {
                        TGroupMember member = memberDao.findMemberByAccount(groupId, memberId, accountId);
                        if (member != null) {
                            member.setDepartment(department);
                            member.setExtra(extra);
                            member.setRemark(remark);
                            memberDao.updateMember(member);
                            ImEvents.postGroupMember(member);
                            cacheDataSource.putGroupMembers(groupId, memberDao.findMembersByGroupId(groupId));
                        }
                        emitter.onNext(1);
                    } else {
                        emitter.onError(new Throwable(response.getMessage()));
                    }
                }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.from(threadPool))
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Pass-through: the paged history query goes to the server and the response is handed to
     * dispatchResult, with no local storage.
     */
    public Flowable<TGroupShowHistory.ResultBean> fetchGroupHistory(String groupId, int page, int offset, int[] type) {
        return Flowable.<TGroupShowHistory.ResultBean>create(
                emitter -> {
                    ApiResponse<TGroupShowHistory.ResultBean> response = remoteDataSource.queryGroupHistory(groupId, page, offset, type);
                    dispatchResult(response, emitter);
                }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.from(threadPool))
                .observeOn(AndroidSchedulers.mainThread());
    }

}
