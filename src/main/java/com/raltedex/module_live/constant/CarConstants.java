/*
 * Holds string identifiers for two plane, one rocket and two car variants, as exact lowercase
 * values.
 */
package com.raltedex.module_live.constant;

public final class CarConstants {
    public static final String PLANE_ONE = "plane1";
    public static final String PLANE_TWO = "plane2";
    public static final String ROCKET_ONE = "rocket1";
    public static final String FERRARI = "ferrari";
    public static final String LAMBORGHINI = "lamborghini";
}
