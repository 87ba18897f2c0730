package com.raltedex.live.module.common.interfaces;

/**
 * Receives the outcome of a payment that PaymentApi.startPaySdk started.
 */
public interface PayCallback
{
}
