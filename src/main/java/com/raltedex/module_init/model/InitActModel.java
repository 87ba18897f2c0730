package com.raltedex.module_init.model;

import com.raltedex.live.model.AppNavigationTabModel;
import com.raltedex.live.model.App_InitH5Model;
import com.raltedex.live.model.HomeTabTitleModel;
import com.raltedex.live.model.LiveBannerModel;
import com.raltedex.live.module.http.model.BaseResponse;
import java.util.List;

/**
 * The app's init data (the init request's answer), stored by InitActStorage and read by the modules.
 */
public class InitActModel extends BaseResponse
{
    private String sdkappid;
    private String accountType;
    private String on_line_group_id;
    private String full_group_id;
    private String city;
    private String app_name;
    private String short_name;
    private String ticket_name;
    private String account_name;
    private String diamond_name;
    private String society_list_name;
    private String privacy_title;
    private String privacy_link;
    private String agreement_link;
    private String watermark_image;
    private int watermark_position;
    private int region_versions;
    private int index_renovate_time;
    private int index_region_renovate_time;
    private int monitor_second;
    private int heart_beat_type;
    private int video_resolution_type;
    private int enable_auto_bitrate;
    private int third_party_beauty_type;
    private int is_classify;
    private int game_distribution;
    private int is_no_light;
    private int send_msg_lv;
    private int mic_max_num;
    private int open_podcast_goods;
    private int live_pay_scene;
    private int live_pay_time;
    private int shopping_goods;
    private int live_pay_max;
    private int live_pay_min;
    private int live_pay_scene_max;
    private int live_pay_scene_min;
    private int distribution_module;
    private int distribution;
    private int live_pay;
    private int open_vip;
    private int open_game_module;
    private int open_diamond_game_module;
    private int open_banker_module;
    private int open_society_module;
    private int has_dirty_words;
    private int app_type;
    private int app_tabbar_type;
    private int has_mobile_login;
    private int has_qq_login;
    private int has_sina_login;
    private int has_wx_login;
    private int has_visitors_login;
    private int has_private_chat;
    private int private_letter_lv;
    private int open_send_coins_module;
    private int open_send_diamonds_module;
    private int open_sts;
    private int open_ranking_list;
    private int open_upgrade_prompt;
    private int open_login_send_score;
    private int login_send_score;
    private int first_login;
    private int new_level;
    private int is_authentication;
    private int jr_user_level;
    private int publish_text_limit;
    private int user_open_log;
    private App_InitH5Model h5_url;
    private List<Api_linkModel> api_link;
    private List<AppNavigationTabModel> app_tabbar;
    private List<HomeTabTitleModel> video_classified;
    private List<LiveBannerModel> start_diagram;

    public String getSdkappid()
    {
        return sdkappid;
    }

    public String getAccountType()
    {
        return accountType;
    }

    public String getOn_line_group_id()
    {
        return on_line_group_id;
    }

    public String getFull_group_id()
    {
        return full_group_id;
    }

    public String getCity()
    {
        return city;
    }

    public String getApp_name()
    {
        return app_name;
    }

    public String getShort_name()
    {
        return short_name;
    }

    public String getTicket_name()
    {
        return ticket_name;
    }

    public String getAccount_name()
    {
        return account_name;
    }

    public String getDiamond_name()
    {
        return diamond_name;
    }

    public String getSociety_list_name()
    {
        return society_list_name;
    }

    public String getPrivacy_title()
    {
        return privacy_title;
    }

    public String getPrivacy_link()
    {
        return privacy_link;
    }

    public String getAgreement_link()
    {
        return agreement_link;
    }

    public String getWatermark_image()
    {
        return watermark_image;
    }

    public int getWatermark_position()
    {
        return watermark_position;
    }

    public int getRegion_versions()
    {
        return region_versions;
    }

    public int getIndex_renovate_time()
    {
        return index_renovate_time;
    }

    public int getIndex_region_renovate_time()
    {
        return index_region_renovate_time;
    }

    public int getMonitor_second()
    {
        return monitor_second;
    }

    public int getHeart_beat_type()
    {
        return heart_beat_type;
    }

    public int getVideo_resolution_type()
    {
        return video_resolution_type;
    }

    public int getEnable_auto_bitrate()
    {
        return enable_auto_bitrate;
    }

    public int getThird_party_beauty_type()
    {
        return third_party_beauty_type;
    }

    public int getIs_classify()
    {
        return is_classify;
    }

    public int getGame_distribution()
    {
        return game_distribution;
    }

    public int getIs_no_light()
    {
        return is_no_light;
    }

    public int getSend_msg_lv()
    {
        return send_msg_lv;
    }

    public int getMic_max_num()
    {
        return mic_max_num;
    }

    public int getOpen_podcast_goods()
    {
        return open_podcast_goods;
    }

    public int getLive_pay_scene()
    {
        return live_pay_scene;
    }

    public int getLive_pay_time()
    {
        return live_pay_time;
    }

    public int getShopping_goods()
    {
        return shopping_goods;
    }

    public int getLive_pay_max()
    {
        return live_pay_max;
    }

    public int getLive_pay_min()
    {
        return live_pay_min;
    }

    public int getLive_pay_scene_max()
    {
        return live_pay_scene_max;
    }

    public int getLive_pay_scene_min()
    {
        return live_pay_scene_min;
    }

    public int getDistribution_module()
    {
        return distribution_module;
    }

    public int getDistribution()
    {
        return distribution;
    }

    public int getLive_pay()
    {
        return live_pay;
    }

    public int getOpen_vip()
    {
        return open_vip;
    }

    public int getOpen_game_module()
    {
        return open_game_module;
    }

    public int getOpen_diamond_game_module()
    {
        return open_diamond_game_module;
    }

    public int getOpen_banker_module()
    {
        return open_banker_module;
    }

    public int getOpen_society_module()
    {
        return open_society_module;
    }

    public int getHas_dirty_words()
    {
        return has_dirty_words;
    }

    public int getApp_type()
    {
        return app_type;
    }

    public int getApp_tabbar_type()
    {
        return app_tabbar_type;
    }

    public int getHas_mobile_login()
    {
        return has_mobile_login;
    }

    public int getHas_qq_login()
    {
        return has_qq_login;
    }

    public int getHas_sina_login()
    {
        return has_sina_login;
    }

    public int getHas_wx_login()
    {
        return has_wx_login;
    }

    public int getHas_visitors_login()
    {
        return has_visitors_login;
    }

    public int getHas_private_chat()
    {
        return has_private_chat;
    }

    public int getPrivate_letter_lv()
    {
        return private_letter_lv;
    }

    public int getOpen_send_coins_module()
    {
        return open_send_coins_module;
    }

    public int getOpen_send_diamonds_module()
    {
        return open_send_diamonds_module;
    }

    public int getOpen_sts()
    {
        return open_sts;
    }

    public int getOpen_ranking_list()
    {
        return open_ranking_list;
    }

    public int getOpen_upgrade_prompt()
    {
        return open_upgrade_prompt;
    }

    public int getOpen_login_send_score()
    {
        return open_login_send_score;
    }

    public int getLogin_send_score()
    {
        return login_send_score;
    }

    public int getFirst_login()
    {
        return first_login;
    }

    public void setFirst_login(int first_login)
    {
        this.first_login = first_login;
    }

    public int getNew_level()
    {
        return new_level;
    }

    public void setNew_level(int new_level)
    {
        this.new_level = new_level;
    }

    public int getIs_authentication()
    {
        return is_authentication;
    }

    public int getJr_user_level()
    {
        return jr_user_level;
    }

    public int getPublish_text_limit()
    {
        return publish_text_limit;
    }

    public int getUser_open_log()
    {
        return user_open_log;
    }

    public App_InitH5Model getH5_url()
    {
        return h5_url;
    }

    public List<Api_linkModel> getApi_link()
    {
        return api_link;
    }

    public List<AppNavigationTabModel> getApp_tabbar()
    {
        return app_tabbar;
    }

    public List<HomeTabTitleModel> getVideo_classified()
    {
        return video_classified;
    }

    public List<LiveBannerModel> getStart_diagram()
    {
        return start_diagram;
    }
}
