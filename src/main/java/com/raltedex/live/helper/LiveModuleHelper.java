/*
 * Static facade over the cached init configuration and the cached user. Most getters call
 * InitActStorage.queryInitAct() on each call and fall back to a fixed default or a string resource
 * when no config is stored. It also routes into the app's screens: enterLiveRoom picks joinLive or
 * joinPlayBack by the room's live_in value, joinLive hands the creator's own room on to
 * createLive, and createLive checks login before starting LivePushActivity. The one piece of
 * shared state is the static mobileNetTipShown flag, which lets the network tip appear at most
 * once per process.
 */
package com.raltedex.live.helper;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.raltedex.api.PaymentApi;
import com.raltedex.live.R;
import com.raltedex.live.model.AppNavigationTabModel;
import com.raltedex.live.model.App_InitH5Model;
import com.raltedex.live.model.App_RegionListActModel;
import com.raltedex.live.model.CreateLiveData;
import com.raltedex.live.model.HomeTabTitleModel;
import com.raltedex.live.model.JoinPlayBackData;
import com.raltedex.live.model.LiveRoomModel;
import com.raltedex.live.module.common.interfaces.EmptyLiveStateListener;
import com.raltedex.live.module.common.model.JoinLiveData;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.log.AppLogger;
import com.raltedex.module_common.app.AppInitializer;
import com.raltedex.module_common.e.InitActStorage;
import com.raltedex.module_common.e.UserCache;
import com.raltedex.module_init.model.Api_linkModel;
import com.raltedex.module_init.model.InitActModel;
import com.raltedex.module_live.activity.LiveActivity;
import com.raltedex.module_live.activity.LivePushActivity;
import com.raltedex.module_live.api.CurrentUserManager;
import com.sd.lib.cache.CacheManager;
import com.sd.lib.network.NetworkUtils;
import com.sd.lib.provider.ObjectProvider;
import com.sd.lib.utils.app.DensityUtils;
import com.obtenor.tmui.common.toast.InteractionToast;

import java.util.List;

public class LiveModuleHelper
{
    /**
     * 移动网络播放提示是否已显示
     */
    static boolean mobileNetTipShown;

    /**
     * 返回第三方美颜类型
     */
    public static int getThirdPartyBeautyType()
    {
        // Most int getters below follow this pattern: they start from 0 and overwrite it with the
        // config value only when init data is cached, so 0 also means "no config yet".
        int typeId = 0;

        InitActModel actModel = InitActStorage.queryInitAct();
        if (actModel != null)
        {
            typeId = actModel.getThird_party_beauty_type();
        }
        return typeId;
    }
    /**
     * 返回分类开关
     */
    public static int getIsClassify()
    {
        int typeId = 0;

        InitActModel actModel = InitActStorage.queryInitAct();
        if (actModel != null)
        {
            typeId = actModel.getIs_classify();
        }
        return typeId;
    }
    /**
     * 返回视频分类
     */
    public static List<HomeTabTitleModel> getVideoClassified()
    {

        // Returns null when no config is stored; otherwise it returns whatever list the model
        // holds, which may also be null.
        InitActModel actModel = InitActStorage.queryInitAct();
        if (actModel != null)
        {
            return actModel.getVideo_classified();
        }
        return null;
    }
    /**
     * 返回游戏分销配置
     */
    public static int getGameDistribution()
    {
        int typeId = 0;

        InitActModel actModel = InitActStorage.queryInitAct();
        if (actModel != null)
        {
            typeId = actModel.getGame_distribution();
        }
        return typeId;
    }
    /**
     * 返回不亮灯配置
     */
    public static int getIsNoLight()
    {
        int typeId = 0;

        InitActModel actModel = InitActStorage.queryInitAct();
        if (actModel != null)
        {
            typeId = actModel.getIs_no_light();
        }
        return typeId;
    }

    /**
     * 返回发送消息的等级限制
     */
    public static int getSendMsgLv()
    {
        int typeId = 0;

        InitActModel actModel = InitActStorage.queryInitAct();
        if (actModel != null)
        {
            typeId = actModel.getSend_msg_lv();
        }
        return typeId;
    }

    /**
     * 观众端是否显示插件
     */
    public static int getViewerShowPlug()
    {
        // Read from a bundled integer resource, not from the init config, so this value is fixed
        // at build time.
        return DensityUtils.getResources().getInteger(R.integer.is_viewer_show_plug);
    }

    /**
     * 上麦最大数量
     */
    public static int getMicMaxNum()
    {
        InitActModel actModel = InitActStorage.queryInitAct();
        return actModel != null ? actModel.getMic_max_num() : 0;
    }

    /**
     * 是否开启播客商品
     */
    public static int getOpenPodcastGoods()
    {
        int typeId = 0;

        InitActModel actModel = InitActStorage.queryInitAct();
        if (actModel != null)
        {
            typeId = actModel.getOpen_podcast_goods();
        }
        return typeId;
    }

    /**
     * 是否开启按场收费
     */
    public static int getLivePayScene()
    {
        int typeId = 0;
        InitActModel actModel = InitActStorage.queryInitAct();
        if (actModel != null)
        {
            typeId = actModel.getLive_pay_scene();
        }
        return typeId;
    }

    /**
     * 是否开启按时收费
     */
    public static int getLivePayTime()
    {
        int typeId = 0;
        InitActModel actModel = InitActStorage.queryInitAct();
        if (actModel != null)
        {
            typeId = actModel.getLive_pay_time();
        }
        return typeId;
    }

    /**
     * 获取当前用户id
     */
    public static String getCurrentUserId()
    {
        String user_id = "";
        UserModel user = UserCache.queryUser();
        if (user != null)
        {
            user_id = user.getUser_id();
        }
        return user_id;
    }

    /**
     * 获取sdkappid
     */
    public static String getSdkAppId()
    {
        InitActModel app = InitActStorage.queryInitAct();
        if (app == null)
        {
            return null;
        }
        return app.getSdkappid();
    }

    /**
     * 是否开启直播间商品
     */
    public static int getShoppingGoods()
    {
        int typeId = 0;

        InitActModel actModel = InitActStorage.queryInitAct();
        if (actModel != null)
        {
            typeId = actModel.getShopping_goods();
        }
        return typeId;
    }

    /**
     * 付费直播最高价格
     */
    public static int getLivePayMax()
    {
        int typeId = 0;
        InitActModel actModel = InitActStorage.queryInitAct();
        if (actModel != null)
        {
            typeId = actModel.getLive_pay_max();
        }
        return typeId;
    }

    /**
     * 付费直播最低价格，不大于0时返回1
     */
    public static int getLivePayMin()
    {
        // The default is 1, not 0. Any stored value of 0 or below is also raised to 1: a config
        // value of -5 or 0 returns 1, and 30 returns 30. No config returns 1.
        int typeId = 1;
        InitActModel actModel = InitActStorage.queryInitAct();
        if (actModel != null)
        {
            typeId = actModel.getLive_pay_min();
            if (typeId <= 0)
            {
                typeId = 1;
            }
        }
        return typeId;
    }

    /**
     * 按场收费最高价格
     */
    public static int getLivePaySceneMax()
    {
        int typeId = 0;
        InitActModel actModel = InitActStorage.queryInitAct();
        if (actModel != null)
        {
            typeId = actModel.getLive_pay_scene_max();
        }
        return typeId;
    }

    /**
     * 按场收费最低价格，不大于0时返回1
     */
    public static int getLivePaySceneMin()
    {
        // Same floor as getLivePayMin: a scene minimum of 0 returns 1, and 12 returns 12.
        int typeId = 1;
        InitActModel actModel = InitActStorage.queryInitAct();
        if (actModel != null)
        {
            typeId = actModel.getLive_pay_scene_min();
            if (typeId <= 0)
            {
                typeId = 1;
            }
        }
        return typeId;
    }

    /**
     * 是否开启分销模块
     */
    public static int getDistributionModule()
    {
        int typeId = 0;
        InitActModel actModel = InitActStorage.queryInitAct();
        if (actModel != null)
        {
            typeId = actModel.getDistribution_module();
        }
        return typeId;
    }

    /**
     * 获取播客商品H5的url，没有时提示
     */
    public static String getUrlPodcastGoods()
    {
        InitActModel actModel = InitActStorage.queryInitAct();
        if (actModel != null)
        {
            // The toast below fires only when the config or its H5 block is missing. If the H5
            // block exists but holds no podcast-goods URL, that value is returned as is, with no
            // toast.
            App_InitH5Model h5_url = actModel.getH5_url();
            if (h5_url != null)
            {
                String urlPodcastGoods = h5_url.getUrl_podcast_goods();
                return urlPodcastGoods;
            }
        }
        InteractionToast.showMessage("url_podcast_goods为空");
        return "";
    }

    /**
     * 获取分销开关
     */
    public static int getDistribution()
    {
        int typeId = 0;
        InitActModel actModel = InitActStorage.queryInitAct();
        if (actModel != null)
        {
            typeId = actModel.getDistribution();
        }
        return typeId;
    }

    /**
     * 获取付费直播开关
     */
    public static int getLivePay()
    {
        int typeId = 0;
        InitActModel actModel = InitActStorage.queryInitAct();
        if (actModel != null)
        {
            typeId = actModel.getLive_pay();
        }
        return typeId;
    }

    /**
     * VIP模块是否开启
     */
    public static boolean isVipOpen()
    {
        InitActModel model = InitActStorage.queryInitAct();
        // Only the exact value 1 counts as open; 0, 2 or any other value gives false.
        return model != null && model.getOpen_vip() == 1;
    }

    /**
     * 返回是否开启游戏模块（未开启钻石游戏模块时）
     */
    public static boolean isGameModuleOpen()
    {
        InitActModel model = InitActStorage.queryInitAct();
        // Both flags must agree: open_game_module 1 with open_diamond_game_module 0 gives true. If
        // both are 1, the result is false.
        return model != null && model.getOpen_game_module() == 1 && model.getOpen_diamond_game_module() == 0;
    }

    /**
     * 游戏模块游戏币名字，未开启时返回钻石名字
     */
    public static String getGameCurrencyName()
    {
        // When the game module is not open under the rule above, the name falls through to
        // getDiamondName, which has its own resource fallback.
        return isGameModuleOpen() ? DensityUtils.getResources().getString(R.string.game_currency) : getDiamondName();
    }

    /**
     * 返回庄家模块是否开启
     */
    public static boolean isBankerModuleOpen()
    {
        InitActModel model = InitActStorage.queryInitAct();
        return model != null && model.getOpen_banker_module() == 1;
    }

    /**
     * 常见问题-链接
     */
    public static String getHelpFeedbackUrl()
    {
        // The empty string is the default only when config or the H5 block is missing; a present
        // block may still return null from its getter.
        String url = "";
        InitActModel cache = InitActStorage.queryInitAct();
        if (cache != null)
        {
            App_InitH5Model h5_url = cache.getH5_url();
            if (h5_url != null)
            {
                url = h5_url.getUrl_help_feedback();
            }
        }
        return url;
    }

    /**
     * 获取关于我们的地址
     */
    public static String getAboutWeUrl()
    {
        String url = "";
        InitActModel cache = InitActStorage.queryInitAct();
        if (cache != null)
        {
            App_InitH5Model h5_url = cache.getH5_url();
            if (h5_url != null)
            {
                url = h5_url.getUrl_about_we();
            }
        }
        return url;
    }

    /**
     * 获取我的等级
     */
    public static String getMyGradesUrl()
    {
        String url = "";
        InitActModel cache = InitActStorage.queryInitAct();
        if (cache != null)
        {
            App_InitH5Model h5_url = cache.getH5_url();
            if (h5_url != null)
            {
                url = h5_url.getUrl_my_grades();
            }
        }
        return url;
    }

    /**
     * 获取公会开关
     */
    public static int getOpenSocietyModule()
    {
        InitActModel app = InitActStorage.queryInitAct();
        // No config gives 0, the same value as a society module that is switched off.
        return app == null ? 0 : app.getOpen_society_module();
    }

    /**
     * 获取公会列表名字
     */
    public static String getSocietyListName()
    {
        InitActModel app = InitActStorage.queryInitAct();
        // An empty string is returned only when no config is stored; a stored model may return its
        // own value, including null.
        return app == null ? "" : app.getSociety_list_name();
    }

    /**
     * 获取是否有敏感词过滤
     */
    public static int getHasDirtyWords()
    {
        InitActModel app = InitActStorage.queryInitAct();
        return app != null ? app.getHas_dirty_words() : 0;
    }

    /**
     * 获取城市
     */
    public static String getCity()
    {
        InitActModel app = InitActStorage.queryInitAct();
        // Unlike the name getters below, this has no resource fallback, so callers must handle
        // null.
        return app != null ? app.getCity() : null;
    }


    /**
     * 获取票名字
     */
    public static String getTicketName()
    {
        InitActModel app = InitActStorage.queryInitAct();
        String name = app != null ? app.getTicket_name() : null;
        // Falls back to a string resource both when no config is stored and when the configured
        // name is empty or null.
        return TextUtils.isEmpty(name) ? DensityUtils.getResources().getString(R.string.live_ticket) : name;
    }

    /**
     * 帐户名
     */
    public static String getAccountName()
    {
        InitActModel app = InitActStorage.queryInitAct();
        String name = app != null ? app.getAccount_name() : null;
        return TextUtils.isEmpty(name) ? DensityUtils.getResources().getString(R.string.live_account) : name;

    }

    /**
     * 获取短名字
     */
    public static String getShortName()
    {
        InitActModel app = InitActStorage.queryInitAct();
        String name = app != null ? app.getShort_name() : null;
        // Two-level fallback: an empty short name uses getAppName, which in turn falls back to the
        // app_name resource. Each level queries the storage again.
        return TextUtils.isEmpty(name) ? getAppName() : name;
    }

    /**
     * 获取全称
     */
    public static String getAppName()
    {
        InitActModel app = InitActStorage.queryInitAct();
        String name = app != null ? app.getApp_name() : null;
        return TextUtils.isEmpty(name) ? DensityUtils.getResources().getString(R.string.app_name) : name;
    }

    /**
     * 获取缓存的地区数据
     */
    public static App_RegionListActModel getCachedRegionList()
    {
        // The region list is cached separately from the init data; the version check below ties
        // the two together.
        App_RegionListActModel model = CacheManager.getInstance().objectCache().get(App_RegionListActModel.class);
        if (model != null)
        {
            InitActModel initActModel = InitActStorage.queryInitAct();
            // A cached list is thrown away when its version differs from the init data's, for
            // example cache version 3 against init version 4 returns null. With no init data
            // stored, the cached list is returned unchecked.
            if (initActModel != null && initActModel.getRegion_versions() != model.getRegion_versions())
            {
                // 缓存数据的版本如果跟初始化数据的版本不一致，则返回null
                model = null;
            }
        }
        return model;
    }

    /**
     * 检查是否登录，未登录时打开登录
     */
    public static boolean checkLoginOrPrompt(Activity activity)
    {
        UserModel userModel = UserCache.queryUser();
        // A cached user without a non-empty user id is treated as logged out.
        boolean ret = userModel != null && !TextUtils.isEmpty(userModel.getUser_id());
        if (!ret)
        {
            // The login flow is started only when an activity is given, though the activity itself
            // is not passed to the login call; the result is false either way.
            if (activity != null)
            {
                PaymentApi.LoginManager.login(null, new EmptyLiveStateListener());
            }
        }
        return ret;
    }

    /**
     * 从初始化数据的接口列表中读取对应的地址
     */
    public static String getApiUrl(String actName, String ctrlName)
    {
        // Null is returned when either name is empty, when no config is stored, or when no entry
        // matches.
        if (TextUtils.isEmpty(actName) || TextUtils.isEmpty(ctrlName))
        {
            return null;
        }
        InitActModel app = InitActStorage.queryInitAct();
        if (app == null)
        {
            return null;
        }
        // The lookup key joins the two names with an underscore: ("user", "login") gives
        // "user_login", compared exactly against each entry's ctl_act.
        String target = actName + "_" + ctrlName;

        List<Api_linkModel> apiLinkModels = app.getApi_link();
        if (apiLinkModels != null)
        {
            for (Api_linkModel apiLinkModel : apiLinkModels)
            {
                String ctl_act = apiLinkModel.getCtl_act();
                if (target.equals(ctl_act))
                {
                    // The first matching entry wins if the list holds duplicates.
                    return apiLinkModel.getApi();
                }
            }
        }

        return null;
    }

    /**
     * 打开直播页面
     */
    public static void openLiveActivity(Activity activity)
    {
        if (activity != null)
        {
            Intent intent = new Intent(activity, LiveActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 加入回放
     */
    public static void joinPlayBack(JoinPlayBackData joinPlayBackData, Activity activity)
    {
        if (activity == null || joinPlayBackData == null)
            return;

        // A current room id above 0 means the user is still in a live room, so a new join is
        // refused; 0 or below lets the join go ahead.
        if (CurrentUserManager.getInstance().getCurrentRoomId() > 0)
        {
            InteractionToast.showMessage("当前有尚未结束的直播，请退出重试");
            return;
        }
        // Once the checks pass, only the mobile network tip is shown here; no screen is opened by
        // this method.
        showMobileNetTipIfNeeded();
    }

    /**
     * 创建直播
     */
    public static void createLive(CreateLiveData createLiveData, Activity activity)
    {
        // Login is checked before the null checks. With no login, the method returns after
        // prompting, even if activity or data is null.
        boolean isLogin = checkLoginOrPrompt(activity);
        if (!isLogin)
        {
            return;
        }
        if (activity == null || createLiveData == null)
            return;

        // The network tip comes before the screen starts, so it appears over the page that is
        // opening the push screen.
        showMobileNetTipIfNeeded();

        startPushLive(createLiveData, activity);

    }

    private static void startPushLive(CreateLiveData createLiveData, Activity activity)
    {
        String logMsg = "createPushLiveInside:" + createLiveData;
        ObjectProvider.get(AppLogger.class).info(logMsg);
        Intent intent = new Intent(activity, LivePushActivity.class);
        // Only the room id is passed on, under the key "extra_room_id"; the other fields of
        // CreateLiveData are used for logging only.
        intent.putExtra("extra_room_id", createLiveData.getRoomId());
        activity.startActivity(intent);
    }

    /**
     * 加入直播
     */
    public static void joinLive(JoinLiveData joinLiveData, Activity activity)
    {
        if (activity == null || joinLiveData == null)
            return;

        // Same guard as joinPlayBack: a room id above 0 blocks joining another live.
        if (CurrentUserManager.getInstance().getCurrentRoomId() > 0)
        {
            InteractionToast.showMessage("当前有尚未结束的直播，请退出重试");
            return;
        }
        showMobileNetTipIfNeeded();

        joinPushLive(joinLiveData, activity);
    }

    /**
     * 加入推流直播
     */
    private static void joinPushLive(JoinLiveData liveData, Activity activity)
    {
        UserModel current = UserCache.queryUser();
        // The creator check compares the cached user's id with the room's creator id. Joining
        // one's own room is turned into a create call with closedBack set to true.
        if (current != null && current.getUser_id().equals(liveData.getCreatorId()))
        {
            // 自己的直播
            CreateLiveData createLiveData = new CreateLiveData();
            createLiveData.setRoomId(liveData.getRoomId());
            createLiveData.setClosedBack(true);

            // Going through createLive repeats the login check and the once-only tip before
            // LivePushActivity opens with the same room id.
            createLive(createLiveData, activity);
        } else
        {
            // For someone else's room this branch only logs the room id.
            String logMsg = "joinPushLiveInside:" + liveData.getRoomId();
            ObjectProvider.get(AppLogger.class).info(logMsg);
        }
    }

    /**
     * 根据房间model 跳转到直播或者点播
     */
    public static void enterLiveRoom(LiveRoomModel model, Activity activity)
    {
        // The model must not be null. A live_in of 1 joins the live, 3 opens playback, and any
        // other value does nothing.
        if (model.getLive_in() == 1)
        {
            // 直播
            JoinLiveData joinLiveData = new JoinLiveData();
            joinLiveData.setRoomId(model.getRoom_id());
            joinLiveData.setCreatorId(model.getUser_id());
            joinLiveData.setLoadingVideoImageUrl(model.getLive_image());
            joinLive(joinLiveData, activity);
        } else if (model.getLive_in() == 3)
        {
            // 点播
            JoinPlayBackData joinPlayBackData = new JoinPlayBackData();
            joinPlayBackData.setRoomId(model.getRoom_id());
            joinPlayBackData.setLoadingVideoImageUrl(model.getLive_image());
            joinPlayBack(joinPlayBackData, activity);
        }
    }

    /**
     * 获取钻石名字
     */
    public static String getDiamondName()
    {
        InitActModel app = InitActStorage.queryInitAct();
        String name = app != null ? app.getDiamond_name() : null;
        return TextUtils.isEmpty(name) ? DensityUtils.getResources().getString(R.string.live_diamond_text_1) : name;
    }

    /**
     * 获取app 类型
     */
    public static int getAppType()
    {
        int typeId = 0;

        InitActModel actModel = InitActStorage.queryInitAct();
        if (actModel != null)
        {
            typeId = actModel.getApp_type();
        }
        return typeId;
    }

    public static void openUserOrCompany(Activity activity, String target_uid, String origin)
    {
        // A null or empty origin is sent as an empty sourcePageInfo string, so the target page
        // always receives the extra.
        ARouter.getInstance()
                .build("/ucenter/homePage")
                .withString("target_uid", target_uid)
                .withString("sourcePageInfo", TextUtils.isEmpty(origin) ? "" : origin)
                .navigation(activity);
    }

    // 进入个人主页
    public static void openHomePage(Activity activity, String target_uid)
    {
        ARouter.getInstance()
                .build("/ucenter/homePage")
                .withString("target_uid", target_uid)
                .navigation(activity);
    }

    /**
     * type为"2"时打开公司详情，否则打开个人主页
     */
    public static void openHomePage(Activity activity, String target_uid, String type, String origin)
    {

        // TextUtils.equals accepts null, so a null type takes the personal homepage branch.
        if (TextUtils.equals(type, "2"))
        {
            openCompanyDetail(activity, target_uid, type);
        } else
        {
            openUserOrCompany(activity, target_uid, origin);
        }

    }

    private static void openCompanyDetail(Activity activity, String target_id, String type)
    {
        boolean flag = type.equals("11") ? true : false;
        int companyId = 0;
        try
        {
            // A non-numeric target id, such as "abc", leaves companyId at 0, and navigation still
            // goes ahead with 0.
            companyId = Integer.parseInt(target_id);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        ARouter.getInstance()
                .build("/company/detail/act")
                .withInt("companyId", companyId)
                .navigation(activity);
    }

    /**
     * 获取h5链接
     */
    public static App_InitH5Model getH5Url()
    {
        InitActModel app = InitActStorage.queryInitAct();

        return app != null ? app.getH5_url() : null;
    }

    /**
     * 获取底部导航
     */
    public static List<AppNavigationTabModel> getAppTabbar()
    {
        InitActModel app = InitActStorage.queryInitAct();
        return app != null ? app.getApp_tabbar() : null;
    }

    /**
     * 获取底部导航类型
     */
    public static int getAppTabbarType()
    {
        // The default here is 2 rather than 0 and is returned whenever no config is stored.
        int typeId = 2;
        InitActModel app = InitActStorage.queryInitAct();
        if (app != null)
        {
            typeId = app.getApp_tabbar_type();
        }
        return typeId;
    }

    /**
     * The first part of a room request's signature: the live SDK's app id.
     */
    public static String getSignPrefix()
    {
        // May return null when no init config is stored.
        return getSdkAppId();
    }

    /**
     * The second part of a room request's signature: the logged-in user's id.
     */
    public static String getSignKey()
    {
        // Returns an empty string when no user is cached.
        return getCurrentUserId();
    }

    /**
     * A live's network changed: on mobile data the tip is shown (once).
     */
    public static void handleNetworkChanged()
    {
        showMobileNetTipIfNeeded();
    }

    /**
     * 移动网络下提示一次
     */
    public static void showMobileNetTipIfNeeded()
    {
        // The tip shows only when getNetworkType returns 0 and the static flag is still false.
        // Nothing in this class resets the flag, so later calls stay silent for the rest of the
        // process.
        if (NetworkUtils.getNetworkType(AppInitializer.getContext()) == 0 && !mobileNetTipShown)
        {
            InteractionToast.showResourceMessage(R.string.live_play_mobile_net_tips);
            mobileNetTipShown = true;
        }
    }
}
