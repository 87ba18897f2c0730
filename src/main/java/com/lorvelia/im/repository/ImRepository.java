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

import io.reactivex.j_2;
import io.rong.imlib.model.Conversation;
import io.rong.message.RichContentMessage;

import java.util.List;
import java.util.Map;

/**
 * Data access contract for the IM module. Almost every call returns a j_2 stream. The cache, role,
 * user and blocked-conversation checks instead return their value synchronously.
 */
public interface  ImRepository {
    j_2<List<TreeNode>> getNodes(String id, int treeId);

    j_2<List<TreeNode>> getNodesByTypes(String id, int treeId, int[] types);

    j_2<Integer> saveNode(TreeNode treeNode);

    j_2<Integer> deleteNode(TreeNode treeNode);

    j_2<List<ProfileInfo>> getSettings(String userId, int type);

    j_2<TPicResult> getPicResult(String json);

    j_2<ScheduleEntry> getSchedule(String json);

    j_2<String> fetchToken();

    j_2<Boolean> setConversationTop(String targetId, Conversation.ConversationType conversationType, int isTop);

    j_2<Boolean> checkRelation(int module_, String id1, String id2, String id3);

    j_2<Map<String, String>> getRoleMap(String targetId);


    j_2<List<ContactItem>> getContacts();


    j_2<Integer> saveConversation(String name, String avatar, Conversation.ConversationType type, String targetId);

    j_2<Integer> saveProfile(ProfileInfo profile, String lastLogin, int nodeId);

    j_2<Integer> deleteByKey(String type);
    /**
     * clearCache and the cache accessors below run synchronously. Callers get the value directly
     * rather than subscribing.
     */
    void clearCache();

    /**
     * Cache entries are addressed by TSharedPreType constants, not free-form strings. removeCache
     * and hasAllCache accept several constants in one call.
     */
    String getCache(TCacheDataSource.TSharedPreType keyEnum);
    void putCache(TCacheDataSource.TSharedPreType keyEnum, String key);
    void removeCache(TCacheDataSource.TSharedPreType... keyEnum);
    boolean hasAllCache(TCacheDataSource.TSharedPreType... keyEnums);

    boolean hasAnyRole(String... keys);

    /**
     * cls, method and url are passed through as given. The result is an Integer stream, not a
     * parsed body.
     */
    j_2<Integer> sendRequest(Object cls, int method, String url, String jsonString,int nodeId);

    j_2<Integer> saveSetting(SettingInfo setting, String lastLogin, int nodeId);

    j_2<List<SettingInfo>> getSettingList(String lastLogin, int nodeId);

    j_2<Integer> updateNode(TreeNode node);
    j_2<Integer> addNode(TreeNode node);

    j_2<Integer> updateStatus(int i, String content, int msgType);

    boolean isCurrentUser(String userId);

    boolean isConversationBlocked(String targetId);

    j_2<Integer> sendCustomMessage(TCommonMsgThird msg, String message, int nodeId);

    void setConversationFlag(String targetId, boolean b);

    j_2<MemberGroups> getMemberGroups(String... keys);

    j_2<String> fetchCurrentUserId();

    j_2<List<Catalog.CatalogItem>> getCatalogItems(String json);

    j_2<RichContentMessage> getRichContent(String json);
}
