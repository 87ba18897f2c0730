/*
 * Holds custom permission name strings as constants, grouped in a nested permission class so code
 * can refer to them as Manifest.permission fields.
 */
package com.lorvelia.tubusiness;

public final class Manifest {
  public static final class permission {
    public static final String bridge = "com.lorvelia.tubusiness.andpermission.bridge";
    public static final String MIPUSH_RECEIVE = "com.lorvelia.tubusiness.permission.MIPUSH_RECEIVE";
    public static final String message = "com.lorvelia.tubusiness.permission.message";
  }
}
