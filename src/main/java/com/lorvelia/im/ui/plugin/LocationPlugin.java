/*
 * Chat extension plugin that sends a chosen location into the current conversation. onClick
 * records the conversation, then either opens the map picker or requests permissions.
 * onActivityResult builds a location message from the picker's result, attaches the address as a
 * JSON extra and sends it through RongIM. onActivityResult addresses the message with the
 * conversation fields set in onClick, so onClick must run first. The message also carries a static
 * map image URL built from the coordinates.
 */
package com.lorvelia.im.ui.plugin;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.lorvelia.im.R;
import com.lorvelia.im.ui.all.TMapActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.LocationMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

public class LocationPlugin implements IPluginModule {

    private Conversation.ConversationType type;
    /**
     * Overwritten on each onClick and read later in onActivityResult to address the message.
     */
    private String targetId = "";

    private static String BACK_LOCATION_PERMISSION = "android.permission.ACCESS_BACKGROUND_LOCATION";

    /**
     * Order matters: onClick drops the last entry on every version except API 29, so the
     * background location permission must stay last.
     */
    private String[] permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE,
            BACK_LOCATION_PERMISSION
    };

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.rc_ic_plugin_location);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.rc_plugin_location);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        targetId = extension.getTargetId();
        type = extension.getConversationType();
        // The map opens only if every listed permission is granted. Otherwise they are requested
        // with code 0xFF, and the map is not opened in this call. Background location (the last
        // entry) is asked together with the others only on Android 10 (API 29).
        String[] needed = Build.VERSION.SDK_INT == 29
                ? permissions : Arrays.copyOf(permissions, permissions.length - 1);
        if (PermissionCheckUtil.checkPermissions(currentFragment.getContext(),
                needed)) {
            Intent intent = new Intent(currentFragment.getActivity(),
                    TMapActivity.class);
            // onActivityResult acts on request code 1 only together with result code 2.
            extension.startActivityForPluginResult(intent, 1, this);
        } else {
            extension.requestPermissionForPluginResult(needed, 0xFF, this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A message is sent only for result code 2 with data; cancellations and other codes do
        // nothing.
        if (requestCode == 1 && resultCode == 2 && data != null) {
            // If an extra is missing, the given default coordinates are used, so a message is
            // still sent.
            double latitude = data.getDoubleExtra("Latitude", 39.9931670000);
            double longitude = data.getDoubleExtra("Longitude", 116.4732740000);
            LocationMessage locationMessage = LocationMessage.obtain(latitude, longitude,
                    data.getStringExtra("poi"), Uri.parse(getMapUrl(latitude, longitude)));
            JSONObject jsonObject = new JSONObject();
            try {
                // JSONObject.put removes the key when the value is null, so a missing snippet
                // yields the empty object {}.
                jsonObject.put("address", data.getStringExtra("snippet"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            locationMessage.setExtra(jsonObject.toString());
            Message message = Message.obtain(targetId, type, locationMessage);
            // Only failures are logged; the attach and success callbacks do nothing.
            RongIM.getInstance().sendMessage(message, null, null,
                    new IRongCallback.ISendMessageCallback() {
                        @Override
                        public void onAttached(Message message) {

                        }

                        @Override
                        public void onSuccess(Message message) {

                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                            Log.e("地理位置发送失败", errorCode + "");
                        }
                    });
        }
    }

    /**
     * Longitude comes before latitude in both the location and the marker parameters. For example,
     * latitude 30.5 and longitude 114.3 give location=114.3,30.5 and markers=mid,,A:114.3,30.5.
     */
    private String getMapUrl(double latitude, double longitude) {
        StringBuffer mapUrlBuffer = new StringBuffer();
        mapUrlBuffer.append("http://restapi.amap.com/v3/staticmap?");
        mapUrlBuffer.append("location=");
        mapUrlBuffer.append(longitude + "," + latitude);
        mapUrlBuffer.append("&zoom=17");
        mapUrlBuffer.append("&scale=2");
        mapUrlBuffer.append("&size=400*172");
        mapUrlBuffer.append("&markers=mid,,A:");
        mapUrlBuffer.append(longitude + "," + latitude);
        mapUrlBuffer.append("&key=YOUR_AMAP_KEY");
        return mapUrlBuffer.toString();
    }

}
