/*
 * Identifies cached original image data by pairing a source key with a signature. Two keys are
 * equal only when both parts are equal, and the hash combines them as sourceKey hash * 31 +
 * signature hash.
 */
package com.lorvelia.supreme.sdk.imageloader.cache;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public class DataCacheKey implements Key {
    private final Key sourceKey;

    private final Key signature;

    public DataCacheKey(Key sourceKey, Key signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    public Key getSourceKey() {
        return sourceKey;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof DataCacheKey) {
            DataCacheKey other = (DataCacheKey) o;
            return sourceKey.equals(other.sourceKey) && signature.equals(other.signature);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return sourceKey.hashCode() * 31 + signature.hashCode();
    }

    @Override
    public String toString() {
        return "DataCacheKey{" + "sourceKey=" + sourceKey + ", signature=" + signature + '}';
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The source key is fed to the digest before the signature. Swapping the order changes
        // every disk key built from this class, including the one downloadFile in the loader looks
        // up.
        sourceKey.updateDiskCacheKey(messageDigest);
        signature.updateDiskCacheKey(messageDigest);
    }
}
