/*
 * Decides whether the current account may use a group feature. IMLimit gives each feature a
 * numeric code. Permission strings from GroupRoleConfig are comma-separated lists of such codes,
 * and a feature is granted when its code appears exactly in the list. hasGroupLimit checks the
 * role-code list first and falls back to the score list. checkGroupLimitLogged uses the
 * account-kind list, and hasRoleLimit uses only the score list. Each path first finds the current
 * user in the group's member list by the cached account id.
 */
package com.lorvelia.im.utils;

import android.text.TextUtils;
import android.util.Log;

import com.lorvelia.im.repository.entity.TGroup;
import com.lorvelia.im.repository.entity.TGroupMember;
import com.lorvelia.im.repository.impl.ImRepositoryImpl;
import com.lorvelia.im.repository.impl.TCacheDataSource;
import com.lorvelia.im.repository.impl.TGroupRepositoryImpl;

import java.util.Arrays;
import java.util.List;

public class TRoleHelper {

    /**
     * Each value is the code searched for in the config strings; TLimitDefault (0) stands for no
     * permission.
     */
    public enum IMLimit {

        TLimitDefault(0), // 没有权限

        TLimitCreateGroup(1001), // 创建群

        TLimitAddPerson(1002), // 增加成员

        TLimitRemovePerson(1003), // 移除成员

        TLimitExitGroup(1004), // 退出群组

        TLimitModifyGroupHeadIcon(1005), // 修改群头像

        TLimitGroupNotice(1006), // 群公告

        TLimitModifyGroup(1007), // 修改群名称

        TLimitSetGroupManager(1008), // 设置群管理

        TLimitSetSilent(1009), // 禁言

        TLimitDissolveGroup(1011), // 解散群

        TLimitPrivateChatOwner(1012), // 私聊群主

        TLimitInviteGroup(1013), // 邀请加入群

        TLimitNoDisturb(1014), // 消息免打扰

        TLimitShowGroupRole(1015), // 群角色

        TLimitGroupTop(1016), // 群置顶功能权限

        TLimitDecorationCompany(1017), // 装修公司

        TLimitProject(1018), // 项目

        TLimitNickName(1020), // 昵称

        TLimitModifyCity(1021), // 城市名称修改权限

        TLimitShowGroupMember(1022), // 展现群成员

        TLimitShowGroupType(1023), // 展现群类型

        TLimitShowGroupTheme(1024), // 展现群主题

        TLimitShowGroupChangeCreator(1025), // 转让群主

        TLimitShowGroupSetlabel(1026), // 加标签

        TLimitShowQuickSend(1027); // 快速发消息


        public int value;

        IMLimit(int value) {
            this.value = value;
        }


    }


    /**
     * An empty role code is looked up as "0". For example, if getRoleAllowed(2, "5") returns
     * "1002,1003", TLimitAddPerson (1002) is granted by the split list. Matching is by exact
     * string, so "1002, 1003" would not match 1003 because of the space.
     */
    private static boolean hasLimitInRoles(String memberCode, int score, int groupType, IMLimit roleType) {
        if (TextUtils.isEmpty(memberCode)) {
            memberCode = "0";
        }


        boolean hasLimit = false;

        //先检测该账户的权限
        String roleAllowVals = GroupRoleConfig.getRoleAllowed(groupType, memberCode);
        if (!TextUtils.isEmpty(roleAllowVals)) {

            List<String> allowArray = Arrays.asList(roleAllowVals.split(","));
            if (allowArray != null && allowArray.size() > 0) {
                hasLimit = allowArray.contains(roleType.value + "");
            }

        }

        //查看该群身份的权限
        if (!hasLimit) {
            String roleDenyVals = GroupRoleConfig.getRoleDenied(groupType, String.valueOf(score));
            if (!TextUtils.isEmpty(roleDenyVals)) {

                List<String> denyArray = Arrays.asList(roleDenyVals.split(","));
                if (denyArray != null && denyArray.size() > 0) {
                    hasLimit = denyArray.contains(roleType.value + "");
                }
            }

        }

        return hasLimit;
    }


    /**
     * 检查当前账户在群中是否拥有该权限
     */
    public static boolean hasGroupLimit(TGroup targetGroup, IMLimit roleIndex) {


        // targetGroup must be non-null, because findSelfMember reads its member list without a
        // null check.
        TGroupMember member = findSelfMember(targetGroup);
        if (member == null) return false;

        // The role code selects the getRoleAllowed list, the score selects the getRoleDenied list,
        // and the group's status is its type.
        String memberCode = member.getRoleCode();
        int score = member.getScore();
        int groupType = targetGroup.getStatus();
        return hasLimitInRoles(memberCode, score, groupType, roleIndex);


    }


    public static boolean hasContactLimit(String groupId, IMLimit roleIndex) {


        // The group comes from the repository, and the check goes through checkGroupLimitLogged,
        // the account-kind list, not through hasGroupLimit. A missing group gives false.
        TGroup targetGroup = TGroupRepositoryImpl.getInstance().getGroup(groupId, true);

        return checkGroupLimitLogged(targetGroup, roleIndex, null);


    }

    /**
     * Grants only when the code is in the getAccountRoleValue list for the member's score and
     * account kind, taken from member.getPhone(). A null group, no self member or an empty list
     * gives false, and the outcome is written to the log.
     */
    public static boolean checkGroupLimitLogged(TGroup targetGroup, IMLimit roleType, StringBuilder values) {
        boolean isValidMember = false;
        if (targetGroup != null) {

            StringBuilder groupRole =new StringBuilder();

            Log.e("to8to_im", "groupType：" + targetGroup.getStatus());
            TGroupMember member = GroupRoleConfig.findSelfMember(targetGroup);
            if (member != null) {
                // For example, score 2, an OA account and type 0 read the employee map's "2"
                // entry.
                String accountLimitVals = GroupRoleConfig.getAccountRoleValue(targetGroup.getStatus(), String.valueOf(member.getScore()), member.getPhone());
                if (!TextUtils.isEmpty(accountLimitVals)) {
                    //有权限限制
                    List<String> allowArray = Arrays.asList(accountLimitVals.split(","));
                    if (allowArray != null && allowArray.size() > 0) {

                        isValidMember = allowArray.contains(roleType.value + "");

                    }
                }
                // Built only when the member was found; the builder is logged either way.
                groupRole.append( "显示权限  " + roleType.value + "   " + isValidMember + "  群角色  " + member.getScore() + "\n");
            }


           Log.e("to8to_im","grouprole：" + groupRole);
        }
        return isValidMember;
    }


    public static boolean hasRoleLimit(TGroup targetGroup, IMLimit roleType) {
        boolean isValidMember = false;
        // Requires a non-null group, because getStatus() is read before any check.
        Log.e("to8to_im", "groupType：" + targetGroup.getStatus());
        TGroupMember member = GroupRoleConfig.findSelfMember(targetGroup);
        if (member != null) {
            String accountLimitVals = GroupRoleConfig.getRoleDenied(targetGroup.getStatus(), String.valueOf(member.getScore()));
            if (!TextUtils.isEmpty(accountLimitVals)) {
                //有权限限制
                List<String> allowArray = Arrays.asList(accountLimitVals.split(","));
                if (allowArray != null && allowArray.size() > 0) {
                    isValidMember = allowArray.contains(roleType.value + "");
                    return isValidMember;
                }
            }
        }
        return isValidMember;
    }

    /**
     * Requires a non-null group and a numeric cached account id; a null or non-numeric id makes
     * Long.parseLong throw. An empty or null list returns null, and the first matching member is
     * returned.
     */
    public static TGroupMember findSelfMember(TGroup group) {
        List<TGroupMember> members = group.getMembers();
        if (members == null || members.size() == 0) return null;
        TGroupMember member = null;
        for (TGroupMember mem : members) {
            if (mem == null) continue;
            if (mem.getMemberId() == Long.parseLong(ImRepositoryImpl.getInstance().getCache(TCacheDataSource.TSharedPreType.ACCOUNT_ID))) {
                member = mem;
                break;
            }
        }
        return member;
    }


}
