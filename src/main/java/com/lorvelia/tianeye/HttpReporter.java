/*
 * Sends one serialised event batch to the tracking server over HTTP and, when sending fails, hands
 * the batch's events back to the SDK's event store. send wraps the batch in an envelope holding
 * its encrypted text, an encryption flag and the API version, and posts it through one shared
 * OkHttpClient. It returns true only for a successful HTTP response. In test mode nothing is sent
 * and the batch is stored at once. While the SDK is enabled, successful sends are also logged and
 * recorded in the event manager's log store, and a system property can point the requests at
 * another server.
 */
package com.lorvelia.tianeye;

import android.text.TextUtils;

import com.lorvelia.tianeye.util.DeviceInfo;
import com.lorvelia.tianeye.util.LogBehavior;
import com.lorvelia.tianeye.util.Logger;
import com.lorvelia.tianeye.util.TianeyeLog;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HttpReporter implements ReportSender {

    private static final String TAG = "j";

    private static final String BASE_URL = "https://usertracking.example";

    private static final String BACKUP_BASE_URL = "https://usertracking.example";

    private static final String SEND_PATH = "/sendAppData";

    /** The setting (a system property) that points the reports at another server. */
    static final String REPORT_URL_SETTING = "tianeye.report.url";


    private static final String ENCRYPTION_KEY = "<REPORT_ENCRYPTION_KEY>";

    private static final String API_VERSION = "v1";

    /**
     * ClientHolder creates the client on the first getClient call, with 20-second connect, read
     * and write timeouts, and every send then shares that client and its connection pool.
     */
    static class HttpClientFactory {
        private static final int TIMEOUT_SECONDS = 20;

        /**
         * 单例获取
         */

        public static OkHttpClient getClient() {
            return ClientHolder.INSTANCE;
        }


        private static class ClientHolder {
            static final OkHttpClient INSTANCE = createClient();
        }


        private static OkHttpClient createClient() {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            builder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);

            return buildClient(builder);
        }


        private static OkHttpClient buildClient(OkHttpClient.Builder builder) {
            return builder.build();
        }
    }

    @Override
    public boolean send(String event) {


        // In test mode the events go back into storage and true is returned, so the batch counts
        // as handled although nothing was posted.
        if (TianeyeSdk.isTestMode()) {

            cacheEvents(event);

            Logger.log(TAG, "isDisableReport :" + TianeyeSdk.isTestMode());

            return true;
        }

        JSONObject data = new JSONObject();

        // This call is outside the try below, so an exception from encrypt leaves send without any
        // fallback.
        String eventStr = Logger.Encryptor.encrypt(event, ENCRYPTION_KEY);

        boolean wrapped;

        try {

            data.put("data", eventStr);

            data.put("encryption", 1);

            data.put("version", API_VERSION);

            // When enabled, the plain JSON travels alongside as "noAesData". If the event text is
            // not valid JSON, this throws and the envelope is given up.
            if (TianeyeSdk.isEnabled()) {
                JSONObject eventObject = new JSONObject(event);
                data.put("noAesData", eventObject);
            }

            wrapped = true;

        } catch (Exception e) {
            e.printStackTrace();
            wrapped = false;
        }


        String message = data.toString();
        // 封装失败时发送原始数据
        if (!wrapped) {
            message = event;
        }

        boolean result = false;

        ResponseBody responseBody = null;

        try {


            final OkHttpClient client = HttpClientFactory.getClient();

            final RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    message);

            final Request request = new Request.Builder()
                    .url(getReportUrl())
                    .removeHeader("User-Agent")
                    .addHeader("User-Agent", DeviceInfo.getUniqueDeviceId())
                    .post(requestBody)
                    .build();


            Call call = client.newCall(request);

            Response response = call.execute();

            responseBody = response.body();

            // isSuccessful covers status codes 200 to 299. Any other code stores the events again
            // and leaves result false.
            if (response.isSuccessful()) {

                logSuccess(event);

                result = true;

            } else {

                cacheEvents(event);

            }

        } catch (Exception ex) {

            // Any exception, such as a timeout or a failed connection, stores the batch's events
            // through saveEvents.
            cacheEvents(event);

        } finally {
            // Closing the body returns the connection to the client's pool. A failure while
            // closing is ignored.
            if (null != responseBody) {
                try {
                    responseBody.close();
                } catch (Throwable t) {
                }
            }
        }

        return result;
    }

    private void logSuccess(String event) throws JSONException {
        if (TianeyeSdk.isEnabled()) {
            TianeyeLog.logFormatted(LogBehavior.REQUESTS, TAG, "\n report success \n %s", new JSONObject(event).toString(4));
            recordReportLog(event);
        }
    }

    /**
     * 保存上报内容
     */
    private void recordReportLog(String event) {
        // Nothing is recorded when the event manager has no log store.
        LogStore dbLogManager = TianeyeSdk.getInstance().getEventManager().getConfig();
        if (dbLogManager != null)
            try {
                JSONObject jsonObject = new JSONObject();
                JSONObject dataObj = new JSONObject(event);
                JSONArray groupObj = dataObj.optJSONArray("group");
                JSONObject headObj = dataObj.optJSONObject("header");

                // A batch without a "header" object makes headObj null, and the
                // NullPointerException from optString is not caught by the JSONException handler.
                String debug_id = headObj.optString("debug_id");
                // Counts the group entries: a group of 3 events gives 3, and a missing group gives
                // 0.
                int log_size = groupObj != null ? groupObj.length() : 0;
                jsonObject.put("debug_id", debug_id);
                jsonObject.put("log_size", log_size);
                jsonObject.put("log_json", event);
                jsonObject.put("log_time", System.currentTimeMillis());
                dbLogManager.saveLog(jsonObject);


            } catch (JSONException ex) {
                ex.printStackTrace();
            }
    }

    @Override
    public boolean isUploadAllowed(String event) {
        // Uploads are allowed only while debug mode is off. The event argument is not looked at.
        return !TianeyeSdk.isDebugMode();
    }

    private void cacheEvents(String event) {

        // Null or empty text stores nothing.
        if (TextUtils.isEmpty(event)) return;

        try {

            JSONObject eventJson = new JSONObject(event);

            // getJSONArray throws when "group" is missing, so the catch below runs and nothing is
            // stored. An empty group also stores nothing.
            JSONArray events = eventJson.getJSONArray("group");

            List<JSONObject> listEvent = new LinkedList<JSONObject>();

            if (events != null && events.length() > 0) {

                for (int i = 0; i < events.length(); i++) {
                    listEvent.add(events.getJSONObject(i));
                }

                TianeyeSdk.getInstance().getEventManager().getTracker().saveEvents(listEvent, true);
            }

        } catch (Exception e) {
            if (TianeyeSdk.isEnabled()) {
                Logger.logException(TAG, e);
            }
        } catch (Error error) {
            if (TianeyeSdk.isEnabled()) {
                Logger.logError(TAG, "ignored :=", error.getCause());
            }
        }


    }

    /**
     * get report url
     */
    private String getReportUrl() {
        // The base URL is chosen by the enabled flag, and SEND_PATH is appended to either base;
        // the setting tianeye.report.url, when set, stands for both.
        if (TianeyeSdk.isEnabled()) {
            return System.getProperty(REPORT_URL_SETTING, BASE_URL) + SEND_PATH;
        } else {
            return System.getProperty(REPORT_URL_SETTING, BACKUP_BASE_URL) + SEND_PATH;

        }
    }

}
