package com.raltedex.live.module.http.model;

/**
 * The envelope of an encrypted response: output holds the AES cipher text of the real body.
 */
public class EncryptResponse
{
    private String output;

    public String getOutput()
    {
        return output;
    }
}
