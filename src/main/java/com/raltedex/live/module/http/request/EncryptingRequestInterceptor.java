/*
 * Prepares each outgoing request for the encrypted API and checks replies for an invalid login.
 * beforeExecute sets both timeouts, resolves the base URL and merges ParamsConfig values. It then
 * replaces every parameter with one AES-encrypted JSON blob plus the routing keys. afterExecute
 * reports timing to the radar monitor when it is enabled, and turns four response codes into a
 * relogin broadcast and an exception. Radar entries are keyed by the request's hashCode, so start
 * and end must see the same request object.
 */
package com.raltedex.live.module.http.request;

import android.content.Context;
import android.content.Intent;

import com.raltedex.live.module.http.config.BaseUrlProvider;
import com.raltedex.live.module.http.config.KeyConfig;
import com.raltedex.live.module.http.config.ParamsConfig;
import com.raltedex.live.module.log.HttpLogger;
import com.sd.lib.http.IRequest;
import com.sd.lib.http.IResponse;
import com.sd.lib.http.interceptor.IRequestInterceptor;
import com.sd.lib.utils.FHandlerManager;
import com.lorvelia.radar.module.okhttp.OKHttpData;

import java.util.Map;

import org.json.JSONObject;

public class EncryptingRequestInterceptor implements IRequestInterceptor
{
    private Context context;
    int connectTimeout = 30000;
    int readTimeout = 30000;

    public EncryptingRequestInterceptor(Context context)
    {
        this.context = context;
    }

    @Override
    public IResponse beforeExecute(IRequest request) throws Exception
    {
        request.setConnectTimeout(connectTimeout);
        request.setReadTimeout(readTimeout);

        Object ctl = request.getParams().get(RequestKeys.CTL_KEY);
        Object act = request.getParams().get(RequestKeys.ACT_KEY);
        Object itype = request.getParams().get(RequestKeys.ITYPE_KEY);

        // Timeouts are already set at this point, but requests lacking ctl or act skip the rest
        // and are sent unencrypted.
        if (ctl == null || act == null)
            return null;

        // The request's own base URL wins; the provider is consulted only when that URL is null or
        // empty, and an empty result from both aborts the request.
        String baseUrl = request.getBaseUrl();
        if (baseUrl == null || baseUrl.isEmpty())
        {
            baseUrl = BaseUrlProvider.instance.getBaseUrl();
        }
        if (baseUrl == null || baseUrl.isEmpty())
        {
            throw new RuntimeException("baseUrl is empty");
        }
        request.setBaseUrl(baseUrl);
        // 注意该方法的调用一定要在请求参数加密之前调用
        applyExtraParams(request);

        com.sd.lib.log.FLogger.get(HttpLogger.class).info("request url:" + "(" + ctl + "," + act + ") " + request.toString());

        final String aesKey = KeyConfig.instance.getAesKey();
        if (aesKey == null || aesKey.isEmpty())
        {
            throw new RuntimeException("Aeskey is empty when encrypt http params");
        }
        // The full parameter map, including the extra params just merged, is serialized to JSON
        // and encrypted with the main AES key.
        String jsonParams = com.sd.lib.utils.json.FJson.objectToJson(request.getParams().toMap());
        final String reqData = com.sd.lib.utils.encrypt.FAESUtil.encrypt(jsonParams, aesKey);
        if (reqData == null || reqData.isEmpty())
        {
            throw new RuntimeException("encrypt http params failed");
        }
        // clear() drops every plaintext parameter, leaving the ciphertext, i_type set to 1 and the
        // ctl, act and itype values captured at the start of the method.
        request.getParams().clear().put(RequestKeys.REQUEST_DATA_KEY, reqData)
                .put(RequestKeys.I_TYPE_KEY, 1)
                .put(RequestKeys.CTL_KEY, ctl)
                .put(RequestKeys.ACT_KEY, act)
                .put(RequestKeys.ITYPE_KEY, itype);
        // Radar reporting failures are swallowed, so monitoring cannot stop the request.
        try
        {
            reportRequestStart(request, ctl, act);
        } catch (Exception ignored)
        {
        }
        return null;
    }

    private void applyExtraParams(IRequest request)
    {
        final Map<String, Object> params = ParamsConfig.instance.getParams();
        if (params != null && !params.isEmpty())
        {
            request.getParams().put(params);
        }

        Map<String, String> headers = ParamsConfig.instance.getHeaders();
        if (headers != null && !headers.isEmpty())
        {
            request.getHeaders().put(headers);
        }
    }

    @Override
    public void onError(Exception error)
    {
    }

    @Override
    public IResponse afterExecute(IRequest request, IResponse response) throws Exception
    {
        int status = response.getCode();
        // Reporting runs before the status check, so invalid-login replies are still recorded.
        reportResponseEnd(request, response);
        // Any of these four codes posts a relogin broadcast on the UI thread and then throws
        // IllegalStateException, failing the request.
        if (status == 605 || status == 10008 || status == 636 || status == 10007)
        {
            FHandlerManager.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    context.sendBroadcast(new Intent("relogin"));
                }
            });
            throw new IllegalStateException("login status is invalid");
        }
        return null;
    }

    private void reportRequestStart(IRequest request, Object ctl, Object act)
    {
        if (com.lorvelia.radar.RadarConfig.isOpenRadar())
        {
            // For example, ctl user and act usersig give the request URL followed by
            // /user/usersig; the params logged here are already the encrypted form.
            String url = request.getUrl() + "/" + ctl + "/" + act;
            String params = com.sd.lib.utils.json.FJson.objectToJson(request.getParams().toMap());
            OKHttpData data = new OKHttpData(url);
            data.setDataType("api");
            data.requestMethod = "POST";
            data.header = com.sd.lib.utils.json.FJson.objectToJson(request.getHeaders().toMap());

            data.requestParams = params;
            data.requestSize = params.getBytes().length;
            data.callStartTime = System.nanoTime();
            com.lorvelia.radar.module.okhttp.NetworkManager.get().addHttpData(request.hashCode(), data);
        }
    }

    private void reportResponseEnd(IRequest request, IResponse response) throws Exception
    {
        if (com.lorvelia.radar.RadarConfig.isOpenRadar())
        {
            // removeHttpData pairs this end with the entry from reportRequestStart; null means no
            // start was recorded, for example when radar was off at start or start reporting
            // threw.
            OKHttpData data = com.lorvelia.radar.module.okhttp.NetworkManager.get().removeHttpData(request.hashCode());
            if (data != null)
            {
                try
                {
                    String result = response.getAsString();
                    JSONObject jsonObject = new JSONObject(result);
                    // The encrypted output field is dropped before the body is stored, and the
                    // size is then taken from this trimmed JSON.
                    jsonObject.remove("output");
                    data.status = response.getCode();
                    data.responseSize = response.getContentLength();
                    data.responseContent = jsonObject.toString();
                    data.responseSize = data.responseContent.getBytes().length;
                    data.callEndTime = System.nanoTime();
                    com.lorvelia.radar.module.okhttp.HttpNetDataRecord.recordUrlRequest(data);
                } catch (Throwable e)
                {
                    data.status = 500;
                    //exception
                    data.responseContent = e.getMessage();
                    data.callEndTime = System.nanoTime();
                    com.lorvelia.radar.module.okhttp.HttpNetDataRecord.recordUrlRequest(data);
                    e.printStackTrace();
                    throw e;
                }
            }
        }
    }
}
