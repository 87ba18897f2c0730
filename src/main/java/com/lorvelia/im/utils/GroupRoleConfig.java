/*
 * Holds a static table, keyed by group type 0–10, of RequestEnvelope records. Each record pairs an
 * icon resource, a short name and a description with three permission maps taken from JSON. The
 * static initializer fills the table, then applies the JSON saved in preferences, falling back to
 * a bundled asset when nothing is saved. applyConfig can later replace the maps and saves the new
 * JSON. The lookup methods read those maps by group type and role key, and the remaining helpers
 * classify contacts, members and groups by account type, score or status.
 */
package com.lorvelia.im.utils;

import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.lorvelia.contact.common.TConstact.TAppInfo;
import com.lorvelia.contact.repository.table.TContact;
import com.lorvelia.im.R;
import com.lorvelia.im.TSDKIMKit;
import com.lorvelia.im.repository.config.GroupConfig;
import com.lorvelia.im.repository.config.GroupMemberRoles;
import com.lorvelia.im.repository.entity.Credentials;
import com.lorvelia.im.repository.entity.RequestEnvelope;
import com.lorvelia.im.repository.entity.TGroup;
import com.lorvelia.im.repository.entity.TGroupMember;
import com.lorvelia.im.repository.impl.ImRepositoryImpl;
import com.lorvelia.im.repository.impl.TCacheDataSource;
import com.lorvelia.supreme.sdk.utils.AssetUtil;
import com.lorvelia.supreme.sdk.utils.PreferenceUtils;

import java.util.List;
import java.util.Map;

public class GroupRoleConfig {
    /**
     * The key is the group type, which callers take from TGroup.getStatus(). In each entry,
     * getCode() is the icon, getBody() the short name and getMessage() the description. Keys
     * outside 0–10 return null from get().
     */
    private static final SparseArray<RequestEnvelope> roleInfos = new SparseArray<>();
    /**
     * Preference key holding the last JSON that parsed with all three sections present.
     */
    private static final String PERMISSION_CONFIG_KEY = "IM_PERMISSION_CONFIG";

    static {
        // All eleven entries must exist before applyConfig runs, because it calls setters on
        // roleInfos.get(n) without a null check.
        roleInfos.put(0, new RequestEnvelope(R.drawable.im_ic_group_normel, "普通", "普通群"));

        roleInfos.put(1, new RequestEnvelope(R.drawable.ic_group_company, "企业", "企业群"));

        roleInfos.put(2, new RequestEnvelope(R.drawable.im_ic_group_tproject, "项目", "项目群"));

        roleInfos.put(3, new RequestEnvelope(R.drawable.im_ic_group_expert, "专家", "专家群"));

        roleInfos.put(4, new RequestEnvelope(R.drawable.im_ic_group_city, "城市", "城市运营群"));

        roleInfos.put(5, new RequestEnvelope(R.drawable.ic_group_plaform, "平台", "企业服务群"));

        roleInfos.put(6, new RequestEnvelope(R.drawable.im_ic_group_owner, "服务", "业主服务群"));

        roleInfos.put(7, new RequestEnvelope(R.drawable.im_ic_group_manager, "咨询", "装修管家群"));

        roleInfos.put(8, new RequestEnvelope(R.drawable.im_ic_group_material, "建材", "建材店铺群"));

        roleInfos.put(9, new RequestEnvelope(R.drawable.im_ic_group_material_city, "建材城市", "建材城市群"));

        // Type 10 reuses the normal group's icon.
        roleInfos.put(10, new RequestEnvelope(R.drawable.im_ic_group_normel, "主题", "主题群"));


        // A saved config takes precedence, and the bundled asset is read only when the saved
        // string is empty. If neither applies, the maps stay null and every lookup returns null.
        String cfgJson=PreferenceUtils.getInstance().getString(PERMISSION_CONFIG_KEY,"");
        if(TextUtils.isEmpty(cfgJson)){
            cfgJson=AssetUtil.readAsset("IM_Roles_142.json");
        }

        // On a first run this also writes the asset's JSON into preferences, so later starts read
        // the saved copy.
        applyConfig(cfgJson);
    }

    /**
     * Malformed or empty JSON, or JSON that lacks one of the groupShowLimit, businessRoles and
     * groupRoles sections, leaves the current maps and the stored copy untouched. Otherwise it is
     * persisted and applied.
     */
    public static void applyConfig(String jsonCfg){
        GroupConfig configs=null;
        if(!TextUtils.isEmpty(jsonCfg)){
            try{
                Gson gson=new Gson();
                // A parse exception is printed and leaves configs null, so the guard below
                // returns.
                configs=gson.fromJson(jsonCfg,GroupConfig.class);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Only the three sections are checked; a missing per-group field inside them is stored as
        // null, and the lookups then return null for that group.
        if(configs==null||configs.groupRoles==null||configs.businessRoles==null||configs.groupShowLimit==null)return;

        PreferenceUtils.getInstance().putString(PERMISSION_CONFIG_KEY,jsonCfg);

        // Queries receive groupRoles (read by getRoleDenied). Headers receive businessRoles (read
        // by getRoleAllowed). Client receives groupShowLimit, what each account kind sees (read by
        // getAccountRoleValue). A new group type needs a line here and an entry above.
        RequestEnvelope rInfo=roleInfos.get(0);
        rInfo.setQueries(configs.groupRoles.normalGroup);
        rInfo.setHeaders(configs.businessRoles.normalGroup);
        rInfo.setClient(configs.groupShowLimit.normalGroup);

        rInfo=roleInfos.get(1);
        rInfo.setQueries(configs.groupRoles.companyGroup);
        rInfo.setHeaders(configs.businessRoles.companyGroup);
        rInfo.setClient(configs.groupShowLimit.companyGroup);

        rInfo=roleInfos.get(2);
        rInfo.setQueries(configs.groupRoles.projectGroup);
        rInfo.setHeaders(configs.businessRoles.projectGroup);
        rInfo.setClient(configs.groupShowLimit.projectGroup);

        rInfo=roleInfos.get(3);
        rInfo.setQueries(configs.groupRoles.specialistGroup);
        rInfo.setHeaders(configs.businessRoles.specialistGroup);
        rInfo.setClient(configs.groupShowLimit.specialistGroup);

        rInfo=roleInfos.get(4);
        rInfo.setQueries(configs.groupRoles.cityGroup);
        rInfo.setHeaders(configs.businessRoles.cityGroup);
        rInfo.setClient(configs.groupShowLimit.cityGroup);

        rInfo=roleInfos.get(5);
        rInfo.setQueries(configs.groupRoles.serviceGroup);
        rInfo.setHeaders(configs.businessRoles.serviceGroup);
        rInfo.setClient(configs.groupShowLimit.serviceGroup);

        rInfo=roleInfos.get(6);
        rInfo.setQueries(configs.groupRoles.ownerServiceGroup);
        rInfo.setHeaders(configs.businessRoles.ownerServiceGroup);
        rInfo.setClient(configs.groupShowLimit.ownerServiceGroup);

        rInfo=roleInfos.get(7);
        rInfo.setQueries(configs.groupRoles.decorateHousekeeperGroup);
        rInfo.setHeaders(configs.businessRoles.decorateHousekeeperGroup);
        rInfo.setClient(configs.groupShowLimit.decorateHousekeeperGroup);

        rInfo=roleInfos.get(8);
        rInfo.setQueries(configs.groupRoles.supplierGroup);
        rInfo.setHeaders(configs.businessRoles.supplierGroup);
        rInfo.setClient(configs.groupShowLimit.supplierGroup);

        rInfo=roleInfos.get(9);
        rInfo.setQueries(configs.groupRoles.supplierCityGroup);
        rInfo.setHeaders(configs.businessRoles.supplierCityGroup);
        rInfo.setClient(configs.groupShowLimit.supplierCityGroup);

        rInfo=roleInfos.get(10);
        rInfo.setQueries(configs.groupRoles.topicGroup);
        rInfo.setHeaders(configs.businessRoles.topicGroup);
        rInfo.setClient(configs.groupShowLimit.topicGroup);
    }


    /**
     * Returns the businessRoles entry for the role, which callers split on commas into permission
     * codes. The result is null for an unknown type, a missing map or an absent role.
     */
    public static String getRoleAllowed(int groupType, String role) {

        RequestEnvelope rInfo = roleInfos.get(groupType);
        if (rInfo != null && rInfo.getHeaders() != null) {
            return rInfo.getHeaders().get(role);
        }
        return null;
    }

    /**
     * Reads the groupRoles map, which TRoleHelper keys by the member's score as a string, for
     * example "1" for an owner.
     */
    public static String getRoleDenied(int groupType, String role) {

        RequestEnvelope rInfo = roleInfos.get(groupType);
        if (rInfo != null && rInfo.getQueries() != null) {
            return rInfo.getQueries().get(role);
        }
        return null;
    }

    /**
     * Chooses the groupShowLimit map by account kind: OA gives employee, TO8TO gives owner,
     * BUSINESS gives decoCompanyMember and SUPPLIER gives materialSupplierMember. Any other
     * account returns null. For example, type 0, role "2" and an OA account return the employee
     * map's "2" entry.
     */
    public static String getAccountRoleValue(int groupType, String role, String account) {

        RequestEnvelope rInfo = roleInfos.get(groupType);
        if (rInfo != null) {
            GroupMemberRoles client = rInfo.getClient();
            if (client == null) return null;

            Map<String, String> roleVal = null;

            if (TAppInfo.OA.equalsAccount(account)) {
                roleVal = client.getEmployee();
            } else if (TAppInfo.TO8TO.equalsAccount(account)) {
                roleVal = client.getOwner();
            } else if (TAppInfo.BUSINESS.equalsAccount(account)) {
                roleVal = client.getDecoCompanyMember();
            }else if(TAppInfo.SUPPLIER.equalsAccount(account)){
                roleVal=client.getMaterialSupplierMember();
            }

            return roleVal != null ? roleVal.get(role) : null;
        }

        return null;
    }

    /**
     * Compares against the running app's identity in TSDKIMKit.appInfo, not against any contact.
     */
    public static boolean isCurrentTo8to(){
        return TSDKIMKit.appInfo==TAppInfo.TO8TO;
    }


    public static boolean isCurrentBusiness(){
        return TSDKIMKit.appInfo==TAppInfo.BUSINESS;
    }

    public static boolean isCurrentOa(){
        return TSDKIMKit.appInfo==TAppInfo.OA;
    }



    public static boolean isBusinessContact(TContact contact){
        return contact!=null&&TAppInfo.BUSINESS.equalsAccount(contact.getAccountType());
    }

    public static boolean isTo8toContact(TContact contact){
        return contact!=null&&TAppInfo.TO8TO.equalsAccount(contact.getAccountType());
    }

    /**
     * Tests the member's getPhone() value as an account type, the same value checkGroupLimitLogged
     * passes as the account.
     */
    public static boolean isTo8toMember(TGroupMember member){
        return member!=null&&TAppInfo.TO8TO.equalsAccount(member.getPhone());
    }

    /**
     * Score 1 is treated as owner here and score 2 as admin below, matching memberRoleName.
     */
    public static boolean isGroupOwner(TGroupMember member){
        return member!=null&&member.getScore()==1;
    }

    public static boolean isGroupAdmin(TGroupMember member){
        return member!=null&&member.getScore()==2;
    }

    public static boolean isOaContact(TContact contact){
        return contact!=null&&TAppInfo.OA.equalsAccount(contact.getAccountType());
    }

    /**
     * Score 1 gives "群主", score 2 gives "管理员" and any other score gives "". A getPhone() of "3"
     * then overrides the result whatever the score, so score 1 with phone "3" gives "业主".
     */
    public static String memberRoleName(TGroupMember member) {

        String roleName = "";

        if (member != null) {
            int score = member.getScore();
            switch (score) {
                case 1:
                    roleName = "群主";
                    break;
                case 2:
                    roleName = "管理员";
                    break;
            }

            if("3".equals(member.getPhone())){
                roleName="业主";
            }
        }

        return roleName;
    }


    /**
     * Matches String.valueOf(memberId) against the cached account id with TextUtils.equals, so a
     * null cached id matches nobody. Null entries are skipped, and the first match wins.
     */
    public static TGroupMember findSelfMember(TGroup group) {
        if (group==null||group.getMembers() == null ) return null;
        List<TGroupMember> members = group.getMembers();
        final String selfId = ImRepositoryImpl.getInstance().getCache(TCacheDataSource.TSharedPreType.ACCOUNT_ID);
        for (TGroupMember m : members) {
            if(m==null)continue;
            if (TextUtils.equals(String.valueOf(m.getMemberId()), selfId)) {
                return m;
            }
        }

        return null;
    }

    public static boolean isSameGroupId(String groupId,TGroup group){
        return group!=null&&TextUtils.equals(group.getGroupId(),groupId);
    }




    public static String contactName(TContact contact){
        if(contact!=null){
            return contact.getShowName();
        }
        return "";
    }


    /*
    * 解析群配置json
    * */
    public static Credentials parseGroupConfig(TGroup tGroup) {
        // A null group, empty JSON or a parse failure each give a new default Credentials, so
        // callers never receive null.
        if(tGroup!=null&&!TextUtils.isEmpty(tGroup.getConfigJson())){
            try{
                Gson gson=new Gson();
                return gson.fromJson(tGroup.getConfigJson(), Credentials.class);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return new Credentials();
    }


    /**
     * Status 3 or 7, the 专家 and 咨询 entries in roleInfos.
     */
    public static boolean isSpecialGroup(TGroup group) {
        if (group != null) {
            int status = group.getStatus();
            return status == 3 || status == 7;
        }

        return false;
    }

    /**
     * Returns the short name (getBody) for the group's status, or "" for a null group or an
     * unknown status.
     */
    public static String groupTypeName(TGroup group) {
        RequestEnvelope info=group!=null?roleInfos.get(group.getStatus()):null;
        return info ==null?"":info.getBody();
    }


    public static String groupTypeDesc(TGroup group) {
        RequestEnvelope info=group!=null?roleInfos.get(group.getStatus()):null;
        return info==null?"":info.getMessage();
    }

    /**
     * An unknown type gives 0 rather than a drawable id.
     */
    public static int groupTypeIcon(int groupType) {
        RequestEnvelope info=roleInfos.get(groupType);
        return info ==null?0: info.getCode();

    }

    /**
     * Types 4, 6, 7 and 10, the 城市, 服务, 咨询 and 主题 entries in roleInfos.
     */
    public static boolean isSpecialType(int type){
        return type==4||type==6||type==7||type==10;
    }
}
