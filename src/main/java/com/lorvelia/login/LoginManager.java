/*
 * Signs a user in through one of several login platforms. Register methods store one LoginInfo per
 * platform name in a map. login() checks its arguments, creates the matching LoginPlatform through
 * the createPlatform() factory and starts it with the stored LoginInfo. A platform must be
 * registered before login() is called for it; otherwise the factory reports an error through the
 * callback and returns null. The created platform is kept in currentPlatform so that
 * onActivityResult() can pass results from other screens to the QQ or Sina platform, and each
 * login() call replaces it.
 */
package com.lorvelia.login;

import android.app.Activity;
import android.content.Intent;

import com.lorvelia.gongzhang.login.GongzhangLoginPlatform;
import com.lorvelia.login2.CodeLoginInfo;
import com.lorvelia.login2.LoginInfo;
import com.lorvelia.login2.OpenIdLoginInfo;
import com.lorvelia.login2.SnsConstants;
import com.lorvelia.login2.SnsLog;
import com.lorvelia.login2.ThirdPartyLoginInfo;
import com.lorvelia.login2.UsernameLoginInfo;
import com.lorvelia.wechat.WeChatAuth;
import com.lorvelia.weixinweb.auth.login.WeixinWebLoginPlatform;

import java.util.HashMap;

/**
 * <pre>
 *     登录服务类,用来管理各登录平台;
 * </pre>
 */
public class LoginManager {
    /**
     * Log tag passed to every SnsLog.logError call in this class.
     */
    private String tag = "LoginService";
    /**
     * Keyed by platform name. createPlatform() only checks that a key is present, and login()
     * passes the value to the platform. A name holds one entry at a time.
     */
    private HashMap<String, LoginInfo> configs;
    /**
     * Written by every login() call that passes checkParams(). A failed lookup stores null, which
     * also stops onActivityResult() from forwarding to an older platform.
     */
    private LoginPlatform currentPlatform;

    public LoginManager(){
        configs = new HashMap<String, LoginInfo>();
    }

    public void login(String platform, Activity activity, LoginCallback callback){
        // Runs before createPlatform(), so a null platform name never reaches
        // platform.equals(...), which would throw a NullPointerException.
        if (!checkParams(platform, activity, callback)){
            return;
        }
        currentPlatform = createPlatform(activity, platform, callback);
        if (currentPlatform != null) {
            // Not null here, because createPlatform() returns a platform only when configs holds
            // this key.
            LoginInfo info = configs.get(platform);
            currentPlatform.login(activity, info);
        }
    }

    /**
     * 注册平台登录配置（平台已注册时先移除该平台的旧配置）
     */
    public void registerPlatform(String platform, String appId, String secretKey) {
        if (configs.containsKey(platform)) {
            configs.remove(platform);
        }
        // The last registration for a name wins. The secret key is passed first and the appId
        // second.
        configs.put(platform, new UsernameLoginInfo(secretKey, appId));
    }

    /**
     * 注册平台登录配置（平台已注册时先移除该平台的旧配置）
     */
    public void registerQqPlatform(String platform, String appId, String secretKey, String user, String pwd){
        if (configs.containsKey(platform)) {
            configs.remove(platform);
        }
        // Unlike UsernameLoginInfo, appId comes before secretKey here.
        configs.put(platform, new ThirdPartyLoginInfo(appId, secretKey, user, pwd));
    }

    /**
     * 注册平台登录配置（平台已注册时先移除该平台的旧配置）
     * */
    public void registerSimplePlatform(String platform, String user, String pwd){
        if (configs.containsKey(platform)) {
            configs.remove(platform);
        }
        // Holds only a user and a password, with no app id.
        configs.put(platform, new CodeLoginInfo(user, pwd));
    }

    /**
     * 注册平台登录配置（平台已注册时先移除该平台的旧配置）
     * */
    public void registerExtendedPlatform(String platform,String app_id,String app_sceret,String origin_id){
        if (configs.containsKey(platform)) {
            configs.remove(platform);
        }
        // Secret first, then app id, then origin id. PasswordLoginPlatform casts its LoginInfo to
        // this type.
        configs.put(platform, new OpenIdLoginInfo(app_sceret, app_id, origin_id));
    }

    /**
     * 登录服务平台工厂
     *
     * @param activity
     *        Activity
     * @param platform
     *        登录服务平台名称
     * @param callback
     *        登录回调接口
     * @return LoginPlatform对象实例
     */
    private LoginPlatform createPlatform(Activity activity, String platform, LoginCallback callback) {

        //qq
        if (platform.equals(SnsConstants.PLATFORM_QQ)) {
            // Each known name fails the same way when it is unregistered: callback error, log
            // entry, null. Only the result code differs: 8 for QQ, 9 for Sina, 15 for both weixin
            // names, 16 and 17 for the last two.
            if (!configs.containsKey(platform)) {
                if (callback != null) {
                    callback.onError(SnsConstants.RESULT_CODE_8, "\u8bf7\u4f7f\u7528supportPlatform()\u6ce8\u518cqq\u767b\u5f55");
                }
                SnsLog.logError(tag,"\u8bf7\u4f7f\u7528supportPlatform()\u6ce8\u518cqq\u767b\u5f55");
                return null;
            }
            return new QqLoginPlatform(callback);

            //新浪微博
        } else if (platform.equals(SnsConstants.PLATFORM_SINA)) {
            if ( !configs.containsKey(platform)) {
                if (callback != null) {
                    callback.onError(SnsConstants.RESULT_CODE_9, "\u8bf7\u4f7f\u7528supportPlatform()\u6ce8\u518csina\u767b\u5f55");
                }
                SnsLog.logError(tag,"\u8bf7\u4f7f\u7528supportPlatform()\u6ce8\u518csina\u767b\u5f55");
                return null;
            }
            // Only this platform receives the activity, because its constructor installs the SDK
            // and needs a context.
            return new SinaLoginPlatform(activity, callback);

            //微信
        } else if (platform.equals(SnsConstants.PLATFORM_WEIXIN_TO8TO)) {
            if(!configs.containsKey(platform)) {
                if (callback != null) {
                    callback.onError(SnsConstants.RESULT_CODE_15, "\u8bf7\u4f7f\u7528supportPlatform()\u6ce8\u518cweixin\u767b\u5f55");
                }
                SnsLog.logError(tag,"\u8bf7\u4f7f\u7528supportPlatform()\u6ce8\u518cweixin\u767b\u5f55");
                return null;
            }
            return new WeChatAuth(callback);

        }else if (platform.equals(SnsConstants.PLATFORM_WEIXIN_DESIGN)) {
            if ( !configs.containsKey(platform)) {
                if (callback != null) {
                    callback.onError(SnsConstants.RESULT_CODE_15, "\u8bf7\u4f7f\u7528supportPlatform()\u6ce8\u518cweixin\u767b\u5f55");
                }
                SnsLog.logError(tag,"\u8bf7\u4f7f\u7528supportPlatform()\u6ce8\u518cweixin\u767b\u5f55");
                return null;
            }
            return new WeixinWebLoginPlatform(callback);

            //密码登录
        }else if (platform.equals(SnsConstants.PLATFORM_TO8TO)) {
            if ( !configs.containsKey(platform)) {
                if (callback != null) {
                    callback.onError(SnsConstants.RESULT_CODE_16, "\u8bf7\u4f7f\u7528supportPlatform()\u6ce8\u518cweixin\u767b\u5f55");
                }
                SnsLog.logError(tag,"\u8bf7\u4f7f\u7528supportPlatform()\u6ce8\u518cweixin\u767b\u5f55");
                return null;
            }
            return new PasswordLoginPlatform(callback);

        }else if (platform.equals(SnsConstants.PLATFORM_GONGZHANG)) {
            if ( !configs.containsKey(platform)) {
                if (callback != null) {
                    callback.onError(SnsConstants.RESULT_CODE_17, "\u8bf7\u4f7f\u7528supportPlatform()\u6ce8\u518cweixin\u767b\u5f55");
                }
                SnsLog.logError(tag,"\u8bf7\u4f7f\u7528supportPlatform()\u6ce8\u518cweixin\u767b\u5f55");
                return null;
            }
            return new GongzhangLoginPlatform(callback);
        }
        // Reached only when no known name matched. The error message begins with the rejected
        // platform name, under RESULT_CODE_10.
        if (callback != null) {
            callback.onError(SnsConstants.RESULT_CODE_10, platform + "\u5e73\u53f0\u6682\u4e0d\u652f\u6301");
        }
        SnsLog.logError(tag,platform + "\u5e73\u53f0\u6682\u4e0d\u652f\u6301");
        return null;
    }

    /**
     * 校验登录参数
     *
     * @param platform
     *        平台名称
     * @param activity
     *        Activity
     * @param callback
     *        登录结果回调接口
     * @return 校验成功/失败
     */
    protected boolean checkParams(String platform, Activity activity,
                                  LoginCallback callback) {
        // The platform is checked before the activity, so when both are bad only RESULT_CODE_12 is
        // reported. A null callback is allowed, and then errors are only logged.
        if (platform == null || "".equals(platform)) {
            if (callback != null) {
                callback.onError(SnsConstants.RESULT_CODE_12, "loginServicePlatform\u53c2\u6570\u5fc5\u987b\u586b\u5199");
            }
            SnsLog.logError(tag,"loginServicePlatform\u53c2\u6570\u5fc5\u987b\u586b\u5199");
            return false;
        } else {
            if (activity == null) {
                if (callback != null) {
                    callback.onError(SnsConstants.RESULT_CODE_11, "Activity\u4e0d\u80fd\u4e3a\u7a7a");
                }
                SnsLog.logError(tag,"Activity\u4e0d\u80fd\u4e3a\u7a7a");
                return false;
            }
        }
        return true;
    }

    /**
     * Null before the first login() and after a login() whose platform lookup failed.
     */
    public LoginPlatform getCurrentPlatform() {
        return currentPlatform;
    }


    /***
     * 监听第三方界面返回结果，转交给QQ/新浪平台处理
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QqLoginPlatform and SinaLoginPlatform are separate classes, so at most one branch runs.
        // Any other platform type gets nothing.
        if (currentPlatform instanceof QqLoginPlatform) {
            ((QqLoginPlatform) currentPlatform).onActivityResult(requestCode, resultCode, data);
        }

        if (currentPlatform instanceof SinaLoginPlatform) {
            ((SinaLoginPlatform) currentPlatform).onActivityResult(requestCode, resultCode, data);
        }
    }

}
