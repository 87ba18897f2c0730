package com.raltedex.live.module.login.model;

/**
 * The result of binding a mobile number to a third-party account and logging in with it.
 */
public class Settings_mobile_bindingResponse extends Login_commonResponse
{
}
