/*
 * Holds the app's custom permission name strings, for JPush messages and MiPush receiving, as
 * constants.
 */
package com.belvoro.xym;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.belvoro.xym.permission.JPUSH_MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.belvoro.xym.permission.MIPUSH_RECEIVE";
  }
}
