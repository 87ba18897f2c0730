/*
 * Receives login results: one call on success, another when the login is closed.
 */
package com.raltedex.live.module.common.interfaces;

/**
 * 登录监听接口
 */
public interface OnTo8toLoginListener
{
    void onLoginSuccess();
    void onLoginClose();
}
