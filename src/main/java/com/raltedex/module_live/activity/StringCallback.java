/*
 * Declares a single-method callback that receives one String result.
 */
package com.raltedex.module_live.activity;

public interface StringCallback {

    void onResult(String result);
}
