// Stand-in for the TiSDK beauty engine (cn.tillusory.sdk.bean): the rotation of a rendered frame.
package cn.tillusory.sdk.bean;

public enum TiRotation {
    CLOCKWISE_ROTATION_0,
    CLOCKWISE_ROTATION_90,
    CLOCKWISE_ROTATION_180,
    CLOCKWISE_ROTATION_270
}
