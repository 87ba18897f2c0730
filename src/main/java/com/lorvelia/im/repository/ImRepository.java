/*
 * Declares the repository behind the IM features: tree nodes, profiles and settings, conversation
 * state, contacts, role checks, and generic or custom request sending. It also covers a small
 * key-value cache keyed by TCacheDataSource.TSharedPreType. Network and database work returns
 * RxJava Flowables. Cache access, role checks and the current-user and blocked-conversation checks
 * return plain values synchronously. ApiRequest reads the account id and ticket through
 * ImRepositoryImpl.getInstance().getCache to sign its requests, so those entries must be stored
 * before authenticated calls are made.
 */
package com.lorvelia.im.repository;

import com.lorvelia.contact.entity.ContactItem;
import com.lorvelia.im.custom.message.TCommonMsgThird;
import com.lorvelia.im.repository.entity.Catalog;
import com.lorvelia.im.repository.entity.MemberGroups;
import com.lorvelia.im.repository.entity.ProfileInfo;
import com.lorvelia.im.repository.entity.ScheduleEntry;
import com.lorvelia.im.repository.entity.SettingInfo;
import com.lorvelia.im.repository.entity.TPicResult;
import com.lorvelia.im.repository.entity.TreeNode;
import com.lorvelia.im.repository.impl.TCacheDataSource;

import io.reactivex.Flowable;
import io.rong.imlib.model.Conversation;
import io.rong.message.RichContentMessage;

import java.util.List;
import java.util.Map;

public interface  ImRepository {
    Flowable<List<TreeNode>> getNodes(String id, int treeId);

    Flowable<List<TreeNode>> getNodesByTypes(String id, int treeId, int[] types);

    Flowable<Integer> saveNode(TreeNode treeNode);

    Flowable<Integer> deleteNode(TreeNode treeNode);

    Flowable<List<ProfileInfo>> getSettings(String userId, int type);

    /**
     * getPicResult, getSchedule, getCatalogItems and getRichContent each take a JSON string rather
     * than ids, and emit the corresponding typed object.
     */
    Flowable<TPicResult> getPicResult(String json);

    Flowable<ScheduleEntry> getSchedule(String json);

    Flowable<String> fetchToken();

    Flowable<Boolean> setConversationTop(String targetId, Conversation.ConversationType conversationType, int isTop);

    Flowable<Boolean> checkRelation(int module_, String id1, String id2, String id3);

    Flowable<Map<String, String>> getRoleMap(String targetId);


    Flowable<List<ContactItem>> getContacts();


    Flowable<Integer> saveConversation(String name, String avatar, Conversation.ConversationType type, String targetId);

    Flowable<Integer> saveProfile(ProfileInfo profile, String lastLogin, int nodeId);

    Flowable<Integer> deleteByKey(String type);
    void clearCache();

    /**
     * The cache is keyed by TSharedPreType constants, not free strings. removeCache and
     * hasAllCache accept any number of those keys in one call.
     */
    String getCache(TCacheDataSource.TSharedPreType keyEnum);
    void putCache(TCacheDataSource.TSharedPreType keyEnum, String key);
    void removeCache(TCacheDataSource.TSharedPreType... keyEnum);
    boolean hasAllCache(TCacheDataSource.TSharedPreType... keyEnums);

    boolean hasAnyRole(String... keys);

    Flowable<Integer> sendRequest(Object cls, int method, String url, String jsonString,int nodeId);

    Flowable<Integer> saveSetting(SettingInfo setting, String lastLogin, int nodeId);

    Flowable<List<SettingInfo>> getSettingList(String lastLogin, int nodeId);

    Flowable<Integer> updateNode(TreeNode node);
    Flowable<Integer> addNode(TreeNode node);

    Flowable<Integer> updateStatus(int i, String content, int msgType);

    boolean isCurrentUser(String userId);

    boolean isConversationBlocked(String targetId);

    Flowable<Integer> sendCustomMessage(TCommonMsgThird msg, String message, int nodeId);

    void setConversationFlag(String targetId, boolean b);

    Flowable<MemberGroups> getMemberGroups(String... keys);

    Flowable<String> fetchCurrentUserId();

    Flowable<List<Catalog.CatalogItem>> getCatalogItems(String json);

    Flowable<RichContentMessage> getRichContent(String json);
}
