/*
 * Parameter names shared by request builders, the encrypting interceptor and the identifier
 * provider; the interceptor writes the last two.
 */
package com.raltedex.live.module.http.request;

public class RequestKeys
{
    public static final String CTL_KEY = "ctl";
    public static final String ACT_KEY = "act";
    public static final String ITYPE_KEY = "itype";

    public static final String I_TYPE_KEY = "i_type";
    public static final String REQUEST_DATA_KEY = "requestData";
}
