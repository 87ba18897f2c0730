package com.lorvelia.radar.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.lorvelia.radar.module.okhttp.ErrorRecorder;
import com.lorvelia.radar.module.okhttp.NetErrorTransformer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Helpers of the radar: screen sizes, bitmap sizes, time texts, request ids, and the status codes
 * that stand for failed requests.
 */
public class BitmapUtils {

    public static <T> T checkNotNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
        return value;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** A page controller of the given class, built with the context; null when the app has none. */
    @SuppressWarnings("unchecked")
    public static <T> T createController(String className, Context context) {
        try {
            return (T) Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            return null;
        }
    }

    public static long getBitmapSize(Bitmap bitmap) {
        return bitmap == null ? 0 : bitmap.getAllocationByteCount();
    }

    /** The clock time of a moment in milliseconds, as HH:mm:ss. */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }

    public static boolean isImageUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String path = url.split("\\?")[0].toLowerCase(Locale.ROOT);
        return path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".jpeg")
                || path.endsWith(".gif") || path.endsWith(".webp") || path.endsWith(".bmp");
    }

    public static String generateRequestId() {
        return UUID.randomUUID().toString();
    }

    /** Whether the radar records calls to the url: every http or https address. */
    public static boolean isMonitoredUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /** The status that stands for a failure of the given exception class (simple name). */
    public static int errorTypeToCode(String errorType) {
        if (errorType == null) {
            return ErrorRecorder.ErrorCode.ERROR_UNKNOWN;
        }
        switch (errorType) {
            case "SocketTimeoutException":
                return ErrorRecorder.ErrorCode.ERROR_TIMED_OUT;
            case "ProtocolException":
                return NetErrorTransformer.ErrorCode.PROTOCOL_EXCEPTION;
            case "InterruptedIOException":
                return NetErrorTransformer.ErrorCode.INTERRUPTED_IO_EXCEPTION;
            case "SSLException":
                return NetErrorTransformer.ErrorCode.SSL_EXCEPTION;
            case "SSLProtocolException":
                return NetErrorTransformer.ErrorCode.SSL_PROTOCOL_EXCEPTION;
            case "SSLPeerUnverifiedException":
                return NetErrorTransformer.ErrorCode.SSL_PEER_UNVERIFIED_EXCEPTION;
            case "SSLKeyException":
                return NetErrorTransformer.ErrorCode.SSL_KEY_EXCEPTION;
            case "SSLHandshakeException":
                return NetErrorTransformer.ErrorCode.SSL_HANDSHAKE_EXCEPTION;
            case "CertificateException":
                return NetErrorTransformer.ErrorCode.CERTIFICATE_EXCEPTION;
            case "SocketException":
            case "ConnectException":
                return NetErrorTransformer.ErrorCode.SOCKET_EXCEPTION;
            case "UnknownHostException":
                return NetErrorTransformer.ErrorCode.UNKNOWN_HOST_EXCEPTION;
            default:
                return ErrorRecorder.ErrorCode.ERROR_UNKNOWN;
        }
    }

    public static int getErrorStatus(Exception e) {
        return errorTypeToCode(e == null ? null : e.getClass().getSimpleName());
    }

    public static String getUserAgent() {
        return System.getProperty("http.agent", "");
    }
}
