/*
 * Keeps one TGroupConfig per numeric group type, holding a default avatar, two display names and
 * three permission tables, and answers lookups against them for the chat screens. The static block
 * fills the table, then loads role rules through updateGroupRole, taking the saved preference or,
 * when none is saved, a bundled asset. Later calls to updateGroupRole overwrite the same shared
 * entries in place. getOperationPerm, getRolePerm and getShowPerm read those entries by group type
 * and key, and return null for an unknown type or a missing table. The remaining helpers classify
 * the running client, contacts, members and groups.
 */
package com.lorvelia.im.utils;

import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.lorvelia.contact.common.TConstact.TAppInfo;
import com.lorvelia.contact.repository.table.TContact;
import com.lorvelia.im.R;
import com.lorvelia.im.TSDKIMKit;
import com.lorvelia.im.repository.Permession.TRoleModuleConfig;
import com.lorvelia.im.repository.Permession.TShowPermission;
import com.lorvelia.im.repository.entity.TGroup;
import com.lorvelia.im.repository.entity.TGroupConfig;
import com.lorvelia.im.repository.entity.TGroupExtra;
import com.lorvelia.im.repository.entity.TGroupMember;
import com.lorvelia.im.repository.impl.TCacheDataSource;
import com.lorvelia.im.repository.impl.TCommonRepository;
import com.lorvelia.supreme.sdk.utils.AssetUtil;
import com.lorvelia.supreme.sdk.utils.PreferenceUtils;

import java.util.List;
import java.util.Map;

public class TGroupHelper {

    /**
     * Preference key for the last role JSON that passed validation; the static block reads it back
     * before falling back to the asset.
     */
    private static final String IM_PERMISSION_CONFIG = "IM_PERMISSION_CONFIG";

    /**
     * Group type codes used as keys into GROUP_CONFIG. Callers pass the same ints as gTypeEnum or
     * gtype, and TGroup.getGroupType is looked up against them.
     */
    private static final int NOMEL_CHAT = 0;
    private static final int COMPANYS_GROUP = 1;
    private static final int T_PROJECT = 2;
    private static final int EXPERTS_CHAT_GROUP = 3;
    private static final int CITY_OPERATION = 4;
    private static final int SERVICE_GROUP = 5;
    private static final int OWNER_SERVICE_GROUP = 6;
    private static final int DECORATE_HOUSEKEEPER_GROUP = 7;
    private static final int SUPPLIER_GROUP = 8;
    private static final int SUPPLIER_CITY_GROUP = 9;
    private static final int TOPIC_GROUP = 10;

    /**
     * Keys 0 through 10 are all filled in the static block, so get on any of them finds an entry,
     * while any other value returns null. updateGroupRole relies on this because it calls setters
     * on the result without a null check.
     */
    private static final SparseArray<TGroupConfig> GROUP_CONFIG = new SparseArray<>();

    static {
        GROUP_CONFIG.put(NOMEL_CHAT, new TGroupConfig(R.drawable.im_ic_group_normel, "普通", "普通群"));

        GROUP_CONFIG.put(COMPANYS_GROUP, new TGroupConfig(R.drawable.ic_group_company, "企业", "企业群"));

        GROUP_CONFIG.put(T_PROJECT, new TGroupConfig(R.drawable.im_ic_group_tproject, "项目", "项目群"));

        GROUP_CONFIG.put(EXPERTS_CHAT_GROUP, new TGroupConfig(R.drawable.im_ic_group_expert, "专家", "专家群"));

        GROUP_CONFIG.put(CITY_OPERATION, new TGroupConfig(R.drawable.im_ic_group_city, "城市", "城市运营群"));

        GROUP_CONFIG.put(SERVICE_GROUP, new TGroupConfig(R.drawable.ic_group_plaform, "平台", "企业服务群"));

        GROUP_CONFIG.put(OWNER_SERVICE_GROUP, new TGroupConfig(R.drawable.im_ic_group_owner, "服务", "业主服务群"));

        GROUP_CONFIG.put(DECORATE_HOUSEKEEPER_GROUP, new TGroupConfig(R.drawable.im_ic_group_manager, "咨询", "装修管家群"));

        GROUP_CONFIG.put(SUPPLIER_GROUP, new TGroupConfig(R.drawable.im_ic_group_material, "建材", "建材店铺群"));

        GROUP_CONFIG.put(SUPPLIER_CITY_GROUP, new TGroupConfig(R.drawable.im_ic_group_material_city, "建材城市", "建材城市群"));

        GROUP_CONFIG.put(TOPIC_GROUP, new TGroupConfig(R.drawable.im_ic_group_normel, "主题", "主题群"));

        // A saved config takes precedence over the bundled asset, so a config applied earlier
        // through updateGroupRole is used again after a restart. The eleven entries must already
        // be in GROUP_CONFIG here, because updateGroupRole only sets fields on existing entries.
        String roleStr = PreferenceUtils.getInstance().getString(IM_PERMISSION_CONFIG, "");
        if (TextUtils.isEmpty(roleStr)) {
            roleStr = AssetUtil.readAsset("IM_Roles_142.json");
        }
        updateGroupRole(roleStr);
    }

    /**
     * Empty input, JSON that fails to parse, or JSON without one of groupShowLimit,
     * operationPermission and roleGroup returns early. The previous maps and the stored string
     * are then left unchanged.
     */
    public static void updateGroupRole(String roleStr) {

        TRoleModuleConfig roleModule = null;
        if (!TextUtils.isEmpty(roleStr)) {
            try {
                // Gson exceptions such as malformed JSON are caught and printed, so a bad string
                // leaves roleModule null and the check below returns.
                roleModule = new Gson().fromJson(roleStr, TRoleModuleConfig.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (roleModule == null || roleModule.groupShowLimit == null || roleModule.operationPermission == null || roleModule.roleGroup == null) return;

        // The string is saved only after all three sections are found, so a broken update cannot
        // replace the last good one that the static block would load on the next start.
        PreferenceUtils.getInstance().putString(IM_PERMISSION_CONFIG, roleStr);

        //按群类型设置 可见性、操作、角色权限map
        TGroupConfig normelGroup = GROUP_CONFIG.get(NOMEL_CHAT);
        // Each of the eleven blocks copies the matching section of the three JSON tables into one
        // group type. A section absent from the JSON passes null to that type's setter, and the
        // getters below treat a null table as no data.
        normelGroup.setShowPerm(roleModule.groupShowLimit.normalGroup);
        normelGroup.setOperatePerm(roleModule.operationPermission.normalGroup);
        normelGroup.setRolePerm(roleModule.roleGroup.normalGroup);

        TGroupConfig companyGroup = GROUP_CONFIG.get(COMPANYS_GROUP);
        companyGroup.setShowPerm(roleModule.groupShowLimit.companyGroup);
        companyGroup.setOperatePerm(roleModule.operationPermission.companyGroup);
        companyGroup.setRolePerm(roleModule.roleGroup.companyGroup);

        TGroupConfig tprojectGroup = GROUP_CONFIG.get(T_PROJECT);
        tprojectGroup.setShowPerm(roleModule.groupShowLimit.projectGroup);
        tprojectGroup.setOperatePerm(roleModule.operationPermission.projectGroup);
        tprojectGroup.setRolePerm(roleModule.roleGroup.projectGroup);

        TGroupConfig expertGroup = GROUP_CONFIG.get(EXPERTS_CHAT_GROUP);
        expertGroup.setShowPerm(roleModule.groupShowLimit.expertGroup);
        expertGroup.setOperatePerm(roleModule.operationPermission.expertGroup);
        expertGroup.setRolePerm(roleModule.roleGroup.expertGroup);

        TGroupConfig cityGroup = GROUP_CONFIG.get(CITY_OPERATION);
        cityGroup.setShowPerm(roleModule.groupShowLimit.cityGroup);
        cityGroup.setOperatePerm(roleModule.operationPermission.cityGroup);
        cityGroup.setRolePerm(roleModule.roleGroup.cityGroup);

        TGroupConfig serviceGroup = GROUP_CONFIG.get(SERVICE_GROUP);
        // This type reads fields named service_group, unlike the camelCase section names of the
        // other types, so the JSON must use that spelling.
        serviceGroup.setShowPerm(roleModule.groupShowLimit.service_group);
        serviceGroup.setOperatePerm(roleModule.operationPermission.service_group);
        serviceGroup.setRolePerm(roleModule.roleGroup.service_group);

        TGroupConfig ownerGroup = GROUP_CONFIG.get(OWNER_SERVICE_GROUP);
        ownerGroup.setShowPerm(roleModule.groupShowLimit.ownerServiceGroup);
        ownerGroup.setOperatePerm(roleModule.operationPermission.ownerServiceGroup);
        ownerGroup.setRolePerm(roleModule.roleGroup.ownerServiceGroup);

        TGroupConfig decorateProject = GROUP_CONFIG.get(DECORATE_HOUSEKEEPER_GROUP);
        decorateProject.setShowPerm(roleModule.groupShowLimit.decorateHousekeeperGroup);
        decorateProject.setOperatePerm(roleModule.operationPermission.decorateHousekeeperGroup);
        decorateProject.setRolePerm(roleModule.roleGroup.decorateHousekeeperGroup);

        TGroupConfig supplyGroup = GROUP_CONFIG.get(SUPPLIER_GROUP);
        supplyGroup.setShowPerm(roleModule.groupShowLimit.supplierGroup);
        supplyGroup.setOperatePerm(roleModule.operationPermission.supplierGroup);
        supplyGroup.setRolePerm(roleModule.roleGroup.supplierGroup);

        TGroupConfig supplyCity = GROUP_CONFIG.get(SUPPLIER_CITY_GROUP);
        supplyCity.setShowPerm(roleModule.groupShowLimit.supplierCityGroup);
        supplyCity.setOperatePerm(roleModule.operationPermission.supplierCityGroup);
        supplyCity.setRolePerm(roleModule.roleGroup.supplierCityGroup);

        TGroupConfig topicGroup = GROUP_CONFIG.get(TOPIC_GROUP);
        topicGroup.setShowPerm(roleModule.groupShowLimit.topicGroup);
        topicGroup.setOperatePerm(roleModule.operationPermission.topicGroup);
        topicGroup.setRolePerm(roleModule.roleGroup.topicGroup);
    }

    /**
     * 获取操作权限
     *
     * @param gTypeEnum     群类型
     * @param operationUuid uuid
     * @return 操作权限结果
     */
    public static String getOperationPerm(int gTypeEnum, String operationUuid) {
        // Example: getOperationPerm(2, id) reads the project group's operation table and returns
        // its value for id, or null when the key is absent.
        TGroupConfig tGroupConfig = GROUP_CONFIG.get(gTypeEnum);
        if (tGroupConfig != null && tGroupConfig.getOperatePerm() != null) {
            //获取 操作权限map
            Map<String, String> operatePerm = tGroupConfig.getOperatePerm();
            return operatePerm.get(operationUuid);
        }
        return null;
    }

    /**
     * 获取群内角色权限
     *
     * @param gTypeEnum      群类型
     * @param operationRole uuid
     * @return 群内角色权限结果
     */
    public static String getRolePerm(int gTypeEnum, String operationRole) {
        // Same lookup as getOperationPerm, but against the role table and keyed by operationRole.
        TGroupConfig tGroupConfig = GROUP_CONFIG.get(gTypeEnum);
        if (tGroupConfig != null && tGroupConfig.getRolePerm() != null) {
            //获取 角色权限map
            Map<String, String> rolePerm = tGroupConfig.getRolePerm();
            return rolePerm.get(operationRole);
        }
        return null;
    }

    /**
     * 获取可见性权限
     *
     * @param gTypeEnum     群类型
     * @param operationUuid uuid
     * @param accountType   对象账户类型
     * @return 可见性权限结果
     */
    public static String getShowPerm(int gTypeEnum, String operationUuid, String accountType) {
        TGroupConfig tGroupConfig = GROUP_CONFIG.get(gTypeEnum);
        //判断 当前群可见性 权限map
        if (tGroupConfig != null && tGroupConfig.getShowPerm() != null) {
            TShowPermission showPermission = tGroupConfig.getShowPerm();
            Map<String, String> showMap = null;
            // The viewed account's type picks one of four tables inside the visibility config: OA
            // the employee table, TO8TO the owner table, BUSINESS the company-member table and
            // SUPPLIER the supplier table. Any other type leaves showMap null, so the method
            // returns null.
            if (TAppInfo.OA.equalsAccount(accountType)) {
                showMap = showPermission.getEmployee();
            } else if (TAppInfo.TO8TO.equalsAccount(accountType)) {
                showMap = showPermission.getOwner();
            } else if (TAppInfo.BUSINESS.equalsAccount(accountType)) {
                showMap = showPermission.getCompanyMemer();
            } else if (TAppInfo.SUPPLIER.equalsAccount(accountType)) {
                showMap = showPermission.getSupplier();
            }

            return showMap != null ? showMap.get(operationUuid) : null;
        }
        return null;
    }

    /**
     * 是否是 业主版
     */
    public static boolean isOwnerClient() {
        // Compares the SDK's configured app identity with == against the TAppInfo constants. The
        // three client checks exclude each other, and all are false for other values such as
        // SUPPLIER.
        return TSDKIMKit.appInfo == TAppInfo.TO8TO;
    }

    /**
     * 是否是 商家版
     */
    public static boolean isBusinessClient() {
        return TSDKIMKit.appInfo == TAppInfo.BUSINESS;
    }

    /**
     * 是否是 OA版
     */
    public static boolean isOAClient() {
        return TSDKIMKit.appInfo == TAppInfo.OA;
    }

    /**
     * 判断成员是否是 商家版成员
     */
    public static boolean isCompanyMember(TContact member) {
        // Matching goes through TAppInfo.equalsAccount on the member's account type string; a null
        // member never matches.
        return member != null && TAppInfo.BUSINESS.equalsAccount(member.getAccountType());
    }

    /**
     * 判断成员是否是 业主版成员
     */
    public static boolean isOwnerMember(TContact member) {
        return member != null && TAppInfo.TO8TO.equalsAccount(member.getAccountType());
    }

    /**
     * 判断群成员是否是 业主成员
     */
    public static boolean isOwnerMember(TGroupMember member) {
        return member != null && TAppInfo.TO8TO.equalsAccount(member.getAccountType());
    }

    /**
     * 判断群成员是否是 群主
     */
    public static boolean isGroupMaster(TGroupMember member) {
        // Role 1 is the value getRoleName labels as group owner; the manager check below uses 2,
        // which it labels as manager.
        return member != null && member.getGroupRole() == 1;
    }

    /**
     * 判断群成员是否是 管理员
     */
    public static boolean isGroupManager(TGroupMember member) {
        return member != null && member.getGroupRole() == 2;
    }

    /**
     * 判断成员是否是 to8to成员
     */
    public static boolean isTo8toMember(TContact member) {
        // Despite the name, this tests for the OA account type, the same type that isOAClient
        // checks for the running client.
        return member != null && TAppInfo.OA.equalsAccount(member.getAccountType());
    }

    /**
     * Builds the label shown beside a member. Role 1 or 2 picks the owner or manager label, then
     * an account type of "3" overrides either with the homeowner label, so a role-1 member with
     * type "3" shows the homeowner label. Any other combination, or a null member, yields an empty
     * string.
     */
    public static String getRoleName(TGroupMember groupMember) {
        String role = "";
        if (groupMember != null) {
            int groupRole = groupMember.getGroupRole();
            if (groupRole == 1) {
                role = "群主";
            } else if (groupRole == 2) {
                role = "管理员";
            }

            if ("3".equals(groupMember.getAccountType())) {
                role = "业主";
            }
        }
        return role;
    }

    /**
     * 从群成员中获取 自己的信息
     *
     * @param tGroup 群信息
     * @return 自己
     */
    public static TGroupMember getCurrMemberInfo(TGroup tGroup) {
        if (tGroup != null && tGroup.getMembers() != null) {
            //获取 群员列表
            List<TGroupMember> groupMembers = tGroup.getMembers();
            // The logged-in id comes from the preference cache as a string, so each member id is
            // converted with String.valueOf before comparing. The first match is returned and null
            // members are skipped. Null is returned when the list is null or nobody matches.
            String myAccountId = TCommonRepository.getInstance().getSPData(TCacheDataSource.TSharedPreType.ACCOUNT_ID);
            for (TGroupMember member : groupMembers) {
                if (member != null && TextUtils.equals(String.valueOf(member.getAccountId()), myAccountId)) {
                    return member;
                }
            }
        }
        return null;
    }

    public static boolean isRefreshGroup(String tid, TGroup queryGroup) {
        // True when the queried group carries the given id; TextUtils.equals also treats two nulls
        // as equal, so a group with a null id matches a null tid.
        return queryGroup != null && TextUtils.equals(queryGroup.getGroupId(), tid);
    }

    public static String getAccountName(TContact member) {
        if (member != null) {
            return member.getShowName();
        }
        return "";
    }

    public static boolean isPrivateGroup(TGroup group) {
        if (group != null) {
            // 3 and 7 are the values of EXPERTS_CHAT_GROUP and DECORATE_HOUSEKEEPER_GROUP in the
            // table above.
            return group.getGroupType() == 3 || group.getGroupType() == 7 ? true : false;
        }
        return false;
    }

    public static TGroupExtra getGroupTheme(TGroup group) {
        // The group's extra string is parsed as JSON. An empty extra or a parse exception falls
        // back to a new default TGroupExtra instead of returning null.
        if (group != null && !TextUtils.isEmpty(group.getExtra())) {
            try {
                return new Gson().fromJson(group.getExtra(), TGroupExtra.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new TGroupExtra();
    }

    public static String getGroupTypeName(TGroup group) {
        // Both name lookups return an empty string for a null group or for a type code outside the
        // table.
        TGroupConfig gTypeEnum = group != null ? GROUP_CONFIG.get(group.getGroupType()) : null;
        return gTypeEnum != null ? gTypeEnum.getGTypeName() : "";
    }

    public static String getGroupType(TGroup group) {
        TGroupConfig gTypeEnum = group != null ? GROUP_CONFIG.get(group.getGroupType()) : null;
        return gTypeEnum != null ? gTypeEnum.getGType() : "";
    }

    public static int getDefaultAvatarByGroup(int gtype) {
        TGroupConfig gTypeEnum = GROUP_CONFIG.get(gtype);
        // An unknown type yields 0 rather than a drawable id.
        return gTypeEnum != null ? gTypeEnum.getDefRes() : 0;
    }

    public static boolean isShowProject(int gtype) {
        // True for types 4, 6, 7 and 10: city operation, owner service, decorate housekeeper and
        // topic groups.
        return gtype == CITY_OPERATION || gtype == OWNER_SERVICE_GROUP
                || gtype == DECORATE_HOUSEKEEPER_GROUP || gtype == TOPIC_GROUP;
    }
}
