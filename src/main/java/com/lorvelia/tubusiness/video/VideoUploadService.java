package com.lorvelia.tubusiness.video;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Base64;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Uploads the video file that its Intent names (extra "filePath") to the cloud storage of the
 * video service. The upload address and auth are Base64-coded JSON, as the video service hands
 * them out: {Endpoint, Bucket, FileName} and {AccessKeyId, AccessKeySecret, SecurityToken}. Once
 * the file is stored, getUrl gives its address. MyApp.getMainService() is the service that runs
 * (or, before the first upload, one that has no URL).
 */
public class VideoUploadService extends Service {
    private static final String TAG = "VideoUploadService";

    private static VideoUploadService current = new VideoUploadService();

    private volatile String url;

    /** The running service, or an idle one before any has run. */
    public static VideoUploadService current() {
        return current;
    }

    /** The address of the uploaded video; null while none is stored. */
    public String getUrl() {
        return url;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        current = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        url = null;
        try {
            JSONObject address = decode(intent.getStringExtra("uploadAddress"));
            JSONObject auth = decode(intent.getStringExtra("uploadAuth"));
            final String bucket = address.getString("Bucket");
            final String objectKey = address.getString("FileName");
            final OSS oss = new OSSClient(getApplicationContext(), address.getString("Endpoint"),
                    new OSSStsTokenCredentialProvider(auth.getString("AccessKeyId"), auth.getString("AccessKeySecret"),
                            auth.optString("SecurityToken")));
            PutObjectRequest put = new PutObjectRequest(bucket, objectKey, intent.getStringExtra("filePath"));
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    url = oss.presignPublicObjectURL(bucket, objectKey);
                    stopSelf(startId);
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    Log.e(TAG, "upload failed", clientException != null ? clientException : serviceException);
                    stopSelf(startId);
                }
            });
        } catch (JSONException | IllegalArgumentException e) {
            Log.e(TAG, "bad upload address or auth", e);
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    private static JSONObject decode(String base64Json) throws JSONException {
        return new JSONObject(new String(Base64.decode(base64Json, Base64.DEFAULT), StandardCharsets.UTF_8));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
