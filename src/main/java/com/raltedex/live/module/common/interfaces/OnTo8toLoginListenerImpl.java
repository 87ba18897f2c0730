/*
 * No-op base for both login callbacks; subclasses override only what they need.
 */
package com.raltedex.live.module.common.interfaces;

/**
 * 登录监听接口实现
 */
public class OnTo8toLoginListenerImpl implements OnTo8toLoginListener
{
    @Override
    public void onLoginSuccess()
    {

    }

    @Override
    public void onLoginClose()
    {

    }
}
