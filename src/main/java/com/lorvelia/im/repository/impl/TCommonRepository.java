/*
 * Gives the IM screens one place to read and write cached account preferences and to call the
 * remote API. Each remote call is wrapped in a Flowable that runs on the io scheduler and delivers
 * on the Android main thread. One shared instance holds a cache data source and a remote data
 * source, both taken from their own singletons. loadRongInfo writes the token, RONG_UID and
 * account type to the cache. isMyself, the defined-message sends and checkOwnerSinglePreRule later
 * read that RONG_UID. Most remote methods emit the response body on success or fail with the
 * server's message, and changeUrl turns shared links into rich messages, following a redirect link
 * once when it must.
 */
package com.lorvelia.im.repository.impl;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvelia.contact.entity.TCityInfo;
import com.lorvelia.contact.repository.TContactHelper;
import com.lorvelia.contact.repository.table.TContact;
import com.lorvelia.im.repository.ICommonRepository;
import com.lorvelia.im.repository.entity.ExternalReportInfo;
import com.lorvelia.im.repository.entity.QuickSendInfo;
import com.lorvelia.im.repository.entity.ReportDetail;
import com.lorvelia.im.repository.entity.ReportListItem;
import com.lorvelia.im.repository.entity.ReportStatus;
import com.lorvelia.im.repository.entity.TCommentLabelResult;
import com.lorvelia.im.repository.entity.TDecorationInfo;
import com.lorvelia.im.repository.entity.TDesignerInfo;
import com.lorvelia.im.repository.entity.TIMCityInfo;
import com.lorvelia.im.repository.entity.TPicResult;
import com.lorvelia.im.repository.entity.TPromotion;
import com.lorvelia.im.repository.entity.TRongInfo;
import com.lorvelia.im.repository.entity.dto.TAccountDTO;
import com.lorvelia.supreme.sdk.net.Response;
import com.lorvelia.supreme.sdk.utils.CollectionUtils;
import com.lorvelia.supreme.sdk.utils.ToastUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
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

public class TCommonRepository extends TRepository implements ICommonRepository {

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile ICommonRepository instance;

    private TCacheDataSource cache;
    private TRemoteDataSource remote;

    /**
     * Creates the instance lazily. The outer null check skips the lock once the instance is set.
     * The second check inside the class lock stops two threads that both saw null from each
     * building an instance.
     */
    public static ICommonRepository getInstance() {
        if (instance == null) {
            synchronized (TCommonRepository.class) {
                if (instance == null) {
                    instance = new TCommonRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private TCommonRepository() {
        cache = TCacheDataSource.getInstance();
        remote = TRemoteDataSource.getInstance();
    }

    @Override
    public String getSPData(TCacheDataSource.TSharedPreType type) {
        // Returns whatever the cache holds for the given preference type.
        return cache.getPref(type);
    }

    @Override
    public void putSPData(TCacheDataSource.TSharedPreType type, String data){
        cache.putPref(type, data);
    }

    @Override
    public boolean isMyself(String uid) {
        // A null or empty uid is never the current user. Otherwise uid must equal the stored
        // RONG_UID exactly. While that preference is unset, every uid compares false, because
        // equals on a null argument is false.
        return !TextUtils.isEmpty(uid) && uid.equals(cache.getPref(TCacheDataSource.TSharedPreType.RONG_UID));
    }

    /**
     * 是否存在指定本地数据
     *
     * @param type TSharedPreType
     * @return true(有)，false(无)
     */
    @Override
    public boolean existSPData(TCacheDataSource.TSharedPreType... type) {
        // Every requested preference must be non-empty. The first empty one returns false at once,
        // and an empty argument list returns true.
        for (TCacheDataSource.TSharedPreType sharedPreType : type) {
            if (TextUtils.isEmpty(cache.getPref(sharedPreType))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void removeSPData(TCacheDataSource.TSharedPreType... type) {
        cache.removePrefs(type);
    }

    /**
     * 检查角色
     *
     * @param roles 角色名列表
     * @return true(匹配)，false(不匹配)
     */
    @Override
    public boolean existRoles(String... roles) {
        // ACCOUNT_ROLES holds the account's roles as a JSON array of names. With no stored data or
        // a null roles array, the answer is false.
        String data = cache.getPref(TCacheDataSource.TSharedPreType.ACCOUNT_ROLES);
        if (TextUtils.isEmpty(data) || roles == null) {
            return false;
        }

        // The anonymous TypeToken subclass keeps the generic type, so Gson builds a List<String>.
        // The loop then returns true as soon as any given role is present. For example, stored
        // ["a","b"] with roles ("c","b") gives true, and an empty roles list gives false.
        List<String> rlist = new Gson().fromJson(data, new TypeToken<List<String>>() {
        }.getType());
        for (String role : roles) {
            if (rlist.contains(role)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 清除
     */
    @Override
    public void clearLocal() {
        cache.clearAll();
    }

    /**
     * 拉取融云信息
     */
    @Override
    public Flowable<String> loadRongInfo() {
        // The remote call sits inside create, so nothing is fetched until subscription, and the
        // fetch then runs on the io thread.
        return Flowable.<String>create(emitter -> {
            Response<TRongInfo> response = remote.loadRongInfo();
            if (response.isSuccess()) {
                // The token, user id and account type are cached before the token is emitted. A
                // subscriber reacting to the token can therefore already read them through
                // getSPData or isMyself.
                cache.putPref(TCacheDataSource.TSharedPreType.RONG_TOKEN, response.getBody().token);
                cache.putPref(TCacheDataSource.TSharedPreType.RONG_UID, response.getBody().supplierUserId);
                cache.putPref(TCacheDataSource.TSharedPreType.ACCOUNT_TYPE, response.getBody().accountType);
                emitter.onNext(response.getBody().token);
            } else {
                // tryOnError drops the error if the subscriber has already disposed, instead of
                // passing it to the global RxJava error handler.
                emitter.tryOnError(new Throwable(response.getMsg()));
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 加载城市信息
     *
     * @param cname 城市名
     */
    @Override
    public Flowable<TIMCityInfo> getCityInfo(String cname) {
        // Like the other one-line wrappers below, this passes the remote response and the emitter
        // to remoteEmitter inherited from TRepository, which decides what reaches the subscriber.
        return Flowable.<TIMCityInfo>create(emitter -> remoteEmitter(remote.queryCityInfo(cname), emitter), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取城市列表
     */
    @Override
    public Flowable<List<TCityInfo>> queryCityList() {
        return Flowable.<List<TCityInfo>>create(emitter -> remoteEmitter(remote.queryCityList(), emitter), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询标签
     */
    @Override
    public Flowable<TCommentLabelResult> loadCommentLabel(String... type) {
        return Flowable.<TCommentLabelResult>create(emitter -> remoteEmitter(remote.loadCommentLabel(type), emitter), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 更新角色配置
     */
    @Override
    public Flowable<String> updateRoleConfig() {
        return Flowable.<String>create(emitter -> remoteEmitter(remote.updateRoleConfig(), emitter), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 发送欢迎消息（联系人不存在或会话中还没有消息时发送）
     */
    @Override
    public Flowable<Boolean> sendWelcomeMsg(int companyId, String companyType, String quoteId, String tag) {
        return Flowable.<Boolean>create(emitter -> {
            // The welcome is skipped when the contact is known and the private conversation with
            // its supplier user id already holds a message. Fetching only the latest one message
            // is enough to tell. An unknown contact or an empty history falls through to sending.
            TContact contact = TContactHelper.getRepository().getContactById(companyId);
            if (contact != null && !CollectionUtils.isEmpty(RongIM.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, contact.getSupplierUserId(), 1))) {
                emitter.onComplete();
                return;
            }

            // The sender account id and type come from the cache. The greeting puts quoteId in the
            // company slot and tag in the agent slot, so quoteId "Q" and tag "T" give
            // 您好，我是Q公司的客服T，请问有什么可以帮到您的吗？
            remoteEmitter(remote.sendWelcomeMsg(
                    getSPData(TCacheDataSource.TSharedPreType.ACCOUNT_ID),
                    getSPData(TCacheDataSource.TSharedPreType.ACCOUNT_TYPE),
                    companyId,
                    companyType, String.format("您好，我是%s公司的客服%s，请问有什么可以帮到您的吗？", quoteId, tag)), emitter);
            // Reached after remoteEmitter returns, so the send path ends with onComplete, like the
            // skip path above.
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取优惠列表
     */
    @Override
    public Flowable<List<TPromotion.ResultBean>> getPromotionList(String cityCode) {
        // Sends the cached account city id together with the requested cityCode.
        return Flowable.<List<TPromotion.ResultBean>>create(emitter -> remoteEmitter(remote.getPromotion(
                getSPData(TCacheDataSource.TSharedPreType.ACCOUNT_CITYID),
                cityCode
        ), emitter), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取快捷发送消息列表
     *
     * @param supplierId 老板id
     * @param ownerType  老板类型
     */
    @Override
    public Flowable<List<QuickSendInfo>> getQuickSendList(String supplierId, int ownerType) {
        return Flowable.<List<QuickSendInfo>>create(emitter -> remoteEmitter(remote.getQuickSendList(supplierId, ownerType), emitter), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 新增快捷发送消息
     *
     * @param qs QuickSendInfo
     */
    @Override
    public Flowable<Integer> addQuickSend(QuickSendInfo qs) {
        return Flowable.<Integer>create(emitter -> remoteEmitter(remote.addQuickSend(qs), emitter), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除快捷发送消息
     *
     * @param ids        快捷回复Id
     * @param supplierId 老板Id
     * @param ownerType  老板类型
     */
    @Override
    public Flowable<Integer> removeQuickSend(int ids, String supplierId, int ownerType) {
        return Flowable.<Integer>create(emitter -> {
            // The remote call takes a list of ids, so the single id becomes a one-element list.
            List<Integer> idList = new ArrayList<>();
            idList.add(ids);
            remoteEmitter(remote.removeQuickSend(idList, supplierId, ownerType), emitter);
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 编辑快捷发送消息
     *
     * @param info QuickSendInfo
     */
    @Override
    public Flowable<Integer> editQuickSend(QuickSendInfo info) {
        return Flowable.<Integer>create(emitter -> remoteEmitter(remote.editQuickSend(info), emitter), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 开启或关闭快捷发送
     */
    @Override
    public Flowable<Integer> switchQuickSend(QuickSendInfo info) {
        return Flowable.<Integer>create(emitter -> remoteEmitter(remote.switchQuickSend(info), emitter), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 自动快捷发送下发
     */
    @Override
    public Flowable<Integer> autoQuickSendSystem(QuickSendInfo info) {
        return Flowable.<Integer>create(emitter -> {
            // The account id and type are read inside create, so the values cached at subscription
            // time are sent, not those at call time.
            TAccountDTO account = new TAccountDTO(
                    getSPData(TCacheDataSource.TSharedPreType.ACCOUNT_ID),
                    getSPData(TCacheDataSource.TSharedPreType.ACCOUNT_TYPE));
            remoteEmitter(remote.autoQuickSendSystem(account, info), emitter);
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 快捷语设置开关列表
     */
    @Override
    public Flowable<List<QuickSendInfo>> getQuickSendSettingList(String supplierId, int ownerType, int[] env) {
        return Flowable.<List<QuickSendInfo>>create(emitter -> remoteEmitter(
                remote.getQuickSendSettingList(supplierId, ownerType, env),
                emitter), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 转换url
     */
    @Override
    public Flowable<RichContentMessage> changeUrl(String changeUrl) {
        return Flowable.<RichContentMessage>create(emitter -> {
            RichContentMessage rich = parseMsg(changeUrl);
            // The long URL is fetched only when direct parsing fails and the link starts exactly
            // with the redirect prefix. That fetch appends isRedirect=0, and its result is parsed
            // once. Any other link that fails to parse goes straight to the error below.
            if (rich == null && changeUrl.startsWith("https://mapp.company.example/appLink/redirect")) {
                rich = parseMsg(remote.getLongUrl(changeUrl + "?isRedirect=0"));
            }
            if (rich == null) {
                // The error carries an empty message, so a subscriber cannot show a reason from
                // it.
                emitter.tryOnError(new Throwable(""));
            } else {
                emitter.onNext(rich);
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 设置消息URL内容
     */

    private RichContentMessage parseMsg(String url) {
        Matcher matcher;
        // An empty or null url returns null without compiling or running the pattern.
        if (!TextUtils.isEmpty(url)) {
            Pattern pattern = Pattern.compile("^http(s?)://[0-9a-zA-Z]([-.w]*[0-9a-zA-Z])*(:(0-9)*)*(/?)[a-zA-Z0-9-.?,'/+&amp;%$#_=]*(\\S)?");
            matcher = pattern.matcher(url);
            if (matcher.find()) {
                try {
                    // Everything after the first tbtcommand= is URL-decoded as UTF-8 and parsed as
                    // a JSON object. For example, a tail of %7B%22type%22%3A1%7D decodes to
                    // {"type":1}. Decode and JSON errors fall to the catch, which prints the trace
                    // and leads to the null return.
                    JSONObject params = new JSONObject(URLDecoder.decode(
                            url.substring(url.indexOf("tbtcommand=") + "tbtcommand=".length()),
                            "UTF-8"));
                    // Only type 1 is handled. A missing type reads as 0 through optInt, so it also
                    // shows the upgrade toast and yields null.
                    if (params.optInt("type") != 1) {
                        ToastUtils.show("请升级 APP 至最新版本");
                        return null;
                    }

                    // Missing title, content or coverUrl become empty strings through optString.
                    // The full original url, not the decoded command, is kept as the message link.
                    RichContentMessage rich = RichContentMessage.obtain(
                            params.optString("title"),
                            params.optString("content"),
                            params.optString("coverUrl"),
                            url);
                    // The extra records the command type. After the check above, it is always
                    // {'type':1}.
                    rich.setExtra(String.format("{'type':%s}", params.optInt("type")));
                    return rich;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    @Override
    public Flowable<List<TDecorationInfo>> getDecorationList(String keyword, int pageIndex) {
        return Flowable.<List<TDecorationInfo>>create(emitter -> {
            // Requests pages of 20 matching the keyword. throttleLatest lets at most one result
            // through per second.
            Response<List<TDecorationInfo>> response = remote.getDecorationList(keyword, pageIndex, 20);
            if (response.isSuccess()) {
                emitter.onNext(response.getBody());
            } else {
                emitter.tryOnError(new Throwable(response.getMsg()));
            }
        }, BackpressureStrategy.BUFFER)
                .throttleLatest(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<List<TDesignerInfo>> getDesignerList(String tag, int pageIndex) {
        return Flowable.<List<TDesignerInfo>>create(emitter -> {
            // Same paging of 20 and one-second throttle as the decoration list, filtered by tag
            // instead of keyword.
            Response<List<TDesignerInfo>> response = remote.getDesignerList(tag, pageIndex, 20);
            if (response.isSuccess()) {
                emitter.onNext(response.getBody());
            } else {
                emitter.tryOnError(new Throwable(response.getMsg()));
            }
        }, BackpressureStrategy.BUFFER)
                .throttleLatest(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<Integer> sendDefinedMessage(TDecorationInfo obj, String targetId, int conversationType) {
        return Flowable.<Integer>create(emitter -> {
            // A case is identified by its caseId and caseSource. It is sent with the fixed code 5,
            // from the cached RONG_UID to targetId in the given conversation type. The map is
            // sized for its two entries.
            Map<String, Object> params = new HashMap<>(2);
            params.put("caseId", obj.getCaseId());
            params.put("caseSource", obj.getCaseSource());

            Response<Integer> response = remote.sendDefinedMessage(
                    params,
                    5,
                    cache.getPref(TCacheDataSource.TSharedPreType.RONG_UID),
                    targetId,
                    conversationType);
            if (response.isSuccess()) {
                emitter.onNext(response.getBody());
            } else {
                emitter.tryOnError(new Throwable(response.getMsg()));
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<Integer> sendDefinedMessage(TDesignerInfo obj, String targetId, int conversationType) {
        return Flowable.<Integer>create(emitter -> {
            // A designer is identified only by its id and sent with the fixed code 6. The sender,
            // target and conversation type are handled as in the case overload.
            Map<String, Object> params = new HashMap<>(1);
            params.put("id", obj.getId());

            Response<Integer> response = remote.sendDefinedMessage(
                    params,
                    6,
                    cache.getPref(TCacheDataSource.TSharedPreType.RONG_UID),
                    targetId,
                    conversationType);

            if (response.isSuccess()) {
                emitter.onNext(response.getBody());
            } else {
                emitter.tryOnError(new Throwable(response.getMsg()));
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<TPicResult> uploadPicture(String picPath) {
        return Flowable.<TPicResult>create(emitter -> {
            // Uploads the file at picPath and emits the server's picture result. A failure carries
            // the server message.
            Response<TPicResult> response = remote.uploadPic(picPath);
            if (response.isSuccess()) {
                emitter.onNext(response.getBody());
            } else {
                emitter.tryOnError(new Throwable(response.getMsg()));
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<Integer> externalReport(ExternalReportInfo info) {
        return Flowable.<Integer>create(emitter -> {
            // Submits the report and emits the integer body the server returns. A failure carries
            // the server message.
            Response<Integer> response = remote.externalReport(info);
            if (response.isSuccess()) {
                emitter.onNext(response.getBody());
            } else {
                emitter.tryOnError(new Throwable(response.getMsg()));
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<ReportDetail> getReportDetail(String id) {
        return Flowable.<ReportDetail>create(emitter -> {
            // Fetches one report by id and emits its detail.
            Response<ReportDetail> response = remote.getReportDetail(id);
            if (response.isSuccess()) {
                emitter.onNext(response.getBody());
            } else {
                emitter.tryOnError(new Throwable(response.getMsg()));
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取报告列表
     */
    @Override
    public Flowable<List<ReportListItem>> getReportsList(Integer type, Integer page) {
        return Flowable.<List<ReportListItem>>create(emitter -> {
            // The type and page are passed through unchanged, and the list body is emitted as
            // received.
            Response<List<ReportListItem>> reportsList = remote.getReportsList(type, page);

            if (reportsList.isSuccess()) {
                emitter.onNext(reportsList.getBody());
            } else {
                emitter.tryOnError(new Throwable(reportsList.getMsg()));
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<ReportStatus> getReportStatus(Integer type, String id) {
        return Flowable.<ReportStatus>create(emitter -> {
            // Looks up the status of report id within the given type. A failure carries the server
            // message.
            Response<ReportStatus> response = remote.getReportStatus(type, id);
            if (response.isSuccess()) {
                emitter.onNext(response.getBody());
            } else {
                emitter.tryOnError(new Throwable(response.getMsg()));
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<Integer> sendQuickSendMessage(Object content,
                                                  int ctype,
                                                  String targetId,
                                                  String uid,
                                                  int msgType) {

        return Flowable.<Integer>create(emitter -> {
            // The comparison with 1 below unboxes the Integer body, so the null check before it
            // avoids a NullPointerException when the body is missing.
            Response<Integer> response = remote.sendSessionMessage(content, ctype, targetId, uid, msgType);
            // Only a body equal to 1 counts as sent. A successful response with any other body
            // becomes an unsupported-type error. A failed response is logged and passed on as an
            // error with the server message.
            if (response.getBody() != null && response.getBody() == 1) {
                emitter.onNext(response.getBody());
            } else if (response.isSuccess()) {
                emitter.tryOnError(new Throwable("暂不支持该消息类型"));
            } else {
                // Only failed responses are logged, under the class name as tag.
                Log.e("TCommonRepository", "-----" + response.getMsg());
                emitter.tryOnError(new Throwable(response.getMsg()));
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<Integer> checkOwnerSinglePreRule(String currentOwnerId) {
        return Flowable.<Integer>create(emitter -> {
            // Sends currentOwnerId with the cached RONG_UID. Only the body decides the result: a
            // true body emits 1. A false body, a null body or a failed response all end in the
            // same 无消息 error, because isSuccess is never consulted.
            Response<Boolean> response = remote.checkOwnerSinglePreRule(currentOwnerId, cache.getPref(TCacheDataSource.TSharedPreType.RONG_UID));
            if (response.getBody() != null && response.getBody()) {
                emitter.onNext(1);
            } else {
                emitter.tryOnError(new Throwable("无消息"));
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
