/*
 * An AsyncTask that posts a username, a hashed password and an appid to SnsConstants.OAUTH_URL and
 * turns the JSON reply into a string map. On the UI thread, the map is then passed to the
 * LoginPlatform given as the fourth argument. A success map has errorCode "0" plus uid, token,
 * identity and bind flag. A failure map has the server's errorCode and its data text. A null
 * result means there was no reply or the JSON could not be read.
 */
package com.lorvelia.login;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.sina.weibo.sdk.utils.MD5;
import com.lorvelia.login2.SnsConstants;
import com.lorvelia.sns.http.HttpRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账号密码登录请求任务，参数依次为用户名、密码、appid、回调平台
 */
public class PasswordLoginTask extends AsyncTask {

    private LoginPlatform callback;
    @Override
    protected Object doInBackground(Object[] arg) {
        // Stored during the background step so that onPostExecute(), which AsyncTask always runs
        // afterwards, can use it.
        callback= (LoginPlatform) arg[3];

        Map<String,String> re = new HashMap<String,String>();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("model", "user");
        params.put("action", "ownerv2_0");
        params.put("version", "2.5");
        // String concatenation turns a null argument into the text "null" instead of throwing.
        params.put("username", "" + arg[0]);
        // Unlike the other fields, a null password throws here, because toString() is called on
        // it.
        params.put("password", MD5.hexdigest(arg[1].toString()));
        params.put("appid", "" + arg[2]);

        String json = HttpRequest.request(SnsConstants.OAUTH_URL, params);
        if (TextUtils.isEmpty(json)){
            return  null;
        }

        // 解析json
        try {
            JSONObject jsobj = new JSONObject(json);
            int errorCode = jsobj.getInt("errorCode");
            // On success, a missing field throws JSONException and ends in the null result, the
            // same as a network failure.
            if (errorCode == 0) {
                JSONObject data = jsobj.getJSONObject("data");
                String identify = data.getString("indentity");
                String uid= data.getString("uid");
                String to8to_token= data.getString("to8to_token");
                int isbind =data.getInt("isbind");
                re.put("errorCode", "0");
                re.put(SnsConstants.KEY_UID,uid);
                re.put(SnsConstants.KEY_TO8TO_TOKEN,to8to_token);
                re.put(SnsConstants.KEY_IDENTITY,identify);
                // The int is stored as text, for example 1 becomes "1", so that the map holds only
                // strings.
                re.put(SnsConstants.KEY_IS_BIND,""+isbind);
            } else {
                re.put("errorCode", "" + errorCode);
                re.put("errorMsg", jsobj.getString("data"));
            }
        } catch (JSONException ey) {
            ey.printStackTrace();
            return null;
        }
        return re;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        if (result!=null) {
            Map object=(Map) result;
            // errorCode was stored as a string and is parsed back. For example, "0" goes to
            // onSuccess3, and "5" goes to onError3(5, errorMsg).
            if (Integer.parseInt((String)object.get("errorCode")) == 0) {
                callback.onSuccess3((Map<String, String>) result);
            } else {
                callback.onError3(Integer.parseInt((String)object.get("errorCode")), (String) object.get("errorMsg"));
            }
        } else {
            // A null result is reported with code 0. Here 0 means failure, unlike the server's 0,
            // which means success.
            callback.onError3(0, "\u767b\u5f55\u5931\u8d25\uff0c\u7f51\u7edc\u9519\u8bef");
        }
    }


}
