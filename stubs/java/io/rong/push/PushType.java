// Stand-in for the RongCloud push library's push channel type (io.rong.push).
package io.rong.push;

public enum PushType {
    RONG, VENDOR
}
