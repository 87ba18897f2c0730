/*
 * Serves two calls. upload_video copies upload parameters from a Dart map into an Intent aimed at
 * the class of MyApp's main service and starts that service, restarting it if it is already
 * running. get_video_url returns the URL that service currently reports. isServiceRunning chooses
 * between the start and restart paths by scanning running services for that class name.
 */
package com.lorvelia.tubusiness.handler;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.lorvelia.tubusiness.MyApp;
import com.lorvelia.tubusiness.handler.base.TBBaseMethodHandler;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.List;
import java.util.Map;

public class TBUploadVideoMethodHandler implements TBBaseMethodHandler{

    /**
     * Built when the handler object is created, so MyApp's context and main service must already
     * exist. The same Intent is reused for every call, and each call overwrites its extras.
     */
    private Intent serviceIntent = new Intent(MyApp.getmContext(), MyApp.getMainService().getClass());

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        if (call.method.equals(TBMethodConstant.UPLOAD_VIDEO)){
            Map<String, Object> arguments = (Map<String, Object>) call.arguments;
            String filePath = arguments.get("filePath")+"";
            String uploadAddress = arguments.get("uploadAddress")+"";
            String uploadAuth = arguments.get("uploadAuth")+"";
            // videoId must be an Integer or absent; the string fields instead turn a missing value
            // into the text "null".
            Integer videoId = (Integer) arguments.get("videoId");
            String fileName = arguments.get("fileName")+"";
            serviceIntent.putExtra("filePath",filePath);
            serviceIntent.putExtra("uploadAddress",uploadAddress);
            serviceIntent.putExtra("uploadAuth",uploadAuth);
            serviceIntent.putExtra("videoId",videoId);
            serviceIntent.putExtra("fileName",fileName);

            // A running service is stopped and started again with the new extras, rather than only
            // receiving another start request.
            if (!isServiceRunning(MyApp.getMainService().getClass().getName())) {
                MyApp.getmContext().startService(serviceIntent);
            }else {
                MyApp.getmContext().stopService(serviceIntent);
                MyApp.getmContext().startService(serviceIntent);
            }
            result.success(null);

        }else if (call.method.equals(TBMethodConstant.GET_VIDEO_URL)){
            // Reads the URL synchronously from the service object held by MyApp.
            result.success(MyApp.getMainService().getUrl());
        }
    }

    private boolean isServiceRunning(String serviceName) {
        ActivityManager myManager = (ActivityManager) MyApp.getmContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        // On recent Android versions this lists only the app's own services; that is enough here,
        // because the service looked for belongs to the app.
        List<ActivityManager.RunningServiceInfo> runningService = myManager
                .getRunningServices(Integer.MAX_VALUE);

        if (runningService == null || runningService.size() == 0) {
            return false;
        }

        for (int i = 0; i < runningService.size(); i++) {
            // Matching is on the fully qualified class name, which is the form
            // getClass().getName() supplies.
            if (serviceName.equals(runningService.get(i).service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
