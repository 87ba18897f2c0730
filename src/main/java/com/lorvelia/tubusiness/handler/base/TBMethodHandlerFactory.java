/*
 * Maps a Flutter method name to a new handler instance; several names share one handler type, and
 * names it doesn't know get null.
 */
package com.lorvelia.tubusiness.handler.base;

import com.lorvelia.tubusiness.handler.TBAppInfoMethodHandler;
import com.lorvelia.tubusiness.handler.TBAppSettingMethodHandler;
import com.lorvelia.tubusiness.handler.TBFeedbackMethodHandler;
import com.lorvelia.tubusiness.handler.TBIMMethodHandler;
import com.lorvelia.tubusiness.handler.TBInitSdkMethodHandler;
import com.lorvelia.tubusiness.handler.TBShareMethodHandler;
import com.lorvelia.tubusiness.handler.TBUpdateSystemMessageMethodHandler;
import com.lorvelia.tubusiness.handler.TBUploadVideoMethodHandler;
import com.lorvelia.tubusiness.handler.TBUserStatusMethodHandler;
import com.lorvelia.tubusiness.handler.TFlutterWalletPlugin;
import com.lorvelia.tubusiness.handler.platformroute.TBPlatformRouteMethodHandler;

public class TBMethodHandlerFactory {

    /**
     * Each call creates a fresh handler, so handlers keep no state between calls; a null target
     * throws NullPointerException when the switch reads it.
     */
    public static TBBaseMethodHandler handlerWithMethod(String target) {

        switch (target) {
            case "getAppInfo":
                return new TBAppInfoMethodHandler();
            // login and logout get the same handler type, which receives the MethodCall and so can
            // tell them apart by its method name.
            case "login":
            case "logout":
                return new TBUserStatusMethodHandler();
            case "showIMPage":
                return new TBIMMethodHandler();
            case "pushFeedbackPage":
                return new TBFeedbackMethodHandler();
            case "volumeSetting":
            case "notificationSetting":
                return new TBAppSettingMethodHandler();
            case "updateSystemMessage":
                return new TBUpdateSystemMessageMethodHandler();
            case "TBPlatformRoutePageKey":
                return new TBPlatformRouteMethodHandler();
            case "shareMiniProgram":
                return new TBShareMethodHandler();
            case "upload_video":
            case "get_video_url":
                return new TBUploadVideoMethodHandler();
            case "initSdk":
                return new TBInitSdkMethodHandler();
            // Only "pay" reaches TFlutterWalletPlugin, whose onMethodCall treats any call it gets
            // as a payment.
            case "pay":
                return new TFlutterWalletPlugin();
            // Callers must check for null before dispatching an unknown method name.
            default:
                return null;
        }
    }
}
