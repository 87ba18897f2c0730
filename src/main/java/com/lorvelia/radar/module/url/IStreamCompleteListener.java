/*
 * Callbacks through which a wrapped stream reports its byte total, plus captured text on
 * completion or a message on error.
 */
package com.lorvelia.radar.module.url;

public interface IStreamCompleteListener {
    void onInputstreamComplete(long totalSize,String requestStr);
    void onInputstreamError(long totalSize,String logMessage);
    void onOutputstreamComplete(long totalSize, String requestStr);
    void onOutputstreamError(long totalSize,String logMessage );
}
