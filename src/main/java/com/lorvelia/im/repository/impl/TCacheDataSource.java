/*
 * Keeps one shared instance that holds groups and contacts in two in-memory LRU caches and keeps
 * account strings and per-key house visibility flags in one private SharedPreferences file. Group
 * writes carry cached member lists forward so that a group stored without members keeps its old
 * ones, and member updates only touch a group already cached. clearAll wipes the preferences file
 * and both caches together. The two enums supply the preference keys and a set of role code
 * strings.
 */
package com.lorvelia.im.repository.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.LruCache;

import com.lorvelia.contact.repository.table.TContact;
import com.lorvelia.im.TSDKIMKit;
import com.lorvelia.im.repository.entity.TGroup;
import com.lorvelia.im.repository.entity.TGroupMember;
import com.lorvelia.supreme.sdk.utils.CollectionUtils;

import java.util.List;

public class TCacheDataSource {

    /**
     * Entries are counted one each by LruCache's default size, so at most 130 groups and 280
     * contacts stay cached before the least recently used are evicted.
     */
    private final LruCache<String, TGroup> groupCache = new LruCache<>(130);
    private final LruCache<String, TContact> contactCache = new LruCache<>(280);
    private static TCacheDataSource instance;

    private TCacheDataSource() {
    }

    /**
     * Creates the instance on first call, checking again inside the lock so two racing callers do
     * not both construct one.
     */
    protected static TCacheDataSource getInstance(){
        if(instance == null){
            synchronized (TCacheDataSource.class){
                if(instance == null){
                    instance = new TCacheDataSource();
                }
            }
        }
        return instance;
    }

    /**
     * Looks the file up on every call through TSDKIMKit.context, which must already be set.
     */
    private SharedPreferences getPrefs(){
        return TSDKIMKit.context.getSharedPreferences("communication_acc_info", Context.MODE_PRIVATE);
    }



    protected TGroup getGroup(String groupId) {
        return groupCache.get(groupId);
    }

    protected TContact getContactByKey(String userKey) {
        return contactCache.get(userKey);
    }

    /**
     * Uses the same decimal-string key as putContact, so a contact stored with id 7 is found by
     * getContactById(7) or getContactByKey("7").
     */
    protected TContact getContactById(int nodeId) {
        return contactCache.get(String.valueOf(nodeId));
    }

    protected void putGroup(TGroup group) {
        if(group == null || TextUtils.isEmpty(group.getGroupId())){
            return;
        }
        // 处理group members，防止缓存的时候会被重新覆盖
        TGroup cachedGroup = groupCache.get(group.getGroupId());
        // Only a null incoming list inherits the cached one; an empty list replaces it.
        if (group.getMembers() == null&&cachedGroup != null && cachedGroup.getMembers() != null) {
            group.setMembers(cachedGroup.getMembers());
        }
        groupCache.put(group.getGroupId(), group);
    }

    /**
     * 仅仅维护groupCache内members
     */
    protected void putGroupMembers(String groupId, List<TGroupMember> members) {
        TGroup cachedGroup = groupCache.get(groupId);
        if(cachedGroup == null){
            return ;
        }
        if (CollectionUtils.isNotEmpty(members)) {
            cachedGroup.setMembers(members);
            cachedGroup.setMemberTotal(members.size());
        }
    }

    protected void putContact(TContact tContact) {
        // Contacts with an id of zero or below are dropped because their key would not be usable
        // by getContactById.
        if(tContact == null || tContact.getId() <= 0) {
            return;
        }
        contactCache.put(String.valueOf(tContact.getId()), tContact);
    }


    /**
     * 缓存CacheSharedPreference内
     */
    protected String getPref(TSharedPreType pref) {
        // Returns an empty string when the key has never been written.
        return getPrefs().getString(pref.key, "");
    }

    protected void putPref(TSharedPreType pref, String value) {
        getPrefs()
                .edit()
                .putString(pref.key, value)
                .apply();
    }
    protected void putHouseVisible(String visibleKey, boolean value) {
        getPrefs()
                .edit()
                .putBoolean("show_house_" + visibleKey, value)
                .apply();
    }
    /**
     * A key never written reads as visible.
     */
    protected boolean isHouseVisible(String visibleKey) {
        // 默认可见
        return getPrefs().getBoolean("show_house_" + visibleKey,true);
    }

    /**
     * Called with no arguments it clears the whole file, which also removes every house visibility
     * flag.
     */
    protected void removePrefs(TSharedPreType... prefs){
        if(prefs == null || prefs.length == 0){
            getPrefs()
                    .edit()
                    .clear()
                    .apply();
            return;
        }
        // Each key is removed in its own edit and apply.
        for(TSharedPreType pref : prefs){
            getPrefs()
                    .edit()
                    .remove(pref.key)
                    .apply();
        }
    }

    /**
     * 清除全部SharedPreference及内存缓存
     */
    protected void clearAll() {
        removePrefs();
        groupCache.evictAll();
        contactCache.evictAll();
    }
     //*************************************** enum *******************************************



    public enum TSharedPreType {
        /**
         * Each constant maps to the string key used in the preferences file.
         */
        ACCOUNT_ID("accountId"), // String
        ACCOUNT_TYPE("accountType"), // String
        ACCOUNT_TICKET("accountTicket"), // String
        ACCOUNT_CID("accountCid"), // String
        ACCOUNT_ROLES("account_roles"), // String
        ACCOUNT_CITYID("accountCityId"), // String
        RONG_UID("rongUserId"), // String
        RONG_TOKEN("rongToken"), // String
        ;
        private String key;
        TSharedPreType(String key){
            this.key = key;
        }

    }

    public enum RoleCode {
        /**
         * Each constant holds its role code string in roleCode.
         */
        管理员("001001006000000001"),  // 001
        客服("001001006000000005"), // 005
        质检员("001001006000000006"),
        下单员("001001006000000007"),
        审核员("001001006000000008"),
        项目经理("001001006000000009"),
        交付经理("001001006000000010"),
        设计师主管("001001006000000004"), // 004
        首席设计师("001001006000000003"), // 003
        普通设计师("001001006000000002"), // 002
        ;
        public String roleCode;

        RoleCode(String roleCode) {
            this.roleCode = roleCode;
        }
    }

}
