package com.raltedex.live.module.login.common;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.login.model.Login_commonResponse;
import com.raltedex.live.module.login.model.Login_is_user_verifyResponse;
import com.raltedex.live.module.login.model.Login_send_mobile_verifyResponse;
import com.raltedex.live.module.login.model.Settings_mobile_bindingResponse;
import com.sd.lib.http.Request;
import com.sd.lib.http.impl.PostRequest;
import com.lorvelia.code.To8toDataCodeUtil;

public class LoginInterface {

    /**
     * 微信登录
     *
     * @param openId      openId
     * @param accessToken accessToken
     * @param callback    callback
     */
    public static void requestLoginWechat(String openId, String accessToken, AppRequestCallback<Login_commonResponse> callback) {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "login")
                .put("act", "wx_login")
                .put("openid", openId)
                .put("access_token", accessToken);

        // 执行请求
        request.execute(callback);
    }

    /**
     * qq登录
     *
     * @param openId      openId
     * @param accessToken accessToken
     * @param callback    callback
     */
    public static void requestLoginQQ(String openId, String accessToken, AppRequestCallback<Login_commonResponse> callback) {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "login")
                .put("act", "qq_login")
                .put("openid", openId)
                .put("access_token", accessToken);

        // 执行请求
        request.execute(callback);
    }


    /**
     * 新浪微博登录
     *
     * @param sinaId      sinaId
     * @param accessToken accessToken
     * @param callback    callback
     */
    public static void requestLoginSina(String sinaId, String accessToken, AppRequestCallback<Login_commonResponse> callback) {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "login")
                .put("act", "sina_login")
                .put("sina_id", sinaId)
                .put("access_token", accessToken);

        // 执行请求
        request.execute(callback);
    }

    /**
     * 游客登录
     *
     * @param umRegId  umRegId
     * @param callback callback
     */
    public static void requestLoginVisitor(String umRegId, AppRequestCallback<Login_commonResponse> callback) {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "login")
                .put("act", "visitors_login")
                .put("um_reg_id", umRegId);

        // 执行请求
        request.execute(callback);
    }


    /**
     * 发送手机验证码
     *
     * @param wxBinding 是否绑定微信
     * @param mobile    手机号码
     * @param imageCode 图片验证码
     * @param callback  callback
     */
    public static void requestSendMobileVerify(int wxBinding, String mobile, String imageCode, AppRequestCallback<Login_send_mobile_verifyResponse> callback) {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "login")
                .put("act", "send_mobile_verify")
                .put("mobile", mobile);

        if (!TextUtils.isEmpty(imageCode)) {
            request.getParams().put("image_code", imageCode);
        }

        if (wxBinding == 1) {
            request.getParams().put("wx_binding", wxBinding);
        }

        request.execute(callback);
    }

    /**
     * 手机绑定接口
     *
     * @param mobile     手机号
     * @param verifyCode 验证码
     */
    public static void requestMobileBind(String mobile, String verifyCode, AppRequestCallback<Settings_mobile_bindingResponse> callback) {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "settings")
                .put("act", "mobile_binding")
                .put("mobile", mobile)
                .put("verify_code", verifyCode);

        request.execute(callback);
    }

    /**
     * 手机绑定登录接口
     *
     * @param mobile      mobile
     * @param verifyCode  verifyCode
     * @param loginType   登录类型
     * @param openid      openid
     * @param accessToken accessToken
     * @param callback    callback
     */
    public static void requestLoginMobileBind(String mobile, String verifyCode, String loginType, String openid, String accessToken, AppRequestCallback<Settings_mobile_bindingResponse> callback) {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "settings")
                .put("act", "mobile_login")
                .put("mobile", mobile)
                .put("verify_code", verifyCode)
                .put("login_type", loginType)
                .put("openid", openid)
                .put("access_token", accessToken);

        request.execute(callback);
    }


    /**
     * 实人认证查询接口
     */
    public static void requestIsUserVerify(AppRequestCallback<Login_is_user_verifyResponse> callback) {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "login")
                .put("act", "is_user_verify");

        request.execute(callback);
    }


    /**
     * 手机登录接口
     *
     * @param mobile     手机号
     * @param verifyCode verifyCode
     */
    public static void requestLoginMobile(String mobile, String verifyCode, AppRequestCallback<Login_commonResponse> callback) {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "login")
                .put("act", "do_login")
                .put("mobile", mobile)
                .put("verify_coder", verifyCode);

        request.execute(callback);
    }


    /**
     * 更新用户信息
     *
     * @param nickName      用户昵称
     * @param sex           性别
     * @param userImagePath userImagePath
     * @param callback      callback
     */
    public static void requestDoUpdate(String id, String nickName, String sex, String userImagePath, AppRequestCallback<Login_commonResponse> callback) {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "login")
                .put("act", "do_update")
                .put("type", 0)
                .put("id", id)
                .put("nick_name", nickName)
                .put("sex", sex)
                .put("user_image_path", userImagePath);

        request.execute(callback);
    }

    /**
     * 修改手机号码接口
     *
     * @param mobile     mobile
     * @param verifyCode 验证码，仅类型2和4时提交
     * @param type       类型
     * @param callback   callback
     */
    public static void requestChangeMobileBind(@NonNull String mobile, String verifyCode, int type, AppRequestCallback<Settings_mobile_bindingResponse> callback) {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "user")
                .put("act", "change_mobile")
                .put("type", String.valueOf(type))
                .put("mobile", mobile);
        switch (type) {
            case 2:
            case 4:
                if (!TextUtils.isEmpty(verifyCode)) {
                    request.getParams().put("verifycode", verifyCode);
                }
                break;
        }
        request.execute(callback);
    }


    public static String CHANNEL = "channel";
    public static String APP_VERSION = "appversion";
    public static String SYSTEM_VERSION = "systemversion";
    public static String APK_PACKAGE_NAME = "apkPackageName";
    public static String APP_ID = "appid";
    public static String VERSION = "version";
    public static String APP_OS_TYPE = "appostype";
    public static String APP_VERSION_CODE = "appversioncode";
    public static String CITY_NAME = "cityName";
    public static String IS_NEW = "isnew";
    public static String CITY_ID = "cityId";
    public static String CITY_iD = "cityid";
    public static String DEVICE_MODEL = "deviceModel";
    public static String IMEI = "imei";
    public static String T8T_DEVICE_ID = "t8t_device_id";
    public static String PARAMS_FIRST_ID = "first_id";

    /**
     * 土巴兔登录接口
     */
    public static void requestTo8toLogin(String password, String username, AppRequestCallback<String> callback) {
        Request request = new PostRequest();
        request.setBaseUrl("https://mobileapi.lorvelia.com/index.php");
        request.getParams()
                .put(CHANNEL, "to8to123")
                .put(APP_VERSION, "8.5.0")
                .put(SYSTEM_VERSION, "28")
                .put(APK_PACKAGE_NAME, "com.lorvelia.housekeeper")
                .put(APP_ID, "YOUR_APP_ID")
                .put(VERSION, "2.5")
                .put(APP_OS_TYPE, "1")
                .put(APP_VERSION_CODE, "18500")
                .put(CITY_NAME, "深圳")
                .put(IS_NEW, "1")
                .put(CITY_ID, "1130")
                .put(CITY_iD, "1130")
                .put(DEVICE_MODEL, Build.BOARD + "-" + Build.MODEL)
                .put(IMEI, "YOUR_DEVICE_IMEI")
                .put(T8T_DEVICE_ID, "YOUR_DEVICE_IMEI")
                .put(PARAMS_FIRST_ID, "YOUR_FIRST_ID")
                .put("action", "ownerv3_2")
                .put("model", "user")
                .put("password", To8toDataCodeUtil.encodeByPublic(password))
                .put("username", To8toDataCodeUtil.encodeByPublic(username));
        // 执行请求
        request.execute(callback);
    }


}
