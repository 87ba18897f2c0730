/*
 * Fills the error fields of an OKHttpData record from a Throwable. connectFailed, which callFailed
 * delegates to, stores the exception's simple class name and message, then takes status from the
 * record's own getErrorCode. transformerThrowable instead maps some argument, JSON and
 * null-pointer exceptions to fixed local codes from ErrorCode.
 */
package com.lorvelia.radar.module.okhttp;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

public class NetErrorTransformer {
    public static void callFailed(OKHttpData mNetworkData, Throwable t) {
        connectFailed(mNetworkData, t);
    }

    public static void connectFailed(OKHttpData mNetworkData, Throwable t) {
        // A null throwable leaves the record untouched; mNetworkData is not checked, so callers
        // must pass a non-null record.
        if (t == null) return;
        mNetworkData.errorType = t.getClass().getSimpleName();
        mNetworkData.errorMsg = t.getMessage();
        mNetworkData.status = mNetworkData.getErrorCode();
    }

    /**
     * The narrower exception is checked first: NumberFormatException gives 700 and
     * JsonSyntaxException gives 702. Other throwables leave status unchanged.
     */
    public static void transformerThrowable(OKHttpData mNetworkData, Throwable e) {
        if (e instanceof NumberFormatException) {
            mNetworkData.status = ErrorCode.NUMBER_FORMAT_EXCEPTION;
        } else if (e instanceof IllegalArgumentException) {
            mNetworkData.status = ErrorCode.ILLEGAL_ARGUMENT_EXCEPTION;
        }
        // The three checks are separate ifs, but no class can be both an IllegalArgumentException
        // and a NullPointerException, and Gson's parse exceptions belong to neither family. So at
        // most one branch assigns status: a JsonSyntaxException skips the first chain, gets 702
        // here, and fails the last test.
        if (e instanceof JsonSyntaxException) {
            mNetworkData.status = ErrorCode.JSON_SYNTAX_EXCEPTION;
        } else if (e instanceof JsonParseException) {
            mNetworkData.status = ErrorCode.JSON_PARSE_EXCEPTION;
        }
        if (e instanceof NullPointerException) {
            mNetworkData.status = ErrorCode.NULL_POINTER_EXCEPTION;
        }
    }

    /**
     * Integer codes written into OKHttpData.status in place of an HTTP code. The 6xx and 7xx
     * values lie above the standard HTTP range of 100 to 599, and the rest are negative, so none
     * of them matches a real response code.
     */
    public interface ErrorCode {
        int UNKNOWN_HOST_EXCEPTION = -1;
        int PROTOCOL_EXCEPTION = 602;
        int INTERRUPTED_IO_EXCEPTION = 603;
        int SSL_EXCEPTION = 605;
        int SSL_PROTOCOL_EXCEPTION = 606;
        int SSL_PEER_UNVERIFIED_EXCEPTION = 607;
        int SSL_KEY_EXCEPTION = 608;
        int SSL_HANDSHAKE_EXCEPTION = 609;
        int CERTIFICATE_EXCEPTION = 610;
        int SOCKET_EXCEPTION = 611;

        /**
         * #declared value#local error code#
         * #NumberFormatException#700#
         * #IllegalArgumentException#701#
         * #JsonSyntaxException#702#
         * #JsonParseException#703#
         * #NullPointerException#704#
         */
        int NUMBER_FORMAT_EXCEPTION = 700;
        int ILLEGAL_ARGUMENT_EXCEPTION = 701;
        int JSON_SYNTAX_EXCEPTION = 702;
        int JSON_PARSE_EXCEPTION = 703;
        int NULL_POINTER_EXCEPTION = 704;

        int UNKNOWN_SERVICE_EXCEPTION = -1011;
        int SOCKET_TIMEOUT_EXCEPTION = -1001;
    }
}
