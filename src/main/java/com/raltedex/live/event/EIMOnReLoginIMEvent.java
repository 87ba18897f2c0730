package com.raltedex.live.event;

/**
 * IM重新登录结果的通知
 */
public class EIMOnReLoginIMEvent {
}
