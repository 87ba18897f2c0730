/*
 * Acts as the IM module's single data gateway, combining preference-backed cache access from
 * TCacheDataSource with remote calls from ImServiceRepository. Each public Flowable method wraps a
 * private helper in Flowable.create, runs it on the io scheduler and delivers its result on the
 * Android main thread. Each helper makes one blocking API call and then either passes the
 * ApiResponse to the inherited dispatchResult or emits data or errors itself. Many calls read
 * identity values from the cache, such as RONG_UID and ACCOUNT_TYPE, which loadToken writes, so
 * they depend on fetchAndCacheToken having run first.
 */
package com.lorvelia.im.repository.impl;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvelia.contact.common.TConstact;
import com.lorvelia.contact.entity.ContactItem;
import com.lorvelia.contact.repository.TContactHelper;
import com.lorvelia.contact.repository.table.TContact;
import com.lorvelia.im.TSDKIMKit;
import com.lorvelia.im.custom.message.TCommonMsgThird;
import com.lorvelia.im.custom.message.THouseInfoMsg;
import com.lorvelia.im.repository.entity.Catalog;
import com.lorvelia.im.repository.entity.ChatNotice;
import com.lorvelia.im.repository.entity.MemberGroups;
import com.lorvelia.im.repository.entity.ProfileInfo;
import com.lorvelia.im.repository.entity.ScheduleEntry;
import com.lorvelia.im.repository.entity.SettingInfo;
import com.lorvelia.im.repository.entity.TPicResult;
import com.lorvelia.im.repository.entity.TreeNode;
import com.lorvelia.im.repository.entity.group.ConversationInfo;
import com.lorvelia.im.repository.entity.group.SessionUser;
import com.lorvelia.im.repository.impl.TCacheDataSource.TSharedPreType;
import com.lorvelia.im.ui.conversation.ConversationListOptionsFragment;
import com.lorvelia.supreme.sdk.net.ApiResponse;
import com.lorvelia.supreme.sdk.utils.CollectionUtils;
import com.lorvelia.supreme.sdk.utils.ToastUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.RichContentMessage;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Process-wide singleton. Its only mutable state lives in TCacheDataSource, so every caller shares
 * the same cached account and conversation data.
 */
public class ImRepositoryImpl extends BaseRepository {

    /**
     * Preference store holding the token, user id, account type, roles and per-conversation
     * visibility flags that the methods below read and write.
     */
    private TCacheDataSource cacheDataSource;
    /**
     * Remote API whose methods are called synchronously inside the Flowable callbacks, which run
     * on the io scheduler.
     */
    private ImServiceRepository api;
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance to another thread.
     */
    private static volatile ImRepositoryImpl instance;

    /**
     * Private so instances come only from getInstance. Both collaborators are themselves obtained
     * as singletons.
     */
    private ImRepositoryImpl() {
        this.cacheDataSource = TCacheDataSource.getInstance();
        this.api = ImServiceRepository.getInstance();
    }

    /**
     * Double-checked locking: the first null check avoids taking the lock once the instance
     * exists, and the second check inside the lock stops two racing threads from each creating
     * one.
     */
    public static ImRepositoryImpl getInstance() {
        if (null == instance) {
            synchronized (ImRepositoryImpl.class) {
                if (null == instance) {
                    instance = new ImRepositoryImpl();
                }
            }
        }
        return instance;
    }

    public String getCache(TSharedPreType type) {
        return cacheDataSource.getPref(type);
    }

    public void putCache(TSharedPreType key, String value) {
        cacheDataSource.putPref(key, value);
    }

    /**
     * An empty or null id is never the current user. Otherwise the id must equal the RONG_UID that
     * loadToken cached from the login response.
     */
    public boolean isCurrentUser(String userId) {
        return !TextUtils.isEmpty(userId)
                && userId.equals(cacheDataSource.getPref(TSharedPreType.RONG_UID));
    }

    /**
     * True only when every given key has a non-empty cached value. With no keys at all the loop
     * does nothing and the result is true.
     */
    public boolean hasAllCache(TSharedPreType... keys) {
        for (TSharedPreType key : keys) {
            if (TextUtils.isEmpty(cacheDataSource.getPref(key))) {
                return false;
            }
        }
        return true;
    }

    public void removeCache(TSharedPreType... keys) {
        cacheDataSource.removePrefs(keys);
    }

    /**
     * ACCOUNT_ROLES is cached as a JSON array of strings. For example, a stored value of ["a","b"]
     * and roles ("c","b") returns true on "b". An empty cache or a null roles array gives false.
     */
    public boolean hasAnyRole(String... roles) {
        String aRoles = cacheDataSource.getPref(TSharedPreType.ACCOUNT_ROLES);
        if (!TextUtils.isEmpty(aRoles) && null != roles) {
            // The JSON is parsed again with a new Gson on every call. Nothing is kept between
            // calls.
            List<String> role = new Gson().fromJson(aRoles, new TypeToken<List<String>>() {
            }.getType());
            for (String r : roles) {
                if (role.contains(r)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Stores a per-conversation visibility flag keyed by id, which checkConversationBlocked reads
     * and may reset.
     */
    public void setConversationFlag(String id, boolean visible) {
        cacheDataSource.putHouseVisible(id, visible);
    }

    public void clearCache() {
        cacheDataSource.clearAll();
    }

    /**
     * Returns the cached visibility flag for id. A true flag is re-checked against RongIM's local
     * history, and it is cleared once a house-info message is found. This runs on the caller's
     * thread with no scheduler.
     */
    public boolean checkConversationBlocked(String id) {
        boolean visible = cacheDataSource.isHouseVisible(id);
        if (visible) {
            // Only the 50 newest private messages are scanned, so a house-info message older than
            // that does not clear the flag.
            List<Message> messages = RongIM.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, id, 50);
            if (CollectionUtils.isNotEmpty(messages)) {
                for (Message message : messages) {
                    if (message.getContent() instanceof THouseInfoMsg) {
                        // Persisting false means later calls return false straight from the cache
                        // and skip the message scan.
                        cacheDataSource.putHouseVisible(id, false);
                        return false;
                    }
                }
            }
        }
        return visible;
    }

    /**
     * Entry point that logs in and caches the IM credentials. Most other calls rely on the values
     * it stores.
     */
    public Flowable<String> fetchAndCacheToken() {
        return Flowable.<String>create(this::loadToken, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * On success, three fields of the login payload go into the cache and the token is emitted
     * with onNext only. This method does not call onComplete.
     */
    private void loadToken(FlowableEmitter e) throws Exception {
        ApiResponse<ChatNotice> response = api.login();
        if (response.isSuccess()) {
            // The payload's updatedAt field holds the token, title holds the IM user id and
            // content holds the account type. getData() is read again for each field.
            cacheDataSource.putPref(TSharedPreType.RONG_TOKEN, response.getData().updatedAt);
            cacheDataSource.putPref(TSharedPreType.RONG_UID, response.getData().title);
            cacheDataSource.putPref(TSharedPreType.ACCOUNT_TYPE, response.getData().content);
            e.onNext(response.getData().updatedAt);
        } else {
            // A failed login surfaces the server message as the stream error, and nothing is
            // cached.
            e.onError(new Throwable(response.getMessage()));
        }
    }

    private void fetchUser(String id, FlowableEmitter e) throws Exception {
        ApiResponse<ScheduleEntry> response = api.queryStandardCityInfo(id);
        dispatchResult(response, e);
    }

    /**
     * The ids string is passed unchanged to the API as a single argument.
     */
    public Flowable<ScheduleEntry> getUser(String ids) {
        return Flowable.<ScheduleEntry>create(e -> fetchUser(ids, e), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private void fetchContacts(FlowableEmitter e) throws Exception {
        ApiResponse<List<ContactItem>> response = api.queryResponsibleCities();
        dispatchResult(response, e);
    }

    public Flowable<List<ContactItem>> getContacts() {
        return Flowable.<List<ContactItem>>create(this::fetchContacts, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private void fetchByIds(String[] wholeCodes, FlowableEmitter e) throws Exception {
        ApiResponse<MemberGroups> response = api.queryChildrenByWholeCodes(wholeCodes);
        dispatchResult(response, e);
    }

    /**
     * The varargs array goes to the API as-is, so a call with no arguments sends an empty array.
     */
    public Flowable<MemberGroups> getMemberGroups(String... wholeCodes) {
        return Flowable.<MemberGroups>create(e -> fetchByIds(wholeCodes, e), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private void fetchAccountRoles(FlowableEmitter e) throws Exception {
        ApiResponse<String> response = api.getAppConf();
        dispatchResult(response, e);
    }

    public Flowable<String> getAccountRoles() {
        return Flowable.<String>create(this::fetchAccountRoles, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits the API result only when a greeting is actually pushed. When a conversation already
     * exists, the stream completes without an item.
     */
    public Flowable<Boolean> sendGreeting(int type, String msg, String company, String name) {
        return Flowable.<Boolean>create(e -> doSendGreeting(type, msg, company, name, e), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private void doSendGreeting(int type, String msg, String company, String name, FlowableEmitter e) throws Exception {
        // The numeric type is turned into a string and used as the contact's account key.
        TContact contact = TContactHelper.getRepository().getContactByAccount(String.valueOf(type));
        // The greeting is sent only if no contact is stored or the private chat with the contact's
        // supplier user has no local messages, which limits it to first contact.
        if (null == contact
                || CollectionUtils.isEmpty(RongIM.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, contact.getSupplierUserId(), 1))) {
            // The sender identity comes from the cached ACCOUNT_ID and ACCOUNT_TYPE. The text is a
            // fixed greeting template with the company filled into the first %s and the name into
            // the second.
            dispatchResult(api.pushPrivateMessage(getCache(TSharedPreType.ACCOUNT_ID),
                    getCache(TSharedPreType.ACCOUNT_TYPE),
                    type,
                    msg,
                    String.format("您好，我是%s公司的客服%s，请问有什么可以帮到您的吗？", company, name)), e);
        } else {
            // Finishing without onNext lets subscribers tell "already talked" apart from "greeting
            // sent".
            e.onComplete();
        }
    }

    private void fetchCatalogItems(String parentId, FlowableEmitter e) throws Exception {
        // The catalog query is scoped by the cached ACCOUNT_CITYID together with the requested
        // parent.
        ApiResponse<List<Catalog.CatalogItem>> response = api.queryPromotionOperation(getCache(TSharedPreType.ACCOUNT_CITYID), parentId);
        dispatchResult(response, e);
    }

    public Flowable<List<Catalog.CatalogItem>> getCatalogItems(String parentId) {
        return Flowable.<List<Catalog.CatalogItem>>create(e -> fetchCatalogItems(parentId, e), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private void fetchTreeNodes(String parentId, int type, FlowableEmitter e) throws Exception {
        ApiResponse<List<TreeNode>> response = api.queryQuickSends(parentId, type);
        dispatchResult(response, e);
    }

    public Flowable<List<TreeNode>> getTreeNodes(String id, int type) {
        return Flowable.<List<TreeNode>>create(e -> fetchTreeNodes(id, type, e), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private void doAddNode(TreeNode treeNode, FlowableEmitter e) throws Exception {
        ApiResponse<Integer> response = api.addQuickSend(treeNode);
        dispatchResult(response, e);
    }

    public Flowable<Integer> addNode(TreeNode treeNode) {
        return Flowable.<Integer>create(e -> doAddNode(treeNode, e), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private void doRemoveItem(int type, String parentId, int flag, FlowableEmitter e) throws Exception {
        // The API takes a list, so the single type value is wrapped into a one-element list.
        List<Integer> l = new ArrayList<>();
        l.add(type);
        ApiResponse<Integer> response = api.deleteQuickSends(l, parentId, flag);
        dispatchResult(response, e);
    }

    public Flowable<Integer> removeItem(int type, String parentId, int flag) {
        return Flowable.<Integer>create(e -> doRemoveItem(type, parentId, flag, e), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private void doUpdateNode(TreeNode treeNode, FlowableEmitter e) throws Exception {
        ApiResponse<Integer> response = api.modifyQuickSend(treeNode);
        dispatchResult(response, e);
    }

    public Flowable<Integer> updateNode(TreeNode treeNode) {
        return Flowable.<Integer>create(e -> doUpdateNode(treeNode, e), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private void doToggleNode(TreeNode treeNode, FlowableEmitter e) throws Exception {
        ApiResponse<Integer> response = api.modifyQuickSendSwitch(treeNode);
        dispatchResult(response, e);
    }

    public Flowable<Integer> toggleNode(TreeNode treeNode) {
        return Flowable.<Integer>create(e -> doToggleNode(treeNode, e), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private void doAutoSendNode(TreeNode treeNode, FlowableEmitter e) throws Exception {
        // The session identity is built from cached values and not taken from the caller.
        SessionUser sessionUser = new SessionUser(getCache(TSharedPreType.ACCOUNT_ID), getCache(TSharedPreType.ACCOUNT_TYPE));
        ApiResponse<Integer> response = api.autoSendQuickSend(sessionUser, treeNode);
        dispatchResult(response, e);
    }

    public Flowable<Integer> autoSendNode(TreeNode treeNode) {
        return Flowable.<Integer>create(e -> doAutoSendNode(treeNode, e), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private void fetchQuickSendsInstall(String contact, int clientType, int[] appType, FlowableEmitter e) throws Exception {
        ApiResponse<List<TreeNode>> response = api.queryQuickSendsInstall(contact, clientType, appType);
        dispatchResult(response, e);
    }

    public Flowable<List<TreeNode>> getQuickSendsInstall(String contact, int clientType, int[] appType) {
        return Flowable.<List<TreeNode>>create(e -> fetchQuickSendsInstall(contact, clientType, appType, e), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<RichContentMessage> getRichContent(String urlStr) {
        return Flowable.<RichContentMessage>create(e -> fetchRichContent(urlStr, e), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * First tries to parse the link directly. For a redirect-style link it asks the API to resolve
     * the link, with isRedirect=0 appended, and parses the resolved URL instead.
     */
    private void fetchRichContent(String urlStr, FlowableEmitter e) throws Exception {
        RichContentMessage rich = parseRichContent(urlStr);
        // The fallback runs only when the direct parse failed and the URL starts with the fixed
        // redirect prefix. A null urlStr throws here, and the exception goes to the create
        // callback.
        if (rich == null && urlStr.startsWith("https://app.decor.example/appLink/redirect"))
            rich = parseRichContent(api.resolveUrl(urlStr + "?isRedirect=0"));
        if (null == rich) {
            // Any failure ends the stream with an error that has an empty message, so callers
            // cannot tell a parse failure from an unsupported type.
            e.onError(new Throwable(""));
        } else {
            e.onNext(rich);
        }
    }

    private void fetchDecorationCases(String uid, int page, FlowableEmitter e) throws Exception {
        // The page size is fixed at 20 and the page number is passed through unchanged.
        ApiResponse<List<ProfileInfo>> response = api.listDecorationCases(uid, page, 20);
        if (response.isSuccess()) {
            e.onNext(response.getData());
        } else {
            e.onError(new Throwable(response.getMessage()));
        }
    }

    public Flowable<List<ProfileInfo>> getDecorationCases(String uid, int page) {
        // throttleLatest is applied to this single-request source before the schedulers, so it
        // limits emissions to at most one per second from this source.
        return Flowable.<List<ProfileInfo>>create(e -> fetchDecorationCases(uid, page, e), BackpressureStrategy.BUFFER).throttleLatest(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private void fetchDesignerInfos(String uid, int page, FlowableEmitter e) throws Exception {
        // Same page size of 20 as the decoration case list.
        ApiResponse<List<SettingInfo>> response = api.listDesignerInfo(uid, page, 20);
        if (response.isSuccess()) {
            e.onNext(response.getData());
        } else {
            e.onError(new Throwable(response.getMessage()));
        }
    }

    public Flowable<List<SettingInfo>> getDesignerInfos(String uid, int page) {
        return Flowable.<List<SettingInfo>>create(e -> fetchDesignerInfos(uid, page, e), BackpressureStrategy.BUFFER).throttleLatest(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private void doSendDecorationCase(ProfileInfo info, String toUserId, int chatType, FlowableEmitter e) throws Exception {
        // The case is sent as a two-entry map: caseId is taken from getType() and caseSource from
        // getSortOrder().
        Map<String, Object> map = new HashMap<>(2);
        map.put("caseId", info.getType());
        map.put("caseSource", info.getSortOrder());
        // Message kind 5 marks a decoration case. The sender is the cached RONG_UID.
        ApiResponse<Integer> response = api.sendDefinedMessage(map, 5, cacheDataSource.getPref(TSharedPreType.RONG_UID), toUserId, chatType);
        if (response.isSuccess()) {
            e.onNext(response.getData());
        } else {
            e.onError(new Throwable(response.getMessage()));
        }
    }

    public Flowable<Integer> sendDecorationCase(ProfileInfo info, String toUserId, int chatType) {
        return Flowable.<Integer>create(e -> doSendDecorationCase(info, toUserId, chatType, e), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private void doSendThirdStyleMessage(TCommonMsgThird info, String toUserId, int chatType, FlowableEmitter e) throws Exception {
        // Forwards the fields of the third-style message in a fixed order, followed by the cached
        // sender id, the receiver and the chat type. The argument order must match the API method.
        ApiResponse<Integer> response = api.sendThirdStyleMessage(info.bizObj,
                info.converInfo,
                info.coverUrl,
                info.customInfo,
                info.msgType,
                info.source,
                info.title,
                info.getUrl(),
                cacheDataSource.getPref(TSharedPreType.RONG_UID),
                toUserId,
                chatType);
        if (response.isSuccess()) {
            e.onNext(response.getData());
        } else {
            e.onError(new Throwable(response.getMessage()));
        }
    }

    public Flowable<Integer> sendThirdStyleMessage(TCommonMsgThird info, String toUserId, int chatType) {
        return Flowable.<Integer>create(e -> doSendThirdStyleMessage(info, toUserId, chatType, e), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private void doSendSettingMessage(SettingInfo info, String toUserId, int chatType, FlowableEmitter e) throws Exception {
        Map<String, Object> map = new HashMap<>(1);
        // Sends only the count value under the key "id", as message kind 6.
        map.put("id", info.getCount());
        ApiResponse<Integer> response = api.sendDefinedMessage(map, 6, cacheDataSource.getPref(TSharedPreType.RONG_UID), toUserId, chatType);
        if (response.isSuccess()) {
            e.onNext(response.getData());
        } else {
            e.onError(new Throwable(response.getMessage()));
        }
    }

    public Flowable<Integer> sendSettingMessage(SettingInfo info, String toUserId, int chatType) {
        return Flowable.<Integer>create(e -> doSendSettingMessage(info, toUserId, chatType, e), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private void doUploadPicture(String filePath, FlowableEmitter e) throws Exception {
        ApiResponse<TPicResult> response = api.uploadPic(filePath);
        if (response.isSuccess()) {
            e.onNext(response.getData());
        } else {
            e.onError(new Throwable(response.getMessage()));
        }
    }

    public Flowable<TPicResult> uploadPicture(String filePath) {
        return Flowable.<TPicResult>create(e -> doUploadPicture(filePath, e), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private void fetchReportStatus(String reportId, FlowableEmitter e) throws Exception {
        // The report channel is 1 when the SDK's app info equals one particular TAppInfo constant,
        // and 2 for any other app.
        ApiResponse<Map<String, String>> response = api.reportStatus(Integer.valueOf(TConstact.TAppInfo.TO8TO == TSDKIMKit.appInfo ? 1 : 2), reportId);
        if (response.isSuccess()) {
            e.onNext(response.getData());
        } else {
            e.onError(new Throwable(response.getMessage()));
        }
    }

    public Flowable<Map<String, String>> getReportStatus(String reportId) {
        return Flowable.<Map<String, String>>create(e -> fetchReportStatus(reportId, e), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private void doSendSessionMessage(Object object, int clientType, String bsType, String channelId, int chatId, FlowableEmitter e) throws Exception {
        ApiResponse<Integer> response = api.sendSessionMessages(object, clientType, bsType, channelId, chatId);
        // Only a data value of 1 counts as sent. A successful response with any other value is
        // reported as an unsupported message type; a failed response is logged and reported as an error.
        if (response.getData() != null && response.getData() == 1) {
            e.onNext(response.getData());
        } else if (response.isSuccess()) {
            e.onError(new Throwable("暂不支持该消息类型"));
        } else {
            // Logs only for responses the server marked as failed. The unsupported-type branch
            // above is not logged.
            Log.e("TCommonRepository", "-----" + response.getMessage());
            e.onError(new Throwable(response.getMessage()));
        }
    }

    public Flowable<Integer> sendSessionMessage(Object object, int clientType, String bsType, String channelId, int chatId) {
        return Flowable.<Integer>create(e -> doSendSessionMessage(object, clientType, bsType, channelId, chatId, e), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private void doCheckOwnerPreRule(String toUserId, FlowableEmitter e) throws Exception {
        ApiResponse<Boolean> response = api.checkOwnerSinglePreRule(toUserId, cacheDataSource.getPref(TSharedPreType.RONG_UID));
        // A null or false answer is reported as an error. True is mapped to the value 1.
        if (response.getData() != null && response.getData()) {
            e.onNext(1);
        } else {
            e.onError(new Throwable("无消息"));
        }
    }

    public Flowable<Integer> checkOwnerPreRule(String toUserId) {
        return Flowable.<Integer>create(e -> doCheckOwnerPreRule(toUserId, e), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // Builds a rich message from the URL-encoded JSON that follows "tbtcommand=" in the link.
    private RichContentMessage parseRichContent(String url) {
        // Empty or null input skips parsing and yields null.
        if (!TextUtils.isEmpty(url)) {
            // The pattern is compiled on every call. find() only requires a URL-like prefix
            // somewhere in the string before the JSON extraction is tried.
            Matcher matcher = Pattern.compile("^http(s?)://[0-9a-zA-Z]([-.w]*[0-9a-zA-Z])*(:(0-9)*)*(/?)[a-zA-Z0-9-.?,'/+&amp;%$#_=]*(\\S)?")
                    .matcher(url);
            if (matcher.find()) {
                try {
                    JSONObject json;
                    // The offset 11 is the length of "tbtcommand=", so the JSON text starts right
                    // after the marker and runs to the end of the string.
                    String jsonString = URLDecoder.decode(url.substring(url.indexOf("tbtcommand=") + 11), "UTF-8");
                    json = new JSONObject(jsonString);
                    // Only JSON with type 1 becomes a rich message. Any other type shows an
                    // upgrade toast and returns null.
                    if (json.optInt("type") == 1) {
                        // Title, content and cover come from the JSON. The full original URL is
                        // kept as the message's link.
                        RichContentMessage msg = RichContentMessage.obtain(json.optString("title"),
                                json.optString("content"),
                                json.optString("coverUrl"), url);
                        // The extra holds a small JSON-like string with the type. For type 1 it is
                        // {'type':1}.
                        msg.setExtra(String.format("{'type':%s}", json.optInt("type")));
                        return msg;
                    } else {
                        ToastUtils.show("请升级 APP 至最新版本");
                        return null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    private void doRecordConversation(String ext, String uid, Conversation.ConversationType type, String lastMsg, FlowableEmitter e) throws Exception {
        // All work happens only for one particular TAppInfo value. For any other app the emitter
        // gets no item, no error and no completion.
        if (TConstact.TAppInfo.TO8TO == TSDKIMKit.appInfo) {
            // With no ext, a default info is built with the conversation list fragment's class
            // name and 5. Otherwise ext must be JSON that maps onto ConversationInfo.
            ConversationInfo info = TextUtils.isEmpty(ext) ? new ConversationInfo(ConversationListOptionsFragment.class.getName(), 5) : new Gson().fromJson(ext, ConversationInfo.class);
            // The setters are reused as slots: avatar carries the peer uid, name the cached
            // RONG_UID, count the conversation type value and summary the last message.
            info.setAvatar(uid);
            info.setName(getInstance().getCache(TSharedPreType.RONG_UID));
            info.setCount(type.getValue());
            info.setSummary(lastMsg);
            ApiResponse<Integer> response = api.recordMessageSource(info);
            // Any positive count from the server counts as recorded and is emitted as 1. A null or
            // non-positive value becomes an error with the server message.
            if (response.getData() != null && response.getData() > 0) {
                e.onNext(1);
                return;
            }
            e.onError(new Throwable(response.getMessage()));
        }
    }

    public Flowable<Integer> recordConversation(String ext, String uid, Conversation.ConversationType type, String lastMsg) {
        return Flowable.<Integer>create(e -> doRecordConversation(ext, uid, type, lastMsg, e), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private void doVerifyConversation(String targetId, Conversation.ConversationType type, int block, FlowableEmitter e) throws Exception {
        // Sends the cached RONG_UID, the target, the conversation type value and the block flag. A
        // positive result means the conversation passed, and a null or non-positive result becomes
        // an error.
        ApiResponse<Integer> response = api.verifyForeignCity(cacheDataSource.getPref(TSharedPreType.RONG_UID), targetId, type.getValue(), block);
        if (response.getData() != null && response.getData() > 0) {
            e.onNext(true);
            return;
        }
        e.onError(new Throwable(response.getMessage()));
    }

    public Flowable<Boolean> verifyConversation(String targetId, Conversation.ConversationType type, int block) {
        return Flowable.<Boolean>create(e -> doVerifyConversation(targetId, type, block, e), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
