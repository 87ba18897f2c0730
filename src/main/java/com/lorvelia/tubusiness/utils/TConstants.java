/*
 * String constants shared across the app: the app name and a preference key.
 */
package com.lorvelia.tubusiness.utils;

public interface TConstants {

    /*App名称*/
    String APP_NAME = "supplier";

    String KEY_SP_DEVICE_TOKEN = "key_sp_device_token";

}
