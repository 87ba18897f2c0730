package com.raltedex.live.helper;

import com.raltedex.live.event.UserModelChangedEvent;
import com.raltedex.live.model.App_AuthentActModel;
import com.raltedex.live.model.App_BaseInfoActModel;
import com.raltedex.live.model.App_ContActModel;
import com.raltedex.live.model.App_GainRecordActModel;
import com.raltedex.live.model.App_RegionListActModel;
import com.raltedex.live.model.App_focus_follow_ActModel;
import com.raltedex.live.model.App_followActModel;
import com.raltedex.live.model.App_my_follow_ActModel;
import com.raltedex.live.model.App_payActModel;
import com.raltedex.live.model.App_profitActModel;
import com.raltedex.live.model.App_rechargeActModel;
import com.raltedex.live.model.App_tipoff_typeActModel;
import com.raltedex.live.model.App_user_homeActModel;
import com.raltedex.live.model.App_user_reviewActModel;
import com.raltedex.live.model.App_userinfoActModel;
import com.raltedex.live.model.IndexSearch_areaActModel;
import com.raltedex.live.model.Index_focus_videoActModel;
import com.raltedex.live.model.Index_indexActModel;
import com.raltedex.live.model.Index_new_videoActModel;
import com.raltedex.live.model.LiveViewerListModel;
import com.raltedex.live.model.UserFollowModel;
import com.raltedex.live.model.User_set_blackActModel;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.callback.RequestCallback;
import com.raltedex.live.module.http.model.BaseResponse;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.module.http.request.RequestKeys;
import com.raltedex.live.module.login.model.Login_commonResponse;
import com.raltedex.module_common.e.InitActStorage;
import com.raltedex.module_common.e.UserCache;
import com.raltedex.module_init.model.InitActModel;
import com.sd.lib.cache.CacheManager;
import com.sd.lib.http.impl.d;
import com.sd.lib.http.m;
import com.sd.lib.http.n;

import java.util.List;

/**
 * The app's calls to its server. Each names its controller (ctl) and action (act), as the
 * response model's name does (App_userinfoActModel: app, userinfo); the interceptor of the http
 * module adds the common parameters, encrypts them and sends them to the configured address.
 */
public class CityListApi
{
    private CityListApi()
    {
    }

    private static m post(String ctl, String act)
    {
        m builder = new d();
        builder.a().a(RequestKeys.CTL_KEY, ctl).a(RequestKeys.ACT_KEY, act);
        return builder;
    }

    private static <T> n send(m builder, EncryptedResponseCallback<T> callback)
    {
        return builder.a(callback != null ? callback : new EncryptedResponseCallback<T>()
        {
            @Override
            public void onSuccess()
            {
            }
        });
    }

    // region app start and state

    /** Loads the app's configuration (init) and keeps it, then tells the callback. */
    public static n requestInit(final EncryptedResponseCallback<InitActModel> callback)
    {
        return send(post("app", "init"), new RelayCallback<InitActModel>(callback)
        {
            @Override
            protected void onModel(InitActModel model)
            {
                if (model.isOk())
                {
                    InitActStorage.saveInitAct(model);
                }
            }
        });
    }

    /** Loads the regions that the city picker offers and keeps them (LiveModuleHelper.getCachedRegionList). */
    public static n requestCityList(RequestCallback callback)
    {
        return send(post("app", "region_list"), new RelayCallback<App_RegionListActModel>(callback)
        {
            @Override
            protected void onModel(App_RegionListActModel model)
            {
                if (model.isOk())
                {
                    CacheManager.getInstance().objectCache().put(model);
                }
            }
        });
    }

    public static n requestAppForeground(EncryptedResponseCallback<BaseResponse> callback)
    {
        return send(post("app", "foreground"), callback);
    }

    public static n requestAppBackground(EncryptedResponseCallback<BaseResponse> callback)
    {
        return send(post("app", "background"), callback);
    }

    public static n requestLogout(EncryptedResponseCallback<BaseResponse> callback)
    {
        return send(post("user", "loginout"), callback);
    }

    /** The creator accepts the creator's agreement. */
    public static n requestAgree(EncryptedResponseCallback<BaseResponse> callback)
    {
        return send(post("user", "agree"), callback);
    }

    // endregion

    // region users

    /** Loads the logged-in user's profile, keeps it and tells who listens (UserModelChangedEvent). */
    public static n requestUserInfo(final EncryptedResponseCallback<App_userinfoActModel> callback)
    {
        return send(post("app", "userinfo"), new RelayCallback<App_userinfoActModel>(callback)
        {
            @Override
            protected void onModel(App_userinfoActModel model)
            {
                UserModel user = model.getUser();
                if (model.isOk() && user != null)
                {
                    UserCache.saveUser(user);
                    UserModelChangedEvent event = new UserModelChangedEvent();
                    event.user = user;
                    com.sd.lib.a.b.a().b(event);
                }
            }
        });
    }

    /** Loads another user's profile. */
    public static n requestUserInfo(String userId, EncryptedResponseCallback<App_userinfoActModel> callback)
    {
        m builder = post("app", "userinfo");
        builder.a().a("to_user_id", userId);
        return send(builder, callback);
    }

    /** Loads the logged-in user's profile again (after a pay or a red envelope changed the balance). */
    public static n refresh(EncryptedResponseCallback<App_userinfoActModel> callback)
    {
        return requestUserInfo(callback);
    }

    /** Drops what is known of the logged-in user's balance by loading the profile again. */
    public static n clearCache(EncryptedResponseCallback<App_userinfoActModel> callback)
    {
        return requestUserInfo(callback);
    }

    public static n requestUserHome(String userId, EncryptedResponseCallback<App_user_homeActModel> callback)
    {
        m builder = post("app", "user_home");
        builder.a().a("to_user_id", userId);
        return send(builder, callback);
    }

    /** The base profiles of the users whose ids are given, comma separated. */
    public static n requestBaseInfo(String userIds, EncryptedResponseCallback<App_BaseInfoActModel> callback)
    {
        m builder = post("app", "baseinfo");
        builder.a().a("user_ids", userIds);
        return send(builder, callback);
    }

    public static n updateHeadImage(String userId, String imagePath, EncryptedResponseCallback<Login_commonResponse> callback)
    {
        m builder = post("user", "update_head_image");
        builder.a().a("to_user_id", userId).a("head_image", imagePath);
        return send(builder, callback);
    }

    public static n requestSearchUser(int page, String keyword, EncryptedResponseCallback<App_focus_follow_ActModel> callback)
    {
        m builder = post("app", "search");
        builder.a().a("p", page).a("keyword", keyword);
        return send(builder, callback);
    }

    /** The user's real-name authentication and what its form offers. */
    public static n requestAuthent(EncryptedResponseCallback<App_AuthentActModel> callback)
    {
        return send(post("user_center", "authent"), callback);
    }

    /**
     * Sends the real-name authentication form: the kind (type), the name, the id card number and
     * its three photos (uploaded paths), the phone and, when invited, who invited and how.
     */
    public static n requestSubmitAuthent(String type, String name, String identifyNumber, String mobile,
                                         String positiveImage, String negativeImage, String holdImage,
                                         int inviteType, String invite, String inviteCode,
                                         EncryptedResponseCallback<BaseResponse> callback)
    {
        m builder = post("user_center", "attestation");
        builder.a().a("authentication_type", type).a("authentication_name", name)
                .a("identify_number", identifyNumber).a("contact", mobile)
                .a("identify_positive_image", positiveImage).a("identify_nagative_image", negativeImage)
                .a("identify_hold_image", holdImage).a("invite_type", inviteType)
                .a("invite_id", invite).a("invite_code", inviteCode);
        return send(builder, callback);
    }

    // endregion

    // region follow and black list

    /** Follows the user, or unfollows him when followed (type 0). */
    public static n requestFollow(String userId, int type, EncryptedResponseCallback<App_followActModel> callback)
    {
        m builder = post("app", "follow");
        builder.a().a("to_user_id", userId).a("type", type);
        return send(builder, callback);
    }

    public static n follow(String userId, int type, EncryptedResponseCallback<App_followActModel> callback)
    {
        return requestFollow(userId, type, callback);
    }

    /** The users whom the user follows. */
    public static n requestFollowList(int page, String userId, EncryptedResponseCallback<App_focus_follow_ActModel> callback)
    {
        m builder = post("app", "user_focus");
        builder.a().a("p", page).a("to_user_id", userId);
        return send(builder, callback);
    }

    /** The users who follow the user (his fans). */
    public static n requestFansList(int page, String userId, EncryptedResponseCallback<App_focus_follow_ActModel> callback)
    {
        m builder = post("app", "user_follow");
        builder.a().a("p", page).a("to_user_id", userId);
        return send(builder, callback);
    }

    /** The users that the user follows, as picked in a list of friends. */
    public static n requestFocusList(int page, String userId, EncryptedResponseCallback<App_focus_follow_ActModel> callback)
    {
        return requestFollowList(page, userId, callback);
    }

    /** The followed users whose names hold the key. */
    public static n searchFocusList(String key, EncryptedResponseCallback<App_focus_follow_ActModel> callback)
    {
        m builder = post("app", "user_focus");
        builder.a().a("keyword", key);
        return send(builder, callback);
    }

    public static n requestMyFollow(EncryptedResponseCallback<App_my_follow_ActModel> callback)
    {
        return send(post("app", "my_follow"), callback);
    }

    /** The friends that can be named in a post: recent ones, mutual follows and a page of the rest. */
    public static n requestFriendList(int page, String key, EncryptedResponseCallback<UserFollowModel> callback)
    {
        m builder = post("user", "at_list");
        builder.a().a("p", page).a("keyword", key);
        return send(builder, callback);
    }

    /** Puts the user on the black list, or takes him off when he is on it. */
    public static n requestSetBlack(String userId, EncryptedResponseCallback<User_set_blackActModel> callback)
    {
        m builder = post("user", "set_black");
        builder.a().a("to_user_id", userId);
        return send(builder, callback);
    }

    public static n setBlack(String userId, EncryptedResponseCallback<User_set_blackActModel> callback)
    {
        return requestSetBlack(userId, callback);
    }

    public static n requestTipoffTypes(EncryptedResponseCallback<App_tipoff_typeActModel> callback)
    {
        return send(post("app", "tipoff_type"), callback);
    }

    /** Reports the user (to) for the reason (type); from is the reporter. */
    public static n requestTipoff(String fromUserId, String toUserId, long type, EncryptedResponseCallback<BaseResponse> callback)
    {
        m builder = post("app", "tipoff");
        builder.a().a("from_user_id", fromUserId).a("to_user_id", toUserId).a("type", type);
        return send(builder, callback);
    }

    // endregion

    // region lives

    /** A page of the hot lives, filtered by sex (0 all) and city (empty: everywhere). */
    public static n requestIndex(int page, int sex, int renovateType, String city, EncryptedResponseCallback<Index_indexActModel> callback)
    {
        m builder = post("index", "index");
        builder.a().a("p", page).a("sex", sex).a("renovate_type", renovateType).a("cate_id", 0).a("city", city);
        return send(builder, callback);
    }

    /** The newest lives of a category (classified id). */
    public static n requestNewVideo(int classifiedId, EncryptedResponseCallback<Index_new_videoActModel> callback)
    {
        m builder = post("index", "new_video");
        builder.a().a("cate_id", classifiedId);
        return send(builder, callback);
    }

    public static n requestVideoClassified(int classifiedId, EncryptedResponseCallback<Index_new_videoActModel> callback)
    {
        m builder = post("index", "classify");
        builder.a().a("cate_id", classifiedId);
        return send(builder, callback);
    }

    public static n requestNearbyVideo(int page, int renovateType, EncryptedResponseCallback<Index_new_videoActModel> callback)
    {
        m builder = post("index", "new_video");
        builder.a().a("p", page).a("renovate_type", renovateType).a("is_nearby", 1);
        return send(builder, callback);
    }

    public static n requestFocusVideo(EncryptedResponseCallback<Index_focus_videoActModel> callback)
    {
        return send(post("index", "focus_video"), callback);
    }

    /** The current state of the rooms in the list. */
    public static n requestRoomsByIds(List<Integer> roomIds, int renovateType, EncryptedResponseCallback<Index_indexActModel> callback)
    {
        m builder = post("index", "index");
        builder.a().a("room_ids", join(roomIds)).a("renovate_type", renovateType);
        return send(builder, callback);
    }

    public static n requestRoomUpdate(List<Integer> roomIds, int renovateType, EncryptedResponseCallback<Index_indexActModel> callback)
    {
        return requestRoomsByIds(roomIds, renovateType, callback);
    }

    /** The cities that have lives now (for the sex, 0 all). */
    public static n requestSearchArea(int sex, EncryptedResponseCallback<IndexSearch_areaActModel> callback)
    {
        m builder = post("index", "search_area");
        builder.a().a("sex", sex);
        return send(builder, callback);
    }

    /** The past lives of a user, newest (sort 0) or most watched (1) first (-1: as the server likes). */
    public static n requestUserReview(int page, int sort, String userId, EncryptedResponseCallback<App_user_reviewActModel> callback)
    {
        m builder = post("app", "user_review");
        builder.a().a("p", page).a("sort", sort).a("to_user_id", userId);
        return send(builder, callback);
    }

    public static n requestViewerList(int roomId, int page, EncryptedResponseCallback<LiveViewerListModel> callback)
    {
        m builder = post("video", "viewer");
        builder.a().a("room_id", roomId).a("p", page);
        return send(builder, callback);
    }

    /** Whether the user may record a short video. */
    public static n requestCheckVideoRecord(EncryptedResponseCallback<BaseResponse> callback)
    {
        return send(post("video", "check_record"), callback);
    }

    /** A page of a contribution ranking: of the user (type 0) or of his room (1). */
    public static n a(int type, String userId, int page, EncryptedResponseCallback<App_ContActModel> callback)
    {
        m builder = post("video", type == 0 ? "cont" : "room_cont");
        builder.a().a("to_user_id", userId).a("p", page);
        return send(builder, callback);
    }

    // endregion

    // region wallet

    public static n requestRecharge(EncryptedResponseCallback<App_rechargeActModel> callback)
    {
        return send(post("pay", "recharge"), callback);
    }

    /** Makes an order: a rule of the way to pay, or a sum of diamonds when no rule (0) is picked. */
    public static n requestPay(int payId, int ruleId, long diamonds, EncryptedResponseCallback<App_payActModel> callback)
    {
        m builder = post("pay", "pay");
        builder.a().a("pay_id", payId).a("rule_id", ruleId).a("money", diamonds);
        return send(builder, callback);
    }

    /** What buying the VIP membership offers: its expiry, the ways to pay and the rules (periods). */
    public static n requestRechargeVip(EncryptedResponseCallback<App_rechargeActModel> callback)
    {
        return send(post("vip_pay", "purchase"), callback);
    }

    /** Makes an order for the VIP membership of the rule (period) with the way to pay. */
    public static n requestPayVip(int payId, int ruleId, EncryptedResponseCallback<App_payActModel> callback)
    {
        m builder = post("vip_pay", "pay");
        builder.a().a("pay_id", payId).a("rule_id", ruleId);
        return send(builder, callback);
    }

    /** The ticket balance and the ticket log of the month that starts at the time (seconds). */
    public static n requestProfit(long monthStart, EncryptedResponseCallback<App_profitActModel> callback)
    {
        m builder = post("user_center", "profit");
        builder.a().a("month_time", monthStart);
        return send(builder, callback);
    }

    /** The tickets that can be exchanged now (data.ticket, data.ticket_name). */
    public static n requestExchangeInfo(EncryptedResponseCallback<App_profitActModel> callback)
    {
        return send(post("user_center", "exchange"), callback);
    }

    /** Exchanges the tickets for diamonds. */
    public static n requestDoExchange(String ticket, EncryptedResponseCallback<BaseResponse> callback)
    {
        m builder = post("user_center", "do_exchange");
        builder.a().a("ticket", ticket);
        return send(builder, callback);
    }

    public static n requestGainRecord(int page, int pageSize, EncryptedResponseCallback<App_GainRecordActModel> callback)
    {
        m builder = post("user_center", "extract_record");
        builder.a().a("p", page).a("page_size", pageSize);
        return send(builder, callback);
    }

    // endregion

    private static String join(List<Integer> ids)
    {
        StringBuilder sb = new StringBuilder();
        if (ids != null)
        {
            for (Integer id : ids)
            {
                if (sb.length() > 0)
                {
                    sb.append(',');
                }
                sb.append(id);
            }
        }
        return sb.toString();
    }
}
