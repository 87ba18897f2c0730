/*
 * Groups the IM module's shared constants into nested interfaces: intent extra keys, numeric group
 * types, group-setting action codes, message type names, router paths and actions, upload event
 * keys and comment label codes. Every field is implicitly public static final. All but the
 * unread-count action are compile-time constants, which callers inline.
 */
package com.lorvelia.im.base;

import com.lorvelia.im.TSDKIMKit;

public interface TIMConstant {
    public interface Extras {
        String FLAG_GROUP_ID = "flag_group_id";
        String FLAG_GROUP_MEMBER = "flag_group_member";
        String FLAG_GROUP_MEMBER_LIST = "flag_group_member_list";
    }

    /**
     * These values are compared with TGroup.getGroupType(); MyGroupConversationProvider switches
     * on them to pick titles, avatars and type labels.
     */
    interface GroupType {
        int TYPE_NORMAL = 0;
        int TYPE_ENTERPRISE = 1;// 企业群
        int TYPE_PROJECT = 2;//项目群
        int TYPE_EXPERT = 3;//专家群
        int TYPE_CITY_OPERATION = 4;//运营群
        int TYPE_ENTERPRISE_SERVICE = 5;//企业服务
        int TYPE_OWNER_SERVICE = 6;//业主服务
        int TYPE_MANAGE_SERVICE = 7;//项目管家
        int TYPE_MATERIAL = 8;//品牌商
        int TYPE_MATERIAL_CITY = 9;//材料城
        int TYPE_THEME = 10;//话题厂
    }

    interface GroupSettingAction {
        int ACTION_NAME = 1;//群名称
        int ACTION_TOP = 2;//置顶
        int ACTION_NO_DISTURB = 3;//消息免打扰
        int ACTION_EXIT = 4;//群成员退出
        int ACTION_DISBAND = 5;//群解散
    }

    interface Message {

        /**
         * This is not a compile-time constant. It is computed when Message is first initialized,
         * so TSDKIMKit.context must already be set by then, or initialization fails with a
         * NullPointerException.
         */
        String ACTION_MESSAGE_UNREAD_NUM = TSDKIMKit.context.getPackageName() + ".message.unread.number";
    }

    interface GroupEvent {
    }

    interface ACTION {
        String KICKED_OUT = "relogin";//被踢下线
    }

    /**
     * Every message type name here shares the T: prefix.
     */
    interface MsgTag {
        String MSG_GDBB = "T:GDBBMsg";
        String MSG_MEASURE_REPORT = "T:LFRPTMsg";
        String MSG_QCREPORT = "T:QCRPTMsg";
        String MSG_DESIGN_PLAN = "T:DESIGNPLANMsg";
        String DESIGNER_INFO = "T:BusinessCardStyleMsg";//设计师名片
        String MSG_QUICK_SEND = "T:QuickSendStyleMsg";//装修日记
        String COMMON_MSG_STYLE_ONE = "T:CommonMsgStyleOne";//装修日记
        String MSG_CARD_TEXT = "T:CardTextMsg";
    }


    interface RouterPath {
        String PATH_IM_PROVIDER = "/route/group/show/provider";
        String PATH_PROJECT_PROVIDER = "/imInteraction/project/provider";
        String PATH_EXPERT_DATA_PROVIDER = "/expert/data/provider";
    }

    /**
     * Codes run from -2 to 6 with no zero; a new value must not collide with any of them.
     */
    interface RouterAction {
        int PROJECT_DETAIL = -1;
        int COMMONONE = -2;
        int PROJECT_BROADCAST = 1;//项目动态
        int QUALITY_REPORT = 2;//质检报告
        int MEASURING_REPORT = 3;//量房报价
        int DESIGNPLAN_MSG = 4;//设计方案
        int DECORATION_CASE = 5;//装修案例
        int DESIGNER_INFO = 6;//设计师名片
    }

    interface UploadKey {

        String UPLOAD_CHAT_DURATION = "chat_duration";
        String UPLOAD_CHAT_START_TIME = "chat_start_time";
        String UPLOAD_CHAT_TYPE = "chat_type";
        String UPLOAD_PAGE_UID = "page_uid";
        String UPLOAD_WIDGET_SUBTITLE = "widget_subtitle";

    }

    interface UploadEventName {

        String IM_CHAT = "imChat";
    }

    /**
     * Each code has three parts separated by '!'; keep that format when adding one.
     */
    interface CommentLabel {
        String LABEL = "5!509!50902";
        String THEME = "5!509!50901";
        String REPORT = "1!1008!10084";

        String HIGH = "7!706!70605";
        String MIDDLE = "7!706!70604";
        String LOW = "7!706!70603";

    }
}
