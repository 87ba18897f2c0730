/*
 * Runs a WeChat sign-in in three asynchronous steps: login sends an SDK authorization request,
 * onResp receives the resulting code, AccessTokenTask trades that code over HTTP for an access
 * token and openid, and UserInfoTask fetches the profile with them. Each task does its GET in
 * doInBackground and parses in onPostExecute, so token and profile results are handled back on the
 * UI thread. Parsed profile fields go into the shared userInfo map, which is handed to the
 * callback's onSuccess. onNewIntent relies on the activity and api that login stores, so login
 * must run first.
 */
package com.lorvelia.wechatlogin;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorvelia.login2.LoginInfo;
import com.lorvelia.login2.SnsConstants;
import com.lorvelia.sns.http.HttpRequest;
import com.lorvelia.login.LoginCallback;
import com.lorvelia.login.LoginPlatform;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;

import org.apache.http.conn.ssl.SSLSocketFactory;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * WeChat login: authorizes through the WeChat SDK, exchanges the returned code for an
 * access token and then fetches the user's profile.
 */
public class WeChatAuth implements IWXAPIEventHandler, LoginPlatform {

    private static final int TIMEOUT_MS = 10000;

    /**
     * Activity from the latest login call; onNewIntent replaces its intent.
     */
    private Activity                listener;
    /**
     * Receives onSuccess, onCancel and onError; error type 2 marks an empty or failed HTTP
     * response, type 1 a parsing failure.
     */
    private LoginCallback           listener2;
    private IWXAPI api;
    /**
     * Filled by parseUserInfo and kept across logins on this instance; the same map object is
     * passed to onSuccess.
     */
    public Map<String, String> userInfo;

    public WeChatAuth(LoginCallback listener) {
        this.listener2 = listener;
        userInfo=new HashMap<>();
    }

    @Override
    public void login(Activity activity, LoginInfo info) {
        this.listener = activity;
        SendAuth.Req req = new SendAuth.Req();
        // The app id from info both creates the api and registers it; handleIntent on the
        // activity's current intent runs before the request is sent, so a response already carried
        // by that intent reaches onResp.
        api = WXAPIFactory.createWXAPI(activity, info.getValue(), true);
        api.handleIntent(activity.getIntent(), this);
        api.registerApp(info.getValue());
        // Scope is taken from info.nickname, and state is a fixed marker string.
        req.scope = info.nickname;
        req.state = "wechat_sdk_demo";
        api.sendReq(req);
    }

    /**
     * Passes an intent newly delivered to the activity to the SDK so onResp can fire; listener and
     * api are null until login has run.
     */
    public void onNewIntent(Intent intent) {
        listener.setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onSuccess3(Map<String, String> userInfos) {
        listener2.onSuccess(userInfos);
    }

    @Override
    public void onError3(int type, String msg) {

    }

    @Override
    public void onReq(BaseReq req) {
        switch (req.getType()) {
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        // errCode 0 means the user authorized; any other value, including a denial, is reported as
        // a cancel rather than an error. The cast assumes the response is an auth response.
        if (resp.errCode == 0) {
            String code = ((SendAuth.Resp) resp).code;
            requestAccessToken(code);
        } else {
            listener2.onCancel();
        }
    }

    private void requestAccessToken(String code) {
        // The authorization code is exchanged for a token using the app id and secret constants.
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + SnsConstants.WEIXIN_APP_ID
                + "&secret=" + SnsConstants.WEIXIN_APP_SECRET + "&code=" + code + "&grant_type=authorization_code";
        new AccessTokenTask().execute(new String[]{url});
    }

    private class AccessTokenTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] urls) {
            // Runs off the UI thread; the single url is urls[0].
            return fetchAccessToken((String[]) urls);
        }

        @Override
        protected void onPostExecute(Object result) {
            parseAccessToken((String) result);
        }

        /**
         * Any exception from the GET is printed and turned into null, which parseAccessToken
         * reports as error 2.
         */
        protected String fetchAccessToken(String[] url) {
            String address = url[0];
            try {
                String jsonResult = encode(address);
                return jsonResult;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        protected void parseAccessToken(String result) {
            // the request failed, nothing to parse
            if (TextUtils.isEmpty(result)) {
                listener2.onError(2, "access token request failed");
                return;
            }
            try {
                JSONObject jsonResult = new JSONObject(result);
                // getString throws JSONException when a key is absent, so a body without
                // access_token or openid lands in the catch as error 1.
                String accessToken = jsonResult.getString("access_token");
                String openId=jsonResult.getString("openid");
                // Chains the second request, whose outcome is reported by UserInfoTask.
                requestUserInfo(accessToken,openId);
            } catch (JSONException e) {
                e.printStackTrace();
                listener2.onError(1, e.getMessage());
            }
        }
    }

    public void requestUserInfo(String accessToken,String openId) {
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + accessToken+"&openid="+openId;
        new UserInfoTask().execute(new String[]{url});
    }
    
    private class UserInfoTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] urls) {
            return fetchUserInfo((String[]) urls);
        }

        @Override
        protected void onPostExecute(Object result) {
            parseUserInfo((String) result);
        }

        protected String fetchUserInfo(String[] url) {
            String address = url[0];
            try {
                String jsonResult = encode(address);
                return jsonResult;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        protected void parseUserInfo(String result) {
            // Both null and empty text take the error-2 branch.
            if(!TextUtils.isEmpty(result)){

                try {
                    JSONObject jsonResult = new JSONObject(result);
                    String unionId = jsonResult.getString("unionid");
                    String openid = jsonResult.getString("openid");
                    String nickname = jsonResult.getString("nickname");
                    String headimgurl = jsonResult.getString("headimgurl");
                    // All four getString calls happen before any put, so a missing field throws
                    // before the map changes and it is written only when every field is present.
                    userInfo.put(SnsConstants.KEY_OPENID, openid);
                    userInfo.put(SnsConstants.KEY_NICK, nickname);
                    userInfo.put(SnsConstants.KEY_HEAD_URL, headimgurl);
                    userInfo.put(SnsConstants.KEY_UNION_ID, unionId);
                    onSuccess3(userInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                    listener2.onError(1,e.getMessage());
                }
            }else{
                listener2.onError(2,"没有获取到用户详情");
            }
        }
    }

    /**
     * Issues a GET with no extra headers; a null or empty url returns an empty string, which the
     * parse methods treat as a failed request.
     */
    public static String encode(String url) {
        if (!TextUtils.isEmpty(url)) {
            return HttpRequest.get(url, new HashMap<String, String>());
        }
        return "";
    }

    /**
     * 带证书访问网络
     */
    public static class TrustSocketFactory extends SSLSocketFactory {
        /**
         * This TLS context is separate from the truststore given to super, and both createSocket
         * overrides use its factory.
         */
        final SSLContext sslContext = SSLContext.getInstance("TLS");

        public TrustSocketFactory(KeyStore truststore)
                throws
                NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
            // The truststore goes only to the superclass; sockets below come from sslContext,
            // which init sets up with default key managers and a default random source.
            super(truststore);

            // platform default trust managers verify the server certificate chain
            sslContext.init(null, null, null);
        }

        @Override
        public Socket createSocket(Socket socket, String host, int port, boolean autoClose)
                throws IOException, UnknownHostException {
            // Layers TLS over an already connected socket to host and port; autoClose decides
            // whether closing the TLS socket also closes the underlying one.
            return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        }

        @Override
        public Socket createSocket() throws IOException {
            // Returns an unconnected socket that the caller connects later.
            return sslContext.getSocketFactory().createSocket();
        }
    }
}
