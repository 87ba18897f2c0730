/*
 * Wraps the client's backend calls for chat groups, bans, pinned conversations, quick-send
 * commands and message pushes behind one lazily created shared instance. Nearly every method takes
 * the same path: it fills an ApiRequest.Builder with an endpoint tag, named parameters (plain
 * values, SessionUser objects or hand-built maps) and the type to parse the response data into. It
 * then passes the request to a fresh RequestManagers manager and returns the ApiResponse it gets
 * back. Two methods reduce a list response to its first element, and uploadPic overrides the base
 * URL. resolveUrl alone skips this layer: it builds its own OkHttpClient and reads data.url from
 * the raw JSON. The class keeps no state besides the singleton.
 */
package com.lorvelia.im.repository.impl;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lorvelia.contact.entity.ContactItem;
import com.lorvelia.contact.request.BaseRequest;
import com.lorvelia.im.TSDKIMKit;
import com.lorvelia.im.repository.callback.ApiRequest;
import com.lorvelia.im.repository.entity.Catalog;
import com.lorvelia.im.repository.entity.ChatNotice;
import com.lorvelia.im.repository.entity.KeyValue;
import com.lorvelia.im.repository.entity.MemberGroups;
import com.lorvelia.im.repository.entity.ProfileInfo;
import com.lorvelia.im.repository.entity.ScheduleEntry;
import com.lorvelia.im.repository.entity.SettingInfo;
import com.lorvelia.im.repository.entity.TGroup;
import com.lorvelia.im.repository.entity.TGroupMember;
import com.lorvelia.im.repository.entity.TPicResult;
import com.lorvelia.im.repository.entity.TreeNode;
import com.lorvelia.im.repository.entity.event.TGroupShowHistory;
import com.lorvelia.im.repository.entity.group.ConversationInfo;
import com.lorvelia.im.repository.entity.group.SessionGroup;
import com.lorvelia.im.repository.entity.group.SessionRequest;
import com.lorvelia.im.repository.entity.group.SessionUser;
import com.lorvelia.im.repository.entity.group.UserProfile;
import com.lorvelia.im.utils.GroupRoleConfig;
import com.lorvelia.radar.module.okhttp.HttpEventListener;
import com.lorvelia.radar.module.okhttp.OKHttpHooker;
import com.lorvelia.supreme.sdk.net.ApiResponse;
import com.lorvelia.supreme.sdk.net.MediaType2;
import com.lorvelia.supreme.sdk.net.RequestManagers;
import com.lorvelia.supreme.sdk.net.util.SslSettings;
import com.lorvelia.supreme.sdk.utils.CollectionUtils;

import io.rong.imlib.model.Conversation;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

public class ImServiceRepository {

    /**
     * The single shared instance, created on the first call to getInstance and returned to every
     * later caller.
     */
    private static ImServiceRepository instance;

    /**
     * Private, so instances come only from getInstance.
     */
    private ImServiceRepository() {

    }


    /**
     * Lazily creates the instance with double-checked locking. The outer null check skips the lock
     * once the instance exists. The inner check stops a thread that was waiting on the lock from
     * replacing an instance another thread has just created. The method is protected, so callers
     * come from this package or from subclasses.
     */
    protected static ImServiceRepository getInstance() {
        if (instance == null) {

            synchronized (ImServiceRepository.class) {
                if (instance == null) {
                    instance = new ImServiceRepository();
                }

            }
        }
        return instance;
    }


    /**
     * 添加用户入群
     *
     * @param groupId  群Id
     * @param id       用户id
     * @param userType 用户类型
     */
    public ApiResponse<String> enterGroup(String groupId, String id, String userType) {
        // The joining account is sent as a SessionUser built from both the id and the user type,
        // while most other methods here use the one-argument SessionUser. The reply data is parsed
        // as a String through a TypeToken.
        ApiRequest request = new ApiRequest.Builder()
                .tag("imd/new/group/enterGroup")
                .param("groupId", groupId)
                .param("accountId", new SessionUser(id, userType))
                .responseType(new TypeToken<String>() {
                }.getType())
                .build();

        return RequestManagers.createManager().execute(request);
    }

    /**
     * 登录
     */
    public ApiResponse<ChatNotice> login() {
        // accountType is read from TSDKIMKit.appInfo, so TSDKIMKit must have set appInfo
        // before login is called.
        ApiRequest request = new ApiRequest.Builder()
                .tag("imd/account/login")
                .param("accountType", TSDKIMKit.appInfo.accountType())
                .responseType(ChatNotice.class)
                .build();
        return RequestManagers.createManager().execute(request);
    }

    /**
     * 根据群id查询群信息
     *
     * @return 群信息
     */
    public ApiResponse<TGroup> queryGroupById(String groupId, boolean showGroupMembers) {
        // Asks only for page 1 with size 500 and does not fetch further pages; showGroupMembers is
        // passed through unchanged.
        ApiRequest request = new ApiRequest.Builder()
                .tag("imd/query/group/data/by/group/id")
                .param("groupId", groupId)
                .param("page", 1)
                .param("size", 500)
                .param("showGroupMembers", showGroupMembers)
                .responseType(TGroup.class)
                .build();
        return RequestManagers.createManager().execute(request);
    }

    /**
     * 根据账号id查询群信息
     *
     * @return 群信息
     */

    public ApiResponse<TGroup> queryGroupByAccountId(Integer accountId) {
        // This tag is dot-separated, unlike the slash-separated tags elsewhere, and is passed to
        // the builder as it stands.
        ApiRequest request = new ApiRequest.Builder()
                .tag("query.group.data.by.account.id")
                .param("accountId", accountId)
                .responseType(TGroup.class)
                .build();
        return RequestManagers.createManager().execute(request);
    }

    /**
     * 根据城市id 返回 城市信息
     */
    public ApiResponse<ScheduleEntry> queryStandardCityInfo(String cids) {
        // The method returns one ScheduleEntry, yet the reply is parsed as a list because cids may
        // name several cities; only the first entry is kept.
        ApiRequest request = new ApiRequest.Builder()
                .tag("pretty/standardCityInfo/get/byCids")
                .param("cids", cids)
                .responseType(new TypeToken<List<ScheduleEntry>>() {
                }.getType())
                .build();
        ApiResponse<List<ScheduleEntry>> listApiResponse = RequestManagers.createManager().execute(request);
        // A failed call and a successful call with an empty list both fall through to failure,
        // which carries the list response's request id, status code and message. For example, a
        // success with [] reaches the caller as a failure.
        if (listApiResponse.isSuccess() && CollectionUtils.isNotEmpty(listApiResponse.getData())) {
            return ApiResponse.success(listApiResponse.getRequestId(), listApiResponse.getData().get(0));
        }
        return ApiResponse.failure(listApiResponse.getRequestId(), listApiResponse.getStatusCode(), listApiResponse.getMessage());
    }

    /**
     * 查询负责城市
     */
    public ApiResponse<List<ContactItem>> queryResponsibleCities() {
        // The account id comes from BaseRequest.getUserId() rather than from an argument.
        ApiRequest request = new ApiRequest.Builder()
                .tag("views/employee/queryResponsibleCityById")
                .param("accountId", BaseRequest.getUserId())
                .responseType(new TypeToken<List<ContactItem>>() {
                }.getType())
                .build();

        ApiResponse<List<ContactItem>> response = RequestManagers.createManager().execute(request);
        return response;
    }

    /**
     * 查询群禁言状态
     *
     * @return 禁言信息集合
     */
    public ApiResponse<List<KeyValue>> queryGroupBan(String groupId) {
        // The ban state comes back as a list of KeyValue entries, parsed through a TypeToken.
        ApiRequest request = new ApiRequest.Builder().tag("imd/new/group/user/queryGroupBan")
                .param("groupId", groupId)
                .responseType(new TypeToken<List<KeyValue>>() {
                }.getType())
                .build();
        return RequestManagers.createManager().execute(request);
    }

    /**
     * 设置用户禁言
     *
     * @param request 禁言属性
     * @return 返回集合中的第一项
     */
    public ApiResponse<KeyValue> setBanWord(SessionRequest request) {

        // The whole SessionRequest goes as one nested parameter named banUserWordDTO, and the
        // reply is parsed as a list of KeyValue.
        ApiRequest request1 = new ApiRequest.Builder()
                .tag("imd/new/group/user/setBandWord")
                .param("banUserWordDTO", request)
                .responseType(new TypeToken<List<KeyValue>>() {
                }.getType())
                .build();
        ApiResponse<List<KeyValue>> response = RequestManagers.createManager().execute(request1);
        // Same unwrapping as queryStandardCityInfo: a success with a non-empty list yields its
        // first KeyValue, and anything else becomes a failure with the list response's request id,
        // status code and message.
        if (response.isSuccess() && CollectionUtils.isNotEmpty(response.getData())) {
            return ApiResponse.success(response.getRequestId(), response.getData().get(0));
        }

        return ApiResponse.failure(response.getRequestId(), response.getStatusCode(), response.getMessage());
    }

    /**
     * 解禁用户
     *
     * @param groupId         群
     * @param id              操作者id
     * @param supplierUserIds 被解禁人id
     */
    public ApiResponse<String> removeBanWord(String groupId, String id, String supplierUserIds) {
        // The three fields are packed into one map sent as removeBanUserWordDTO. supplierUserIds
        // is a single String passed exactly as given, and the operator goes in as a one-argument
        // SessionUser under accountDTO.
        Map<String, Object> map = new HashMap<>();
        map.put("supplierUserIds", supplierUserIds);
        map.put("groupId", groupId);
        map.put("accountDTO", new SessionUser(id));
        ApiRequest request1 = new ApiRequest.Builder()
                .tag("imd/new/group/user/removeBandWord")
                .param("removeBanUserWordDTO", map)
                .responseType(String.class)

                .build();

        return RequestManagers.createManager().execute(request1);
    }

    /**
     * 退群
     *
     * @param groupId 群id
     * @param id      用户id
     */
    public ApiResponse<Integer> leaveGroup(String groupId, String id) {
        // The leaving user is described by a one-argument SessionUser under accountDTO, and the
        // Integer reply is returned without inspection.
        ApiRequest request1 = new ApiRequest.Builder()
                .tag("imd/new/group/leave")
                .param("groupId", groupId)
                .param("accountDTO", new SessionUser(id))
                .responseType(Integer.class)
                .build();

        return RequestManagers.createManager().execute(request1);
    }

    /**
     * 解散群
     *
     * @param groupId 群id
     * @param id      用户id
     */
    public ApiResponse<Integer> dissolveGroup(String groupId, String id) {
        // Same request shape as leaveGroup; only the tag differs.
        ApiRequest request1 = new ApiRequest.Builder()
                .tag("imd/new/group/diss")
                .param("groupId", groupId)
                .param("accountDTO", new SessionUser(id))
                .responseType(Integer.class)
                .build();

        return RequestManagers.createManager().execute(request1);
    }


    /**
     * 更新群信息
     *
     * @param id    用户id
     * @param group 群信息
     */
    public ApiResponse<Integer> updateGroup(String id, TGroup group) {
        // group must not be null, because its getters are read into the map before the request is
        // built. The server's cityId field is filled from getSessionId.
        Map<String, Object> map = new HashMap<>();

        map.put("cityId", group.getSessionId());
        map.put("name", group.getGroupName());
        map.put("headimgUrl", group.getHeadImgUrl());
        map.put("notice", group.getNotice());
        map.put("groupId", group.getGroupId());
        // commBid is read from the config that GroupRoleConfig.parseGroupConfig derives from the
        // group, and that result is dereferenced here. The raw config JSON is also sent separately
        // as extra.
        map.put("commBid", GroupRoleConfig.parseGroupConfig(group).getCommBid());
        map.put("extra", group.getConfigJson());

        // The group map and the operator's SessionUser go as two separate top-level parameters.
        ApiRequest request1 = new ApiRequest.Builder()
                .tag("imd/new/group/update")
                .param("group", map)
                .param("accountDTO", new SessionUser(id))
                .responseType(Integer.class)
                .build();

        return RequestManagers.createManager().execute(request1);
    }


    /**
     * 群主移除用户
     *
     * @param groupId 群id
     * @param id      用户id
     * @param list    被移除的用户集合
     */
    public ApiResponse<Integer> removeMembers(String groupId, String id, List<SessionUser> list) {
        // The members to remove go as the SessionUser list under accountIds, and the acting owner
        // goes separately under accountDTO.
        ApiRequest request1 = new ApiRequest.Builder()
                .tag("imd/new/group/removeMembers")
                .param("groupId", groupId)
                .param("accountIds", list)
                .param("accountDTO", new SessionUser(id))
                .responseType(Integer.class)
                .build();
        return RequestManagers.createManager().execute(request1);
    }

    /**
     * 修改群成员群昵称
     *
     * @param groupId 群id
     * @param userId  用户id
     * @param nick    昵称
     */
    public ApiResponse<String> setGroupMemberNick(String groupId, String userId, String nick) {
        // nick is sent as given. The member whose nickname changes is identified by a one-argument
        // SessionUser under account.
        ApiRequest request1 = new ApiRequest.Builder()
                .tag("imd/new/group/set/group/member/nick")
                .param("groupId", groupId)
                .param("nick", nick)
                .param("account", new SessionUser(userId))
                .responseType(String.class)
                .build();
        return RequestManagers.createManager().execute(request1);
    }

    /**
     * 根据 wholeCodes 查询子节点
     */
    public ApiResponse<MemberGroups> queryChildrenByWholeCodes(String[] wholeCodes) {
        // The String array is passed as one parameter named wholeCodes, and the reply is parsed
        // into a single MemberGroups object.
        ApiRequest request = new ApiRequest.Builder()
                .tag("cfg/queryChildrenByWholeCodes")
                .param("wholeCodes", wholeCodes)
                .responseType(MemberGroups.class)
                .build();
        return RequestManagers.createManager().execute(request);
    }


    /**
     * 会话置顶
     *
     * @param targetId         会话id
     * @param supplierUserId   网站用户id
     * @param conversationType 会话类型
     * @param status           false 取消置顶，true 置顶
     */
    public ApiResponse<Integer> setSessionStick(String targetId, String supplierUserId, int conversationType, boolean status) {
        // The boolean status is sent as 1 for pin and 0 for unpin; for example, status true gives
        // status=1. conversationType goes out under targetType.
        ApiRequest request = new ApiRequest.Builder()
                .tag("biz/app/imServiceApi/setSessionStick")
                .param("targetType", conversationType)
                .param("targetId", targetId)
                .param("supplierUserId", supplierUserId)
                .param("status", status ? 1 : 0)
                .responseType(Integer.class)
                .build();
        return RequestManagers.createManager().execute(request);
    }

    /**
     * 置顶表查询（单聊和群聊）
     *
     * @param supplierUserId 供应商账号id
     */
    public ApiResponse<Map<String, List<String>>> getSessionStickRoster(String supplierUserId) {
        // Asks for one-to-one and group pins in one call by sending the Rong IM values of
        // ConversationType.PRIVATE and GROUP as targetTypes. The reply is parsed as a map from
        // String keys to lists of Strings.
        ApiRequest request = new ApiRequest.Builder()
                .tag("biz/app/imServiceApi/getSessionStickRoster")
                .param("targetTypes", new int[]{Conversation.ConversationType.PRIVATE.getValue(), Conversation.ConversationType.GROUP.getValue()})
                .param("supplierUserId", supplierUserId)
                .responseType(new TypeToken<Map<String, List<String>>>() {
                }.getType())
                .build();
        return RequestManagers.createManager().execute(request);
    }


    /**
     * 根据供应商id和群id查询群成员
     *
     * @param groupId     群id
     * @param users 供应商id
     */
    public ApiResponse<List<TGroupMember>> queryMembersBySupplierIds(String groupId, List<String> users) {
        // The supplier user ids go as a list under supplierUserIds together with the group id, and
        // the reply is parsed as a list of TGroupMember.
        ApiRequest request = new ApiRequest.Builder()
                .tag("imd/group/member/queryMemberBySupplierIdsAndGroupId")
                .param("supplierUserIds", users)
                .param("groupId", groupId)
                .responseType(new TypeToken<List<TGroupMember>>() {
                }.getType())
                .build();
        return RequestManagers.createManager().execute(request);
    }


    /**
     * 邀请群成员
     *
     * @param groupId 群id
     * @param id      用户id
     * @param list    用户集合
     */
    public ApiResponse<Integer> inviteMembers(String groupId, String id, List<SessionUser> list) {
        // The inviter id is sent twice, once raw as uid and once wrapped in a SessionUser as
        // accountDTO. The invitees go as the SessionUser list under accountIds.
        ApiRequest request1 = new ApiRequest.Builder()
                .tag("imd/new/group/inviteMembers")
                .param("uid", id)
                .param("groupId", groupId)
                .param("accountIds", list)
                .param("accountDTO", new SessionUser(id))
                .responseType(Integer.class)
                .build();
        return RequestManagers.createManager().execute(request1);
    }

    /**
     * 获取app 配置
     */
    public ApiResponse<String> getAppConf() {
        // The empty map is passed through params(), so this method sets no fields. The
        // configuration comes back as a raw String for the caller to parse.
        HashMap params = new HashMap();

        ApiRequest request = new ApiRequest.Builder()
                .tag("imd/new/group/getAppConf")
                .params(params)
                .responseType(String.class)
                .build();
        return RequestManagers.createManager().execute(request);
    }

    /**
     * 变更群主
     *
     * @param groupId   群id
     * @param newAdmin  新群主
     */
    public ApiResponse<Integer> replaceGroupOwner(String groupId, SessionUser newAdmin) {
        // newAdmin is sent whole as memberAccountDTO. Unlike removeMembers, no acting-user
        // parameter is set here.
        ApiRequest request = new ApiRequest.Builder()
                .tag("imd/new/group/replaceGroupOwner")
                .param("groupId",groupId)
                .param("memberAccountDTO", newAdmin)
                .responseType(Integer.class)
                .build();
        return RequestManagers.createManager().execute(request);
    }

    /**
     * 打标签
     */
    public ApiResponse<Integer> setLabel(UserProfile userProfile) {
        // The UserProfile is sent whole under setLabelDTO, and the Integer reply is returned
        // unchanged.
        ApiRequest request = new ApiRequest.Builder()
                .tag("imd/new/group/setLabel")
                .param("setLabelDTO", userProfile)
                .responseType(Integer.class)
                .build();
        return RequestManagers.createManager().execute(request);
    }

    /**
     * 通过网站id 查用户群信息
     * @param ids 网站id
     */
    public ApiResponse<String> queryUserGroups(List<String> ids) {
        // isShowGroupMembers is always true, so every call asks for members along with the groups.
        // The reply stays a raw String for the caller to parse.
        Map<String, Object> map = new HashMap<>();
        map.put("accountIds", ids);
        map.put("isShowGroupMembers", true);
        ApiRequest request1 = new ApiRequest.Builder()
                .tag("imd/new/group/getUserGroupByUid")
                .params(map)
                .responseType(String.class)
                .build();
        return RequestManagers.createManager().execute(request1);

    }

    /**
     * 创建群
     * @param sessionGroup 群属性
     * @param type 群类型，决定群属性中的类型标识
     */
    public ApiResponse<String> addUnifiedGroup(SessionGroup sessionGroup, int type) {
        // The map holds a reference to sessionGroup, so the description set by the switch below
        // still reaches the request even though the put comes first. The switch also changes the
        // caller's own object.
        Map<String, Object> map = new HashMap<>();

        map.put("group", sessionGroup);

        // type picks the description: 5 gives BUSINESS, 6 OWNER, 9 MATERIAL_CITY and 10 THEME. Any
        // other value, such as 0 or 7, falls to DEFAULT and overwrites any description
        // sessionGroup already had.
        switch (type) {
            case 5:
                sessionGroup.description = "BUSINESS";
                break;
            case 6:
                sessionGroup.description = "OWNER";
                break;
            case 9:
                sessionGroup.description = "MATERIAL_CITY";
                break;
            case 10:
                sessionGroup.description = "THEME";
                break;
            default:
                sessionGroup.description = "DEFAULT";

        }


        ApiRequest request1 = new ApiRequest.Builder()
                .tag("imd/new/group/add/group/unified")
                .params(map)
                .responseType(new TypeToken<String>() {
                }.getType())
                .build();
        return RequestManagers.createManager().execute(request1);

    }


    /**
     *  根据群ID、修改时间拉取变化群成员
     * @param groupId 群id
     * @param time 时间戳
     */
    public ApiResponse<List<TGroupMember>> queryMembersByUpdateTime(String groupId,long time) {

            // time is sent unchanged under timeStamp, with no unit conversion. The reply is parsed
            // as a list of TGroupMember.
            ApiRequest request = new ApiRequest.Builder()
                    .tag("imd/query/group/member/by/update/time")
                    .param("groupId", groupId)
                    .param("timeStamp", time)
                    .responseType(new TypeToken<List<TGroupMember>>() {
                    }.getType())
                    .build();
            return RequestManagers.createManager().execute(request);

    }



    /**
     * 设置/取消管理员
     * @param set 设置还是取消
     * @param groupId 群id
     * @param currentUser 当前用户
     * @param chooseUser 要设置、取消的用户
     */
    public ApiResponse<Integer> setManager(boolean set,String groupId, SessionUser currentUser, SessionUser chooseUser) {

        // set chooses between the two endpoint tags, which are used as they stand. The one chosen
        // user is wrapped in a one-element array, so accountIds goes out as a list, as in
        // removeMembers.
        ApiRequest request = new ApiRequest.Builder()
                .tag(set?"imd/new/group/set/manager":"imd/new/group/cancel/manger")
                .param("accountDTO", currentUser)
                .param("groupId", groupId)
                .param("accountIds", new SessionUser[]{chooseUser})
                .responseType(new TypeToken<Integer>() {
                }.getType())
                .build();
        return RequestManagers.createManager().execute(request);

    }

    /**
     * 推送单聊消息
     * @param receiveAccountId 接收者账号id
     * @param receiveAccountType 接收者账号类型
     * @param senderAccountId 发送者账号 id
     * @param senderAccountType 发送者账号类型
     * @param content 消息内容，同时用作推送内容
     */
    public ApiResponse<Boolean> pushPrivateMessage(String receiveAccountId, String receiveAccountType, int senderAccountId, String senderAccountType, String content){

        // Builds sender and receiver as nested maps of accountId and accountType. The sender id is
        // an int and the receiver id a String, and both are sent as given.
        Map<String, Object> map = new HashMap<>();

        Map<String, Object> senderMap = new HashMap<>();
        Map<String, Object> receiverMap = new HashMap<>();
        senderMap.put("accountId", senderAccountId);
        senderMap.put("accountType", senderAccountType);
        receiverMap.put("accountId", receiveAccountId);
        receiverMap.put("accountType", receiveAccountType);

        map.put("sender", senderMap);
        map.put("receiver", receiverMap);
        // content fills both the message body and the push text, so the two always match.
        map.put("content", content);
        map.put("pushContent", content);
        // The whole map goes under messagePushDTOs as a single object, not as a list.
        ApiRequest request = new ApiRequest.Builder()
                .tag("imd/message/push/private")
                .param("messagePushDTOs", map)
                .responseType(Boolean.class)
                .build();
        return RequestManagers.createManager().execute(request);

    }

    /**
     * 上传图片
     *
     * @param path 图片地址
     * @return 图片结果
     */
    public ApiResponse<TPicResult> uploadPic(String path) {
        // The base URL is overridden for this call only. Every file is declared with the PNG media
        // type, and action goes through param like the other fields.
        ApiRequest request = new ApiRequest.Builder()
                .url("https://scmgw.example")
                .tag("")
                .param("bucket", "scm")
                .param("module", "pic/delivery")
                .param("action", "pic")
                .file("file", new File(path))
                .contentType(MediaType2.PNG)
                .responseType(TPicResult.class).build();

        return RequestManagers.createManager().execute(request);
    }


    /**
     * Queries promotion-operation catalog items either by group or by city. When gid is null or
     * empty, only cityId=marketId is sent; otherwise only gid is sent, so the two are never
     * combined. For example, gid "" with marketId "12" sends cityId=12.
     */
    public ApiResponse<List<Catalog.CatalogItem>> queryPromotionOperation(String marketId, String gid) {
        HashMap<String, Object> params = new HashMap<>();
        if (TextUtils.isEmpty(gid)) {
            params.put("cityId", marketId);
        } else {
            params.put("gid", gid);
        }
        ApiRequest request = new ApiRequest.Builder()
                .tag("biz/app/imServiceApi/promotionOperation/query")
                .params(params)
                .responseType(new TypeToken<List<Catalog.CatalogItem>>() {
                }.getType())
                .build();
        return RequestManagers.createManager().execute(request);
    }


    /**
     * 分页查询群历史消息
     */
    public ApiResponse<TGroupShowHistory.ResultBean> queryGroupHistory(String groupId, int start, int limit, int[] msgTypes) {
        // start goes out under page and limit under size, and the msgTypes array is sent as
        // msgType.
        HashMap<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("page", start);
        params.put("size", limit);
        params.put("msgType", msgTypes);
        ApiRequest request = new ApiRequest.Builder()
                .tag("imd/new/group/getHistoryByGroupId")
                .params(params)
                .responseType(TGroupShowHistory.ResultBean.class)
                .build();
        return RequestManagers.createManager().execute(request);

    }

    /**
     * 获取会话快捷发送指令
     *
     * @param targetId   会话id
     * @param targetType 会话类型
     * @return {@link TreeNode} 集合
     */
    public ApiResponse<List<TreeNode>> queryQuickSends(String targetId, int targetType) {
        // version is fixed at 1 for every query, and the reply is parsed as a list of TreeNode.
        ApiRequest request = new ApiRequest.Builder()
                .tag("imd/quickSend/query/conv")
                .param("targetId", targetId)
                .param("targetType", targetType)
                .param("version", 1)
                .responseType(new TypeToken<List<TreeNode>>() {
                }.getType())
                .build();
        return RequestManagers.createManager().execute(request);
    }


    /**
     * 添加快捷发送指令
     *
     * @param quickSend 指令
     */
    public ApiResponse<Integer> addQuickSend(TreeNode quickSend) {
        // addQuickSend, modifyQuickSend and modifyQuickSendSwitch all send the TreeNode whole
        // under quickSendDTO and differ only in their tags.
        ApiRequest request = new ApiRequest.Builder()
                .tag("imd/quickSend/add")
                .param("quickSendDTO", quickSend)
                .responseType(Integer.class)
                .build();
        return RequestManagers.createManager().execute(request);
    }

    /**
     * 根据ids删除指定快捷发送集合
     *
     * @param idList     要删除的id集合
     * @param targetId   会话id
     * @param targetType 会话类型
     */
    public ApiResponse<Integer> deleteQuickSends(List<Integer> idList, String targetId, int targetType) {
        // The id list, target id and target type go as separate top-level parameters.
        ApiRequest request = new ApiRequest.Builder()
                .tag("imd/quickSend/deleteByIds")
                .param("ids", idList)
                .param("targetId", targetId)
                .param("targetType", targetType)
                .responseType(Integer.class)
                .build();
        return RequestManagers.createManager().execute(request);
    }

    /**
     * 更新快速发送指令
     *
     * @param quickSend 指令
     */
    public ApiResponse<Integer> modifyQuickSend(TreeNode quickSend) {
        // Same shape as addQuickSend; only the tag differs.
        ApiRequest request = new ApiRequest.Builder()
                .tag("imd/quickSend/modifyById")
                .param("quickSendDTO", quickSend)
                .responseType(Integer.class)
                .build();
        return RequestManagers.createManager().execute(request);
    }

    /**
     * 修改快捷发送开关
     *
     * @param quickSend 指令
     */
    public ApiResponse<Integer> modifyQuickSendSwitch(TreeNode quickSend) {
        // Same shape as modifyQuickSend, but it hits the switch endpoint.
        ApiRequest request = new ApiRequest.Builder()
                .tag("imd/quickSend/modify/switch")
                .param("quickSendDTO", quickSend)
                .responseType(Integer.class)
                .build();
        return RequestManagers.createManager().execute(request);
    }

    /**
     * 欢迎语自动发送
     *
     * @param accountDTO {@link SessionUser}
     * @param quickSend  {@link TreeNode}
     */
    public ApiResponse<Integer> autoSendQuickSend(SessionUser accountDTO, TreeNode quickSend) {
        // The account and the welcome command are sent whole, side by side, under accountDTO and
        // quickSendDTO.
        ApiRequest request = new ApiRequest.Builder()
                .tag("imd/quickSend/autoSend")
                .param("accountDTO", accountDTO)
                .param("quickSendDTO", quickSend)
                .responseType(Integer.class)
                .build();
        return RequestManagers.createManager().execute(request);
    }


    /**
     * 按发送指令类型获取会话快捷发送指令
     *
     * @param targetId   会话id
     * @param targetType 会话类型
     * @param args       发送指令类型
     * @return {@link TreeNode} 集合
     */
    public ApiResponse<List<TreeNode>> queryQuickSendsInstall(String targetId, int targetType, int[] args) {
        // args goes out as sendTypes, so the caller chooses which command types to ask for.
        ApiRequest request = new ApiRequest.Builder()
                .tag("imd/quickSend/query/install")
                .param("targetId", targetId)
                .param("targetType", targetType)
                .param("sendTypes", args)
                .responseType(new TypeToken<List<TreeNode>>() {
                }.getType())
                .build();
        return RequestManagers.createManager().execute(request);
    }

    /**
     * 分页查询装修案例
     */
    public ApiResponse<List<ProfileInfo>> listDecorationCases(String caseName, int type, int size) {
        // The argument named type is what goes out as page, so callers pass the page number there.
        ApiRequest request = new ApiRequest.Builder()
                .tag("biz/app/dspServiceApi/listDecorationCase")
                .param("caseName", caseName)
                .param("page", type)
                .param("size", size)
                .responseType(new TypeToken<List<ProfileInfo>>() {
                }.getType())
                .build();
        return RequestManagers.createManager().execute(request);
    }

    /**
     * 分页查询设计师
     */
    public ApiResponse<List<SettingInfo>> listDesignerInfo(String caseName, int type, int size) {
        // caseName is sent as name and type as page, in the same paging shape as
        // listDecorationCases.
        ApiRequest request = new ApiRequest.Builder()
                .tag("biz/app/dspServiceApi/listDesignerInfo")
                .param("name", caseName)
                .param("page", type)
                .param("size", size)
                .responseType(new TypeToken<List<SettingInfo>>() {
                }.getType())
                .build();
        return RequestManagers.createManager().execute(request);
    }


    /**
     * 发送三方消息
     *
     * @param bizObj        业务对象
     * @param converInfo    摘要信息
     * @param coverUrl      封面图片
     * @param customInfo    自定义信息
     * @param msgType       消息类型
     * @param source        消息来源
     * @param title         消息标题
     * @param url           跳转链接
     * @param senderId      发送者
     * @param targetId      接收者ID
     * @param targetType    接收者类型
     */
    public ApiResponse<Integer> sendThirdStyleMessage(Object bizObj, String converInfo, String coverUrl, String customInfo, int msgType, String source, String title, String url, String senderId, String targetId, int targetType) {
        // All eleven arguments are copied into one map under their own names and sent as a single
        // sendCommonMsgStyleThirdDTO object. A null argument is stored in the map as a null value.
        Map<String, Object> map = new HashMap<>();
        map.put("bizObj", bizObj);
        map.put("converInfo", converInfo);
        map.put("coverUrl", coverUrl);
        map.put("customInfo", customInfo);
        map.put("msgType", msgType);
        map.put("source", source);
        map.put("title", title);
        map.put("url", url);
        map.put("senderId", senderId);
        map.put("targetId", targetId);
        map.put("targetType", targetType);

        ApiRequest request = new ApiRequest.Builder()
                .tag("imd/send/common/message/style/third")
                .param("sendCommonMsgStyleThirdDTO", map)
                .responseType(Integer.class)
                .build();
        return RequestManagers.createManager().execute(request);

    }


    /**
     * @param bizObj        消息封装
     * @param messageCode   消息类型
     * @param senderId      发送者
     * @param targetId      接收者ID
     * @param targetType    接收者类型
     */
    public ApiResponse<Integer> sendDefinedMessage(Map<String,Object> bizObj,int messageCode,String senderId,String targetId ,int targetType) {
        // Unlike sendThirdStyleMessage, each field here is a separate top-level parameter, with
        // bizObj passed as a nested map.
        ApiRequest request = new ApiRequest.Builder()
                .tag("biz/app/dspServiceApi/sendDefinedMessage")
                .param("bizObj", bizObj)
                .param("messageCode", messageCode)
                .param("senderId", senderId)
                .param("targetId", targetId)
                .param("targetType", targetType)
                .responseType(Integer.class)
                .build();
        return RequestManagers.createManager().execute(request);

    }

    /**
     * 拉取供应商状态
     *
     * @param clintType 客户端类型
     * @param targetId 供应商id
     */
    public ApiResponse<Map<String, String>> reportStatus(Integer clintType, String targetId ) {
        // clintType goes out as client and targetId as supplierUserId. The reply is parsed as a
        // String-to-String map.
        ApiRequest request = new ApiRequest.Builder()
                .tag("biz/app/dspServiceApi/reportStatus")
                .param("client", clintType)
                .param("supplierUserId", targetId)
                .responseType(new TypeToken<Map<String, String>>() {
                }.getType())
                .build();
        return RequestManagers.createManager().execute(request);

    }

    /**
     * 发送会话消息
     * @param contentAnswer 消息封装
     * @param sendType 发送类型
     * @param senderId 发送者
     * @param targetId 接收者
     * @param targetType 接收者类型
     */
    public ApiResponse<Integer> sendSessionMessages(Object contentAnswer, int sendType, String senderId, String targetId, int targetType) {
        // contentAnswer is sent as given, with no conversion here, and the other four fields go as
        // separate parameters.
        ApiRequest request = new ApiRequest.Builder()
                .tag("imd/views/im/message/sendSessionMessages")
                .param("contentAnswer", contentAnswer)
                .param("sendType", sendType)
                .param("senderId", senderId)
                .param("targetId", targetId)
                .param("targetType", targetType)
                .responseType(Integer.class)
                .build();
        return RequestManagers.createManager().execute(request);
    }

    /**
     * 校验消息发送前规则
     *
     * @param sender   发送者
     * @param receiver 接收者
     */
    public ApiResponse<Boolean> checkOwnerSinglePreRule(String sender, String receiver) {
        // sender and receiver are sent as given, and the reply data is parsed as a Boolean.
        ApiRequest request1 = new ApiRequest.Builder()
                .tag("biz/app/imServiceApi/checkOwnerSinglePreRule")
                .param("sender", sender)
                .param("receiver", receiver)
                .responseType(Boolean.class)
                .build();

        return RequestManagers.createManager().execute(request1);

    }


    /**
     * 记录进入会话的来源
     *
     * @param info 会话来源信息
     */
    public ApiResponse<Integer> recordMessageSource(ConversationInfo info) {
        // info must not be null, because eight of its getters are read before the request is
        // built. The row's fields hold the source as recordConversation fills them: name the
        // sender, avatar the target, count the target type, summary the message uid, type the
        // business type, unread the source type, key the current page and extra the page before.
        ApiRequest request1 = new ApiRequest.Builder()
                .tag("message/record/recordMessageSource")
                .param("fromUserId", info.getName())
                .param("targetId", info.getAvatar())
                .param("targetType", info.getCount())
                .param("msgUid", info.getSummary())
                .param("bizType", info.getType())
                .param("sourceType", info.getUnread())
                .param("curPageUid", info.getKey())
                .param("fromPageUid", info.getExtra())
                .responseType(Integer.class)
                .build();

        return RequestManagers.createManager().execute(request1);

    }

    /**
     * 验证跨城市单聊消息
     *
     * @param fromUserId       发送者企业用户id
     * @param targetId         接收者企业用户id
     * @param targetType       会话类型
     * @param requestCounselId 城市id
     */
    public ApiResponse<Integer> verifyForeignCity(String fromUserId, String targetId, int targetType, int requestCounselId) {
        // requestCounselId is sent under cityId.
        ApiRequest request1 = new ApiRequest.Builder()
                .tag("views/session/verifyForeignCity")
                .param("fromUserId", fromUserId)
                .param("targetId", targetId)
                .param("targetType", targetType)
                .param("cityId", requestCounselId)
                .responseType(Integer.class)
                .build();

        return RequestManagers.createManager().execute(request1);
    }

    /**
     * 请求给定地址，返回响应中 data.url 的值，失败时返回 null
     */
    public String resolveUrl(String httpUrl){
        // Builds a one-off OkHttpClient for this call with a 10-second connect timeout, a
        // delegating hostname verifier, the socket factory and trust manager from SslSettings, and
        // the HttpEventListener factory.
        Request request = new Request.Builder().url(httpUrl).build();
        SslSettings.Config sslConfig = SslSettings.create(null, null, null);
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        // Delegates to the platform default verifier, so hostnames are checked as
                        // HttpsURLConnection would check them.
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                })
                .sslSocketFactory(sslConfig.socketFactory, sslConfig.trustManager)
                .eventListenerFactory(HttpEventListener.FACTORY);
        // The builder's interceptor list is handed to OKHttpHooker.injectionvar before build,
        // because the list is fixed into the client at build time.
        OKHttpHooker.injectionvar(builder.interceptors());
        OkHttpClient okHttpClient = builder.build();

        try {
            // Runs synchronously on the calling thread. Any failure is caught and ends in null: a
            // network error, a body that is not JSON, or a missing data object, since
            // optJSONObject then returns null and optString throws. A data object without url
            // gives an empty string instead.
            String resultString = okHttpClient.newCall(request).execute().body().string();
            JSONObject resultObject = new JSONObject(resultString);
            JSONObject data = resultObject.optJSONObject("data");
            return data.optString("url");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
 }
