/*
 * Shared strings: the gateway host, the JSON field names used in its replies, and the args wrapper
 * key, plus an app name and the SCM_HOST used by the upload requests.
 */
package com.easefun.polyvrtmp.net;

public interface TNetConstants {

    interface NewGate {
        // 新网关
        String HOST = "https://apigw.company.example/cgi";

        // 数据返回解析字段
        String STATUS = "status";
        String RESULT = "result";
        String MSG = "message";
        String ERROR = "error";
        String TOTAL = "total";
        String ROWS = "rows";
        String ARGS = "args";

    }

    String APP_NAME = "dsp-app";
    String SCM_HOST = "https://scmgw.company.example";
}
