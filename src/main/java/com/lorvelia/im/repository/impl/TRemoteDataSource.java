/*
 * Wraps the IM backend's HTTP endpoints as one blocking method per operation. Most methods follow
 * one path: build a TReqParams with a route, named parameters and a Gson result type, pass it to
 * TSDKHttpEngine.with().execute, and return the engine's Response unchanged. A few methods reshape
 * data on the way: two unwrap the first element of a list body into a single-value Response, and
 * createGroup turns a numeric createType into a type string. getLongUrl skips the engine and makes
 * its own OkHttp call. The only state held between calls is the single instance handed out by
 * getInstance.
 */
package com.lorvelia.im.repository.impl;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lorvelia.contact.entity.TCityInfo;
import com.lorvelia.im.repository.entity.ExternalReportInfo;
import com.lorvelia.im.repository.entity.QuickSendInfo;
import com.lorvelia.im.repository.entity.ReportDetail;
import com.lorvelia.im.repository.entity.ReportListItem;
import com.lorvelia.im.repository.entity.ReportStatus;
import com.lorvelia.im.repository.entity.TCommentLabelResult;
import com.lorvelia.im.repository.entity.TDecorationInfo;
import com.lorvelia.im.repository.entity.TDesignerInfo;
import com.lorvelia.im.repository.entity.TForbidSpeakInfo;
import com.lorvelia.im.repository.entity.TGroup;
import com.lorvelia.im.repository.entity.TGroupMember;
import com.lorvelia.im.repository.entity.TIMCityInfo;
import com.lorvelia.im.repository.entity.TPicResult;
import com.lorvelia.im.repository.entity.TPromotion;
import com.lorvelia.im.repository.entity.TRongInfo;
import com.lorvelia.im.repository.entity.dto.TAccountDTO;
import com.lorvelia.im.repository.entity.dto.TCreateGroupDTO;
import com.lorvelia.im.repository.entity.dto.TForbidSpeakDTO;
import com.lorvelia.im.repository.entity.dto.TLabelDTO;
import com.lorvelia.im.repository.entity.event.TGroupShowHistory;
import com.lorvelia.im.repository.remote.TReqParams;
import com.lorvelia.im.utils.TGroupHelper;
import com.lorvelia.supreme.sdk.net.PostMediaType;
import com.lorvelia.supreme.sdk.net.Response;
import com.lorvelia.supreme.sdk.net.TSDKHttpEngine;
import com.lorvelia.supreme.sdk.utils.CollectionUtils;

import io.rong.imlib.model.Conversation;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

/**
 * 接口实现对象
 */
public class TRemoteDataSource {

    /**
     * The single shared instance; it stays null until the first getInstance call creates it.
     */
    private static TRemoteDataSource instance;

    /**
     * Private, so the only way to get an object is getInstance, and no other class can subclass
     * this one.
     */
    private TRemoteDataSource() {

    }

    /**
     * Double-checked creation: the outer null test skips locking once the instance exists. The
     * inner test, made while holding the class lock, stops two threads racing on the first call
     * from each building an object.
     */
    protected static TRemoteDataSource getInstance() {
        if (instance == null) {
            synchronized (TRemoteDataSource.class) {
                if (instance == null) {
                    instance = new TRemoteDataSource();
                }
            }
        }
        return instance;
    }

    /**
     * 扫码入群
     *
     * @param groupId        扫码获得的群groupId
     * @param supplierUserId 账号Id
     * @param accountType    账号类型
     */
    public Response<String> joinGroup(String groupId, String supplierUserId, String accountType) {
        // The account goes out as a TAccountDTO built from both supplierUserId and accountType,
        // not as a raw id. The String TypeToken makes the engine hand back the body as a String.
        TReqParams params = new TReqParams.Builder()
                .setPath("imd/new/group/enterGroup")
                .setParams("groupId", groupId)
                .setParams("accountId", new TAccountDTO(supplierUserId, accountType))
                .setType(new TypeToken<String>() {
                }.getType())
                .build();

        // The engine returns a Response carrying success state, code, msg, requestId and the typed
        // body, as queryCityInfo reads them. It is passed straight to the caller.
        return TSDKHttpEngine.with().execute(params);
    }

    /**
     * 登录imd
     */
    public Response<TRongInfo> loadRongInfo() {
        // The account type comes from the contact module's requests (the signed-in app).
        TReqParams params = new TReqParams.Builder()
                .setPath("imd/account/login")
                .setParams("accountType", com.lorvelia.contact.request.BaseRequest.getAppInfo().accountType())
                .setType(TRongInfo.class)
                .build();

        return TSDKHttpEngine.with().execute(params);
    }

    /**
     * 加载指定Id对应群数据
     */
    public Response<TGroup> loadGroup(String groupId, boolean showGroupMembers) {
        // Only page 1 with a fixed size of 500 is requested, and nothing here loops over further
        // pages. showGroupMembers is passed through unchanged to control whether members are
        // included.
        TReqParams params = new TReqParams.Builder()
                .setPath("imd/query/group/data/by/group/id")
                .setParams("groupId", groupId)
                .setParams("page", 1)
                .setParams("size", 500)
                .setParams("showGroupMembers", showGroupMembers)
                .setType(TGroup.class)
                .build();

        return TSDKHttpEngine.with().execute(params);
    }

    /**
     * 通过账号Id查询群数据
     */
    public Response<TGroup> queryGroupDataByAccountId(Integer accountId) {
        // accountId is an Integer and is passed as given, null included. The route is dotted,
        // unlike the slash routes elsewhere, and is kept exactly as written.
        TReqParams params = new TReqParams.Builder()
                .setPath("query.group.data.by.account.id")
                .setParams("accountId", accountId)
                .setType(TGroup.class)
                .build();

        return TSDKHttpEngine.with().execute(params);
    }

    /**
     * 查询城市
     */
    public Response<TIMCityInfo> queryCityInfo(String cids) {
        // The body is read as a List even though the method returns one TIMCityInfo. The lines
        // below pick out a single element.
        TReqParams params = new TReqParams.Builder()
                .setPath("pretty/standardCityInfo/get/byCids")
                .setParams("cids", cids)
                .setType(new TypeToken<List<TIMCityInfo>>() {
                }.getType())
                .build();

        // A raw Response is used here because the body type, a List, differs from the declared
        // return type.
        Response response = TSDKHttpEngine.with().execute(params);
        // Success needs both a successful call and a non-empty list, and only the first element is
        // kept. For example, a body of three cities gives a success Response holding the first
        // city. A successful call with an empty list falls through to the error branch.
        if (response.isSuccess() && CollectionUtils.isNotEmpty((List) response.getBody())) {
            return Response.buildSuccessResponse(response.getRequestId(), (TIMCityInfo) ((List) response.getBody()).get(0));
        }
        // The error Response keeps the server's requestId, code and msg. In the empty-list case
        // these are the values of a call that succeeded, so callers should not rely on the code
        // alone to find the cause.
        return Response.buildErrorResponse(response.getRequestId(), response.getCode(), response.getMsg());
    }

    /**
     * 查询城市列表
     */
    public Response<List<TCityInfo>> queryCityList() {
        // The user id is turned into text and then parsed as a Long. Any value whose text is not a
        // plain integer, including null rendered as "null", throws NumberFormatException here,
        // before any request is made.
        TReqParams params = new TReqParams.Builder()
                .setPath("views/employee/queryResponsibleCityById")
                .setParams("accountId", Long.valueOf(String.valueOf(com.lorvelia.contact.request.BaseRequest.getUserId())))
                .setType(new TypeToken<List<TCityInfo>>() {
                }.getType())
                .build();

        return TSDKHttpEngine.with().execute(params);
    }

    /**
     * 查询禁言状态
     */
    public Response<List<TForbidSpeakInfo>> loadForbidSpeakState(String groupId) {
        // Returns the whole list of ban records for the group, with no unwrapping.
        TReqParams params = new TReqParams.Builder()
                .setPath("imd/new/group/user/queryGroupBan")
                .setParams("groupId", groupId)
                .setType(new TypeToken<List<TForbidSpeakInfo>>() {
                }.getType())
                .build();

        return TSDKHttpEngine.with().execute(params);
    }

    /**
     * 设置禁言
     */
    public Response<TForbidSpeakInfo> forbidSpeak(TForbidSpeakDTO banUserWordDTO) {
        // The DTO is sent whole under banUserWordDTO, and the reply is read as a list of ban
        // records.
        TReqParams params = new TReqParams.Builder()
                .setPath("imd/new/group/user/setBandWord")
                .setParams("banUserWordDTO", banUserWordDTO)
                .setType(new TypeToken<List<TForbidSpeakInfo>>() {
                }.getType())
                .build();

        // The same unwrapping as queryCityInfo: only the first ban record of a non-empty
        // successful list is returned. Anything else becomes an error Response carrying the
        // server's code and msg.
        Response response = TSDKHttpEngine.with().execute(params);
        if (response.isSuccess() && CollectionUtils.isNotEmpty((List) response.getBody())) {
            return Response.buildSuccessResponse(response.getRequestId(), (TForbidSpeakInfo) ((List) response.getBody()).get(0));
        }
        return Response.buildErrorResponse(response.getRequestId(), response.getCode(), response.getMsg());
    }

    /**
     * 取消禁言
     */
    public Response<String> cancelForbidSpeak(String groupId, String supplierUserId, String banWords) {
        // The three values are nested into one map that becomes the removeBanUserWordDTO object.
        // Note that banWords travels under the key supplierUserIds.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("supplierUserIds", banWords);
        requestMap.put("groupId", groupId);
        // The acting account uses the one-argument TAccountDTO constructor, so no account type is
        // set, unlike in joinGroup.
        requestMap.put("accountDTO", new TAccountDTO(supplierUserId));

        TReqParams params = new TReqParams.Builder()
                .setPath("imd/new/group/user/removeBandWord")
                .setParams("removeBanUserWordDTO", requestMap)
                .setType(String.class)
                .build();

        return TSDKHttpEngine.with().execute(params);
    }

    /**
     * 退出群
     */
    public Response<Integer> leaveGroup(String groupId, String supplierUserId) {
        // Leaving and disbanding (below) send the same groupId plus acting account. Only the route
        // differs, and both read an Integer result.
        TReqParams params = new TReqParams.Builder()
                .setPath("imd/new/group/leave")
                .setParams("groupId", groupId)
                .setParams("accountDTO", new TAccountDTO(supplierUserId))
                .setType(Integer.class)
                .build();

        return TSDKHttpEngine.with().execute(params);
    }

    /**
     * 解散群
     */
    public Response<Integer> disbandGroup(String groupId, String supplierUserId) {
        TReqParams params = new TReqParams.Builder()
                .setPath("imd/new/group/diss")
                .setParams("groupId", groupId)
                .setParams("accountDTO", new TAccountDTO(supplierUserId))
                .setType(Integer.class)
                .build();

        return TSDKHttpEngine.with().execute(params);
    }

    /**
     * 修改群信息
     */
    public Response<Integer> updateGroup(String supplierId, TGroup group) {
        // Only the fields put into this map are sent, so any other TGroup field is left out of the
        // update. TGroupHelper.getGroupTheme(group) is dereferenced for commBid, so it must return
        // non-null or a NullPointerException is thrown before the request.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("cityId", group.getCityId());
        requestMap.put("name", group.getName());
        requestMap.put("headimgUrl", group.getHeadImgUrl());
        requestMap.put("notice", group.getNotice());
        requestMap.put("groupId", group.getGroupId());
        requestMap.put("commBid", TGroupHelper.getGroupTheme(group).getCommBid());
        requestMap.put("extra", group.getExtra());
        // The map is nested as the group object, and supplierId is sent separately as the acting
        // account.
        TReqParams params = new TReqParams.Builder()
                .setPath("imd/new/group/update")
                .setParams("group", requestMap)
                .setParams("accountDTO", new TAccountDTO(supplierId))
                .setType(Integer.class)
                .build();

        return TSDKHttpEngine.with().execute(params);
    }

    /**
     * 把成员移除群
     */
    public Response<Integer> removeGroupMember(String groupId, String supplierUserId, List<TAccountDTO> memberAccountDTOList) {
        // The members to remove go under accountIds, while supplierUserId is sent separately as
        // the account performing the removal.
        TReqParams params = new TReqParams.Builder()
                .setPath("imd/new/group/removeMembers")
                .setParams("groupId", groupId)
                .setParams("accountIds", memberAccountDTOList)
                .setParams("accountDTO", new TAccountDTO(supplierUserId))
                .setType(Integer.class)
                .build();

        return TSDKHttpEngine.with().execute(params);
    }


    /**
     * 修改群昵称
     */
    public Response<String> updateMemberNickname(String groupId, String supplierUserId, String nickname) {
        // The new nickname goes under nick, and the member whose nickname changes is given as
        // account.
        TReqParams params = new TReqParams.Builder()
                .setPath("imd/new/group/set/group/member/nick")
                .setParams("groupId", groupId)
                .setParams("nick", nickname)
                .setParams("account", new TAccountDTO(supplierUserId))
                .setType(String.class)
                .build();

        return TSDKHttpEngine.with().execute(params);
    }


    /**
     * 评价标签
     */
    public Response<TCommentLabelResult> loadCommentLabel(String[] wholeCodes) {
        // The array is passed whole as wholeCodes; the server returns one TCommentLabelResult for
        // all codes.
        TReqParams params = new TReqParams.Builder()
                .setPath("cfg/queryChildrenByWholeCodes")
                .setParams("wholeCodes", wholeCodes)
                .setType(TCommentLabelResult.class)
                .build();

        return TSDKHttpEngine.with().execute(params);
    }

    /**
     * 置顶
     */
    public Response<Integer> stickConversation(String targetId, String supplierUserId, int targetType, boolean stick) {
        // The boolean is sent as an integer status: true becomes 1 (stick) and false becomes 0
        // (unstick).
        TReqParams params = new TReqParams.Builder()
                .setPath("biz/app/imServiceApi/setSessionStick")
                .setParams("targetType", targetType)
                .setParams("targetId", targetId)
                .setParams("supplierUserId", supplierUserId)
                .setParams("status", stick ? 1 : 0)
                .setType(Integer.class)
                .build();

        return TSDKHttpEngine.with().execute(params);
    }

    /**
     * 获取所有置顶列表
     *
     * @param supplierUserId supplierUserId
     */
    public Response<Map<String, List<String>>> getAllStick(String supplierUserId) {
        // Asks for stick rosters of private and group conversations at once, using the integer
        // values of the RongIM ConversationType entries. The reply is read as a map from string
        // keys to lists of string ids.
        TReqParams params = new TReqParams.Builder()
                .setPath("biz/app/imServiceApi/getSessionStickRoster")
                .setParams("targetTypes", new int[]{Conversation.ConversationType.PRIVATE.getValue(), Conversation.ConversationType.GROUP.getValue()})
                .setParams("supplierUserId", supplierUserId)
                .setType(new TypeToken<Map<String, List<String>>>() {
                }.getType())
                .build();

        return TSDKHttpEngine.with().execute(params);
    }

    /**
     * 通过融云Id获取群内信息
     */
    public Response<List<TGroupMember>> getByRongIdMember(String groupId, List<String> rongAccountList) {
        // The RongIM account ids are sent under the key supplierUserIds, scoped to one group.
        TReqParams primaryParams = new TReqParams.Builder()
                .setPath("imd/group/member/queryMemberBySupplierIdsAndGroupId")
                .setParams("supplierUserIds", rongAccountList)
                .setParams("groupId", groupId)
                .setType(new TypeToken<List<TGroupMember>>() {
                }.getType())
                .build();

        return TSDKHttpEngine.with().execute(primaryParams);
    }

    /**
     * 邀请成员入群
     */
    public Response<Integer> inviteMembers(String groupId, String uid, List<TAccountDTO> rongAccountList) {
        // uid is sent twice: as the plain uid field and as the acting accountDTO. The invitees go
        // under accountIds.
        TReqParams params = new TReqParams.Builder()
                .setPath("imd/new/group/inviteMembers")
                .setParams("uid", uid)
                .setParams("groupId", groupId)
                .setParams("accountIds", rongAccountList)
                .setParams("accountDTO", new TAccountDTO(uid))
                .setType(Integer.class)
                .build();

        return TSDKHttpEngine.with().execute(params);
    }

    /**
     * Sends an empty parameter map to the app-config route and returns the body as a raw String
     * for the caller to parse.
     */
    public Response<String> updateRoleConfig() {
        HashMap<String, Object> requestMap = new HashMap<>();
        TReqParams params = new TReqParams.Builder()
                .setPath("imd/new/group/getAppConf")
                .setParams(requestMap)
                .setType(String.class)
                .build();
        return TSDKHttpEngine.with().execute(params);
    }

    /**
     * 转让群主
     */
    public Response<Integer> changeGroupCreator(String groupId, TAccountDTO memberAccountDTO) {
        // Only the group and the new owner are sent; no acting account is included in this
        // request.
        TReqParams params = new TReqParams.Builder()
                .setPath("imd/new/group/replaceGroupOwner")
                .setParams("groupId", groupId)
                .setParams("memberAccountDTO", memberAccountDTO)
                .setType(Integer.class)
                .build();

        return TSDKHttpEngine.with().execute(params);
    }

    /**
     * 设定标签
     */
    public Response<Integer> setMemberLabel(TLabelDTO setLabelDTO) {
        TReqParams params = new TReqParams.Builder()
                .setPath("imd/new/group/setLabel")
                .setParams("setLabelDTO", setLabelDTO)
                .setType(Integer.class)
                .build();

        return TSDKHttpEngine.with().execute(params);
    }

    /**
     * 加载账号所在的全部群
     */
    public Response<String> loadAllGroup(List<String> accountIds) {
        // isShowGroupMembers is always true here, and the reply comes back as a raw String rather
        // than typed group objects.
        Map<String, Object> requestMap = new HashMap<String, Object>();
        requestMap.put("accountIds", accountIds);
        requestMap.put("isShowGroupMembers", true);
        TReqParams params = new TReqParams.Builder()
                .setPath("imd/new/group/getUserGroupByUid")
                .setParams(requestMap)
                .setType(String.class)
                .build();

        return TSDKHttpEngine.with().execute(params);
    }

    /**
     * 创建群
     * createType 5:BUSINESS；6:OWNER；9:MATERIAL_CITY；10:THEME；其它:DEFAULT
     */
    public Response<String> createGroup(TCreateGroupDTO groupDTO, int createType) {
        // The map holds a reference to groupDTO, so the type assigned by the switch below is what
        // gets serialized when the request is built. The switch also overwrites the caller's
        // groupDTO.type. For example, createType 6 sets "OWNER", while 7 or any other unlisted
        // value sets "DEFAULT".
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("group", groupDTO);
        switch (createType) {
            case 5:
                groupDTO.type = "BUSINESS";
                break;
            case 6:
                groupDTO.type = "OWNER";
                break;
            case 9:
                groupDTO.type = "MATERIAL_CITY";
                break;
            case 10:
                groupDTO.type = "THEME";
                break;
            default:
                groupDTO.type = "DEFAULT";
                break;
        }
        TReqParams params = new TReqParams.Builder()
                .setPath("imd/new/group/add/group/unified")
                .setParams(requestMap)
                .setType(new TypeToken<String>() {
                }.getType())
                .build();

        return TSDKHttpEngine.with().execute(params);
    }

    /**
     * 加载指定数据
     */
    public Response<List<TGroupMember>> loadGroupMemberByUpdateTime(String groupId, long timeStamp) {
        // Asks for members of the group filtered by timeStamp, a long passed unchanged, and reads
        // them as a list.
        TReqParams primaryParams = new TReqParams.Builder()
                .setPath("imd/query/group/member/by/update/time")
                .setParams("groupId", groupId)
                .setParams("timeStamp", timeStamp)
                .setType(new TypeToken<List<TGroupMember>>() {
                }.getType())
                .build();

        return TSDKHttpEngine.with().execute(primaryParams);
    }

    /**
     * 设置群管理员
     *
     * @param isSetGroupAdmin true设置 false取消
     */
    public Response<Integer> setGroupAdmin(boolean isSetGroupAdmin, String groupId, TAccountDTO accountDTO, TAccountDTO memberAccountDTO) {
        // The flag chooses between the set and cancel routes, and both use the same parameters.
        // The single member is wrapped in a one-element array under accountIds.
        TReqParams params = new TReqParams.Builder()
                .setPath(isSetGroupAdmin ? "imd/new/group/set/manager" : "imd/new/group/cancel/manger")
                .setParams("accountDTO", accountDTO)
                .setParams("groupId", groupId)
                .setParams("accountIds", new TAccountDTO[]{memberAccountDTO})
                .setType(new TypeToken<Integer>() {
                }.getType())
                .build();

        return TSDKHttpEngine.with().execute(params);
    }

    /**
     * 发送欢迎语
     */
    public Response<Boolean> sendWelcomeMsg(String receiverId, String receiverType, int senderId, String senderType, String welcomeMsg) {
        // Builds nested sender and receiver objects, each with accountId and accountType. senderId
        // is an int while receiverId is a String, and each is put as given.
        Map<String, Object> requestMap = new HashMap<>();
        Map<String, Object> senderDTO = new HashMap<>();
        Map<String, Object> receiverDTO = new HashMap<>();
        senderDTO.put("accountId", senderId);
        senderDTO.put("accountType", senderType);
        receiverDTO.put("accountId", receiverId);
        receiverDTO.put("accountType", receiverType);
        requestMap.put("sender", senderDTO);
        requestMap.put("receiver", receiverDTO);
        // The same text is used as both the message content and the push notification content.
        requestMap.put("content", welcomeMsg);
        requestMap.put("pushContent", welcomeMsg);
        // The single request map is sent under messagePushDTOs as one object, and the reply is
        // read as a Boolean.
        TReqParams params = new TReqParams.Builder()
                .setPath("imd/message/push/private")
                .setParams("messagePushDTOs", requestMap)
                .setType(Boolean.class)
                .build();

        return TSDKHttpEngine.with().execute(params);
    }

    /**
     * 上传图片
     */
    public Response<TPicResult> uploadPic(String fPath) {
        // Points this request at a separate upload host with an empty path instead of the engine's
        // default route. It sends bucket and module as parameters, action as a public parameter,
        // and the file as an IMAGE part. The file is built from fPath without checking that it
        // exists.
        TReqParams params = new TReqParams.Builder()
                .setHost("https://upload.example")
                .setPath("")
                .setParams("bucket", "scm")
                .setParams("module", "pic/delivery")
                .setPublicParams("action", "pic")
                .setFileParams("file", new File(fPath))
                .setMediaType(PostMediaType.IMAGE)
                .setType(TPicResult.class)
                .build();

        return TSDKHttpEngine.with().execute(params);
    }

    /**
     * 获取推广界面
     */
    public Response<List<TPromotion.ResultBean>> getPromotion(String cityId, String gid) {
        // gid takes precedence: when it is non-empty only gid is sent and cityId is dropped. When
        // gid is null or "", TextUtils.isEmpty is true and only cityId is sent.
        HashMap<String, Object> hashMap = new HashMap<>();
        if (TextUtils.isEmpty(gid)) {
            hashMap.put("cityId", cityId);
        } else {
            hashMap.put("gid", gid);
        }
        TReqParams params = new TReqParams.Builder()
                .setPath("biz/app/imServiceApi/promotionOperation/query")
                .setParams(hashMap)
                .setType(new TypeToken<List<TPromotion.ResultBean>>() {
                }.getType())
                .build();

        return TSDKHttpEngine.with().execute(params);
    }


    /**
     * 搜索聊天记录
     */
    public Response<TGroupShowHistory.ResultBean> getHistoryByGroupId(String groupId, int page, int size, int[] msgTypes) {
        // The message-type filter array is sent under the singular key msgType, next to the paging
        // values.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("groupId", groupId);
        hashMap.put("page", page);
        hashMap.put("size", size);
        hashMap.put("msgType", msgTypes);
        TReqParams params = new TReqParams.Builder()
                .setPath("imd/new/group/getHistoryByGroupId")
                .setParams(hashMap)
                .setType(TGroupShowHistory.ResultBean.class)
                .build();

        return TSDKHttpEngine.with().execute(params);
    }

    /**
     * 获取快捷消息列表
     *
     * @param targetId   会话targetId
     * @param targetType 会话类型
     */
    public Response<List<QuickSendInfo>> getQuickSendList(String targetId, int targetType) {
        // version is fixed at 1 on every query; the list is scoped by the conversation's targetId
        // and targetType.
        TReqParams reqParams = new TReqParams.Builder()
                .setPath("imd/quickSend/query/conv")
                .setParams("targetId", targetId)
                .setParams("targetType", targetType)
                .setParams("version", 1)
                .setType(new TypeToken<List<QuickSendInfo>>() {
                }.getType())
                .build();
        return TSDKHttpEngine.with().execute(reqParams);
    }

    /**
     * 添加快捷消息
     */
    public Response<Integer> addQuickSend(QuickSendInfo quickSendDTO) {
        // Add, edit and switch (below) all send one QuickSendInfo under quickSendDTO and read an
        // Integer result. Only the route differs.
        TReqParams reqParams = new TReqParams.Builder()
                .setPath("imd/quickSend/add")
                .setParams("quickSendDTO", quickSendDTO)
                .setType(Integer.class)
                .build();
        return TSDKHttpEngine.with().execute(reqParams);
    }

    /**
     * 删除快捷消息
     */
    public Response<Integer> removeQuickSend(List<Integer> ids, String targetId, int targetType) {
        // Deletes by id list, scoped to the conversation given by targetId and targetType.
        TReqParams reqParams = new TReqParams.Builder()
                .setPath("imd/quickSend/deleteByIds")
                .setParams("ids", ids)
                .setParams("targetId", targetId)
                .setParams("targetType", targetType)
                .setType(Integer.class)
                .build();
        return TSDKHttpEngine.with().execute(reqParams);
    }

    /**
     * 修改快捷消息
     */
    public Response<Integer> editQuickSend(QuickSendInfo quickSendDTO) {
        TReqParams reqParams = new TReqParams.Builder()
                .setPath("imd/quickSend/modifyById")
                .setParams("quickSendDTO", quickSendDTO)
                .setType(Integer.class)
                .build();
        return TSDKHttpEngine.with().execute(reqParams);
    }

    /**
     * 开关快捷消息
     */
    public Response<Integer> switchQuickSend(QuickSendInfo quickSendDTO) {
        TReqParams reqParams = new TReqParams.Builder()
                .setPath("imd/quickSend/modify/switch")
                .setParams("quickSendDTO", quickSendDTO)
                .setType(Integer.class)
                .build();
        return TSDKHttpEngine.with().execute(reqParams);
    }

    /**
     * 自动发送快捷消息
     */
    public Response<Integer> autoQuickSendSystem(TAccountDTO accountDTO, QuickSendInfo quickSendDTO) {
        // Sends the acting account together with the quick message for the automatic-send route.
        TReqParams reqParams = new TReqParams.Builder()
                .setPath("imd/quickSend/autoSend")
                .setParams("accountDTO", accountDTO)
                .setParams("quickSendDTO", quickSendDTO)
                .setType(Integer.class)
                .build();
        return TSDKHttpEngine.with().execute(reqParams);
    }

    /**
     * 查询快捷消息设置列表
     */
    public Response<List<QuickSendInfo>> getQuickSendSettingList(String targetId, int targetType, int[] sendTypes) {
        // Same conversation scope as getQuickSendList, but filtered by sendTypes and with no
        // version field.
        TReqParams reqParams = new TReqParams.Builder()
                .setPath("imd/quickSend/query/install")
                .setParams("targetId", targetId)
                .setParams("targetType", targetType)
                .setParams("sendTypes", sendTypes)
                .setType(new TypeToken<List<QuickSendInfo>>() {
                }.getType())
                .build();
        return TSDKHttpEngine.with().execute(reqParams);
    }

    /**
     * 获取案例列表
     *
     * @param kw   关键字
     * @param page 当前页
     * @param size 每页限制
     */
    public Response<List<TDecorationInfo>> getDecorationList(String kw, int page, int size) {
        // The keyword is sent as caseName here. The designer query below sends it as name.
        TReqParams params = new TReqParams.Builder()
                .setPath("biz/app/dspServiceApi/listDecorationCase")
                .setParams("caseName", kw)
                .setParams("page", page)
                .setParams("size", size)
                .setType(new TypeToken<List<TDecorationInfo>>() {
                }.getType())
                .build();
        return TSDKHttpEngine.with().execute(params);
    }

    /**
     * 获取设计师列表
     *
     * @param kw   关键字
     * @param page 当前页
     * @param size 每页限制
     */
    public Response<List<TDesignerInfo>> getDesignerList(String kw, int page, int size) {
        TReqParams params = new TReqParams.Builder()
                .setPath("biz/app/dspServiceApi/listDesignerInfo")
                .setParams("name", kw)
                .setParams("page", page)
                .setParams("size", size)
                .setType(new TypeToken<List<TDesignerInfo>>() {
                }.getType())
                .build();
        return TSDKHttpEngine.with().execute(params);
    }

    /**
     * 标准化自定义消息
     */
    public Response<Integer> sendDefinedMessage(Map<String, Object> bizObj, int messageCode, String senderId, String targetId, int targetType) {
        // bizObj is an arbitrary map that the engine serializes as given, together with the
        // message code, sender and conversation target.
        TReqParams params = new TReqParams.Builder()
                .setPath("biz/app/dspServiceApi/sendDefinedMessage")
                .setParams("bizObj", bizObj)
                .setParams("messageCode", messageCode)
                .setParams("senderId", senderId)
                .setParams("targetId", targetId)
                .setParams("targetType", targetType)
                .setType(Integer.class)
                .build();

        return TSDKHttpEngine.with().execute(params);
    }

    /**
     * 外部报单
     */
    public Response<Integer> externalReport(ExternalReportInfo externalReportDTO) {
        // The DTO is sent whole under externalReportDTO.
        TReqParams params = new TReqParams.Builder()
                .setPath("biz/app/dspServiceApi/externalReport")
                .setParams("externalReportDTO", externalReportDTO)
                .setType(Integer.class)
                .build();
        return TSDKHttpEngine.with().execute(params);
    }

    /**
     * 报单详情
     */
    public Response<ReportDetail> getReportDetail(String id) {
        TReqParams params = new TReqParams.Builder()
                .setPath("biz/app/dspServiceApi/reportDetail")
                .setParams("id", id)
                .setType(ReportDetail.class)
                .build();
        return TSDKHttpEngine.with().execute(params);
    }

    /**
     * 报单列表
     */
    public Response<List<ReportListItem>> getReportsList(Integer page, Integer size) {
        // page and size are boxed Integers and are passed as given, including null.
        TReqParams params = new TReqParams.Builder()
                .setPath("biz/app/dspServiceApi/reportList")
                .setParams("page", page)
                .setParams("size", size)
                .setType(new TypeToken<List<ReportListItem>>() {
                }.getType())
                .build();
        return TSDKHttpEngine.with().execute(params);
    }

    /**
     * 报单查询
     */
    public Response<ReportStatus> getReportStatus(Integer client, String supplierUserId) {
        // client and supplierUserId are sent unchanged, and the reply is read as one ReportStatus.
        TReqParams params = new TReqParams.Builder()
                .setPath("biz/app/dspServiceApi/reportStatus")
                .setParams("client", client)
                .setParams("supplierUserId", supplierUserId)
                .setType(ReportStatus.class)
                .build();
        return TSDKHttpEngine.with().execute(params);
    }


    /**
     * Sends a session message whose contentAnswer may be any object; the engine serializes it
     * along with sendType, the sender and the conversation target. The reply is an Integer.
     */
    public Response<Integer> sendSessionMessage(Object contentAnswer, int sendType, String senderId, String targetId, int targetType) {
        TReqParams params = new TReqParams.Builder()
                .setPath("imd/views/im/message/sendSessionMessages")
                .setParams("contentAnswer", contentAnswer)
                .setParams("sendType", sendType)
                .setParams("senderId", senderId)
                .setParams("targetId", targetId)
                .setParams("targetType", targetType)
                .setType(Integer.class)
                .build();

        return TSDKHttpEngine.with().execute(params);
    }

    /**
     * 校验业主单聊前置规则
     */
    public Response<Boolean> checkOwnerSinglePreRule(String senderId, String receiverId) {
        // The two ids are sent under the keys sender and receiver, and the server answers with a
        // Boolean.
        TReqParams params = new TReqParams.Builder()
                .setPath("biz/app/imServiceApi/checkOwnerSinglePreRule")
                .setParams("sender", senderId)
                .setParams("receiver", receiverId)
                .setType(Boolean.class)
                .build();

        return TSDKHttpEngine.with().execute(params);
    }

    /**
     * 解析短链接，返回响应中data.url的值，失败时返回null
     */
    public String getLongUrl(String shortUrl) {
        // shortUrl must be a valid http or https URL. Otherwise OkHttp's url() throws on the next
        // line, which is outside the try, so the exception reaches the caller instead of turning
        // into null.
        String url = shortUrl;
        Request request = new Request.Builder().url(url).build();

        // 10000 ms, that is 10 seconds, applies only to connecting; read and write timeouts keep
        // OkHttp's defaults.
        int timeout = 10000;

        // A fresh client is built for every call, and the request goes straight to shortUrl rather
        // than through TSDKHttpEngine.
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .build();

        try {
            // execute() blocks until the reply arrives. On Android this must run off the main
            // thread.
            okhttp3.Response response = mOkHttpClient.newCall(request).execute();
            // The HTTP status is not checked, so the body of a non-2xx reply is parsed the same
            // way as a successful one.
            String resultResponse = response.body().string();

            //转换成json对象
            JSONObject jsonObject = new JSONObject(resultResponse);

            //获取data中的对象
            JSONObject dataObject = jsonObject.optJSONObject("data");

            //获取url属性
            return dataObject.optString("url");
        } catch (Exception e) {
            // Any exception is printed and leads to null: an IO failure, a body that is not JSON,
            // or a NullPointerException when "data" is missing, since optJSONObject then returns
            // null. If data exists but has no url, optString returns "" rather than null.
            e.printStackTrace();
        }

        // Reached only after an exception in the try block.
        return null;
    }
}
