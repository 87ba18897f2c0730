/*
 * Holds the two service URLs, the app name, and the JSON keys that the request classes use to wrap
 * their arguments and read responses.
 */
package com.easefun.polyvrtmp.net;

public interface ApiConstants {

    String baseUrl = "https://scmgw.vendor.example";

    String appName = "dsp-app";

    interface ResponseKeys {
        String apiUrl = "https://apigw.vendor.example/cgi";

        String argsKey = "args";
        String resultKey = "result";
        String statusKey = "status";
        String errorKey = "error";
        String rowsKey = "rows";
        String totalKey = "total";
        String messageKey = "message";
    }
}
