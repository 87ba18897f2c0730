package com.lorvelia.im;

import android.app.Application;

import com.lorvelia.contact.common.TConstact;
import com.lorvelia.im.base.ConversationClickHandler;
import com.lorvelia.im.custom.BusinessCardMessageProvider;
import com.lorvelia.im.custom.CommonMsgOneProvider;
import com.lorvelia.im.custom.DesignPlanMsgProvider;
import com.lorvelia.im.custom.GroupConversationItemProvider;
import com.lorvelia.im.custom.H5MsgProvider;
import com.lorvelia.im.custom.HouseInfoMsgProvider;
import com.lorvelia.im.custom.LocalHouseInfoMsgProvider;
import com.lorvelia.im.custom.MeasuringReportMsgProvider;
import com.lorvelia.im.custom.NoticeProvider;
import com.lorvelia.im.custom.PrivateConversationItemProvider;
import com.lorvelia.im.custom.ProjectBroadcastProvider;
import com.lorvelia.im.custom.QualityReportProvider;
import com.lorvelia.im.custom.QuickSendStyleProvider;
import com.lorvelia.im.custom.SystemConversationItemProvider;
import com.lorvelia.im.custom.SystemMsgProvider;
import com.lorvelia.im.custom.TCardTextMsgProvider;
import com.lorvelia.im.custom.TextMessageColorProvider;
import com.lorvelia.im.custom.ThirdMsgProvider;
import com.lorvelia.im.custom.WebViewMsgProvider;
import com.lorvelia.im.custom.message.TBusinessCardStyleMsg;
import com.lorvelia.im.custom.message.TCardTextMsg;
import com.lorvelia.im.custom.message.TCommonMsgOne;
import com.lorvelia.im.custom.message.TCommonMsgThird;
import com.lorvelia.im.custom.message.TCommonMsgTwo;
import com.lorvelia.im.custom.message.TDesignPlanMsg;
import com.lorvelia.im.custom.message.TGroupDeleteMsg;
import com.lorvelia.im.custom.message.TGroupInfoUpdateMsg;
import com.lorvelia.im.custom.message.TGroupMemberAddMsg;
import com.lorvelia.im.custom.message.TGroupMemberDeleteMsg;
import com.lorvelia.im.custom.message.TGroupMemberLabelUpdateMsg;
import com.lorvelia.im.custom.message.TGroupMessageUpdateMsg;
import com.lorvelia.im.custom.message.TGroupNickNameUpdateMsg;
import com.lorvelia.im.custom.message.TGroupNoticeMsg;
import com.lorvelia.im.custom.message.TH5Msg;
import com.lorvelia.im.custom.message.THouseInfoMsg;
import com.lorvelia.im.custom.message.TLocalHouseInfoMsg;
import com.lorvelia.im.custom.message.TMeasuringReportMsg;
import com.lorvelia.im.custom.message.TProjectBroadcastMsg;
import com.lorvelia.im.custom.message.TQualityReportMsg;
import com.lorvelia.im.custom.message.TQuickSendChangeMsg;
import com.lorvelia.im.custom.message.TQuickSendStyleMsg;
import com.lorvelia.im.custom.message.TSystemMsg;
import com.lorvelia.im.custom.message.TUserDisableMsg;
import com.lorvelia.im.utils.ImEvents;
import com.lorvelia.im.utils.RongInfoProvider;

import io.rong.imkit.RongIM;

/**
 * The IM kit of the app: sets the IM client up for this app, with the app's own message types,
 * the rows that show them, the conversation rows, the conversation clicks, the user and group
 * names, and the unread count broadcast.
 */
public class TSDKIMKit {
    public static Application context;
    public static TConstact.TAppInfo appInfo;
    public static int defaultIconRes;

    public static void init(Application application, TConstact.TAppInfo app, int iconRes) {
        context = application;
        appInfo = app;
        defaultIconRes = iconRes;
        RongIM.init(application);
        RongIM.registerMessageType(TBusinessCardStyleMsg.class);
        RongIM.registerMessageType(TCardTextMsg.class);
        RongIM.registerMessageType(TCommonMsgOne.class);
        RongIM.registerMessageType(TCommonMsgTwo.class);
        RongIM.registerMessageType(TCommonMsgThird.class);
        RongIM.registerMessageType(TDesignPlanMsg.class);
        RongIM.registerMessageType(TGroupDeleteMsg.class);
        RongIM.registerMessageType(TGroupInfoUpdateMsg.class);
        RongIM.registerMessageType(TGroupMemberAddMsg.class);
        RongIM.registerMessageType(TGroupMemberDeleteMsg.class);
        RongIM.registerMessageType(TGroupMemberLabelUpdateMsg.class);
        RongIM.registerMessageType(TGroupMessageUpdateMsg.class);
        RongIM.registerMessageType(TGroupNickNameUpdateMsg.class);
        RongIM.registerMessageType(TGroupNoticeMsg.class);
        RongIM.registerMessageType(TH5Msg.class);
        RongIM.registerMessageType(THouseInfoMsg.class);
        RongIM.registerMessageType(TLocalHouseInfoMsg.class);
        RongIM.registerMessageType(TMeasuringReportMsg.class);
        RongIM.registerMessageType(TProjectBroadcastMsg.class);
        RongIM.registerMessageType(TQualityReportMsg.class);
        RongIM.registerMessageType(TQuickSendChangeMsg.class);
        RongIM.registerMessageType(TQuickSendStyleMsg.class);
        RongIM.registerMessageType(TSystemMsg.class);
        RongIM.registerMessageType(TUserDisableMsg.class);
        RongIM.registerMessageTemplate(new TextMessageColorProvider());
        RongIM.registerMessageTemplate(new BusinessCardMessageProvider());
        RongIM.registerMessageTemplate(new CommonMsgOneProvider());
        RongIM.registerMessageTemplate(new WebViewMsgProvider());
        RongIM.registerMessageTemplate(new ThirdMsgProvider());
        RongIM.registerMessageTemplate(new DesignPlanMsgProvider());
        RongIM.registerMessageTemplate(new H5MsgProvider());
        RongIM.registerMessageTemplate(new HouseInfoMsgProvider());
        RongIM.registerMessageTemplate(new LocalHouseInfoMsgProvider());
        RongIM.registerMessageTemplate(new MeasuringReportMsgProvider());
        RongIM.registerMessageTemplate(new NoticeProvider());
        RongIM.registerMessageTemplate(new ProjectBroadcastProvider());
        RongIM.registerMessageTemplate(new QualityReportProvider());
        RongIM.registerMessageTemplate(new QuickSendStyleProvider());
        RongIM.registerMessageTemplate(new SystemMsgProvider());
        RongIM.registerMessageTemplate(new TCardTextMsgProvider());
        RongIM.registerConversationTemplate(new PrivateConversationItemProvider());
        RongIM.registerConversationTemplate(new GroupConversationItemProvider());
        RongIM.registerConversationTemplate(new SystemConversationItemProvider());
        RongIM.setConversationClickListener(new ConversationClickHandler());
        RongIM.setUserInfoProvider(RongInfoProvider::getUserInfo, true);
        RongIM.setGroupInfoProvider(RongInfoProvider::getGroup, true);
        RongIM.setGroupUserInfoProvider((groupId, userId) -> RongInfoProvider.getGroupUserInfo(userId, groupId), true);
        RongIM.addUnreadCountObserver(ImEvents::broadcastUnreadCount);
    }
}
