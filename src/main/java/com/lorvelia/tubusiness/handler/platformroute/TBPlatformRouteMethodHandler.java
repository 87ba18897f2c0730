/*
 * Opens native pages for Flutter by pageKey. It reads pageKey and a params map from the call's map
 * argument, copies live-stream details into the shared LiveApp user info for the two live pages,
 * builds an intent for the chosen activity and starts it from the application context. The
 * showdown_activity key instead finishes the running EventFlutterActivity. Whenever the method
 * returns without throwing, it replies true, whether or not a page was opened or the key was
 * known.
 */
package com.lorvelia.tubusiness.handler.platformroute;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.easefun.polyvrtmp.LiveApp;
import com.easefun.polyvrtmp.activity.PolyvMainActivity;
import com.raltedex.module_live.activity.LivePushActivity;
import com.lorvelia.supreme.sdk.utils.StringUtils;
import com.lorvelia.tubusiness.EventFlutterActivity;
import com.lorvelia.tubusiness.MyApp;
import com.lorvelia.tubusiness.handler.base.TBBaseMethodHandler;
import com.lorvelia.tubusiness.video.CameraActivity;
import com.lorvelia.tubusiness.web.TBCommonWebActivity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

public class TBPlatformRouteMethodHandler implements TBBaseMethodHandler {
    @Override
    public void onMethodCall(@NonNull MethodCall methodCall, @NonNull MethodChannel.Result result) {

        // A non-map argument, or a missing or non-string pageKey, skips all routing but still gets
        // the true reply.
        if (methodCall.arguments instanceof Map) {
            Map<String, Object> argument = (Map<String, Object>) methodCall.arguments;
            if (argument.get("pageKey") != null
                    && argument.get("pageKey") instanceof String) {
                String pageKey = (String) argument.get("pageKey");
                // params is read without a null check, so a missing params throws for livePage,
                // jumpToWebView and livePageTx; shortVideoPage and showdown_activity never read
                // it.
                Map<String, Object> params = (Map<String, Object>) argument.get("params");

                Intent intent = null;
                switch (pageKey) {
                    case "livePage":
                        intent = new Intent(MyApp.getmContext(), PolyvMainActivity.class);
                        // Without channelId the live page still opens, but none of the user info
                        // below is written. Concatenation accepts a number or a string, so 1024
                        // becomes "1024".
                        if (params.get("channelId") != null) {
                            String channelId = "" + params.get("channelId");
                            String livePassword = (String) params.get("livePassword");

                            String coverUrl = (String) params.get("coverUrl");
                            if (!StringUtils.isEmpty(coverUrl)) {
                                LiveApp.getInstance().getUserInfo().setCoverUrl(coverUrl);
                            }
                            String liveTitle = (String) params.get("liveTitle");
                            if (!StringUtils.isEmpty(liveTitle)) {
                                LiveApp.getInstance().getUserInfo().setLiveTitle(liveTitle);
                            }
                            // An empty activityCode is cleared to null so an earlier code doesn't
                            // carry over, whereas an absent cover or title leaves the earlier
                            // value in place.
                            String activityCode = (String) params.get("activityCode");
                            if (!StringUtils.isEmpty(activityCode)) {
                                LiveApp.getInstance().getUserInfo().setActivityCode(activityCode);
                            } else {
                                LiveApp.getInstance().getUserInfo().setActivityCode(null);
                            }

                            // The cast unboxes, so liveActivityId must be present and an Integer;
                            // String.valueOf of an int is never empty, so 37, for example, is
                            // stored as "37".
                            int liveActivityId = (int) params.get("liveActivityId");
                            if (!StringUtils.isEmpty(String.valueOf(liveActivityId))) {
                                LiveApp.getInstance().getUserInfo().setLiveActivityId(String.valueOf(liveActivityId));
                            } else {
                                LiveApp.getInstance().getUserInfo().setLiveActivityId(null);
                            }

                            LiveApp.getInstance().getUserInfo().setChannelId(channelId);
                            LiveApp.getInstance().getUserInfo().setPassword(livePassword);
                        }
                        break;
                    case "shortVideoPage":
                        intent = new Intent(MyApp.getmContext(), CameraActivity.class);
                        break;
                    case "jumpToWebView":
                        intent = null;
                        // A null webUrl throws here; an empty one leaves intent null, so no page
                        // opens.
                        String webUrl = (String) params.get("webUrl");
                        String webTitle = (String) params.get("webTitle");
                        if (!webUrl.isEmpty() && webUrl.length()>0){
                            intent = new Intent(MyApp.getmContext(), TBCommonWebActivity.class);
                            intent.putExtra("url",webUrl);
                            intent.putExtra("title",webTitle);
                        }
                        break;
                    case "showdown_activity":
                        // staticInstance is checked for null, so the key does nothing when no such
                        // activity is held; intent stays null, so nothing starts.
                        if (EventFlutterActivity.staticInstance != null) {
                            EventFlutterActivity.staticInstance.finish();
                        }
                        break;
                    // Fills the same LiveApp user info as livePage, but channelId here must be an
                    // Integer and is written unconditionally, and no password is set.
                    case "livePageTx":
                        intent = new Intent(MyApp.getmContext(), LivePushActivity.class);
                        String coverUrl = (String) params.get("coverUrl");
                        if (!StringUtils.isEmpty(coverUrl)) {
                            LiveApp.getInstance().getUserInfo().setCoverUrl(coverUrl);
                        }
                        String liveTitle = (String) params.get("liveTitle");
                        if (!StringUtils.isEmpty(liveTitle)) {
                            LiveApp.getInstance().getUserInfo().setLiveTitle(liveTitle);
                        }
                        String activityCode = (String) params.get("activityCode");
                        if (!StringUtils.isEmpty(activityCode)) {
                            LiveApp.getInstance().getUserInfo().setActivityCode(activityCode);
                        } else {
                            LiveApp.getInstance().getUserInfo().setActivityCode(null);
                        }

                        int channelId = (int) params.get("channelId");
                        if (!StringUtils.isEmpty(channelId+"")) {
                            LiveApp.getInstance().getUserInfo().setChannelId(channelId+"");
                        } else {
                            LiveApp.getInstance().getUserInfo().setChannelId(null);
                        }

                        int liveActivityId = (int) params.get("liveActivityId");
                        if (!StringUtils.isEmpty(String.valueOf(liveActivityId))) {
                            LiveApp.getInstance().getUserInfo().setLiveActivityId(String.valueOf(liveActivityId));
                        } else {
                            LiveApp.getInstance().getUserInfo().setLiveActivityId(null);
                        }
                        break;
                }
                // An unknown pageKey matches no case and leaves intent null, so nothing is
                // started.
                if (null != intent) {
                    // FLAG_ACTIVITY_NEW_TASK is required because the application context, not an
                    // activity, starts the page.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApp.getmContext().startActivity(intent);
                }
            }
        }
        if (null != result) {
            result.success(true);
        }
    }
}
