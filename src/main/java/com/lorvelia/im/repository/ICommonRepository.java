/*
 * Declares the contract for assorted chat-side data operations: picture upload, role and Rong
 * information, comment labels, designer and decoration lists, quick-send entries, city data,
 * promotions and reports. Nearly every operation returns an RxJava Flowable, so its result arrives
 * only after a caller subscribes. The shared-preference accessors, isMyself, existRoles and
 * clearLocal instead return directly, without a stream. All key-value accessors are keyed by
 * TCacheDataSource.TSharedPreType.
 */
package com.lorvelia.im.repository;

import com.lorvelia.contact.entity.TCityInfo;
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
import com.lorvelia.im.repository.impl.TCacheDataSource;

import io.reactivex.Flowable;
import io.rong.message.RichContentMessage;

import java.util.List;

public interface ICommonRepository {
    Flowable<TPicResult> uploadPicture(String filePath);

    /**
     * 业主通过权限来确定前置的问题规则是单轮还是多轮或者没有
     */
    Flowable<Integer> checkOwnerSinglePreRule(String ownerUid);
    /**
     * 获取最新版本的请求RongId
     */
    Flowable<String> updateRoleConfig();

    Flowable<String> loadRongInfo();

    /**
     * The ids are varargs, so a caller may pass none, one or an array, and still receives one
     * combined TCommentLabelResult.
     */
    Flowable<TCommentLabelResult> loadCommentLabel(String... ids);

    Flowable<List<TDesignerInfo>> getDesignerList(String companyId, int limit);

    Flowable<List<TDecorationInfo>> getDecorationList(String companyId, int limit);

    /**
     * This overload and the next are chosen at compile time by the static type of the first
     * argument, matching the element types from getDesignerList and getDecorationList; the final
     * modifier on the parameter has no effect on callers or implementations.
     */
    Flowable<Integer> sendDefinedMessage(TDesignerInfo designerInfo, String targetId, final int conversationType);

    Flowable<Integer> sendDefinedMessage(TDecorationInfo decorationInfo, String targetId, int conversationType);

    void clearLocal();

    Flowable<RichContentMessage> changeUrl(String url);

    Flowable<List<TPromotion.ResultBean>> getPromotionList(String userId);

    /**
     * existSPData and removeSPData accept several keys in one call.
     */
    String getSPData(TCacheDataSource.TSharedPreType type);

    void putSPData(TCacheDataSource.TSharedPreType type, String value);

    boolean existSPData(TCacheDataSource.TSharedPreType... types);

    boolean isMyself(String rongId);

    boolean existRoles(String... roleTypes);

    void removeSPData(TCacheDataSource.TSharedPreType... types);

    Flowable<List<QuickSendInfo>> getQuickSendList(String userId, int type);

    /**快速回复及快捷发送*/
    Flowable<List<QuickSendInfo>> getQuickSendSettingList(String userId, int type, int[] ids);

    Flowable<Integer> removeQuickSend(int id,String userId,int type);

    Flowable<Integer> addQuickSend(QuickSendInfo quickSendInfo);

    Flowable<Integer> autoQuickSendSystem(QuickSendInfo quickSendInfo);

    Flowable<Integer> editQuickSend(QuickSendInfo quickSendInfo);

    Flowable<Integer> switchQuickSend(QuickSendInfo quickSendInfo);

    /**
     * info is declared as Object, so the signature admits any value, and messageType is the only
     * other argument that describes the message.
     */
    Flowable<Integer> sendQuickSendMessage(Object info, int messageType, String targetId, String customerId, int typeId);

    Flowable<TIMCityInfo> getCityInfo(String companyId);

    Flowable<Boolean> sendWelcomeMsg(int currentConversationType, String targetId, String brokerId, String welcome_text);

    Flowable<List<TCityInfo>> queryCityList();

    // region 举报部分相关

    Flowable<List<ReportListItem>> getReportsList(Integer integer, Integer integer1);

    /**
     * The report methods take boxed Integer arguments, so null can be passed here, unlike the int
     * parameters elsewhere in this interface.
     */
    Flowable<ReportStatus> getReportStatus(Integer inquiryType, String cid);

    Flowable<Integer> externalReport(ExternalReportInfo externalReportInfo);

    Flowable<ReportDetail> getReportDetail(String reportId);

    // endregion

}
