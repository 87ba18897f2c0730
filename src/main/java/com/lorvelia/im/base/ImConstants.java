/*
 * Groups IM-wide constants into nested interfaces: message codes, modes, plain numbers, status
 * codes, page keys, message style names, group flags, an unread broadcast action and route paths.
 * Each field is implicitly public static final. The string literals are compile-time constants
 * copied into callers, but the unread action is built from TSDKIMKit.context's package name when
 * its nested interface is first initialized, so that context must be set before the first read or
 * it throws a NullPointerException; the value then stays fixed for the process. Modes,
 * NumericValues and StatusCodes hold ints equal to the numbers in their names, and EmptyConstants
 * declares nothing.
 */
package com.lorvelia.im.base;

import com.lorvelia.im.TSDKIMKit;

/**
 * im常量类
 */
public interface ImConstants {

    /**
     * Each code is one string of three segments joined by '!'.
     */
    interface MessageTypes {
        String messageCode1 = "7!706!70603";

        String messageCode2 = "7!706!70604";

        String messageCode3 = "7!706!70605";

        String messageCode4 = "5!509!50901";

        String messageCode5 = "5!509!50902";

        String messageCode6 = "1!1008!10084";
    }

    /**
     * 模式常量类
     */
    interface Modes {
        /**
         * 模式一
         */
        int modeOne = 1;

        /**
         * 模式二
         */
        int modeTwo = 2;

        /**
         * 模式三
         */
        int modeThree = 3;

        /**
         * 模式四
         */
        int modeFour = 4;

        /**
         * 模式五
         */
        int modeFive = 5;
    }

    /**
     * 重新登录标志常量类
     */
    interface ReloginKeys {
        /**
         * relogin标志
         */
        String reloginAction = "relogin";
    }

    /**
     * Each value equals the number in its name, for example valueSeven is 7. As compile-time
     * constants they are copied into callers at build time, so an edit here takes effect only
     * where callers are recompiled.
     */
    interface NumericValues {
        /**
         * 数值0
         */
        int valueZero = 0;

        /**
         * 数值1
         */
        int valueOne = 1;

        /**
         * 数值2
         */
        int valueTwo = 2;

        /**
         * 数值3
         */
        int valueThree = 3;

        /**
         * 数值4
         */
        int valueFour = 4;

        /**
         * 数值5
         */
        int valueFive = 5;

        /**
         * 数值6
         */
        int valueSix = 6;

        /**
         * 数值7
         */
        int valueSeven = 7;

        /**
         * 数值8
         */
        int valueEight = 8;

        /**
         * 数值9
         */
        int valueNine = 9;

        /**
         * 数值10
         */
        int valueTen = 10;
    }

    /**
     * Key strings for page data; each value is the snake_case form of its field name, for example
     * chatStartTime is "chat_start_time".
     */
    interface PageParams {
        /**
         * 页面标识
         */
        String pageUid = "page_uid";

        /**
         * 页面副标题
         */
        String widgetSubtitle = "widget_subtitle";

        /**
         * 聊天类型
         */
        String chatType = "chat_type";

        /**
         * 开始时间
         */
        String chatStartTime = "chat_start_time";

        /**
         * 聊天时长
         */
        String chatDuration = "chat_duration";
    }

    /**
     * The chat page key sits in its own interface, apart from the PageParams keys.
     */
    interface ChatPageKeys {
        /**
         * 聊天页面key
         */
        String imChatPage = "imChat";
    }

    /**
     * 消息样式常量类
     */
    interface MessageStyles {
        /**
         * 消息样式二
         */
        String msgStyleTwo = "T:CommonMsgStyleTwo";

        /**
         * 消息样式一
         */
        String msgStyleOne = "T:CommonMsgStyleOne";

        /**
         * 消息样式三
         */
        String msgStyleThird = "T:CommonMsgStyleThird";

        /**
         * 名片样式
         */
        String businessCardStyle = "T:BusinessCardStyleMsg";

        /**
         * These three report styles share the "T:" prefix of the documented styles around them.
         */
        String lfrptMsg = "T:LFRPTMsg";

        String gdbbMsg = "T:GDBBMsg";

        String qcrptMsg = "T:QCRPTMsg";

        /**
         * 设计方案消息样式
         */
        String designPlanMsg = "T:DESIGNPLANMsg";

        /**
         * 快速发送样式
         */
        String quickSendStyle = "T:QuickSendStyleMsg";

        /**
         * 图文消息类型
         */
        String cardTextMsg = "T:CardTextMsg";

        /**
         * 本地房屋消息
         */
        String localHouseMsg = "T:LocalHouseMsg";

    }

    /**
     * 状态码常量类
     */
    interface StatusCodes {
        /**
         * 状态码 -2
         */
        int statusNegativeTwo = -2;

        /**
         * 状态码 -1
         */
        int statusNegativeOne = -1;

        /**
         * 状态码 1
         */
        int statusOne = 1;

        /**
         * 状态码 2
         */
        int statusTwo = 2;

        /**
         * 状态码 3
         */
        int statusThree = 3;

        /**
         * 状态码 4
         */
        int statusFour = 4;

        /**
         * 状态码 5
         */
        int statusFive = 5;

        /**
         * 状态码 6
         */
        int statusSix = 6;

        /**
         * 状态码 101
         */
        int statusOneOhOne = 101;
    }

    /**
     * 群组标识常量类
     */
    interface GroupFlags {
        /**
         * 群组id标志
         */
        String flagGroupId = "flag_group_id";

        /**
         * 群成员标志
         */
        String flagGroupMember = "flag_group_member";

        /**
         * 群成员列表标志
         */
        String flagGroupMemberList = "flag_group_member_list";
    }

    /**
     * 未读消息常量类
     */
    interface UnreadKeys {
        /**
         * 未读数量action
         */
        String unreadNumberAction = TSDKIMKit.context.getPackageName()
                + ".message.unread.number";
    }

    /**
     * 提供者路由常量类
     */
    interface ProviderPaths {
        /**
         * 群显示提供者路径
         */
        String routeGroupShowProvider = "/route/group/show/provider";

        /**
         * 专家数据提供者
         */
        String expertDataProvider = "/expert/data/provider";

        /**
         * 项目服务提供者
         */
        String imInteractionProjectProvider = "/imInteraction/project/provider";

        /**
         * 报告详情路径
         */
        String reportDetailPath = "/report/detail";
    }

    /**
     * 空常量类
     */
    interface EmptyConstants {

    }
}
