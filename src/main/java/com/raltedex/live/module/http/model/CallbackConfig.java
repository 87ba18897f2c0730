package com.raltedex.live.module.http.model;

/**
 * How a request callback treats the response: the tag its request is sent with, whether the
 * server's message is shown, and whether a logged-out response leads to a new login.
 */
public class CallbackConfig
{
    public String tag;
    public boolean showResponseMsg = true;
    public boolean checkResponseLoginState = true;
}
