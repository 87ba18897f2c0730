/*
 * Lets Flutter start a video upload handled by the app's main service and read back its URL.
 * upload_video copies the upload details from the call's map into a reused service intent and
 * starts the service, restarting it if it already runs. get_video_url returns the URL that the
 * main service object currently holds.
 */
package com.lorvelia.tubusiness.plugins;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.lorvelia.tubusiness.MyApp;
import com.lorvelia.tubusiness.c.handler.MethodHandler;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.List;
import java.util.Map;

public class VideoUploadHandler implements MethodHandler {

    /**
     * Built once per handler from the class of MyApp's main service object, so MyApp must hold
     * that object before this handler is constructed. The same intent is reused, and its extras
     * are overwritten on each upload.
     */
    private Intent serviceIntent = new Intent(MyApp.getAppContext(), MyApp.getMainService().getClass());

    @Override
    public void onMethodCall(@NonNull MethodCall methodCall, @NonNull MethodChannel.Result result) {

        if (methodCall.method.equals(ChannelKeys.UPLOAD_VIDEO)) {
            // The arguments must be a Map. Values other than videoId become strings by
            // concatenation, so a missing one arrives as the text "null".
            Map params = (Map) methodCall.arguments;
            serviceIntent.putExtra("filePath", params.get("filePath") + "");
            serviceIntent.putExtra("uploadAddress", params.get("uploadAddress") + "");
            serviceIntent.putExtra("uploadAuth", params.get("uploadAuth") + "");
            // The Integer cast selects the Serializable overload of putExtra without unboxing. A
            // missing videoId is stored as null, and a non-Integer value throws
            // ClassCastException.
            serviceIntent.putExtra("videoId", (Integer) params.get("videoId"));
            serviceIntent.putExtra("fileName", params.get("fileName") + "");

            // When the service is already running it is stopped and then started again with the
            // new extras; otherwise it is simply started.
            if (!isServiceRunning(MyApp.getMainService().getClass().getName())) {
                MyApp.getAppContext().startService(serviceIntent);
            } else {
                MyApp.getAppContext().stopService(serviceIntent);
                MyApp.getAppContext().startService(serviceIntent);
            }
            // Flutter gets null as soon as the start is requested, not when the upload ends.
            result.success(null);

        } else if (methodCall.method.equals(ChannelKeys.GET_VIDEO_URL)) {
            // The URL is read from the service object MyApp holds, not through the intent.
            String url = MyApp.getMainService().getUrl();
            result.success(url);
        }
    }


    /**
     * Compares the given class name with each running service that ActivityManager reports. A null
     * or empty list counts as not running.
     */
    private boolean isServiceRunning(String name) {
        ActivityManager activityManager = (ActivityManager) MyApp.getAppContext().getSystemService(Context.ACTIVITY_SERVICE); //activity
        // Integer.MAX_VALUE places no practical limit on how many services are returned.
        List<ActivityManager.RunningServiceInfo> runningServiceInfos = activityManager.getRunningServices(Integer.MAX_VALUE);//serviceList
        if (runningServiceInfos == null || runningServiceInfos.size() == 0) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo serviceInfo : runningServiceInfos) {
            if (name.equals(serviceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
