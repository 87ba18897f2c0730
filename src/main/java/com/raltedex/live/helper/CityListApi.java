package com.raltedex.live.helper;

import com.raltedex.live.event.UserModelChangedEvent;
import com.raltedex.live.model.App_AuthentActModel;
import com.raltedex.live.model.App_BaseInfoActModel;
import com.raltedex.live.model.App_ContActModel;
import com.raltedex.live.model.App_GainRecordActModel;
import com.raltedex.live.model.App_RankActModel;
import com.raltedex.live.model.App_RegionListActModel;
import com.raltedex.live.model.App_focus_follow_ActModel;
import com.raltedex.live.model.App_followActModel;
import com.raltedex.live.model.App_my_follow_ActModel;
import com.raltedex.live.model.App_payActModel;
import com.raltedex.live.model.App_profitActModel;
import com.raltedex.live.model.App_red_envelopeActModel;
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
import com.raltedex.live.model.Video_check_statusActModel;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.model.BaseResponse;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.module.http.request.RequestKeys;
import com.raltedex.live.module.login.model.Login_commonResponse;
import com.raltedex.module_common.e.InitActStorage;
import com.raltedex.module_common.e.UserCache;
import com.raltedex.module_init.model.InitActModel;
import com.sd.lib.cache.CacheManager;
import com.sd.lib.http.IRequest;
import com.sd.lib.http.IResponse;
import com.sd.lib.http.callback.ModelRequestCallback;
import com.sd.lib.http.impl.PostRequest;
import com.sd.lib.http.Request;
import com.sd.lib.http.HttpTask;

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

    private static Request post(String ctl, String act)
    {
        Request request = new PostRequest();
        request.getParams().put(RequestKeys.CTL_KEY, ctl).put(RequestKeys.ACT_KEY, act);
        return request;
    }

    private static HttpTask send(Request request, ModelRequestCallback<?> callback)
    {
        if (callback != null)
        {
            return request.execute(callback);
        }
        return request.execute(new EncryptedResponseCallback<BaseResponse>()
        {
            @Override
            public void onSuccess()
            {
            }
        });
    }

    /**
     * Sends the request's lifecycle on to the caller's callback (which parses the body itself),
     * after handing the model to onModel, so that what the app keeps (the init, the user) is kept
     * before the caller hears of it.
     */
    private abstract static class RelayCallback<T> extends EncryptedResponseCallback<T>
    {
        private final ModelRequestCallback<?> target;

        RelayCallback(ModelRequestCallback<?> target)
        {
            this.target = target;
        }

        protected abstract void onModel(T model);

        @Override
        public void onPrepare(IRequest request)
        {
            super.onPrepare(request);
            if (target != null)
            {
                target.onPrepare(request);
            }
        }

        @Override
        public void onStart()
        {
            super.onStart();
            if (target != null)
            {
                target.onStart();
            }
        }

        @Override
        public void onSuccessBackground(IResponse response) throws Exception
        {
            super.onSuccessBackground(response);
            if (target != null)
            {
                target.onSuccessBackground(response);
            }
        }

        @Override
        public void onSuccessBefore()
        {
            if (target != null)
            {
                target.onSuccessBefore();
            } else
            {
                super.onSuccessBefore();
            }
        }

        @Override
        public void onSuccess()
        {
            if (getActModel() != null)
            {
                onModel(getActModel());
            }
            if (target != null)
            {
                target.onSuccess();
            }
        }

        @Override
        public void onError(Exception e)
        {
            super.onError(e);
            if (target != null)
            {
                target.onError(e);
            }
        }

        @Override
        public void onCancel()
        {
            super.onCancel();
            if (target != null)
            {
                target.onCancel();
            }
        }

        @Override
        public void onFinish()
        {
            super.onFinish();
            if (target != null)
            {
                target.onFinish();
            }
        }
    }

    // region app start and state

    /** Loads the app's configuration (init) and keeps it, then tells the callback. */
    public static HttpTask requestInit(final ModelRequestCallback<InitActModel> callback)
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
    public static HttpTask requestCityList(ModelRequestCallback<?> callback)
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

    public static HttpTask requestAppForeground(ModelRequestCallback<BaseResponse> callback)
    {
        return send(post("app", "foreground"), callback);
    }

    public static HttpTask requestAppBackground(ModelRequestCallback<BaseResponse> callback)
    {
        return send(post("app", "background"), callback);
    }

    public static HttpTask requestLogout(ModelRequestCallback<BaseResponse> callback)
    {
        return send(post("user", "loginout"), callback);
    }

    /** Tells the server that the user logged in (or out) on this device. */
    public static HttpTask requestStateChangeLogin(ModelRequestCallback<BaseResponse> callback)
    {
        return send(post("user", "state_change"), callback);
    }

    /** The creator accepts the creator's agreement. */
    public static HttpTask requestAgree(ModelRequestCallback<BaseResponse> callback)
    {
        return send(post("user", "agree"), callback);
    }

    // endregion

    // region users

    /** Loads the logged-in user's profile, keeps it and tells who listens (UserModelChangedEvent). */
    public static HttpTask requestUserInfo(final ModelRequestCallback<App_userinfoActModel> callback)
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
                    com.sd.lib.eventbus.FEventBus.getDefault().post(event);
                }
            }
        });
    }

    /** Loads another user's profile. */
    public static HttpTask requestUserInfo(String userId, ModelRequestCallback<App_userinfoActModel> callback)
    {
        Request request = post("app", "userinfo");
        request.getParams().put("to_user_id", userId);
        return send(request, callback);
    }

    /** Loads the logged-in user's profile again (after a pay or a red envelope changed the balance). */
    public static HttpTask refresh(ModelRequestCallback<App_userinfoActModel> callback)
    {
        return requestUserInfo(callback);
    }

    /** Drops what is known of the logged-in user's balance by loading the profile again. */
    public static HttpTask clearCache(ModelRequestCallback<App_userinfoActModel> callback)
    {
        return requestUserInfo(callback);
    }

    public static HttpTask requestUserHome(String userId, ModelRequestCallback<App_user_homeActModel> callback)
    {
        Request request = post("app", "user_home");
        request.getParams().put("to_user_id", userId);
        return send(request, callback);
    }

    /** The base profiles of the users whose ids are given, comma separated. */
    public static HttpTask requestBaseInfo(String userIds, ModelRequestCallback<App_BaseInfoActModel> callback)
    {
        Request request = post("app", "baseinfo");
        request.getParams().put("user_ids", userIds);
        return send(request, callback);
    }

    public static HttpTask updateHeadImage(String userId, String imagePath, ModelRequestCallback<Login_commonResponse> callback)
    {
        Request request = post("user", "update_head_image");
        request.getParams().put("to_user_id", userId).put("head_image", imagePath);
        return send(request, callback);
    }

    public static HttpTask requestSearchUser(int page, String keyword, ModelRequestCallback<App_focus_follow_ActModel> callback)
    {
        Request request = post("app", "search");
        request.getParams().put("p", page).put("keyword", keyword);
        return send(request, callback);
    }

    /** The user's real-name authentication and what its form offers. */
    public static HttpTask requestAuthent(ModelRequestCallback<App_AuthentActModel> callback)
    {
        return send(post("user_center", "authent"), callback);
    }

    /**
     * Sends the real-name authentication form: the kind (type), the name, the id card number and
     * its three photos (uploaded paths), the phone and, when invited, who invited and how.
     */
    public static HttpTask requestSubmitAuthent(String type, String name, String identifyNumber, String mobile,
                                         String positiveImage, String negativeImage, String holdImage,
                                         int inviteType, String invite, String inviteCode,
                                         ModelRequestCallback<BaseResponse> callback)
    {
        Request request = post("user_center", "attestation");
        request.getParams().put("authentication_type", type).put("authentication_name", name)
                .put("identify_number", identifyNumber).put("contact", mobile)
                .put("identify_positive_image", positiveImage).put("identify_nagative_image", negativeImage)
                .put("identify_hold_image", holdImage).put("invite_type", inviteType)
                .put("invite_id", invite).put("invite_code", inviteCode);
        return send(request, callback);
    }

    // endregion

    // region follow and black list

    /** Follows the user, or unfollows him when followed (type 0). */
    public static HttpTask requestFollow(String userId, int type, ModelRequestCallback<App_followActModel> callback)
    {
        Request request = post("app", "follow");
        request.getParams().put("to_user_id", userId).put("type", type);
        return send(request, callback);
    }

    public static HttpTask follow(String userId, int type, ModelRequestCallback<App_followActModel> callback)
    {
        return requestFollow(userId, type, callback);
    }

    /** The users whom the user follows. */
    public static HttpTask requestFollowList(int page, String userId, ModelRequestCallback<App_focus_follow_ActModel> callback)
    {
        Request request = post("app", "user_focus");
        request.getParams().put("p", page).put("to_user_id", userId);
        return send(request, callback);
    }

    /** The users who follow the user (his fans). */
    public static HttpTask requestFansList(int page, String userId, ModelRequestCallback<App_focus_follow_ActModel> callback)
    {
        Request request = post("app", "user_follow");
        request.getParams().put("p", page).put("to_user_id", userId);
        return send(request, callback);
    }

    /** The users that the user follows, as picked in a list of friends. */
    public static HttpTask requestFocusList(int page, String userId, ModelRequestCallback<App_focus_follow_ActModel> callback)
    {
        return requestFollowList(page, userId, callback);
    }

    /** The followed users whose names hold the key. */
    public static HttpTask searchFocusList(String key, ModelRequestCallback<App_focus_follow_ActModel> callback)
    {
        Request request = post("app", "user_focus");
        request.getParams().put("keyword", key);
        return send(request, callback);
    }

    public static HttpTask requestMyFollow(ModelRequestCallback<App_my_follow_ActModel> callback)
    {
        return send(post("app", "my_follow"), callback);
    }

    /** The friends that can be named in a post: recent ones, mutual follows and a page of the rest. */
    public static HttpTask requestFriendList(int page, String key, ModelRequestCallback<UserFollowModel> callback)
    {
        Request request = post("user", "at_list");
        request.getParams().put("p", page).put("keyword", key);
        return send(request, callback);
    }

    /** Puts the user on the black list, or takes him off when he is on it. */
    public static HttpTask requestSetBlack(String userId, ModelRequestCallback<User_set_blackActModel> callback)
    {
        Request request = post("user", "set_black");
        request.getParams().put("to_user_id", userId);
        return send(request, callback);
    }

    public static HttpTask setBlack(String userId, ModelRequestCallback<User_set_blackActModel> callback)
    {
        return requestSetBlack(userId, callback);
    }

    /** A page of the users on the black list. */
    public static HttpTask requestBlackList(int page, ModelRequestCallback<App_focus_follow_ActModel> callback)
    {
        Request request = post("user", "black_list");
        request.getParams().put("p", page);
        return send(request, callback);
    }

    /** Sends the id of the user who recommended the app to this one. */
    public static HttpTask requestRecommend(String recommendId, ModelRequestCallback<BaseResponse> callback)
    {
        Request request = post("user", "recommend");
        request.getParams().put("recommend_id", recommendId);
        return send(request, callback);
    }

    public static HttpTask requestTipoffTypes(ModelRequestCallback<App_tipoff_typeActModel> callback)
    {
        return send(post("app", "tipoff_type"), callback);
    }

    /** Reports the user (to) for the reason (type); from is the reporter. */
    public static HttpTask requestTipoff(String fromUserId, String toUserId, long type, ModelRequestCallback<BaseResponse> callback)
    {
        Request request = post("app", "tipoff");
        request.getParams().put("from_user_id", fromUserId).put("to_user_id", toUserId).put("type", type);
        return send(request, callback);
    }

    // endregion

    // region lives

    /** A page of the hot lives, filtered by sex (0 all) and city (empty: everywhere). */
    public static HttpTask requestIndex(int page, int sex, int renovateType, String city, ModelRequestCallback<Index_indexActModel> callback)
    {
        Request request = post("index", "index");
        request.getParams().put("p", page).put("sex", sex).put("renovate_type", renovateType).put("cate_id", 0).put("city", city);
        return send(request, callback);
    }

    /** The newest lives of a category (classified id). */
    public static HttpTask requestNewVideo(int classifiedId, ModelRequestCallback<Index_new_videoActModel> callback)
    {
        Request request = post("index", "new_video");
        request.getParams().put("cate_id", classifiedId);
        return send(request, callback);
    }

    public static HttpTask requestVideoClassified(int classifiedId, ModelRequestCallback<Index_new_videoActModel> callback)
    {
        Request request = post("index", "classify");
        request.getParams().put("cate_id", classifiedId);
        return send(request, callback);
    }

    public static HttpTask requestNearbyVideo(int page, int renovateType, ModelRequestCallback<Index_new_videoActModel> callback)
    {
        Request request = post("index", "new_video");
        request.getParams().put("p", page).put("renovate_type", renovateType).put("is_nearby", 1);
        return send(request, callback);
    }

    public static HttpTask requestFocusVideo(ModelRequestCallback<Index_focus_videoActModel> callback)
    {
        return send(post("index", "focus_video"), callback);
    }

    /** The current state of the rooms in the list. */
    public static HttpTask requestRoomsByIds(List<Integer> roomIds, int renovateType, ModelRequestCallback<Index_indexActModel> callback)
    {
        Request request = post("index", "index");
        request.getParams().put("room_ids", join(roomIds)).put("renovate_type", renovateType);
        return send(request, callback);
    }

    public static HttpTask requestRoomUpdate(List<Integer> roomIds, int renovateType, ModelRequestCallback<Index_indexActModel> callback)
    {
        return requestRoomsByIds(roomIds, renovateType, callback);
    }

    /** The cities that have lives now (for the sex, 0 all). */
    public static HttpTask requestSearchArea(int sex, ModelRequestCallback<IndexSearch_areaActModel> callback)
    {
        Request request = post("index", "search_area");
        request.getParams().put("sex", sex);
        return send(request, callback);
    }

    /** The past lives of a user, newest (sort 0) or most watched (1) first (-1: as the server likes). */
    public static HttpTask requestUserReview(int page, int sort, String userId, ModelRequestCallback<App_user_reviewActModel> callback)
    {
        Request request = post("app", "user_review");
        request.getParams().put("p", page).put("sort", sort).put("to_user_id", userId);
        return send(request, callback);
    }

    public static HttpTask requestViewerList(String roomId, int page, ModelRequestCallback<LiveViewerListModel> callback)
    {
        Request request = post("video", "viewer");
        request.getParams().put("room_id", roomId).put("p", page);
        return send(request, callback);
    }

    /** Where a shared live or video (its id, and the key of a private room) leads now. */
    public static HttpTask requestCheckVideoStatus(int videoId, String privateKey, ModelRequestCallback<Video_check_statusActModel> callback)
    {
        Request request = post("video", "check_status");
        request.getParams().put("room_id", videoId).put("private_key", privateKey);
        return send(request, callback);
    }

    /** Opens the red envelope (its prop id) sent in a live room. */
    public static HttpTask requestOpenRedEnvelope(int userPropId, ModelRequestCallback<App_red_envelopeActModel> callback)
    {
        Request request = post("video", "red_envelope");
        request.getParams().put("user_prop_id", userPropId);
        return send(request, callback);
    }

    /** Whether the user may record a short video. */
    public static HttpTask requestCheckVideoRecord(ModelRequestCallback<BaseResponse> callback)
    {
        return send(post("video", "check_record"), callback);
    }

    /**
     * A page of a ranking: kind "contribution" (who gave most) or "merits" (who got most), for the
     * period "day", "month" or "all".
     */
    public static HttpTask requestRanking(String kind, String rankName, int page, ModelRequestCallback<App_RankActModel> callback)
    {
        Request request = post("rank", kind);
        request.getParams().put("rank_name", rankName).put("p", page);
        return send(request, callback);
    }

    /** A page of a contribution ranking: of the user (type 0) or of his room (1). */
    public static HttpTask a(int type, String userId, int page, ModelRequestCallback<App_ContActModel> callback)
    {
        Request request = post("video", type == 0 ? "cont" : "room_cont");
        request.getParams().put("to_user_id", userId).put("p", page);
        return send(request, callback);
    }

    // endregion

    // region wallet

    public static HttpTask requestRecharge(ModelRequestCallback<App_rechargeActModel> callback)
    {
        return send(post("pay", "recharge"), callback);
    }

    /** Makes an order: a rule of the way to pay, or a sum of diamonds when no rule (0) is picked. */
    public static HttpTask requestPay(int payId, int ruleId, long diamonds, ModelRequestCallback<App_payActModel> callback)
    {
        Request request = post("pay", "pay");
        request.getParams().put("pay_id", payId).put("rule_id", ruleId).put("money", diamonds);
        return send(request, callback);
    }

    /** What buying the VIP membership offers: its expiry, the ways to pay and the rules (periods). */
    public static HttpTask requestRechargeVip(ModelRequestCallback<App_rechargeActModel> callback)
    {
        return send(post("vip_pay", "purchase"), callback);
    }

    /** Makes an order for the VIP membership of the rule (period) with the way to pay. */
    public static HttpTask requestPayVip(int payId, int ruleId, ModelRequestCallback<App_payActModel> callback)
    {
        Request request = post("vip_pay", "pay");
        request.getParams().put("pay_id", payId).put("rule_id", ruleId);
        return send(request, callback);
    }

    /** The ticket balance and the ticket log of the month that starts at the time (seconds). */
    public static HttpTask requestProfit(long monthStart, ModelRequestCallback<App_profitActModel> callback)
    {
        Request request = post("user_center", "profit");
        request.getParams().put("month_time", monthStart);
        return send(request, callback);
    }

    /** The tickets that can be exchanged now (data.ticket, data.ticket_name). */
    public static HttpTask requestExchangeInfo(ModelRequestCallback<App_profitActModel> callback)
    {
        return send(post("user_center", "exchange"), callback);
    }

    /** Exchanges the tickets for diamonds. */
    public static HttpTask requestDoExchange(String ticket, ModelRequestCallback<BaseResponse> callback)
    {
        Request request = post("user_center", "do_exchange");
        request.getParams().put("ticket", ticket);
        return send(request, callback);
    }

    public static HttpTask requestGainRecord(int page, int pageSize, ModelRequestCallback<App_GainRecordActModel> callback)
    {
        Request request = post("user_center", "extract_record");
        request.getParams().put("p", page).put("page_size", pageSize);
        return send(request, callback);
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
