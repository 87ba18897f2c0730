/*
 * Holds one shared protocol string as a public static constant.
 */
package com.raltedex.live.module.smv.publish.constant;

public class PublishConstant
{
    public static final String protocol = "txrtmp";

}
