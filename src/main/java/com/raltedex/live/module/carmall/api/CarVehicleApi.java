/*
 * Static entry points for the vehicle store's server calls. Each method builds a fresh POST
 * request and puts the fixed ctl value "vehicle" and its own act value into the params. Where the
 * action needs them, it also adds a vehicle id or an amount, then executes the request with the
 * caller's callback wrapped by CombinedRequestCallback.of. No state is shared between calls, so
 * they can run in any order. The callback's type parameter pairs each action with its response
 * model.
 */
package com.raltedex.live.module.carmall.api;

import com.raltedex.live.module.carmall.model.CarVehicleResponse;
import com.raltedex.live.module.carmall.model.CarVehicleShowResponse;
import com.raltedex.live.module.carmall.model.UserVehicleResponse;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.module.http.model.BaseResponse;
import com.sd.lib.http.b.CombinedRequestCallback;
import com.sd.lib.http.impl.PostRequest;
import com.sd.lib.http.Request;

public class CarVehicleApi
{
    /**
     * Sends act vehicle_list with no other parameters; CarMallView calls it once while building
     * its views.
     */
    public static void requestVehicleList(EncryptedResponseCallback<CarVehicleResponse> callback)
    {
        Request builder = new PostRequest();

        com.sd.lib.http.e.ParamsMap<String, Object> params = builder.getParams();
        params.put("ctl", "vehicle");
        params.put("act", "vehicle_list");
        builder.execute(CombinedRequestCallback.of(callback));
    }

    /**
     * Sends act vehicle_show with vehicleId passed exactly as given; a null or empty id is not
     * checked here.
     */
    public static void requestVehicleShow(String vehicleId, EncryptedResponseCallback<CarVehicleShowResponse> callback)
    {
        Request builder = new PostRequest();

        com.sd.lib.http.e.ParamsMap<String, Object> params = builder.getParams();
        params.put("ctl", "vehicle");
        params.put("act", "vehicle_show");
        params.put("vehicle_id", vehicleId);
        builder.execute(CombinedRequestCallback.of(callback));
    }

    /**
     * 车辆购买接口
     */
    public static void payVehicle(String vehicleId, String money, EncryptedResponseCallback<BaseResponse> callback)
    {
        // The amount travels as a string exactly as the caller formats it, next to vehicle_id,
        // under act pay; nothing is validated before sending.
        Request builder = new PostRequest();
        com.sd.lib.http.e.ParamsMap<String, Object> params = builder.getParams();
        params.put("ctl", "vehicle");
        params.put("act", "pay");
        params.put("vehicle_id", vehicleId);
        params.put("money", money);
        builder.execute(CombinedRequestCallback.of(callback));
    }

    /**
     * Sends act user_vehicle with no extra parameters; CarMyMallListView calls it when it is
     * created and again after each successful employ.
     */
    public static void requestUserVehicles(EncryptedResponseCallback<UserVehicleResponse> callback)
    {
        Request builder = new PostRequest();

        com.sd.lib.http.e.ParamsMap<String, Object> params = builder.getParams();
        params.put("ctl", "vehicle");
        params.put("act", "user_vehicle");
        builder.execute(CombinedRequestCallback.of(callback));
    }

    /**
     * 车辆使用
     */
    public static void employVehicle(String vehicleId, EncryptedResponseCallback<BaseResponse> callback)
    {
        // Sends act employ_vehicle with the chosen id; the callback is typed to a plain
        // BaseResponse, so callers can only check isOk.
        Request builder = new PostRequest();

        com.sd.lib.http.e.ParamsMap<String, Object> params = builder.getParams();
        params.put("ctl", "vehicle");
        params.put("act", "employ_vehicle");
        params.put("vehicle_id", vehicleId);
        builder.execute(CombinedRequestCallback.of(callback));
    }

}
