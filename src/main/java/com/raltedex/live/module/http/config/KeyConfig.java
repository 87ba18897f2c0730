/*
 * Supplies the main AES key and a local fallback key for request encryption and response
 * decryption, with hooks to refresh or clear them.
 */
package com.raltedex.live.module.http.config;

import com.sd.lib.stream.FStream;

public interface KeyConfig extends FStream
{
    public final KeyConfig instance = new FStream.ProxyBuilder().build(KeyConfig.class);

    public String getAesKey();

    public String getLocalKey();

    public void refreshLocalKey();

    public void clearKey();
}
