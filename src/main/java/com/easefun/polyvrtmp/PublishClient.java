package com.easefun.polyvrtmp;

/**
 * The client that a publishing view pushes its stream through (IPolyvRTMPView.setClient).
 */
public interface PublishClient {
}
