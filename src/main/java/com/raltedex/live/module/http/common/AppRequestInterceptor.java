/*
 * Intercepts outgoing requests. It fills in the base URL and the common params and headers, then
 * replaces the params with one AES-encrypted payload plus the routing fields ctl, act and itype.
 * After execution it records the exchange in the radar recorder when enabled. A fixed set of
 * response codes turns into a relogin broadcast and an exception. Request and response records are
 * paired by request.hashCode(): recordRequest stores them and recordResponse removes them, so both
 * must see the same request object.
 */
package com.raltedex.live.module.http.common;

import android.content.Context;
import android.content.Intent;

import com.raltedex.live.module.http.stream.HttpStreamAeskeyHandler;
import com.raltedex.live.module.http.stream.HttpStreamApiUrlGetter;
import com.raltedex.live.module.http.stream.HttpStreamCommonParamGetter;
import com.raltedex.live.module.log.HttpLogger;
import com.sd.lib.http.IRequest;
import com.sd.lib.http.IResponse;
import com.sd.lib.http.interceptor.IRequestInterceptor;
import com.sd.lib.log.FLogger;
import com.sd.lib.utils.FHandlerManager;
import com.sd.lib.utils.encrypt.FAESUtil;
import com.sd.lib.utils.json.FJson;
import com.lorvelia.radar.RadarConfig;
import com.lorvelia.radar.module.okhttp.HttpNetDataRecord;
import com.lorvelia.radar.module.okhttp.NetworkManager;
import com.lorvelia.radar.module.okhttp.OKHttpData;

import java.util.Map;

import org.json.JSONObject;

public class AppRequestInterceptor implements IRequestInterceptor
{
    /**
     * Both timeouts are in milliseconds: 30 * 1000 is 30 seconds. They are applied even to
     * requests that skip the rest of the interception.
     */
    int DEFAULT_CONNECT_TIMEOUT = 30 * 1000;
    int DEFAULT_READ_TIMEOUT = 30 * 1000;
    private Context mContext;

    public AppRequestInterceptor(Context context)
    {
        mContext = context;
    }

    @Override
    public IResponse beforeExecute(final IRequest request) throws Exception
    {
        request.setConnectTimeout(DEFAULT_CONNECT_TIMEOUT);
        request.setReadTimeout(DEFAULT_READ_TIMEOUT);

        Object actCtl = request.getParams().get("ctl");
        Object actAct = request.getParams().get("act");
        Object itype = request.getParams().get("itype");
        //不是正常的请求，直接返回
        if (actCtl == null || actAct == null)
        {
            // Returning null lets the request proceed unchanged apart from the timeouts. Requests
            // lacking ctl or act get no base URL, common params or encryption.
            return null;
        }

        String baseUrl = request.getBaseUrl();
        if (baseUrl == null || baseUrl.isEmpty())
        {
            // An empty base URL falls back to the one supplied through the HttpStreamApiUrlGetter
            // stream. If that is also empty, the request fails.
            baseUrl = HttpStreamApiUrlGetter.DEFAULT.httpGetApiUrl();
        }
        if (baseUrl == null || baseUrl.isEmpty())
        {
            throw new RuntimeException("baseUrl is empty");
        }

        request.setBaseUrl(baseUrl);
        // Common params are merged before encryption, so they end up inside the encrypted payload.
        fillDefaultValue(request);

        FLogger.get(HttpLogger.class).info("request url:(" + actCtl + "," + actAct + ") " + request.toString());

        // 加密请求参数
        final String key = HttpStreamAeskeyHandler.DEFAULT.httpGetAeskey();
        if (key == null || key.isEmpty())
        {
            throw new RuntimeException("Aeskey is empty when encrypt http params");
        }
        try
        {

            // All current params are serialized to JSON and encrypted. The params are then cleared
            // and rebuilt with only requestData, i_type fixed at 1, and the original ctl, act and
            // itype values in clear text.
            final String encryptText = FAESUtil.encrypt(FJson.objectToJson(request.getParams().toMap()), key);
            request.getParams().clear()
                    .put("requestData", encryptText)
                    .put("i_type", Integer.valueOf(1))
                    .put("ctl", actCtl)
                    .put("act", actAct)
                    .put("itype", itype)
            ;

            // Recorded after the rebuild, so the recorder sees the encrypted params, not the
            // plaintext.
            recordRequest(request, actCtl, actAct);
        } catch (Exception e)
        {
            throw e;
        }
        return null;
    }

    private void fillDefaultValue(IRequest request)
    {
        Map<String, Object> params = HttpStreamCommonParamGetter.DEFAULT.httpGetCommonParam();
        if (params != null && !params.isEmpty())
        {
            request.getParams().put(params);
        }

        Map<String, String> headers = HttpStreamCommonParamGetter.DEFAULT.httpGetCommonHeader();
        if (headers != null && !headers.isEmpty())
        {
            request.getHeaders().put(headers);
        }
    }

    @Override
    public IResponse afterExecute(final IRequest request, IResponse response) throws Exception
    {
        final int code = response.getCode();
        // The response is recorded before the code check, so relogin responses still appear in the
        // recorder.
        recordResponse(request, response);
        if (code == 605
                || code == 10008
                || code == 636
                || code == 10007)
        {
            // For a code such as 636, the relogin broadcast is posted on the UI thread and the
            // request then fails with an IllegalStateException.
            FHandlerManager.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    mContext.sendBroadcast(new Intent("relogin"));
                }
            });

            throw new IllegalStateException("login status is invalid");
        }
        return null;
    }

    @Override
    public void onError(Exception e)
    {
    }

    /**
     * 记录请求
     */
    private void recordRequest(IRequest request, Object actCtl, Object actAct)
    {
        if (RadarConfig.isOpenRadar())
        {
            // The recorded URL appends ctl and act as path segments: for ctl=user and act=login it
            // ends in /user/login.
            String requestUrl = request.getUrl() + "/" + actCtl + "/" + actAct;
            String requestParams = FJson.objectToJson(request.getParams().toMap());
            // 创建本次请求的雷达数据实体类
            OKHttpData httpData = new OKHttpData(requestUrl);
            httpData.setDataType("api");
            httpData.requestMethod = "POST"; // 设置请求方式
            httpData.header = FJson.objectToJson(request.getHeaders().toMap()); // 设置请求的请求头
            httpData.requestParams = requestParams; // 设置请求的请求参数
            httpData.requestSize = requestParams.getBytes().length; // 设置请求的请求体的数据大小(数据单位:Byte)
            httpData.callStartTime = System.nanoTime(); // 本次请求的开始时间
            // recordResponse removes the entry under the same hashCode key, so a response with no
            // matching entry records nothing.
            NetworkManager.get().addHttpData(request.hashCode(), httpData); // 这里将本次请求的相关数据保存进雷达
        }
    }

    /**
     * 记录返回
     */
    private void recordResponse(IRequest request, IResponse response) throws Exception
    {
        if (RadarConfig.isOpenRadar())
        {
            OKHttpData httpData = NetworkManager.get().removeHttpData(request.hashCode()); // 取出之前存入的相关数据
            if (httpData != null)
            {
                try
                {
                    String jsonStr = response.getAsString();
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    // The encrypted output field is dropped, so the recorded content holds only
                    // the remaining response fields.
                    jsonObject.remove("output"); // 移除密文
                    //正常返回
                    httpData.status = response.getCode(); // 返回结果码（请求状态码）
                    httpData.responseSize = response.getContentLength(); // 返回结果的大小（单位Byte）
                    httpData.responseContent = jsonObject.toString(); // 返回结果内容
                    // Overwrites the content-length value with the byte length of the stripped
                    // JSON, so the stored size excludes the removed output.
                    httpData.responseSize = httpData.responseContent.getBytes().length; // 返回结果的大小（单位Byte）
                    httpData.callEndTime = System.nanoTime(); // 本次请求的结束时间
                    HttpNetDataRecord.recordUrlRequest(httpData); // 记录进雷达
                } catch (Throwable e)
                {
                    //请求发生异常
                    httpData.status = 500; // 返回结果码（请求状态码）
                    // Any failure here, such as a non-JSON body, is recorded with status 500 and
                    // the exception message. It is then rethrown, so afterExecute fails before the
                    // code check.
                    httpData.responseContent = e.getMessage();
                    httpData.callEndTime = System.nanoTime(); // 本次请求的结束时间
                    HttpNetDataRecord.recordUrlRequest(httpData); // 记录进雷达

                    e.printStackTrace();
                    throw e;
                }

            }
        }
    }
}
