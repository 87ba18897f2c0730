/*
 * Declares the contract for group chat data: member and group lookup, joining, leaving, creation
 * and dismissal, admin and ban changes, member nicknames, shared-message history, conversation
 * sticking and owner transfer. Most calls return RxJava Flowable streams that deliver their result
 * after subscription. getGroupMemberSync, both getGroupSync overloads and isEnableGroup return
 * their value directly to the caller.
 */
package com.lorvelia.im.repository;

import com.lorvelia.im.repository.entity.TForbidSpeakInfo;
import com.lorvelia.im.repository.entity.TGroup;
import com.lorvelia.im.repository.entity.TGroupMember;
import com.lorvelia.im.repository.entity.dto.TAccountDTO;
import com.lorvelia.im.repository.entity.dto.TCreateGroupDTO;
import com.lorvelia.im.repository.entity.event.TGroupShowHistory;

import io.reactivex.Flowable;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Several operations come in overloaded pairs resolved by argument type: removeGroupMember takes
 * either an ArrayList of TGroupMember objects and emits an Integer, or an array of Rong ID strings
 * and emits a Boolean, so a call with a bare null second argument does not compile because neither
 * overload is more specific. The remote-access flag is an int on getGroup but a boolean on the
 * two-argument getGroupSync, and stickConversation takes a boolean plus a ConversationType, so its
 * signature accepts any conversation type, not only groups.
 */
public interface IGroupRepository {

    /**
     * 获取组成员信息
     * @param groupId 组id
     * @param userId 用户id
     */
    Flowable<TGroupMember> getGroupMember(String groupId, String userId);

    /**
     * 加入组
     * @param groupId 组id
     */
    Flowable<String> joinGroup(String groupId);


    /**
     * 获取组成员
     */
    TGroupMember getGroupMemberSync(String groupId, String userId);

    /**
     * The one-argument form has no remote flag, while the two-argument overload declared later
     * adds the boolean forceRemote1; both return a TGroup synchronously rather than through a
     * stream.
     */
    TGroup getGroupSync(String groupId);

    /**
     * 是否是启用的组（未解散）
     */
    boolean isEnableGroup(String groupId);

    /**
     * 删除或退出组
     */
    Flowable<Integer> leaveGroup(String groupId, boolean isDismiss);

    /**
     * 创建一个新的组
     */
    Flowable<String> createGroup(TCreateGroupDTO createGroup, int refresh);

    /**
     * 更新群组基本信息
     */
    Flowable<TGroup> updateGroup(TGroup group, boolean isShowProgress);

    /**
     * 设置群组管理员
     */
    Flowable<Integer> setGroupAdmin(boolean isSetAdmin, String groupId,  TAccountDTO group);


    /**
     * 禁言用户
     */
    Flowable<String> addGroupBan(String groupId, String userId, int minutes);

    /**
     * 解除禁言
     */
    Flowable<String> removeGroupBan(String groupId, String userId);

    /**
     * 查询群聊中个人禁言状态
     */
    Flowable<TForbidSpeakInfo> getGroupBan(String groupId, String userId);

    /**
     * 获取分享群消息历史
     */
    Flowable<TGroupShowHistory.ResultBean> getHistoryByGroupId(String groupId, int start, int size, int[] typesArray);

    /**
     * 更新自身备注和封面信息
     */
    Flowable<Boolean> updateMemberFlag(String groupId, String userId, String nickname, String headImgUrl, String description);

    /**
     * 更新备注信息
     */
    Flowable<Boolean> updateMemberNickname(String groupId, String nickname);
    /**
     * 更新备注信息
     */
    Flowable<Boolean>updateMemberNicknameByRongId(String userId,String groupId,String nickname);

    /**
     * 获取指定组信息
     * @param groupId 组id
     * @param isFullInfo 是否获取详细信息
     * @param forceRemote //强制访问远端
     */
    Flowable<TGroup> getGroup(String groupId,
                              boolean isFullInfo,
                              int forceRemote);

    /**
     *  添加群成员
     * @param groupId 组id
     */
    Flowable<Integer> inviteMembers(String groupId,
                                    List<TAccountDTO> list);

    /**
     * 删除组成员,需要权限
     */
    Flowable<Integer> removeGroupMember(String groupId,
                                       ArrayList<TGroupMember> members);

    /**
     * 以RongID的形式删除群成员
     */
    Flowable<Boolean>removeGroupMember(String groupId,
                                       String[] members);
    /**
     * 恢复或禁用组成员,需要权限
     *
     * @param seniority 资历
     * @param beginTime 开始时间
     * @param reason 原因
     */
    Flowable<Integer> setGroupMemberFlag(
            String userId,
            String groupId,
            String disels,
            String seniority, // 资历
            long beginTime,
            String reason
    );

    /**
     * 获取组成员
     */
    Flowable<List<TGroupMember>> getGroupMemberList(String groupId);


    /**
     * 加载组成员信息
     */
    Flowable<List<TGroupMember>> loadGroupMemberList(String groupId);
    /**
     * 获取通过融云ID获取群成员信息
     */
    Flowable<TGroupMember>getByRongIdMember(String rongId,String groupId);
    /**
     * 解散一个组
     */
    Flowable<Integer> disbandGroup(String groupId);
    /**
     * 获取单个组信息
     */
    TGroup getGroupSync(String groupId, boolean forceRemote1);

    /**
     * 从缓存中或者远端拉取组信息列表
     */
    Flowable<Map<String, TGroup>> getGroups(List<String> groupIds);

    /**
     * 吸附会话
     * @param targetId  会话id
     * @param stick 1 设置吸附/0 取消吸附
     */
    Flowable<Integer> stickConversation(String targetId,
                                         boolean stick, Conversation.ConversationType conversationType);

    /**
     * 加载用户所有吸附/置顶信息
     */
    Flowable<Boolean> loadAllGroupStick();

    /**
     * 群主转让
     */
    Flowable<Integer> changeGroupCreator(String groupId, TAccountDTO targetId);
}
