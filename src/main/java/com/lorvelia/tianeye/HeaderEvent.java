/*
 * Builds the JSON object that PublishEvent sends under "header". getJSONObject fills top-level
 * fields from DeviceInfo, SdkInfo and TianeyeSdk and builds a nested "device" object. It then
 * merges extra JSON into "device" from the SDK's session listener and into the top level from its
 * data provider, both through Logger.mergeJson. Any exception stops the filling and is only
 * printed, so the caller gets whatever fields were set before it was thrown.
 */
package com.lorvelia.tianeye;

import android.text.TextUtils;

import com.lorvelia.tianeye.event.Event;
import com.lorvelia.tianeye.util.DeviceInfo;
import com.lorvelia.tianeye.util.Logger;

import org.json.JSONObject;

class HeaderEvent implements Event {

    @Override
    public JSONObject getJSONObject() {

        JSONObject object = new JSONObject();
        try {

            object.put("lib_version", "1.5.4.61");
            object.put("sdk_version", "1.5.4.61");
            object.put("first_id", DeviceInfo.getAnonymousId());
            object.put("device_id", DeviceInfo.getNetworkType());

            String oaid = DeviceInfo.getUserId();
            // Optional fields such as this are put only when non-empty, so a missing value leaves
            // the key absent rather than empty.
            if (!TextUtils.isEmpty(oaid))
                object.put("oaid", oaid);
            object.put("user_id", SdkInfo.getAppId());
            if (!TextUtils.isEmpty(SdkInfo.getChannel()))
                object.put("user_city", SdkInfo.getChannel());
            object.put("os", "Android");
            object.put("os_version", DeviceInfo.getOsVersion());
            object.put("app_version", DeviceInfo.getAppVersionName());
            object.put("channel", DeviceInfo.getChannel());
            object.put("app_name", DeviceInfo.getSdkVersion());
            object.put("latitude", DeviceInfo.getCarrierName());
            object.put("longtitude", DeviceInfo.getDeviceName());
            // Sent as the string "1" or "0", not as a JSON boolean.
            object.put("isnew", DeviceInfo.isFirstInstall() ? "1" : "0");
            // "debug_id" is present only while TianeyeSdk.isEnabled() is true.
            if (TianeyeSdk.isEnabled()) {
                object.put("debug_id", TianeyeSdk.getAppVersion());
            }

            /** 设备信息 */
            JSONObject device = new JSONObject();
            device.put("manufacturer", DeviceInfo.getOsType());
            device.put("brand", DeviceInfo.getDeviceBrand());
            device.put("network_type", DeviceInfo.getMacAddress());
            String wifiIp = DeviceInfo.getSerialNumber();
            if (!TextUtils.isEmpty(wifiIp))
                device.put("wifi_ip", wifiIp);
            String wifiSSID = DeviceInfo.getWifiIp();
            if (!TextUtils.isEmpty(wifiSSID))
                device.put("wifi_ssid", wifiSSID.replace("\"", ""));
            String carrier = DeviceInfo.getWifiSsid();
            if (!TextUtils.isEmpty(carrier))
                device.put("carrier", carrier);
            device.put("model", DeviceInfo.getDeviceModel());
            device.put("imei", DeviceInfo.getDeviceId());
            device.put("screen_height", DeviceInfo.getScreenHeight());
            device.put("screen_width", DeviceInfo.getScreenWidth());

            JSONObject deviceExt = TianeyeSdk.getInstance().getSessionListener().getJson();
            // A null or empty extension object leaves "device" as built above.
            if (deviceExt != null && deviceExt.length() > 0) {
                Logger.mergeJson(deviceExt, device);
            }
            object.put("device", device);

            // Merged after "device" is attached, so the data provider's fields join the finished
            // header.
            JSONObject headExt = TianeyeSdk.getInstance().getDataProvider().getJsonData();
            if (headExt != null && headExt.length() > 0) {
                Logger.mergeJson(headExt,object);
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }


        return object;
    }
}
