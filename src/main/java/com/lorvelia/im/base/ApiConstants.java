/*
 * Shared constants: two gateway base addresses, an app identifier, and the map keys for request
 * arguments and response fields.
 */
package com.lorvelia.im.base;

public interface ApiConstants {

    String scmGatewayUrl="https://scm-gateway.example";

    String dspApp = "dsp-app";

    /**
     * Fields here are implicitly public static final, so callers read them as
     * ApiConstants.ApiKeys.statusKey and similar.
     */
    interface ApiKeys {
        /**
         *  api请求地址
         */
        String apiGatewayUrl = "https://api-gateway.example/cgi";

        /**
         * api args key
         */
        String argsKey = "args";
    /**
     * api result key
     */
    String resultKey = "result";

    String statusKey = "status";

    String errorKey = "error";

    String rowsKey = "rows";

    String totalKey = "total";

    String messageKey = "message";
    }
}
