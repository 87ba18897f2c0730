package com.bun.miitmdid.supplier;

/**
 * Stand-in for the MSA device-identifier SDK's answer: the OAID, released with shutDown.
 */
public interface IdSupplier {

    String getOAID();

    void shutDown();
}
